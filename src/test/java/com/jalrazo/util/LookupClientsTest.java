/*
 * Seeds the lookup tables, runs RecacheTest with -p, points the jalrazo.corba.config property at
 * the StandIns config and hands CleanText a proxy. All of this happens once in @BeforeClass, so
 * every test reads the same seeded rows. The tests then check host-word replacement and
 * upper-casing per service type, the airport table keyed by airport code, and CarUtil's vendor
 * filter, SIPP code check and code conversions.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalrazo.interes.Helper;
import com.jalrazo.travel.idl.CarSurcharge;
import com.jalrazo.travelgateway.util.CarUtil;
import com.jalrazo.types.idl.SvcType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import org.junit.BeforeClass;
import org.junit.Test;

/** CleanText, AirportCodes and CarUtil: the library jobs that read the Lookup server. */
public class LookupClientsTest {
    @BeforeClass
    public static void setUp() throws Exception {
        // A '!' before a word ties it to the start of the text and a '!' after it to the end, as
        // the CleanText checks below show.
        StandIns standIns = new StandIns(
                "INSERT INTO host_replace_word VALUES ('Car', 1, 'HTL', 'Hotel'), ('Car', 2, '!APT', 'Airport'), ('Car', 3, 'CTR!', 'Center')",
                "INSERT INTO host_upper_word VALUES ('Car', 'USA'), ('Car', '!NY'), ('Car', 'DC!')",
                "INSERT INTO city VALUES ('NYC', 'NY', 'US', 'NA'), ('TOR', 'ON', 'CA', 'NA')",
                "INSERT INTO airport VALUES ('JFK', 'NYC', '1'), ('LGA', 'NYC', '1'), ('YYZ', 'TOR', '2')",
                "INSERT INTO lookup_type VALUES ('SupplierLookupTypeCode', 'Car', 'ZE'), ('SupplierLookupTypeCode', 'Car', 'ZI'),"
                        + " ('SupplierLookupTypeCode', 'Car', 'ZT'), ('SupplierLookupTypeCode', 'Car', 'AL')");
        RecacheTest.run(standIns.corbaConfig, "-p");
        System.setProperty("jalrazo.corba.config", standIns.corbaConfig);
        CleanText.setProxy(Helper.getProxy());
    }

    @Test
    public void cleanTextReplacesHostWordsAndUpperCasesMarkedWords() {
        // Trace: '!APT' matches only at the start, so the first APT becomes Airport and the middle
        // one stays. 'htl' becomes Hotel despite its case. 'CTR!' matches only at the end, giving
        // Center.
        assertEquals("Airport Hotel APT Center", CleanText.cleanText("APT htl APT CTR", SvcType.Car));
        // Rows are keyed by service type, so Flight text passes through unchanged.
        assertEquals("ny via usa to dc", CleanText.cleanText("ny via usa to dc", SvcType.Flight));
        assertEquals("NY via USA to DC", CleanText.cleanText("ny via usa to dc", SvcType.Car));
        // A null element comes back as an empty string, not null.
        assertArrayEquals(new String[] { "" }, CleanText.cleanText(new String[] { null }, SvcType.Car));
    }

    @Test
    public void airportCodesKeyEachAirportWithItsCity() throws Exception {
        Hashtable<String, AirportCodes> codes = AirportCodes.cacheAirports(Helper.getProxy());
        // Three airport rows give three keys. Each entry carries its city's city and state codes
        // and the airport row's third column.
        assertEquals(3, codes.size());
        assertEquals("NYC", codes.get("LGA").cityCode);
        assertEquals("ON", codes.get("YYZ").stateCode);
        assertEquals("2", codes.get("YYZ").regionBSPCode);
    }

    @Test
    public void carUtilVendorsAndCodeTables() throws Exception {
        // Asking with ZT gives AL then ZI. Both ZT and ZE are left out, and the order is not the
        // insert order.
        assertArrayEquals(new String[] { "AL", "ZI" }, CarUtil.getAllowedVendors(new String[] { "ZT" }));
        CarUtil util = CarUtil.getInstance();
        assertTrue(util.isValidSippCode("ECAR"));
        // A '*' wildcard and lower case are accepted, while '|' is refused.
        assertTrue(util.isValidSippCode("e*"));
        assertFalse(util.isValidSippCode("E|AR"));
        // Air-conditioning codes convert both ways, and an unknown code gives null.
        assertEquals("true", util.convertAirConditionCode("R"));
        assertEquals("R", util.convertAirConditionCode("true"));
        assertNull(util.convertAirConditionCode("Q"));
        assertEquals("9", util.convertSpecEquipAaaDescToOtaCode("Booster Seat"));
        assertEquals("BST", CarUtil.convertOtaSpecEquipCodeToAaaCode("9"));
        CarSurcharge seat = new CarSurcharge();
        seat.description = "9";
        assertEquals("9", util.checkOtherChargesForSpecialEquip(new CarSurcharge[] { seat })[0].description);
        // the car type lists agree with the size table
        for (String size : new String[] { "E", "I" })
            assertEquals(size + "*", CarUtil.convertOtaCarTypeToAaaCode(new ArrayList<String>(
                    Arrays.asList("true", "Automatic", "1", "", util.getOtaCarSizeCodeDefs().get(size)))));
        // A null query gives car data whose carType is empty rather than null.
        assertEquals("", CarUtil.convertCarQueryDataToCarData(null).carType);
    }
}
