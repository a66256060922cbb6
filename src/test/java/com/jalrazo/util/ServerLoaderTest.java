/*
 * Runs ServerLoader as a separate process for a host name and address, and checks its exit code
 * and output. load starts a JVM with the current class path, the ORB class and the standin.config
 * path set by StandIns, so the child reads the same settings, and it merges stderr into stdout.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import org.junit.BeforeClass;
import org.junit.Test;

public class ServerLoaderTest {
    private static StandIns standIns;

    @BeforeClass
    public static void setUp() throws Exception {
        standIns = new StandIns();
    }

    /** Runs ServerLoader in its own JVM, as it ends with System.exit; returns exit code and output. */
    private static Object[] load(String host, String hostip) throws Exception {
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"),
                "-Dorg.omg.CORBA.ORBClass=com.inprise.vbroker.orb.ORB",
                "-Dstandin.config=" + System.getProperty("standin.config"),
                "com.jalrazo.util.ServerLoader", standIns.corbaConfig, host, hostip).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reading all output before waitFor keeps the child from blocking on a full pipe.
        p.getInputStream().transferTo(out);
        return new Object[] { p.waitFor(), out.toString() };
    }

    @Test
    public void bindsEveryServerWhenTheOadOfTheHostIsThere() throws Exception {
        Object[] result = load("localhost", "127.0.0.1");
        assertEquals(result[1].toString(), 0, result[0]);
        assertTrue(result[1].toString().contains("Bound to LookupServer Server"));
        assertTrue(result[1].toString().contains("Bound to WebObjects Server"));
    }

    @Test
    public void exitsWithMinusOneWithoutTheOadAndMinusTwoWithoutAHost() throws Exception {
        Object[] result = load("localhost", "otherhost");
        // The exit status arrives as an unsigned byte, so -1 reads as 255 and -2 as 254.
        assertEquals(255, result[0]);
        assertTrue(result[1].toString().contains("OAD not available on host localhost"));
        // An empty host name ends with -2.
        assertEquals(254, load("", "127.0.0.1")[0]);
    }
}
