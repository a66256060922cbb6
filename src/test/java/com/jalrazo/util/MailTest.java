/*
 * Sends mails through the mail class to a GreenMail SMTP server that is started once for the class
 * and purged before each test. What arrived is then parsed with javax.mail. Club-scoped mails take
 * their recipients, sender, subject and tag text from attribute constants resolved against the
 * seeded club_config rows, while plain mails take strings. The tests cover an attachment, tag
 * substitution in an HTML mail, a per-instance SMTP host, dropped recipients and the three
 * address-validation levels.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.jalrazo.interes.Helper;
import com.jalrazo.profile.idl.CustomerProfile;
import com.jalrazo.proxy.ProxyImpl;
import com.jalrazo.types.idl.Attr;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Properties;
import javax.mail.BodyPart;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** L17 mail: SMTP mail from strings and club settings (ContentManager stand-in) to an in-process server on loopback. */
public class MailTest {
    /**
     * Shared by every test; setUp fills them once before any test runs.
     */
    private static StandIns standIns;
    private static ProxyImpl proxy;
    private static GreenMail smtp;

    @BeforeClass
    public static void setUp() throws Exception {
        // Two values carry tags: <FNAME> and <AAACLUBCODE>. The second test shows them filled from
        // a profile's first name and club code.
        standIns = new StandIns("INSERT INTO club_config VALUES ('AAA', 42, 998, 14, 5, 'localhost'),"
                + " ('AAA', 42, 998, 72, 34, 'members042@club.test'), ('AAA', 42, 998, 72, 152, 'no address'),"
                + " ('AAA', 42, 998, 72, 35, 'web@club.test'), ('AAA', 42, 998, 72, 36, 'Welcome <FNAME>'),"
                + " ('AAA', 42, 998, 72, 32, 'Club <AAACLUBCODE> news')");
        RecacheTest.run(standIns.corbaConfig, "-p");
        System.setProperty("jalrazo.corba.config", standIns.corbaConfig);
        proxy = Helper.getProxy();
        // The server is stopped in stopServer after the last test.
        smtp = Smtp.start();
    }

    @AfterClass
    public static void stopServer() {
        smtp.stop();
    }

    @Before
    public void clear() throws Exception {
        // Without this, received() would also return earlier tests' mails, and the index-0 checks
        // could read the wrong one.
        smtp.purgeEmailFromAllMailboxes();
    }

    /** The received mails, read back with javax.mail (its handlers are the ones on the class path). */
    private static MimeMessage[] received() throws Exception {
        jakarta.mail.internet.MimeMessage[] mails = smtp.getReceivedMessages();
        MimeMessage[] result = new MimeMessage[mails.length];
        for (int i = 0; i < mails.length; i++) {
            // GreenMail holds jakarta.mail messages. Each is written out whole and parsed again as
            // a javax.mail MimeMessage. ISO-8859-1 maps each char below 256 to one byte, so the
            // raw text survives the round trip.
            result[i] = new MimeMessage(Session.getInstance(new Properties()),
                    new ByteArrayInputStream(GreenMailUtil.getWholeMessage(mails[i]).getBytes("ISO-8859-1")));
        }
        return result;
    }

    @Test
    public void clubSettingsMailWithAttachmentReachesTheClub() throws Exception {
        File file = new File(standIns.dir, "counts.txt");
        // The last assertion shows that this header-like first line stays inside the attachment
        // body.
        String contents = "Subject: not a header\n\nnew members: 3\n";
        Files.write(file.toPath(), contents.getBytes("UTF-8"));

        mail m = new mail("AAA", 42, 998, proxy);
        // Two recipient constants are set, yet the To header below holds a single address.
        m.setRecipient(new Attr[] { mail.AAAMEMBERTO, mail.AAAMEMBERSECONDTO });
        m.setSender(mail.AAAMEMBERFROM);
        m.setSubject(mail.AAAMEMBEREMAILSUBJECT);
        m.addToText("3 new members");
        m.addAttachment(file.getPath());
        m.sendMail();
        // The server is read right after this call, so the send must be finished by the time it
        // returns.
        m.waitForCompletion();

        MimeMessage[] mails = received();
        assertEquals(1, mails.length);
        assertEquals("members042@club.test", mails[0].getHeader("To", ","));
        assertEquals("web@club.test", mails[0].getFrom()[0].toString());
        // This mail has no CustomTagsParser, and the <FNAME> tag stays in the subject.
        assertEquals("Welcome <FNAME>", mails[0].getSubject());
        MimeMultipart parts = (MimeMultipart) mails[0].getContent();
        // CRLF is turned back into LF because SMTP carries text lines with CRLF.
        assertEquals("3 new members\n", parts.getBodyPart(0).getContent().toString().replace("\r\n", "\n"));
        BodyPart attachment = parts.getBodyPart(1);
        assertEquals("counts.txt", attachment.getFileName());
        assertEquals(contents, new String(attachment.getInputStream().readAllBytes(), "UTF-8").replace("\r\n", "\n"));
    }

