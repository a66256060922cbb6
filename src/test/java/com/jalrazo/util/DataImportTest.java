/*
 * Runs AutoManagerImport and ShopLocatorImport end to end in a temporary folder, with a local SMTP
 * server catching error mail. setUp writes a CORBA settings file that maps club codes to
 * associations. It also writes an import.ini with one section per import, naming source, temporary
 * and club folders, file prefix, record and file tags, and a backup list. Each test writes source
 * files, runs main, then checks the club files, backup list and mail.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import jakarta.mail.internet.MimeMessage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** P7 AutoManagerImport and P8 ShopLocatorImport (DataImport) on files written here; errors mailed to an SMTP server on loopback. */
public class DataImportTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private GreenMail smtp;
    private File dir;
    private String ini;

    @Before
    public void setUp() throws IOException {
        // The server starts before each test and stops after it, so each test sees only its own
        // mail.
        smtp = Smtp.start();
        dir = tmp.getRoot();
        write("corba.cfg", "[Application]\nSMTPHost=localhost\n[AAA]\n004=Club 4\n[CAA]\n200=Club 200\n");
        StringBuilder s = new StringBuilder("[Application]\ncorbaConfig=" + new File(dir, "corba.cfg")
                + "\nemail1=imports@club.test\nemailFrom=dataimport@club.test\ncreateClubDirs=Y\n");
        // Both imports share one layout; each row gives the section name, file prefix, record tag
        // and file tag.
        for (String[] imp : new String[][] { { "AutoManager", "AM", "Record", "Records" }, { "ShopLocator", "SL", "Shop", "Shops" } }) {
            s.append("[" + imp[0] + "]\nsrcDir=" + new File(dir, "src" + imp[1]) + "\ntmpDir=" + new File(dir, "tmp" + imp[1])
                    + "\ndestDir=" + new File(dir, "clubs") + "\ndestSubdir=\ndestFilename=" + imp[0] + "\nfilePrefix1=" + imp[1]
                    + "\nfilePrefix2=\nrecStartTag=<" + imp[2] + "\nrecEndTag=</" + imp[2] + ">\nfileStartTag=<" + imp[3]
                    + ">\nfileEndTag=</" + imp[3] + ">\nbakFileCount=2\nbakList=" + new File(dir, imp[0] + ".bak") + "\n");
        }
        ini = write("import.ini", s.toString());
    }

    @After
    public void stopServer() {
        smtp.stop();
    }

    private String write(String name, String text) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file.getPath();
    }

    private List<String> read(String name) throws IOException {
        return Files.readAllLines(new File(dir, name).toPath());
    }

    @Test
    public void autoManagerSplitsTheNewestFileByClubKeepsTheBackupsAndMailsWhenNothingIsNew() throws Exception {
        // The backup list names the two older files, so only the newest file is new. other.txt
        // lacks the prefix and is ignored.
        write("AutoManager.bak", "bakFile1=AM20240310.xml\nbakFile2=AM20240301.xml\n");
        write("srcAM/AM20240301.xml", "<Records>\n<Record club=\"004\"></Record>\n</Records>\n");
        write("srcAM/AM20240310.xml", "<Records>\n<Record club=\"004\"></Record>\n</Records>\n");
        write("srcAM/AM20240315.xml", "<?xml version=\"1.0\"?>\n<Records>\n<Record club=\"004\">\n<Name>Ann</Name>\n</Record>\n"
                + "<Record club=\"200\"><Name>Bob</Name></Record>\n<Record club=\"4\">\n<Name>Cy</Name>\n</Record>\n</Records>\n");
        write("srcAM/other.txt", "<Record club=\"005\"></Record>\n");

        AutoManagerImport.main(new String[] { "AutoManager", ini });

        // Records are grouped by the club attribute into association and three-digit club folders,
        // so club 4 and 004 share one file. The XML declaration is dropped, and each file gets the
        // file tags.
        assertEquals(Arrays.asList("<Records>", "<Record club=\"004\">", "<Name>Ann</Name>", "</Record>", "<Record club=\"4\">",
                "<Name>Cy</Name>", "</Record>", "</Records>"), read("clubs/AAA/004/AutoManager.xml"));
        assertEquals(Arrays.asList("<Records>", "<Record club=\"200\"><Name>Bob</Name></Record>", "</Records>"),
                read("clubs/CAA/200/AutoManager.xml"));
        assertEquals(2, new File(dir, "clubs").list().length);
        // The processed file becomes bakFile1 and the former first becomes bakFile2. With
        // bakFileCount 2, the oldest source file is deleted.
        Properties backups = new Properties();
        try (FileInputStream in = new FileInputStream(new File(dir, "AutoManager.bak"))) {
            backups.load(in);
        }
        assertEquals("AM20240315.xml", backups.getProperty("bakFile1"));
        assertEquals("AM20240310.xml", backups.getProperty("bakFile2"));
        assertFalse(new File(dir, "srcAM/AM20240301.xml").exists());

        // A second run finds no file newer than the backups, so it mails an error to email1 from
        // emailFrom.
        AutoManagerImport.main(new String[] { "AutoManager", ini });
        assertTrue(smtp.waitForIncomingEmail(10000, 1));
        MimeMessage mail = smtp.getReceivedMessages()[0];
        assertEquals("imports@club.test", mail.getHeader("To", ","));
        assertEquals("dataimport@club.test", mail.getFrom()[0].toString());
        assertEquals("Error in Data Import", mail.getSubject());
        String body = GreenMailUtil.getBody(mail);
        assertTrue(body, body.contains("Error in import AutoManager") && body.contains("No data file to process"));
    }

    @Test
    public void shopLocatorNamesTheClubFilesAfterTheDatesOfTheNewestFile() throws Exception {
        write("ShopLocator.bak", "");
        // The club file name is destFilename plus the part after the prefix in the newest source
        // name. The older file is skipped, so each club folder holds one file.
        write("srcSL/SL2024-03-01_2024-03-31.xml", "<Shops><Shop id=\"4\"><Name>Old St</Name></Shop></Shops>\n");
        write("srcSL/SL2024-04-01_2024-04-30.xml", "<Shops><Shop id=\"4\"><Name>Main St</Name></Shop>\n<Shop id=\"200\">\n"
                + "<Name>King St</Name></Shop></Shops>\n");

        ShopLocatorImport.main(new String[] { "ShopLocator", ini });

        // Output breaks the line after each opening tag, so one-line records spread over several
        // lines.
        assertEquals(Arrays.asList("<Shops>", "<Shop id=\"4\">", "<Name>", "Main St</Name>", "</Shop>", "</Shops>"),
                read("clubs/AAA/004/ShopLocator2024-04-01_2024-04-30.xml"));
        assertEquals(Arrays.asList("<Shops>", "<Shop id=\"200\">", "<Name>", "King St</Name>", "</Shop>", "</Shops>"),
                read("clubs/CAA/200/ShopLocator2024-04-01_2024-04-30.xml"));
        assertEquals(1, new File(dir, "clubs/AAA/004").list().length);
        assertEquals(0, smtp.getReceivedMessages().length);
    }
}
