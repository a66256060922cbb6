/*
 * Tests MergeUtil, which folds a newer copy of a travel record into a stored one, by building
 * paired records and asserting which value survives in each field. The helpers fare, value and
 * itinerary build fixtures and look up attributes, so each test can state its expected results
 * briefly. The tests cover a full itinerary merge, the scalar rules for strings, counts, dates and
 * flags, the array length rules, every Segment union branch, attribute union, form-of-payment type
 * and a set of edge cases. Every test builds its own objects, so the tests share no state and can
 * run in any order.
 */
package com.jalrazo.util;

import static org.junit.Assert.*;

import org.junit.Test;

import com.jalrazo.information.idl.DestinationBasic;
import com.jalrazo.profile.idl.TravelProfile;
import com.jalrazo.travel.idl.AccomData;
import com.jalrazo.travel.idl.AirSegment;
import com.jalrazo.travel.idl.CarData;
import com.jalrazo.travel.idl.CruiseData;
import com.jalrazo.travel.idl.DASData;
import com.jalrazo.travel.idl.Fare;
import com.jalrazo.travel.idl.FarePeriod;
import com.jalrazo.travel.idl.ItineraryKey;
import com.jalrazo.travel.idl.ItinerarySegment;
import com.jalrazo.travel.idl.OSI;
import com.jalrazo.travel.idl.OVSCruiseData;
import com.jalrazo.travel.idl.PaymentData;
import com.jalrazo.travel.idl.RailData;
import com.jalrazo.travel.idl.Segment;
import com.jalrazo.travel.idl.TravelSellProfile;
import com.jalrazo.types.idl.Attr;
import com.jalrazo.types.idl.FopType;
import com.jalrazo.types.idl.FormOfPayment;

public class MergeUtilTest {

    /**
     * Sets only a code and a total. The tests expect fares to pair by code, ignoring case and a
     * trailing space, so the code decides the pairing and the total shows which side won.
     */
    private static Fare fare(String code, double total) {
        Fare f = new Fare();
        f.fareCode = code;
        f.total = total;
        return f;
    }

    /**
     * Skips null entries and matches names regardless of case, so the assertions do not depend on
     * which side's spelling of a name was kept. Returns null when no name matches.
     */
    private static String value(Attr[] attrs, String name) {
        for (Attr a : attrs)
            if (a != null && a.name.equalsIgnoreCase(name))
                return a.value;
        return null;
    }

    /**
     * Both sides of every merge are built the same way, so they line up position by position:
     * segments[0] always holds the accom branch and segments[1] the car branch, with one payment
     * and one traveler each.
     */
    private static ItinerarySegment itinerary(ItineraryKey key, AccomData accom, CarData car, PaymentData pay, TravelProfile traveler) {
        ItinerarySegment it = new ItinerarySegment();
        it.key = key;
        Segment s1 = new Segment();
        s1.accom(accom);
        Segment s2 = new Segment();
        s2.car(car);
        it.segments = new Segment[] { s1, s2 };
        it.payments = new PaymentData[] { pay };
        TravelSellProfile tsp = new TravelSellProfile();
        tsp.traveler = traveler;
        it.travelers = new TravelSellProfile[] { tsp };
        return it;
    }

