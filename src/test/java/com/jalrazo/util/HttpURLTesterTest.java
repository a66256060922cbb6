/*
 * Drives HttpURLTester against a local JDK HTTP server and against targets that cannot be reached.
 * Each probe runs on its own thread, so the tests start it, join with a ten-second cap, and only
 * then read pages() and report(). The first test checks timing, the joined body and the
 * pipe-separated report rows. The second checks what a failed fetch leaves in its sample.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * The URL probe as a caller uses it: a limited number of timed fetches, then its samples and report.
 */
public class HttpURLTesterTest
{
    @Test
    public void probeFetchesAndReportsEachCycle() throws Exception
    {
        // Port 0 lets the system pick a free port, which is read back through getAddress to build
        // the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The headers come 30 ms after the request and the body 30 ms after the headers.
        server.createContext("/", exchange -> {
            byte[] body = "hello\nworld".getBytes(StandardCharsets.UTF_8);
            try {
                Thread.sleep(30);
                exchange.sendResponseHeaders(200, body.length);
                Thread.sleep(30);
            } catch (InterruptedException e) { }
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try
        {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/p";
            // The assertions below expect two samples, matching the last argument.
            HttpURLTester probe = new HttpURLTester(url, 10, 2);
            probe.start();
            probe.join(10000);
            HttpTestData[] pages = probe.pages();
            assertEquals(2, pages.length);
            // The newline in the served body is not in the recorded page.
            assertEquals("helloworld", pages[0].getPage());
            // The checks use 20 rather than 30 ms, leaving room below the handler's sleeps.
            assertTrue(pages[0].getConnectionTime() >= 20);
            assertTrue(pages[0].getPageTime() >= 20);
            assertEquals("None Detected", pages[0].getError());
            Vector rows = probe.report(true);
            assertEquals(2, rows.size());
            // A limit of -1 keeps trailing empty fields, so the row still has all its columns when
            // the last ones are empty.
            String[] f = rows.get(1).toString().split("\\|", -1);
            assertEquals(url, f[0]);
            assertEquals("helloworld", f[4]);
            // With false, the report leaves the page field empty.
            assertEquals("", probe.report(false).get(0).toString().split("\\|", -1)[4]);
        }
        finally
        {
            server.stop(0);
        }
    }

    @Test
    public void failedFetchRecordsTheErrorAndNoNegativeTimes() throws Exception
    {
        // Binding port 0 and closing at once gives a port with no listener, so the connection is
        // refused.
        ServerSocket closed = new ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        HttpURLTester refused = new HttpURLTester("http://127.0.0.1:" + port + "/", 10, 1);
        HttpURLTester malformed = new HttpURLTester("nourl", 10, 1);
        refused.start();
        malformed.start();
        refused.join(10000);
        malformed.join(10000);

        HttpTestData r = refused.pages()[0];
        assertTrue(r.getError(), r.getError().contains("ConnectException"));
        assertTrue(r.getConnectionTime() >= 0);
        // A refused connect gets no page, so page time stays zero.
        assertEquals(0.0, r.getPageTime(), 0.0);

        HttpTestData m = malformed.pages()[0];
        assertTrue(m.getError(), m.getError().contains("MalformedURLException"));
        // A malformed URL fails before any connect, so both times stay zero.
        assertEquals(0.0, m.getConnectionTime(), 0.0);
        assertEquals(0.0, m.getPageTime(), 0.0);
    }
}
