package com.jalrazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalrazo.interes.Helper;
import com.jalrazo.proxy.ProxyImpl;
import com.jalrazo.security.idl.Identity;
import com.jalrazo.security.idl.IdentityApplicationContext;
import com.jalrazo.types.idl.Attr;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import org.junit.BeforeClass;
import org.junit.Test;

/** L15: customer sign-on from an encrypted link (ContentManager, Security and Profile stand-ins); print. */
public class ValidateTest {
    private static StandIns standIns;
    private static ProxyImpl proxy;
    private static final BlowfishEasy LINK = new BlowfishEasy("club42key");

    @BeforeClass
    public static void setUp() throws Exception {
        standIns = new StandIns(
                "INSERT INTO club_config VALUES ('AAA', 42, 998, 14, 203, 'club42key'), ('AAA', 42, 998, 14, 204, 'sys42'),"
                        + " ('AAA', 43, 998, 14, 203, 'club43key')",
                "INSERT INTO customer_profile VALUES ('AAA042jdoe', 'sys42', 'internet', 'AAA', 42, 5, '0420001', '', FALSE),"
                        + " ('AAA042other', 'own', 'internet', 'AAA', 42, 7, '0420002', '', FALSE)");
        RecacheTest.run(standIns.corbaConfig, "-p");
        System.setProperty("jalrazo.corba.config", standIns.corbaConfig);
        proxy = Helper.getProxy();
    }

    private static String[] profile(String userid) throws Exception {
        try (Connection c = DriverManager.getConnection(standIns.dbUrl, "sa", "");
                ResultSet rs = c.createStatement().executeQuery("SELECT password, rolename, office_id, memberid"
                        + " FROM customer_profile WHERE userid = '" + userid + "'")) {
            return rs.next() ? new String[] { rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4) } : null;
        }
    }

    @Test
    public void customerSignsOnAKnownUserAndCreatesTheProfileOfANewOne() throws Exception {
        Identity known = Validate.customer(proxy, "AAA", 42, LINK.encryptString("jdoe"), "");
        assertEquals("AAA", known.assoc);
        assertEquals(42, known.clubID);
        assertEquals(5, known.officeID);
        assertEquals(IdentityApplicationContext.aaaDotCom, known.applicationContext);

        Identity created = Validate.customer(proxy, "AAA", 42, LINK.encryptString("newbie "), LINK.encryptString("0421234"));
        assertEquals(998, created.officeID);
        assertEquals("[sys42, internet, 998, 0421234]", java.util.Arrays.toString(profile("AAA042newbie")));
        assertEquals(998, Validate.customer(proxy, "AAA", 42, LINK.encryptString("newbie"), null).officeID);
    }

    @Test
    public void customerGivesNoIdentityWithoutASignOn() throws Exception {
        // another password stored: neither signed on nor created again
        assertNull(Validate.customer(proxy, "AAA", 42, LINK.encryptString("other"), ""));
        assertEquals("own", profile("AAA042other")[0]);
        // a link not encrypted with the club's key, a club without a system password
        assertNull(Validate.customer(proxy, "AAA", 42, new BlowfishEasy("wrong").encryptString("jdoe"), ""));
        assertNull(Validate.customer(proxy, "AAA", 43, new BlowfishEasy("club43key").encryptString("jdoe"), ""));
        assertNull(profile("AAA043jdoe"));
    }

    @Test
    public void printObjectDumpsTheRecordAsCleanText() throws Exception {
        String text = Validate.printObject(new Attr("bell\u0007", "ring"));
        assertTrue(text, text.contains("name = bell\nvalue = ring"));
        assertFalse(text.contains("\u0007"));
    }
}