    @Test
    public void mergesNewerItineraryIntoStoredOne() {
        // The stored side carries values that the newer side leaves blank, zero or null, so the
        // assertions can tell kept values from replaced ones.
        ItineraryKey key = new ItineraryKey();
        key.id = 10; key.externalKey = "ABC123"; key.location = "LAX"; key.bookingStatus = "HK";
        AccomData accom = new AccomData();
        accom.propertyCode = "P1"; accom.persons = 2;
        accom.attributes = new Attr[] { new Attr("smoking", "FALSE"), new Attr("view", "sea") };
        accom.rates = new Fare[] { fare("RAC", 100) };
        CarData car = new CarData();
        car.company = "ZE"; car.pickupDate = 20240101;
        PaymentData pay = new PaymentData();
        pay.status = "OPEN"; pay.totalAmountPaid = 50;
        TravelProfile trav = new TravelProfile();
        trav.firstName = "ANN"; trav.lastName = "LEE";
        ItinerarySegment stored = itinerary(key, accom, car, pay, trav);
        stored.customerEmail = "a@b.c";
        stored.remarks = new String[] { "r1", "r2" };

        ItineraryKey key2 = new ItineraryKey();
        // A blank external key must not overwrite the stored one, while the new booking status and
        // the cancelled flag must.
        key2.externalKey = " "; key2.bookingStatus = "TK"; key2.cancelled = true;
        AccomData accom2 = new AccomData();
        accom2.confirmationNo = "CONF9";
        // These names differ only in case from the stored ones. SMOKING replaces the stored value
        // of smoking, pool is added and view survives, which gives the three attributes asserted
        // below.
        accom2.attributes = new Attr[] { new Attr("SMOKING", "TRUE"), new Attr("pool", "yes") };
        // The code differs from the stored RAC by case and a trailing space, yet still pairs with
        // it. Its zero total leaves 100 in place, while its currency is taken.
        accom2.rates = new Fare[] { fare("rac ", 0) };
        accom2.rates[0].currency = "USD";
        CarData car2 = new CarData();
        // An empty company keeps the stored one, and the unset pickup value keeps the stored one.
        // The drop value and the mileage flag are added.
        car2.company = ""; car2.dropDate = 20240105; car2.unlimitedMileage = true;
        PaymentData pay2 = new PaymentData();
        pay2.status = "PAID";
        TravelProfile trav2 = new TravelProfile();
        // An empty first name and an unset last name keep the stored names. Only the middle
        // initial comes from the newer side.
        trav2.firstName = ""; trav2.middleInit = "Q";
        ItinerarySegment newer = itinerary(key2, accom2, car2, pay2, trav2);
        newer.customerEmail = "";
        // Remarks merge by position. The empty first entry keeps r1 and the second entry replaces
        // r2, which gives r1 then x.
        newer.remarks = new String[] { "", "x" };

        ItinerarySegment merged = MergeUtil.mergeItinerarySegment(stored, newer);

        // The merge writes into the stored object and returns it, instead of building a new one.
        assertSame(stored, merged);
        assertEquals(10, merged.key.id);
        assertEquals("ABC123", merged.key.externalKey);
        assertEquals("LAX", merged.key.location);
        assertEquals("TK", merged.key.bookingStatus);
        assertTrue(merged.key.cancelled);
        assertEquals("a@b.c", merged.customerEmail);
        assertArrayEquals(new String[] { "r1", "x" }, merged.remarks);
        // Neither fixture sets bosRmrks, yet the merged record must report an empty array here,
        // not null.
        assertEquals(0, merged.bosRmrks.length);

        assertEquals(2, merged.segments.length);
        AccomData a = merged.segments[0].accom();
        assertEquals("P1", a.propertyCode);
        assertEquals("CONF9", a.confirmationNo);
        assertEquals(2, a.persons);
        assertEquals(3, a.attributes.length);
        assertEquals("TRUE", value(a.attributes, "smoking"));
        assertEquals("sea", value(a.attributes, "view"));
        assertEquals("yes", value(a.attributes, "pool"));
        assertEquals(100, a.rates[0].total, 0);
        assertEquals("USD", a.rates[0].currency);
        CarData c = merged.segments[1].car();
        // 3 is the discriminator value the car branch reports. The union must keep its branch
        // through the merge.
        assertEquals(3, merged.segments[1].discriminator().value());
        assertEquals("ZE", c.company);
        assertEquals(20240101, c.pickupDate);
        assertEquals(20240105, c.dropDate);
        assertTrue(c.unlimitedMileage);

        assertEquals("PAID", merged.payments[0].status);
        // The newer payment leaves totalAmountPaid at zero, so the stored 50 stays while the
        // status changes.
        assertEquals(50, merged.payments[0].totalAmountPaid, 0);
        assertEquals("ANN", merged.travelers[0].traveler.firstName);
        assertEquals("LEE", merged.travelers[0].traveler.lastName);
        assertEquals("Q", merged.travelers[0].traveler.middleInit);
    }

    @Test
    public void stringsCountsAndFlags() {
        // Null or blank newer text keeps the stored string, and any other text wins without being
        // trimmed. A null stored string merged with an empty newer one stays null.
        assertEquals("a", MergeUtil.mergeString("a", null));
        assertEquals("a", MergeUtil.mergeString("a", "  "));
        assertEquals(" b ", MergeUtil.mergeString("a", " b "));
        assertNull(MergeUtil.mergeString((String) null, ""));

        CarData o = new CarData();
        o.numberOfCars = 2; o.pickupDate = 5; o.passive = true;
        CarData n = new CarData();
        // Negative values separate the count rule from the date rule asserted below.
        n.numberOfCars = -1; n.pickupDate = -3;
        MergeUtil.mergeCarData(o, n);
        assertEquals(2, o.numberOfCars);   // a count needs a positive value
        assertEquals(-3, o.pickupDate);    // a date needs only a non-zero one
        assertTrue(o.passive);             // a false never clears a flag

        // A null on either side returns the other argument itself.
        assertSame(o, MergeUtil.mergeCarData(o, null));
        assertSame(n, MergeUtil.mergeCarData(null, n));
    }

