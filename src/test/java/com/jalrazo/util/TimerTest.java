package com.jalrazo.util;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

public class TimerTest
{
    private static final long HOUR = 3600000L;
    private final TimeZone zone = TimeZone.getDefault();
    private Timer timer;

    static class Recorder implements Timed
    {
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch alarms = new CountDownLatch(2);
        final CountDownLatch stopped = new CountDownLatch(1);
        public void alarm(Timer t) { alarms.countDown(); }
        public void timerStarted(Timer t) { started.countDown(); }
        public void timerStopped(Timer t) { stopped.countDown(); }
    }

    @After
    public void cleanUp()
    {
        if (timer != null) timer.haltGracefully();
        TimeZone.setDefault(zone);
    }

    /** A zone where it is now about hour local o'clock. */
    private static TimeZone zoneAt(int hour)
    {
        int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int off = ((hour - utc) % 24 + 24) % 24;
        return new SimpleTimeZone((off > 12 ? off - 24 : off) * (int) HOUR, "T" + hour);
    }

    private static long untilMidnight()
    {
        Calendar c = Calendar.getInstance();
        long sinceMidnight = ((c.get(Calendar.HOUR_OF_DAY) * 60L + c.get(Calendar.MINUTE)) * 60
            + c.get(Calendar.SECOND)) * 1000 + c.get(Calendar.MILLISECOND);
        return 24 * HOUR - sinceMidnight;
    }

    private long alarmTime() throws Exception
    {
        Field f = Timer.class.getDeclaredField("alarmTime");
        f.setAccessible(true);
        return f.getLong(timer);
    }

    /** L3: a specified timer announces its start, fires repeatedly and announces its stop. */
    @Test
    public void specifiedTimerFiresRepeatedly() throws Exception
    {
        Recorder r = new Recorder();
        timer = new Timer(r, 50L);
        assertTrue(r.started.await(2, TimeUnit.SECONDS));
        assertTrue(r.alarms.await(2, TimeUnit.SECONDS));
        assertEquals(FrequencyType.Specified, timer.getFrequencyType());
        timer.haltGracefully();
        assertTrue(r.stopped.await(2, TimeUnit.SECONDS));
    }

    /** Created in the afternoon, the daily alarm is set for midnight, and again for the next one after each alarm. */
    @Test
    public void dailyTimerAimsAtEachMidnight() throws Exception
    {
        TimeZone.setDefault(zoneAt(15));
        timer = new Timer(new Recorder(), FrequencyType.Daily);
        long first = alarmTime();
        assertEquals(untilMidnight(), first, 61000);

        TimeZone.setDefault(zoneAt(9));   // the same instant, now seen as morning
        timer.interrupt();                // wakes the timer: one alarm, then the next sleep is set up
        long next = first;
        for (long end = System.currentTimeMillis() + 2000; next == first && System.currentTimeMillis() < end; Thread.sleep(10))
            next = alarmTime();
        assertEquals(untilMidnight(), next, 61000);
    }
}
