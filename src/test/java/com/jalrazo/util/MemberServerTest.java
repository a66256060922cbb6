/*
 * Seeds one membership club, starts MemberServer on a daemon thread at a port found free just
 * before, and waits until the server accepts connections. ask sends a request in two writes 300 ms
 * apart and reads the answer until the server closes the socket. The checks show the server
 * answers Y when the seeded club number sits at either tested place in the member id, and N
 * otherwise. It does so even when the whole request arrives only in the second write.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.BeforeClass;
import org.junit.Test;

public class MemberServerTest {
    private static int port;

    @BeforeClass
    public static void start() throws Exception {
        StandIns standIns = new StandIns("INSERT INTO membership_club VALUES (429)");
        RecacheTest.run(standIns.corbaConfig, "-p");
        // Binding port 0 and closing the socket yields a port number to hand to the server.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Thread server = new Thread(() -> MemberServer.main(new String[] { String.valueOf(port), standIns.corbaConfig }));
        // As a daemon, the server thread does not keep the JVM alive after the tests end.
        server.setDaemon(true);
        server.start();
        // Up to 50 tries 100 ms apart, about five seconds, and the first successful connect
        // returns at once.
        for (int i = 0; i < 50; i++) {
            try (Socket s = new Socket("127.0.0.1", port)) {
                return;
            } catch (java.io.IOException e) {
                Thread.sleep(100);
            }
        }
    }

    private static String ask(String first, String rest) throws Exception {
        try (Socket s = new Socket("127.0.0.1", port)) {
            OutputStream out = s.getOutputStream();
            out.write(first.getBytes());
            out.flush();
            // The pause splits the request so the server must cope with it arriving in pieces.
            Thread.sleep(300);
            out.write(rest.getBytes());
            out.flush();
            InputStream in = s.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            // transferTo reads to the end of the stream, so this returns only after the server
            // closes the connection.
            in.transferTo(answer);
            return answer.toString();
        }
    }

    @Test
    public void answersYForAValidClubAtEitherPlaceAndNOtherwise() throws Exception {
        // 4290001234 holds 429 in its first three digits, and 1114290001 in its fourth to sixth.
        // The parameter name matches in either case, and an extra parameter is ignored.
        assertTrue(ask("GET /?MEMBERID=4290001234 HTTP/1.1\r\n", "\r\n").endsWith("\n\nY"));
        assertTrue(ask("GET /?memberid=1114290001&x=1 HTTP/1.1\r\n", "\r\n").endsWith("\n\nY"));
        // Neither 5550001234 nor the short id 42 holds 429 at a tested place.
        assertTrue(ask("GET /?MEMBERID=5550001234 HTTP/1.1\r\n", "\r\n").endsWith("\n\nN"));
        assertTrue(ask("GET /?MEMBERID=42 HTTP/1.1\r\n", "\r\n").endsWith("\n\nN"));
    }

    @Test
    public void waitsForARequestThatArrivesLate() throws Exception {
        assertTrue(ask("", "GET /?MEMBERID=4290001234 HTTP/1.1\r\n\r\n").endsWith("\n\nY"));
    }
}
