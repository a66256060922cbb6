/*
 * Runs NewMemberMaintenance end to end against a database and a loopback SMTP server. The test
 * checks that each club with pending rows receives one mail with its counts. The server is started
 * once for the class and stopped after all tests. clubMail builds the mail settings for one club.
 * The test writes the settings file, creates one view per club and inserts notice rows, and only
 * then calls main.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import jakarta.mail.internet.MimeMessage;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** P12: counts of unprocessed new members and renewals mailed to each club of conf/corba.cfg. */
public class NewMemberMaintenanceTest {
    private static GreenMail smtp;

    @BeforeClass
    public static void setUp() throws Exception {
        // Smtp.start also sets mail.smtp.port, so mail sent by the code under test reaches this
        // server.
        smtp = Smtp.start();
    }

    @AfterClass
    public static void stopServer() {
        smtp.stop();
    }

    /** The club's mail settings: SMTP host, both recipients, sender and subject. */
    static String clubMail(String assoc, int club) {
        // Builds a single multi-row INSERT with five settings for the club. The fixed numbers are
        // copied as they are, and the values follow the order of the doc comment: host, the two
        // recipients, sender and subject.
        return "INSERT INTO club_config VALUES ('" + assoc + "', " + club + ", 998, 14, 5, 'localhost'),"
                + " ('" + assoc + "', " + club + ", 998, 72, 34, 'members@club" + club + ".test'),"
                + " ('" + assoc + "', " + club + ", 998, 72, 152, 'office@club" + club + ".test'),"
                + " ('" + assoc + "', " + club + ", 998, 72, 35, 'web@" + assoc + ".test'),"
                + " ('" + assoc + "', " + club + ", 998, 72, 36, 'New members of club " + club + "')";
    }

    @Test
    public void clubsWithUnprocessedMembersOrRenewalsAreMailedTheirCounts() throws Exception {
        StandIns standIns = new StandIns(clubMail("AAA", 4), clubMail("AAA", 5), clubMail("CAA", 200));
        // Writes corba.ior with Recache -p, the same step RecacheTest checks, before main runs.
        RecacheTest.run(standIns.corbaConfig, "-p");
        MemberDatabase db = new MemberDatabase();
        // the shipped clubs 004 (AAA) and 200 (CAA), and 005 (AAA) with nothing to tell
        String cfg = new String(Files.readAllBytes(Paths.get(standIns.corbaConfig)), "UTF-8")
                .replace("004=Club 4", "004=Club 4\n005=Club 5")
                .replaceAll("(?m)^JDBCDB=.*$", "JDBCDB=" + db.url.replace("\\", "\\\\"));
        // The edited settings add club 005 after 004 and point JDBCDB at this database.
        // Backslashes are doubled because replaceAll treats them as escapes in replacement text,
        // and a Windows path would otherwise lose them.
        standIns.write("corba.cfg", cfg);
        for (String club : new String[] { "004", "005", "200" }) {
            // Each club reads its notices through a view named with its three-digit id and
            // filtered by the numeric id, for example 004 becomes 4.
            db.update("CREATE VIEW v_mbrs_notice_" + club + " AS SELECT * FROM mbrs_notice WHERE clb_id = "
                    + Integer.parseInt(club));
        }
        // Club 4 has two N,N rows and one N,Y row, which matches the 2 new members and 1 renewal
        // asserted below. Club 200 has one N,Y row, giving one renewal. Club 5 has only a Y,N row
        // and gets no mail.
        db.update("INSERT INTO mbrs_notice VALUES (4, '1', 'N', 'N'), (4, '2', 'N', 'N'), (4, '3', 'N', 'Y'),"
                + " (4, '4', 'Y', 'Y'), (5, '5', 'Y', 'N'), (200, '6', 'N', 'Y'), (200, '7', 'Y', 'N')");

        NewMemberMaintenance.main(new String[] { standIns.corbaConfig });

        // one copy a recipient: two mails
        assertEquals(4, smtp.getReceivedMessages().length);
        // Picks one received copy per club, found by the club's first recipient.
        MimeMessage aaa = smtp.getReceivedMessagesForDomain("members@club4.test")[0];
        MimeMessage caa = smtp.getReceivedMessagesForDomain("members@club200.test")[0];
        // Both recipients are in one To header joined by commas. Spaces are stripped so the check
        // does not depend on the separator's spacing.
        assertEquals("members@club4.test,office@club4.test", aaa.getHeader("To", ",").replace(" ", ""));
        assertEquals("web@AAA.test", aaa.getFrom()[0].toString());
        assertEquals("New members of club 4", aaa.getSubject());
        String body = GreenMailUtil.getBody(aaa);
        assertTrue(body, body.contains("Dear club 004,"));
        assertTrue(body, body.contains("You have 2 new member records and 1 new renewal records not processed"));
        assertEquals("members@club200.test,office@club200.test", caa.getHeader("To", ",").replace(" ", ""));
        body = GreenMailUtil.getBody(caa);
        // The club 200 mail is checked only for its renewal line, with the wording exactly as it
        // is sent.
        assertTrue(body, body.contains("You have 1 new renewals records not processed"));
    }
}
