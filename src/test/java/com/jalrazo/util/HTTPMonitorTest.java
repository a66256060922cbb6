/*
 * Drives the HTTPMonitor window through AWT. Each test writes an ini and a site list, starts the
 * program on them, then presses buttons, fills fields and reads the list, the report and the
 * automatic report files. A local HttpServer counts requests per path, which is how the tests see
 * that monitoring reached each site. tearDown disposes every frame and halts every live monitor
 * thread, so a failed test leaves nothing running for the next.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

/**
 * The monitor program (window, site list, probes, reports, stop, close) against an HTTP server on
 * loopback. Needs a display: run under xvfb-run; without one the tests are skipped.
 */
public class HTTPMonitorTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    /**
     * Shared between the server's handler threads and the test thread; computeIfAbsent creates
     * each counter once per path.
     */
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<String, AtomicInteger>();
    private String base;

    @Before
    public void setUp() throws Exception
    {
        Assume.assumeFalse("no display: run under xvfb-run", GraphicsEnvironment.isHeadless());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            hits.computeIfAbsent(path, k -> new AtomicInteger()).incrementAndGet();
            byte[] body = ("page " + path).getBytes(StandardCharsets.UTF_8);
            try {
                // The 20 ms pause before the headers gives the measured times a floor, which the
                // report check uses with a margin down to 15.
                Thread.sleep(20);
                exchange.sendResponseHeaders(200, body.length);
                Thread.sleep(5);
            } catch (InterruptedException e) { }
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() throws Exception
    {
        for (Frame f : Frame.getFrames())
            f.dispose();
        // monitorThreads returns only httpTest and httpAutoLog threads, so the else branch always
        // holds an httpAutoLog.
        for (Thread t : monitorThreads())
            if (t instanceof httpTest)
                httpTest.haltProcessing((httpTest) t);
            else
                httpAutoLog.haltProcessing((httpAutoLog) t);
        if (server != null)
            server.stop(0);
    }

    @Test
    public void editMonitorReportAndStopWithoutAutoLog() throws Exception
    {
        File ini = settings("NO", "NO");
        // The list shows each site line from the DATFILE as the interval followed by the URL.
        new HTTPMonitor(new String[] { ini.getPath() });
        httpMonitorDialog dialog = dialog();
        java.awt.List list = (java.awt.List) find(dialog, java.awt.List.class, null);
        assertEquals(2, list.getItemCount());
        assertEquals("100 " + base + "/a", list.getItem(0));

        // Cancelling Choose File keeps the settings and the list.
        CountDownLatch chosen = new CountDownLatch(1);
        Button choose = (Button) find(dialog, Button.class, "Choose File");
        // Choose File opens a modal FileDialog that blocks inside the listener. The click is
        // therefore queued with invokeLater, and the test polls up to 5 seconds (100 tries of 50
        // ms) for the dialog to show.
        EventQueue.invokeLater(() -> { click(choose); chosen.countDown(); });
        FileDialog fd = null;
        for (int i = 0; i < 100 && fd == null; i++)
        {
            Thread.sleep(50);
            for (Window w : Window.getWindows())
                if (w instanceof FileDialog && w.isShowing())
                    fd = (FileDialog) w;
        }
        final FileDialog shown = fd;
        // Hiding the dialog lets the listener return as after a cancel. The latch proves it did,
        // and the empty invokeAndWait drains the events it queued before the list is read.
        EventQueue.invokeLater(() -> shown.setVisible(false));
        assertTrue(chosen.await(10, TimeUnit.SECONDS));
        EventQueue.invokeAndWait(() -> { });
        assertEquals(2, list.getItemCount());
        assertEquals("report.txt", dialog.getReportName());

        // Add a site and save the list to the DATFILE.
        EventQueue.invokeAndWait(() -> {
            text(dialog, "_tfInterval").setText("100");
            text(dialog, "_tfSite").setText(base + "/c");
        });
        EventQueue.invokeAndWait(() -> { });
        press(dialog, "Add");
        press(dialog, "Save");
        assertEquals(3, list.getItemCount());
        assertEquals("100 " + base + "/c", Files.readAllLines(new File(tmp.getRoot(), "sites.dat").toPath()).get(2));

        press(dialog, "Begin Monitoring");
        assertTrue(find(dialog, Button.class, "Stop Monitoring") != null);
        // Each path is polled up to 10 seconds for two requests. waitForHits doesn't fail by
        // itself, so a slow monitor shows up in the report checks instead.
        waitForHits(2, "/a", "/b", "/c");
        press(dialog, "Write Report");
        List<String> rows = Files.readAllLines(new File(tmp.getRoot(), "report.txt").toPath());
        assertEquals(httpTest.reportFormat().toString(), rows.get(0));
        for (String path : new String[] { "/a", "/b", "/c" })
        {
            // Splitting with -1 keeps trailing empty fields, so a row with an empty last field
            // still counts 6 pipe-separated fields.
            String[] f = row(rows, base + path).split("\\|", -1);
            assertEquals(6, f.length);
            assertTrue(f[2] + " " + f[3], Double.parseDouble(f[2]) >= 15 && Double.parseDouble(f[3]) > 0);
            assertEquals("None Detected", f[5]);
        }

        press(dialog, "Stop Monitoring");
        assertTrue(find(dialog, Button.class, "Begin Monitoring") != null);
        assertNoMonitorThreadLeft();
        // With AUTOLOG off, stopping writes no automatic report.
        assertEquals(0, autoReports().length);
    }

    @Test
    public void autoStartAndAutoLog() throws Exception
    {
        File ini = settings("YES", "YES");
        new HTTPMonitor(new String[] { ini.getPath() });
        httpMonitorDialog dialog = dialog();
        // With AUTOSTART on, the monitor is already running when the window appears.
        assertTrue(((Checkbox) find(dialog, Checkbox.class, "Auto Start Monitoring")).getState());
        assertTrue(find(dialog, Button.class, "Stop Monitoring") != null);

        String autoRow = null;
        // Polls up to 10 seconds (200 tries of 50 ms) for an automatic report row for the first
        // site.
        for (int i = 0; i < 200 && autoRow == null; i++)
        {
            Thread.sleep(50);
            for (File f : autoReports())
                for (String line : Files.readAllLines(f.toPath()))
                    if (line.startsWith(base + "/a|"))
                        autoRow = line;
        }
        assertTrue("no auto report with rows", autoRow != null);
        assertTrue(autoRow.endsWith("|None Detected"));

        press(dialog, "Stop Monitoring");
        assertNoMonitorThreadLeft();
    }

    @Test
    public void loadedAutoLogFlagReachesTheRunningMonitor() throws Exception
    {
        new HTTPMonitor(new String[] { settings("YES", "NO").getPath() });
        httpMonitorDialog dialog = dialog();
        // The second settings call rewrites the ini with AUTOLOG on. Loading it into the running
        // dialog must reach the monitor, so stopping then writes exactly one automatic report.
        Config autoLog = new Config(settings("YES", "YES").getPath());
        EventQueue.invokeAndWait(() -> dialog.setConfigurationFile(autoLog));
        press(dialog, "Stop Monitoring");
        assertEquals(1, autoReports().length);
    }

    @Test
    public void closingTheWindowEndsTheProgram() throws Exception
    {
        File ini = settings("YES", "NO");
        // The program runs in its own JVM, on the classpath Surefire passes or else the current
        // one. Its end on close is thus observed without ending the test JVM, and it must exit
        // with 0 within 30 seconds.
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", cp, CloseRun.class.getName(), ini.getPath()).inheritIO().start();
        boolean ended = p.waitFor(30, TimeUnit.SECONDS);
        if (!ended)
            p.destroyForcibly();
        assertTrue("the program did not end on close", ended);
        assertEquals(0, p.exitValue());
        // The child monitored the server in this JVM, so a recorded hit on /a shows monitoring ran
        // before the close.
        assertTrue(hits.containsKey("/a"));
    }

    /** Runs the program, lets it monitor, then closes its window as a window manager does. */
    public static class CloseRun
    {
        public static void main(String[] args) throws Exception
        {
            HTTPMonitor.main(args);
            // The pause gives the auto-started monitor time to send requests before the window is
            // closed.
            Thread.sleep(1000);
            for (Frame f : Frame.getFrames())
                Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
        }
    }

    /**
     * Each call overwrites both files: two sites at interval 100, and an ini whose AUTOSTART and
     * AUTOLOG come from the arguments and whose report and automatic reports go to the temporary
     * folder.
     */
    private File settings(String autoStart, String autoLog) throws Exception
    {
        File dat = new File(tmp.getRoot(), "sites.dat");
        Files.write(dat.toPath(), ("100 " + base + "/a\n100 " + base + "/b\n").getBytes(StandardCharsets.UTF_8));
        File ini = new File(tmp.getRoot(), "monitor.ini");
        Files.write(ini.toPath(), ("[Monitor]\nFRAMEX=10\nFRAMEY=10\n[WEBSITES]\nDATFILE=" + dat.getPath()
            + "\n[REPORTING]\nAUTOSTART=" + autoStart + "\nAUTOLOG=" + autoLog + "\nAUTOLOGINTERVAL=300\n"
            + "EntirePage=NO\nREPORTFILE=report.txt\nAutoLogDirectory=" + tmp.getRoot().getPath() + "\n")
            .getBytes(StandardCharsets.UTF_8));
        return ini;
    }

    /**
     * Looks only once, without waiting, for a showing monitor window.
     */
    private static httpMonitorDialog dialog()
    {
        for (Frame f : Frame.getFrames())
            if (f instanceof httpMonitorDialog && f.isShowing())
                return (httpMonitorDialog) f;
        throw new AssertionError("no monitor window");
    }

    /**
     * Depth-first search for the first component of the type. A label narrows the match only for
     * buttons and checkboxes, and a null label takes the first of the type.
     */
    private static Component find(Container c, Class<?> type, String label)
    {
        for (Component child : c.getComponents())
        {
            if (type.isInstance(child) && (label == null
                || (child instanceof Button && label.equals(((Button) child).getLabel()))
                || (child instanceof Checkbox && label.equals(((Checkbox) child).getLabel()))))
                return child;
            if (child instanceof Container)
            {
                Component found = find((Container) child, type, label);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    private static java.awt.TextField text(httpMonitorDialog dialog, String name)
    {
        try
        {
            java.lang.reflect.Field f = httpMonitorDialog.class.getDeclaredField(name);
            f.setAccessible(true);
            return (java.awt.TextField) f.get(dialog);
        }
        catch (ReflectiveOperationException e)
        {
            throw new AssertionError(e);
        }
    }

    private static void click(Button b)
    {
        // dispatchEvent delivers the action to the listeners on the calling thread before
        // returning.
        b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
    }

    /** Presses the button on the event thread, as a click does; a listener's exception fails the test. */
    private static void press(httpMonitorDialog dialog, String label) throws Exception
    {
        Button b = (Button) find(dialog, Button.class, label);
        assertTrue(label + " not enabled", b != null && b.isEnabled());
        EventQueue.invokeAndWait(() -> click(b));
    }

    private void waitForHits(int count, String... paths) throws InterruptedException
    {
        for (String path : paths)
            for (int i = 0; i < 200 && (!hits.containsKey(path) || hits.get(path).get() < count); i++)
                Thread.sleep(50);
    }

    /**
     * Matching on the URL plus the pipe keeps one site's row from matching a longer URL that
     * starts with it.
     */
    private static String row(List<String> rows, String url)
    {
        for (String r : rows)
            if (r.startsWith(url + "|"))
                return r;
        throw new AssertionError("no row for " + url + " in " + rows);
    }

    private File[] autoReports()
    {
        return tmp.getRoot().listFiles((d, n) -> n.startsWith("httpMonitor_Auto_Report_") && n.endsWith(".txt"));
    }

    /**
     * Only live monitor threads are returned, so threads that have ended drop out of the count.
     */
    private static List<Thread> monitorThreads()
    {
        List<Thread> threads = new ArrayList<Thread>();
        for (Thread t : Thread.getAllStackTraces().keySet())
            if ((t instanceof httpTest || t instanceof httpAutoLog) && t.isAlive())
                threads.add(t);
        return threads;
    }

    private static void assertNoMonitorThreadLeft() throws InterruptedException
    {
        // Each thread gets up to 5 seconds to end, and any still alive are listed in the failure
        // message.
        for (Thread t : monitorThreads())
            t.join(5000);
        assertFalse(monitorThreads().toString(), monitorThreads().size() > 0);
    }
}
