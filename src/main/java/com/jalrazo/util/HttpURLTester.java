package com.jalrazo.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

/**
 * HttpURLTester is thread class that sleeps for the request amount of time, calls for an Http URL and
 * timestamps the connection response time and page receipt time and extracts the page text.  It launches
 * the thread and controls it's destruction whenever the programmer wants or whenever the thread receives
 * a signal through the method stopProcessing.
 */
public class HttpURLTester extends Thread {

    private URL _url;
    private boolean _running = false;
    private String _targetURL = "";
    private int _interval;
    private int _repetitionLimit = 0;
    private boolean _limitRepetitions = false;
    private Vector vStats;

    public HttpURLTester(String url, int interval) {
        _targetURL = url.trim();
        _interval = interval;
    }

    /**
     * HttpURLTester(String,int,int) class constructor.  String is the URL address, int is how long to sleep in milliseconds,
     * int is how many times (repetitions) to repeat the cycle.
     * @param url String with an Http address.
     * @param interval int number of milliseconds to wait for the next cycle.
     * @param limit int defines how many times to repeat the cycle.
     */
    public HttpURLTester(String url, int interval, int limit) {
        this(url, interval);
        setRepetitionLimit(limit);
    }

    public void run() {

        _running = true;
        // A new Vector is made when run starts, so report called before then returns "No
        // Activity.".
        vStats = new Vector();
        int currentRepetition = 0;

        while (_running) {
            if (_limitRepetitions) {
                if (currentRepetition >= _repetitionLimit) break;
            }
            currentRepetition++;
            try {
                // Each cycle sleeps before fetching, so the first request goes out one interval
                // after start.
                sleep(_interval);
                HttpTestData httpData = new HttpTestData();
                httpData.setStartConnectionTime(System.currentTimeMillis());
                BufferedReader br;
                try {
                    _url = new URL(_targetURL);
                    br = new BufferedReader(new InputStreamReader(_url.openStream()));
                    // Stamped once openStream has connected and read the response headers, so
                    // the page time covers the body.
                    httpData.setGotConnectionTime(System.currentTimeMillis());
                    String line = "";
                    // readLine drops line terminators, so the stored page is all lines joined
                    // without separators.
                    while ((line = br.readLine()) != null)
                        httpData.addToPage(line);
                    httpData.setGotPageTime(System.currentTimeMillis());
                    br.close();
                } catch (MalformedURLException eMFU) {
                    httpData.setError(eMFU.toString());
                } catch (IOException eIO) {
                    httpData.setError(eIO.toString());
                } catch (Throwable t) {
                    httpData.setError(t.toString());
                }
                br = null;
                _url = null;
                vStats.addElement(httpData);
            } catch (InterruptedException eIE) {}
        }
        _running = false;
    }

    public void stopProcessing() {
        _running = false;
    }

    /**
     * setRepetitionLimit(int) method sets the repetition limit for an object already created.  Note that is int
     * is 0 then no repetition limit is recorded (infinite) and it must be stopped with the haltProcessing method.
     * @param limit int the repetition limit.
     */
    public void setRepetitionLimit(int limit) {
        _repetitionLimit = limit;
        // 0 means unlimited. A negative limit turns limiting on, and run performs no cycles, since
        // 0 >= limit at once.
        _limitRepetitions = (limit != 0);
    }

    /**
     * repetitionLimit() returns an int with the current defined repetition limit.
     * @return int
     */
    public int repetitionLimit() {
        return _repetitionLimit;
    }

    /**
     * haltProcessing is a static method that halts another object.  It uses a victim argument to attack and
     * kill.
     * @param victim httpTest the thread object to be halted.
     */
    public static void haltProcessing(httpTest victim) {
        // Clearing the flag before the interrupt lets the woken sleep fall straight through to the
        // loop test, so the thread ends.
        victim.stopProcessing();
        try {
            victim.interrupt();
        } catch (Throwable t) {}
        victim = null;
    }

    /**
     * reportFormat is a static method that returns the format of the contents of the report method.
     * @return StringBuffer - the description of the contents of the report data.
     */
    public static StringBuffer reportFormat() {
        // Field order here must stay in step with the appends in report.
        StringBuffer sb = new StringBuffer();
        sb.append("URL|");
        sb.append("Time of check|");
        sb.append("Connection Time in 1000ths of a second|");
        sb.append("Page Time in 1000ths of a second|");
        sb.append("Page Retrieved (optional)|");
        sb.append("Error if encountered");
        return sb;
    }

    /**
     * dumpData() initializes the internal structures so that they are fresh for the next session.
     */
    public void dumpData() {
        // run reads vStats on every append, so calling this mid-run sends later cycles into the
        // new Vector.
        vStats = new Vector();
    }

    /**
     * report is performed to get the test results. If the boolean argument is set to true then the entire page
     * that was accessed is included.  It returns the gathered data as a Vector of StringBuffers.  The body of the
     * StringBuffer is pipe delimited with the contents of the header as defined by reportFormat().
     * @param verbose boolean - if the page should be included in the report or not.
     * @return Vector - each returned Vector element is one line.
     */
    public Vector report(boolean verbose) {
        Vector results = new Vector();
        if (vStats == null) {
            results.addElement(new StringBuffer("No Activity."));
        } else {
            HttpTestData[] httpData = new HttpTestData[vStats.size()];
            vStats.copyInto(httpData);
            for (int i = 0; i < httpData.length; i++) {
                StringBuffer sb = new StringBuffer();
                sb.append(_targetURL);
                sb.append("|");
                sb.append(httpData[i].getTime());
                sb.append("|");
                // Times are doubles, so a 12 ms connection prints as "12.0".
                sb.append(httpData[i].getConnectionTime());
                sb.append("|");
                sb.append(httpData[i].getPageTime());
                sb.append("|");
                if (verbose) {
                    sb.append(httpData[i].getPage());
                }else {
                    // The empty field keeps six pipe-separated fields per line, matching
                    // reportFormat, whether or not verbose is set.
                    sb.append("");
                }
                sb.append("|");
                sb.append(httpData[i].getError());
                results.addElement(sb);
            }
        }
        return results;
    }

    /**
     * pages() returns the data vector as an array of HttpTestData objects.
     * @return HttpTestData[] array of test objects
     */
    public HttpTestData[] pages() {
        // run must have started first, since before that vStats is null and this throws
        // NullPointerException.
        HttpTestData[] httpData = new HttpTestData[vStats.size()];
        vStats.copyInto(httpData);
        return httpData;
    }
}
