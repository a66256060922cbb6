/*
 * Runs one StopWatch through start, pause, resume and stop. The checks require elapsed time to
 * stay fixed while paused and to grow again after resume. Every bound has a 5000 ms ceiling, so a
 * slow machine still passes but a runaway clock fails.
 */
package com.jalrazo.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class StopWatchTest
{
    @Test
    public void pauseFreezesTheElapsedTime() throws Exception
    {
        StopWatch w = new StopWatch();
        w.start();
        Thread.sleep(30);
        w.pause();
        long paused = w.elapsedTime();
        assertTrue(paused >= 30 && paused < 5000);
        Thread.sleep(30);
        assertEquals(paused, w.elapsedTime());
        w.resume();
        Thread.sleep(30);
        w.stop();
        assertTrue(w.elapsedTime() >= paused + 30 && w.elapsedTime() < 5000);
        w.start();
        Thread.sleep(30);
        w.pause();
        w.resume();
        Thread.sleep(30);
        // Two pauses in a row must leave the 60 ms already timed in place.
        w.pause();
        w.pause();
        assertTrue(w.elapsedTime() >= 60 && w.elapsedTime() < 5000);
        w.start();
        w.pause();
        w.stop();
        assertTrue(w.elapsedTime() < 5000);
    }
}
