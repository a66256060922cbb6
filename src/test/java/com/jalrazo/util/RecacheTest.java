/*
 * Drives Recache.main with each of its option flags and checks the files, console text and server
 * effects each flag produces. run swaps System.out for a buffer during one call and returns what
 * was printed, and NewMemberMaintenanceTest also uses it. StandIns is built once for the class,
 * before any ORB is created, with a single membership club row.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalrazo.proxy.ProxyImpl;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ORB;

public class RecacheTest {
    private static StandIns standIns;

    @BeforeClass
    public static void setUp() throws Exception {
        // Club 429 is the only club row, so the lookup below accepts 429 and rejects 430.
        standIns = new StandIns("INSERT INTO membership_club VALUES (429)");
    }

    static String run(String... args) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // The stream flushes automatically, so everything main prints is in the buffer when it is
        // read.
        System.setOut(new PrintStream(buffer, true));
        try {
            Recache.main(args);
        } finally {
            // Restored in finally, so a main that throws does not leave later tests printing into
            // the buffer.
            System.setOut(out);
        }
        return buffer.toString();
    }

    private String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(standIns.dir, name).toPath()), "UTF-8");
    }

    @Test
    public void proxyIorFileThenRecacheOfEveryServer() throws Exception {
        // -p writes corba.ior with a line for the Information/Lookup IOR.
        run(standIns.corbaConfig, "-p");
        assertTrue(read("corba.ior").contains("IDL:Information/Lookup:1.0=IOR:"));

        // A proxy built from the same settings answers from the club table: 429 is valid and 430
        // is not.
        ProxyImpl proxy = new ProxyImpl(standIns.corbaConfig, ORB.init(new String[0], null));
        assertTrue(proxy.getLookup().isValidMembershipClub(429));
        assertFalse(proxy.getLookup().isValidMembershipClub(430));

        // -c prints a recache line per server. Here the check is for the lookup server.
        String out = run(standIns.corbaConfig, "-c");
        assertTrue(out, out.contains("Recaching IDL:Information/Lookup:1.0"));
        assertTrue(out, out.contains("LookupServer recached"));
    }

    @Test
    public void webObjectsIorFileRecacheAndRestartWithConfirmation() throws Exception {
        // -a writes WOcorba.ior, whose text after = is the IOR of the Management/Managed object.
        run(standIns.corbaConfig, "-a");
        String line = read("WOcorba.ior").trim();
        assertTrue(line.startsWith("IDL:Management/Managed:1.0=IOR:"));

        assertTrue(run(standIns.corbaConfig, "-w").contains("WebObjects recached"));
        // -r shuts that object down and asks for confirmation. Afterwards the saved IOR resolves
        // to an object that no longer exists.
        String out = run(standIns.corbaConfig, "-r");
        assertTrue(out, out.contains("WebObjects shut down"));
        assertTrue(out, out.contains("confirmShutdown"));
        ORB orb = ORB.init(new String[0], null);
        assertTrue(orb.string_to_object(line.substring(line.indexOf('=') + 1))._non_existent());
    }

    @Test
    public void statusFileAndGracefulShutdownByHttp() throws Exception {
        // -f writes SHUTDOWN into WODaemon.status.
        run(standIns.corbaConfig, "-f");
        assertEquals("SHUTDOWN", read("WODaemon.status"));

        final List<String> requests = new ArrayList<String>();
        // Port 0 lets the system pick a free port. The handler records each request path and
        // replies 200 with no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            // The shutdown settings point the shutdown URL at this HTTP server and give web1 two
            // instances numbered from 3.
            standIns.write("shutdown.cfg", "[]\nDirectoryLocation=" + standIns.dir.getPath() + "\n[Defaults]\nshutdownkey=k\n"
                    + "shutdownURL=http://127.0.0.1:" + server.getAddress().getPort() + "/wo/\n"
                    + "[web1]\nnumberInstances=2\nbeginInstanceNumber=3\n");
            // -g with delay 15 and group web1 sends one request per instance, /wo/3 and then
            // /wo/4, each carrying the key and the delay.
            run(standIns.corbaConfig, "-g", "15", "web1");
        } finally {
            // Stopping in finally frees the port even if Recache throws.
            server.stop(0);
        }
        assertEquals(2, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("/wo/3?shutdown=k&shutdowndelay=15"));
        assertTrue(requests.get(1).startsWith("/wo/4?"));
    }
}
