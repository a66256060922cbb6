/*
 * Seeds settings for two clubs once and resets customer_request before each test. Each test runs
 * ManualTripTikAndPubMaintenance.main with the settings config, then checks the remaining request
 * rows and the mails GreenMail received. requestRows reads the table directly over JDBC, sorted on
 * every column, so the expected list has a fixed order. The second test hides club_config by
 * renaming it and restores it in finally, so the other test still finds the table.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import jakarta.mail.internet.MimeMessage;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** P13: processed TripTik and publication requests deleted, opted-in clubs mailed, the rest marked emailed. */
public class ManualTripTikAndPubMaintenanceTest {
    private static StandIns standIns;
    private static GreenMail smtp;

    @BeforeClass
    public static void setUp() throws Exception {
        // club 004 (AAA) takes TripTik reminders only, club 200 (CAA) publication reminders only
        standIns = new StandIns("INSERT INTO club_config VALUES ('AAA', 4, 998, 14, 5, 'localhost'),"
                + " ('AAA', 4, 998, 33, 1019, 'Y'), ('AAA', 4, 998, 33, 1020, 'N'),"
                + " ('AAA', 4, 998, 11, 46, 'triptik@club4.test'), ('AAA', 4, 998, 11, 151, 'maps@club4.test'),"
                + " ('AAA', 4, 998, 11, 47, 'web@aaa.test'), ('CAA', 200, 998, 14, 5, 'localhost'),"
                + " ('CAA', 200, 998, 33, 1020, 'Y'), ('CAA', 200, 998, 35, 265, 'pubs@club200.test'),"
                + " ('CAA', 200, 998, 35, 266, 'books@club200.test'), ('CAA', 200, 998, 35, 267, 'web@caa.test')");
        RecacheTest.run(standIns.corbaConfig, "-p");
        smtp = Smtp.start();
    }

    @AfterClass
    public static void stopServer() {
        smtp.stop();
    }

    @Before
    public void requests() throws Exception {
        // Purging and reloading before each test stops one run's deletes and status changes from
        // reaching the next test.
        smtp.purgeEmailFromAllMailboxes();
        // Club 4 gets two Unprocessed, one EmailedToClub and one Processed MTP row, plus one
        // Unprocessed and one EmailedAndProcessed PUB row. Club 200 gets one Unprocessed PUB and
        // one Processed MTP row, and club 9 one Processed MTP row.
        standIns.sql("DELETE FROM customer_request; INSERT INTO customer_request VALUES"
                + " ('AAA', 4, 'MTP', 'Unprocessed'), ('AAA', 4, 'MTP', 'Unprocessed'), ('AAA', 4, 'MTP', 'EmailedToClub'),"
                + " ('AAA', 4, 'MTP', 'Processed'), ('AAA', 4, 'PUB', 'Unprocessed'), ('AAA', 4, 'PUB', 'EmailedAndProcessed'),"
                + " ('CAA', 200, 'PUB', 'Unprocessed'), ('CAA', 200, 'MTP', 'Processed'), ('AAA', 9, 'MTP', 'Processed')");
    }

    private static List<String> requestRows() throws Exception {
        List<String> rows = new ArrayList<String>();
        try (Connection c = DriverManager.getConnection(standIns.dbUrl, "sa", "");
                ResultSet rs = c.createStatement().executeQuery("SELECT assoc_cd, club_id, request_type, status"
                        + " FROM customer_request ORDER BY assoc_cd, club_id, request_type, status")) {
            while (rs.next()) {
                // Association code and club id are joined with no space, as the expected rows
                // show.
                rows.add(rs.getString(1) + rs.getInt(2) + " " + rs.getString(3) + " " + rs.getString(4));
            }
        }
        return rows;
    }

    @Test
    public void processedRequestsDeletedOptedInClubsMailedTheRestMarkedEmailed() throws Exception {
        // Trace for club 4: its Processed MTP and EmailedAndProcessed PUB rows are deleted. The
        // two Unprocessed MTP rows join the EmailedToClub one, making three, and its Unprocessed
        // PUB row is marked too. For club 200, the Processed MTP row is deleted and the PUB row
        // marked.
        ManualTripTikAndPubMaintenance.main(new String[] { standIns.corbaConfig });

        // club 9 is not in the settings: its processed request stays
        assertEquals(Arrays.asList("AAA4 MTP EmailedToClub", "AAA4 MTP EmailedToClub", "AAA4 MTP EmailedToClub",
                "AAA4 PUB EmailedToClub", "AAA9 MTP Processed", "CAA200 PUB EmailedToClub"), requestRows());
        // one copy a recipient: two mails, none about club 004's publications
        assertEquals(4, smtp.getReceivedMessages().length);
        // Each recipient holds one copy, so index 0 is the club 4 mail.
        MimeMessage mtp = smtp.getReceivedMessagesForDomain("triptik@club4.test")[0];
        // Spaces are stripped so the check does not depend on how the To header is laid out.
        assertEquals("triptik@club4.test,maps@club4.test", mtp.getHeader("To", ",").replace(" ", ""));
        assertEquals("web@aaa.test", mtp.getFrom()[0].toString());
        String body = GreenMailUtil.getBody(mtp);
        assertTrue(body, body.contains("Dear club 004,"));
        // Two is club 4's Unprocessed MTP rows; its Unprocessed PUB row is not counted here.
        assertTrue(body, body.contains("You have 2 unprocessed Manual TripTik & Publications request(s)"));
        assertTrue(body, body.contains("You have 3 total unprocessed Manual TripTik & Publications request(s)"));
        MimeMessage pub = smtp.getReceivedMessagesForDomain("pubs@club200.test")[0];
        assertEquals("New Publications Only requests on aaa.com", pub.getSubject());
        assertEquals("web@caa.test", pub.getFrom()[0].toString());
        body = GreenMailUtil.getBody(pub);
        assertTrue(body, body.contains("You have 1 unprocessed Publications Only request(s)"));
        assertTrue(body, body.contains("You have 1 total unprocessed Publications Only request(s)"));
    }

    @Test
    public void withoutTheClubSettingsNoMailGoesOutButRequestsAreStillMarkedEmailed() throws Exception {
        // With the table renamed the settings cannot be read during this run. finally renames it
        // back even if main throws.
        standIns.sql("ALTER TABLE club_config RENAME TO club_config_away");
        try {
            ManualTripTikAndPubMaintenance.main(new String[] { standIns.corbaConfig });
        } finally {
            standIns.sql("ALTER TABLE club_config_away RENAME TO club_config");
        }
        assertEquals(0, smtp.getReceivedMessages().length);
        assertEquals(Arrays.asList("AAA4 MTP EmailedToClub", "AAA4 MTP EmailedToClub", "AAA4 MTP EmailedToClub",
                "AAA4 PUB EmailedToClub", "AAA9 MTP Processed", "CAA200 PUB EmailedToClub"), requestRows());
    }
}
