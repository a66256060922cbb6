/*
 * Round-trips travel records through TestUtil's file writing and XML serialization. writeAll
 * stores an identity, an itinerary, a fare, command and remark arrays and a notes file under one
 * base name. Each record is read back and compared by serializing both sides. The test also checks
 * that decoded enum values are the shared constants, which the MergeUtil call relies on. It also
 * checks that decoding refuses a record of the wrong type or a type outside the permitted set.
 */
package com.jalrazo.util;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.jalrazo.mir.idl.MIRCmd;
import com.jalrazo.security.idl.Identity;
import com.jalrazo.security.idl.IdentityApplicationContext;
import com.jalrazo.serialize.SerializationException;
import com.jalrazo.travel.idl.AccomData;
import com.jalrazo.travel.idl.CarData;
import com.jalrazo.travel.idl.Fare;
import com.jalrazo.travel.idl.FarePeriod;
import com.jalrazo.travel.idl.ItineraryKey;
import com.jalrazo.travel.idl.ItinerarySegment;
import com.jalrazo.travel.idl.Segment;
import com.jalrazo.travel.idl.TripRemarks;
import com.jalrazo.types.idl.FopType;
import com.jalrazo.types.idl.FormOfPayment;

public class TestUtilTest {

    /**
     * Each test gets a fresh folder, so case files never outlive the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writeAllFilesReadBackAsEqualRecords() throws Exception {
        Identity ident = new Identity();
        ident.assoc = "AAA";
        ident.clubID = 212;
        ident.applicationContext = IdentityApplicationContext.TAP;
        ItinerarySegment itin = new ItinerarySegment();
        // The description holds &, < and >, so the round trip must escape and restore XML special
        // characters.
        itin.tripDescription = "Rome & back <2 weeks>";
        itin.remarks = new String[] { "window", "vegetarian" };
        itin.key = new ItineraryKey();
        // The two segments hold different union branches, accom and car, so both branch kinds must
        // survive with their branch selected.
        itin.segments = new Segment[] { new Segment(), new Segment() };
        itin.segments[0].accom(new AccomData());
        itin.segments[0].accom().confirmationNo = "C1";
        itin.segments[1].car(new CarData());
        itin.segments[1].car().pickup = "LAX";
        itin.fop = new FormOfPayment[] { new FormOfPayment() };
        itin.fop[0].fopType = FopType.Card;
        Fare fare = new Fare();
        fare.fareCode = "Y";
        fare.total = 812.5;
        // A double array and a nested Fare array cover primitive arrays and records that contain
        // their own type.
        fare.taxes = new double[] { 1.5, 2.25 };
        fare.farePeriodEnum = FarePeriod.Week;
        fare.subFares = new Fare[] { new Fare() };
        MIRCmd[] cmds = { new MIRCmd(), new MIRCmd() };
        TripRemarks[] trs = { new TripRemarks() };

        // writeAll adds one suffix per record type to this base path, as the reads below show, for
        // example case1.Identity and case1.notes.
        String testCase = new File(tmp.getRoot(), "case1").getPath();
        // The trip name is null, and the notes file must show it as empty parentheses.
        TestUtil.writeAll(testCase, ident, itin, fare, cmds, trs, "4290001", 17, null);

        Identity i2 = TestUtil.deserializeIdentity(TestUtil.readFile(testCase + ".Identity")[0]);
        // Comparing the serialized text of both sides checks every field at once.
        assertEquals(TestUtil.serializeObject(ident), TestUtil.serializeObject(i2));
        assertSame(IdentityApplicationContext.TAP, i2.applicationContext);
        ItinerarySegment it2 = TestUtil.deserializeItinerarySegment(TestUtil.readFile(testCase + ".ItinerarySegment")[0]);
        assertEquals(TestUtil.serializeObject(itin), TestUtil.serializeObject(it2));
        assertEquals("Rome & back <2 weeks>", it2.tripDescription);
        Fare f2 = TestUtil.deserializeFare(TestUtil.readFile(testCase + ".Fare")[0]);
        assertEquals(TestUtil.serializeObject(fare), TestUtil.serializeObject(f2));
        assertSame(FarePeriod.Week, f2.farePeriodEnum);
        // enum values read back are the constants, so the union branches and == comparisons hold
        assertSame(FopType.Card, it2.fop[0].fopType);
        assertEquals("C1", it2.segments[0].accom().confirmationNo);
        // The stored itinerary fills other fields than the decoded one. After the merge, P1 must
        // come from the stored side, while C1, LAX and the card type must come from the decoded
        // side.
        ItinerarySegment stored = new ItinerarySegment();
        stored.segments = new Segment[] { new Segment(), new Segment() };
        stored.segments[0].accom(new AccomData());
        stored.segments[0].accom().propertyCode = "P1";
        stored.segments[1].car(new CarData());
        ItinerarySegment merged = MergeUtil.mergeItinerarySegment(stored, it2);
        assertEquals("P1", merged.segments[0].accom().propertyCode);
        assertEquals("C1", merged.segments[0].accom().confirmationNo);
        assertEquals("LAX", merged.segments[1].car().pickup);
        assertSame(FopType.Card, merged.fop[0].fopType);
        assertEquals(2, TestUtil.deserializeMIRCmd(TestUtil.readFile(testCase + ".MIRCmd")).length);
        assertEquals(1, TestUtil.deserializeTripRemarks(TestUtil.readFile(testCase + ".TripRemarks")).length);
        assertArrayEquals(new String[] { "Member ID = (4290001)", "TripID = (17)", "TripName = ()" },
                java.nio.file.Files.readAllLines(new File(testCase + ".notes").toPath()).toArray());
    }

    @Test
    public void decodingRejectsOtherAndForeignTypes() throws Exception {
        // Reading a serialized Fare as an Identity must fail, and the message must name the Fare
        // class.
        String fareXml = TestUtil.serializeFare(new Fare());
        try {
            TestUtil.deserializeIdentity(fareXml);
            fail("a Fare read as an Identity");
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains(Fare.class.getName()));
        }
        // a type outside the project and XStream's defaults is refused by its security framework
        try {
            // The refusal arrives wrapped, so the cause rather than the caught exception is
            // checked for SerializationException.
            TestUtil.deserializeObject("<java.lang.ProcessBuilder/>");
            fail("a forbidden type decoded");
        } catch (Exception e) {
            assertTrue(e.getCause() instanceof SerializationException);
        }
    }
}