    @Test
    public void arraysOfEqualAndUnequalLength() {
        Fare[] stored = { fare("AA", 1), fare("BB", 2) };
        // Equal lengths give a new array that still holds the stored Fare objects, updated in
        // place. aa pairs with AA and takes total 5, while the zero total of bb leaves BB at 2.
        Fare[] merged = MergeUtil.mergeFare(stored, new Fare[] { fare("aa", 5), fare("bb", 0) });
        assertNotSame(stored, merged);
        assertSame(stored[0], merged[0]);
        assertEquals(5, merged[0].total, 0);
        assertEquals(2, merged[1].total, 0);

        Fare[] longer = { fare("AA", 9), fare("BB", 9), fare("CC", 9) };
        // A longer newer fare array is not merged: the stored array comes back untouched, still
        // holding 5 rather than 9. An empty newer array also returns the stored one, and a null
        // stored array returns the newer one.
        assertSame(stored, MergeUtil.mergeFare(stored, longer));
        assertEquals(5, stored[0].total, 0);
        assertSame(stored, MergeUtil.mergeFare(stored, new Fare[0]));
        assertSame(longer, MergeUtil.mergeFare(null, longer));

        // OSI arrays of unequal length keep the longer one
        OSI[] one = { new OSI() };
        OSI[] two = { new OSI(), new OSI() };
        assertSame(two, MergeUtil.mergeOSI(one, two));
        // Unlike fares, OSI arrays keep the longer array whichever argument holds it.
        assertSame(two, MergeUtil.mergeOSI(two, one));

        // segments take the newer list's length: a dropped one goes, an added one stays
        Segment s1 = new Segment();
        s1.rail(new RailData());
        Segment s2 = new Segment();
        s2.rail(new RailData());
        assertEquals(1, MergeUtil.mergeSegment(new Segment[] { s1, s2 }, new Segment[] { s2 }).length);
        // Position 0 merges s1 with s2. Position 1 has no stored partner, so the newer s1 object
        // itself is appended.
        Segment[] grown = MergeUtil.mergeSegment(new Segment[] { s1 }, new Segment[] { s2, s1 });
        assertEquals(2, grown.length);
        assertSame(s1, grown[1]);
    }

    @Test
    public void everyUnionBranchMerges() {
        AirSegment air = new AirSegment(), air2 = new AirSegment();
        air.itinerary = "A"; air2.itinerary = "B";
        CruiseData cr = new CruiseData(), cr2 = new CruiseData();
        cr.shipName = "A"; cr2.shipName = "B";
        RailData rl = new RailData(), rl2 = new RailData();
        rl.itinerary = "A"; rl2.itinerary = "B";
        PaymentData pd = new PaymentData(), pd2 = new PaymentData();
        pd.status = "A"; pd2.status = "B";
        OVSCruiseData ovs = new OVSCruiseData(), ovs2 = new OVSCruiseData();
        ovs.URLtoOVStoRetrieveCruise = "A"; ovs2.URLtoOVStoRetrieveCruise = "B";
        DASData das = new DASData(), das2 = new DASData();
        das.vendorName = "A"; das2.vendorName = "B";

        // There are six positions, one per union branch, and each pairs a stored A with a newer B
        // of the same kind.
        Segment[] o = new Segment[6], n = new Segment[6];
        for (int i = 0; i < 6; i++) { o[i] = new Segment(); n[i] = new Segment(); }
        o[0].flightSegment(air); n[0].flightSegment(air2);
        o[1].cruise(cr); n[1].cruise(cr2);
        o[2].rail(rl); n[2].rail(rl2);
        o[3].payment(pd); n[3].payment(pd2);
        o[4].ovscruise(ovs); n[4].ovscruise(ovs2);
        o[5].das(das); n[5].das(das2);

        Segment[] m = MergeUtil.mergeSegment(o, n);
        // These are the discriminator values the merged segments must report for flightSegment,
        // cruise, rail, payment, ovscruise and das, in fixture order.
        int[] kinds = { 0, 2, 5, 6, 13, 30 };
        for (int i = 0; i < 6; i++)
            assertEquals(kinds[i], m[i].discriminator().value());
        assertEquals("B", m[0].flightSegment().itinerary);
        // The cruise branch keeps the stored CruiseData object and copies the newer ship name into
        // it.
        assertSame(cr, m[1].cruise());
        assertEquals("B", m[1].cruise().shipName);
        assertEquals("B", m[2].rail().itinerary);
        assertEquals("B", m[3].payment().status);
        assertEquals("B", m[4].ovscruise().URLtoOVStoRetrieveCruise);
        assertEquals("B", m[5].das().vendorName);
    }