    @Test
    public void tagsHtmlAndEachMailItsOwnHost() throws Exception {
        CustomerProfile ann = new CustomerProfile();
        // The trailing space in the first name does not reach the subject below.
        ann.firstname = "Ann ";
        ann.clubCode = 42;
        // This constructor also takes the SMTP host and a CustomTagsParser built from the profile.
        mail m = new mail("AAA", 42, 998, proxy, "localhost", new CustomTagsParser(ann));
        // a mail for another club's host, made while the first is still unsent
        mail other = new mail("mailhost.invalid");
        m.setRecipient("ann@member.test");
        m.setSender("web@club.test");
        m.setSubject(mail.AAAMEMBEREMAILSUBJECT);
        m.addToText(mail.AAAMEMBERHEADER);
        m.setContentTypeAsHTML();
        m.sendMail();
        assertTrue(m.validateSend());

        MimeMessage sent = received()[0];
        assertEquals("Welcome Ann", sent.getSubject());
        BodyPart body = ((MimeMultipart) sent.getContent()).getBodyPart(0);
        assertTrue(body.getContentType(), body.getContentType().startsWith("text/html"));
        // <AAACLUBCODE> is written as three digits: club code 42 gives 042.
        assertTrue(body.getContent().toString().startsWith("Club 042 news"));

        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // printSMTPHost writes to System.out, so the output goes into a buffer, and the stream is
        // put back in finally even if the call throws.
        System.setOut(new PrintStream(buffer, true));
        try {
            other.printSMTPHost();
        } finally {
            System.setOut(out);
        }
        // The later instance keeps its own host and does not share the one given to the first
        // mail.
        assertEquals("SMTP = mailhost.invalid", buffer.toString().trim());
    }

    @Test
    public void invalidRecipientsAreDroppedAndTheSendFails() throws Exception {
        mail m = new mail("localhost");
        m.setRecipient(new String[] { "plain", "x@y.z" });
        m.setSender("web@club.test");
        m.sendMail();
        assertFalse(m.validateSend());
        // Nothing reached the server.
        assertEquals(0, smtp.getReceivedMessages().length);
    }

    @Test
    public void validateEmailAddressAtItsThreeLevels() {
        // BASIC_LEVEL accepts a bare word but refuses an address containing a space.
        assertTrue(mail.validateEmailAddress("plain", mail.BASIC_LEVEL));
        assertFalse(mail.validateEmailAddress("a b@x.com", mail.BASIC_LEVEL));
        // A level value outside the named constants also refuses the spaced address.
        assertFalse(mail.validateEmailAddress("a b@x.com", 9));
        // INTERMEDIATE_LEVEL accepts the spaced address that BASIC_LEVEL refuses.
        assertTrue(mail.validateEmailAddress("a b@x.com", mail.INTERMEDIATE_LEVEL));
        assertFalse(mail.validateEmailAddress("x@y.z"));
        assertTrue(mail.validateEmailAddress("ab@c.de"));
        assertFalse(mail.validateEmailAddress("plain"));
        // DETAILED_LEVEL accepts a domain without a dot but still needs the '@'.
        assertTrue(mail.validateEmailAddress("me@localhost", mail.DETAILED_LEVEL));
        assertFalse(mail.validateEmailAddress("localhost", mail.DETAILED_LEVEL));
        // null is refused with false rather than an exception.
        assertFalse(mail.validateEmailAddress(null, mail.BASIC_LEVEL));
    }
}
