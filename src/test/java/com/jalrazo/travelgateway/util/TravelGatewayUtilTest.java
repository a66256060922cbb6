/*
 * Pins the code-table translations from travel codes to host numbers, service types and
 * destination types, how hotel guest counts split into persons and extras, and what the two
 * car-attribute constructors store.
 */
package com.jalrazo.travelgateway.util;

import static org.junit.Assert.*;

import org.junit.Test;

import com.jalrazo.travel.idl.AccomData;
import com.jalrazo.travel.idl.AccomQueryData;
import com.jalrazo.travel.idl.Crs;
import com.jalrazo.types.idl.SvcType;

/** L11: travel gateway code tables, hotel people counts and car attributes. */
public class TravelGatewayUtilTest
{
	@Test
	public void otaCodesTranslateToHostAndServiceTypes()
	{
		assertEquals(1, TravelGatewayUtil.translateOtaIdContextToHostType("Galileo"));
		assertEquals(Crs.OVS.value(), TravelGatewayUtil.translateOtaIdContextToHostType("ovs"));
		assertEquals(8, TravelGatewayUtil.translateOtaIdContextToHostType("ESR"));
		// A name not in the table and null both translate to 0.
		assertEquals(0, TravelGatewayUtil.translateOtaIdContextToHostType("Sabre"));
		assertEquals(0, TravelGatewayUtil.translateOtaIdContextToHostType(null));
		assertSame(SvcType.Accom, TravelGatewayUtil.translateOtaTravelSectorToSvcType("3"));
		assertSame(SvcType.Tour, TravelGatewayUtil.translateOtaTravelSectorToSvcType("9"));
		assertSame(SvcType.General, TravelGatewayUtil.translateOtaTravelSectorToSvcType("01"));
		assertSame(SvcType.NoSvcType, TravelGatewayUtil.translateOtaTravelSectorToSvcType(null));
		assertEquals("M", TravelGatewayUtil.translateOtaPropertyClassCodeTDestinationType("27"));
		// An unknown property class gives an empty string.
		assertEquals("", TravelGatewayUtil.translateOtaPropertyClassCodeTDestinationType("99"));
	}

	@Test
	public void hotelPeopleCountsCapPersonsAtTwo()
	{
		AccomData accom = new AccomData();
		AccomQueryData query = new AccomQueryData();
		query.adults = 5;
		query.children = 1;
		// Persons is capped at 2 and the rest become extras: 5 adults give 2 persons and 3 extra
		// adults, the 1 child stays an extra child, and the query's persons is set to 2 as well.
		HotelUtil.populatePeopleCounts(accom, query);
		assertEquals(2, accom.persons);
		assertEquals(3, accom.extraAdults);
		assertEquals(1, accom.extraChildren);
		assertEquals(2, query.persons);

		// Counts given directly overwrite the earlier ones: 1 adult gives 1 person and no extra
		// child.
		HotelUtil.populateAccomDataPeopleCounts(accom, 1, 0);
		assertEquals(1, accom.persons);
		assertEquals(0, accom.extraChildren);
	}

	@Test
	public void carAttrDataKeepsWhatItIsBuiltWith()
	{
		CarAttrData ota = new CarAttrData("true", "Automatic", "Preferred", "Only", "VND", "1", "4", "3");
		assertEquals("true", ota.getCarAirConditionOTA());
		assertEquals("Automatic", ota.getCarTransmissionTypeOTA());
		assertEquals("Preferred", ota.getAirConditionPrefOTA());
		assertEquals("Only", ota.getTransmissionPrefOTA());
		assertEquals("VND", ota.getVendorCarTypeOTA());
		assertEquals("1", ota.getCarCategoryOTA());
		assertEquals("4", ota.getDoorCountOTA());
		assertEquals("3", ota.getCarSizeOTA());
		// The OTA constructor leaves the SIPP fields as empty strings, not null.
		assertEquals("", ota.getCarClassSIPP());

		CarAttrData sipp = new CarAttrData("E", "C", "A", null);
		assertEquals("E", sipp.getCarClassSIPP());
		assertEquals("C", sipp.getCarTypeSIPP());
		assertEquals("A", sipp.getCarTransmissionSIPP());
		// The null fourth argument comes back as an empty string from the air-condition getter.
		assertEquals("", sipp.getCarAirConditionSIPP());
	}
}
