/*
 * Runs SurveyMailer end to end against a StandIns database and an in-process SMTP server. Club
 * settings and seven survey rows are inserted, the cache is refreshed, and the mailer runs in a
 * child JVM. The test then checks the single mail delivered and every row's resulting status and
 * send count. A second test checks the usage text printed when no configuration file is given.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import jakarta.mail.internet.MimeMessage;
import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** P14: pending cruise surveys mailed, their status and send count updated. */
public class SurveyMailerTest {
    @Test
    public void dueSurveysMailedAndUpdatedFailuresCountedUntilGivenUp() throws Exception {
        // The club 4 settings carry the sender, a body with a <surveyparms> placeholder and the
        // subject that the mail assertions check. Club 200 carries only an 'N'.
        StandIns standIns = new StandIns("INSERT INTO club_config VALUES ('AAA', 4, 998, 86, 1025, 'cruises@club4.test'),"
                + " ('AAA', 4, 998, 86, 1026, 'Tell us: http://localhost/survey?<surveyparms>'),"
                + " ('AAA', 4, 998, 86, 1027, 'Your cruise survey'), ('CAA', 200, 998, 86, 1029, 'N')",
                // due: 1 mailed, 2 and 3 with a bad address (3 tries left to 3, 2 given up), 4 of a club that
                // sends none, 5 without address; not due: 6 sent already, 7 scheduled for tomorrow
                "INSERT INTO survey (id, status, survey_type, request_sent, assoc_cd, clb_id, ofc_id, email_addr) VALUES"
                        + " ('1', 'R', 'S', 0, 'AAA', '4', '998', 'ann@member.test'),"
                        + " ('2', 'R', 'S', 6, 'AAA', '4', '998', 'bad address'),"
                        + " ('3', 'R', 'S', 2, 'AAA', '4', '998', 'bad address'),"
                        + " ('4', 'R', 'S', 0, 'CAA', '200', '998', 'carl@member.test'),"
                        + " ('5', 'R', 'S', 0, 'AAA', '4', '998', ''),"
                        + " ('6', 'U', 'S', 1, 'AAA', '4', '998', 'dan@member.test')",
                "INSERT INTO survey (id, status, survey_type, request_sent, assoc_cd, clb_id, ofc_id, email_addr,"
                        + " send_request_dt) VALUES ('7', 'R', 'S', 0, 'AAA', '4', '998', 'eve@member.test',"
                        + " DATEADD('DAY', 1, CURRENT_TIMESTAMP))");
        RecacheTest.run(standIns.corbaConfig, "-p");
        // A dynamic port avoids clashes with other servers, and the chosen port reaches the child
        // through -Dmail.smtp.port.
        GreenMail smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
        smtp.start();
        try {
            // its own JVM, as it ends with System.exit
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "-cp", System.getProperty("java.class.path"),
                    "-Dorg.omg.CORBA.ORBClass=com.inprise.vbroker.orb.ORB",
                    "-Dstandin.config=" + System.getProperty("standin.config"),
                    "-Dmail.smtp.port=" + smtp.getSmtp().getPort(),
                    "com.jalrazo.util.SurveyMailer", standIns.corbaConfig).redirectErrorStream(true).start();
            // The child's output is drained completely before waitFor, so a full pipe cannot block
            // it. On a non-zero exit the captured text becomes the assertion message.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            p.getInputStream().transferTo(out);
            assertEquals(out.toString(), 0, p.waitFor());

            MimeMessage[] mails = smtp.getReceivedMessages();
            assertEquals(1, mails.length);
            assertEquals("ann@member.test", mails[0].getHeader("To", ","));
            assertEquals("cruises@club4.test", mails[0].getFrom()[0].toString());
            assertEquals("Your cruise survey", mails[0].getSubject());
            // The <surveyparms> placeholder must be replaced by aaasurveyid= followed by the
            // survey id, here 1.
            assertTrue(GreenMailUtil.getBody(mails[0]).contains("Tell us: http://localhost/survey?aaasurveyid=1"));
        } finally {
            smtp.stop();
        }
        List<String> rows = new ArrayList<String>();
        try (Connection c = DriverManager.getConnection(standIns.dbUrl, "sa", "");
                ResultSet rs = c.createStatement().executeQuery("SELECT id, status, request_sent FROM survey ORDER BY id")) {
            while (rs.next()) {
                rows.add(rs.getString(1) + " " + rs.getString(2) + " " + rs.getInt(3));
            }
        }
        // Trace of the seeded rows. Row 1 is mailed, so it becomes U with count 1. Row 2 fails
        // once more, going from 6 to 7, and is marked X. Row 3 fails, going from 2 to 3, and stays
        // R. Row 4 becomes X without a send. Row 5 becomes I. Rows 6 and 7 are left unchanged.
        assertEquals(Arrays.asList("1 U 1", "2 X 7", "3 R 3", "4 X 0", "5 I 0", "6 U 1", "7 R 0"), rows);
    }

    @Test
    public void withoutArgumentsPrintsItsUsageAndStops() throws Exception {
        // MemberDatabase.stdout captures what main prints. The second assertion requires the usage
        // path to print no exception text.
        String out = MemberDatabase.stdout(() -> SurveyMailer.main(new String[0]));
        assertTrue(out, out.contains("usage com.jalrazo.Util.SurveyMailer corbafile"));
        assertFalse(out, out.contains("Exception"));
    }
}