    @Test
    public void attributeUnionAndFormOfPaymentType() {
        Attr[] stored = { new Attr("a", "FALSE"), new Attr("b", ""), new Attr("c", "TRUE"), new Attr("d", "1") };
        Attr[] newer = { new Attr("A", "TRUE"), new Attr("B", " v "), new Attr("C", "FALSE"), new Attr("e", "2") };
        Attr[] m = MergeUtil.mergeAttr(stored, newer);
        // equal lengths: the newer array is the base; a FALSE there yields to a stored TRUE and
        // unmatched stored entries are appended
        assertEquals(5, m.length);
        assertEquals("TRUE", value(m, "a"));
        assertEquals("TRUE", value(m, "c"));
        // With the newer array as the base, b keeps the newer value untrimmed, replacing the empty
        // stored one.
        assertEquals(" v ", value(m, "b"));
        assertEquals("1", value(m, "d"));
        assertEquals("2", value(m, "e"));
        // the longer stored array is the base: a blank value is filled, TRUE is not set back
        Attr[] longer = { new Attr("x", ""), new Attr("y", "TRUE"), new Attr("z", "FALSE") };
        Attr[] m2 = MergeUtil.mergeAttr(longer, new Attr[] { new Attr("X", " 7 "), new Attr("Y", "FALSE") });
        assertSame(longer, m2);
        // Filling a blank value from the newer side trims it, so " 7 " arrives as 7. Above, " v "
        // stayed untrimmed because the newer entry was itself the base.
        assertEquals("7", value(m2, "x"));
        assertEquals("TRUE", value(m2, "y"));
        // A null newer array returns the stored array itself.
        assertSame(stored, MergeUtil.mergeAttr(stored, null));
        Attr one = new Attr("k", "1");
        // The single-Attr overload ignores a newer entry with a blank name and returns the stored
        // object.
        assertSame(one, MergeUtil.mergeAttr(one, new Attr(" ", "2")));

        FormOfPayment set = new FormOfPayment(), unset = new FormOfPayment(), other = new FormOfPayment();
        set.fopType = FopType.Cash;
        unset.fopType = FopType.NotSet;
        other.fopType = FopType.Cheque;
        // A stored type that is set stays. Only NotSet gives way to the newer type.
        assertEquals(FopType.Cash, MergeUtil.mergeFormOfPayment(set, other).fopType);
        assertEquals(FopType.Cheque, MergeUtil.mergeFormOfPayment(unset, other).fopType);
    }

    @Test
    public void mendedSlips() {
        // chainCode: the newer value wins like every other string
        DestinationBasic db = new DestinationBasic(), db2 = new DestinationBasic();
        db.chainCode = "HI"; db2.chainCode = "MC";
        assertEquals("MC", MergeUtil.mergeDestinationBasic(db, db2).chainCode);

        // a fare with another code keeps its own fare period
        Fare f = fare("AA", 1), f2 = fare("BB", 2);
        f.farePeriodEnum = FarePeriod.Day;
        f2.farePeriodEnum = FarePeriod.Week;
        Fare mf = MergeUtil.mergeFare(f, f2);
        // When the codes differ, no pairing happens and the newer Fare object is returned whole.
        assertSame(f2, mf);
        assertEquals(FarePeriod.Week, mf.farePeriodEnum);

        // string arrays: a longer update and entries null on both sides
        assertArrayEquals(new String[] { "a", null, "c" },
                MergeUtil.mergeString(new String[] { "a", null }, new String[] { " ", null, "c" }));

        // attributes: null or blank-named entries are skipped, not the end of the scan
        Attr[] newer = { new Attr("a", "1"), null, new Attr("b", "FALSE") };
        // The stored entry with a blank name is ignored, and B pairs with b regardless of case.
        // The longer newer array is the base, its null entry is passed over, and the stored TRUE
        // overrides the newer FALSE in place.
        Attr[] m = MergeUtil.mergeAttr(new Attr[] { new Attr(" ", "q"), new Attr("B", "TRUE") }, newer);
        assertSame(newer, m);
        assertEquals("TRUE", newer[2].value);
    }
}
