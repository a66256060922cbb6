/*
 * Drives DateTime through parsing 12-hour text, formatting, month names, adding hours and minute
 * differences, and checks day counts over a daylight-saving change. It also holds captureMain,
 * which other tests in the package use to read what a main method prints.
 */
package com.jalrazo.util;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

public class DateTimeTest
{
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() { TimeZone.setDefault(zone); }

    /** L3: parse, pack, format and add through DateTime. */
    @Test
    public void parsesFormatsAndAdds() throws Exception
    {
        DateTime d = DateTime.dateFromString("03/15/2024 11:45 PM", DateTime.MONTH_DAY_FULL_YEAR_HOUR_MIN_AM_PM);
        DateTime copy = new DateTime(d.getInternal());
        // The 11:45 PM input formats as 23:45 in 24-hour form. Adding two hours crosses midnight
        // to 01:45 on the 16th, and since d is then 120 minutes after copy, minutesBefore gives
        // -120.
        assertEquals("03/15/2024 23:45", copy.format("MM/dd/yyyy HH:mm"));
        assertEquals("March", copy.getMonthName());
        d.addHours(2);
        assertEquals("03/16/2024 01:45", d.format("MM/dd/yyyy HH:mm"));
        assertEquals(-120, d.minutesBefore(copy));
    }

    @Test
    public void readsAmPmFormats()
    {
        DateTime t = new DateTime(DateTime.HOUR_MIN_AM_PM, "3:45 PM");
        assertEquals(15, t.getHours());
        assertEquals(45, t.getMinutes());
        // 12 AM maps to hour 0 and 12 PM to 12, in both the hour-only and the full date formats.
        assertEquals(0, new DateTime(DateTime.HOUR_MIN_AM_PM, "12:05 AM").getHours());
        assertEquals(15, new DateTime(DateTime.HOUR_PLUS_AM_PM, "3PM").getHours());
        assertEquals(12, new DateTime(DateTime.HOUR_PLUS_AM_PM, "12PM").getHours());
        String f = DateTime.MONTH_DAY_FULL_YEAR_HOUR_MIN_AM_PM;
        assertEquals(12, new DateTime(f, "03/15/2024 12:30 PM").getHours());
        assertEquals(0, new DateTime(f, "03/15/2024 12:30 AM").getHours());
        assertEquals(9, new DateTime(f, "03/15/2024 9:30 AM").getHours());
    }

    @Test
    public void daysBetweenAcrossDaylightSavingStart()
    {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        assertEquals(2, DateTime.daysBetween(new DateTime(2024, 3, 9, 0, 0), new DateTime(2024, 3, 11, 0, 0)));
    }

    @Test
    public void mainPrints()
    {
        String out = captureMain(() -> DateTime.main(new String[0]));
        assertTrue(out, out.contains("year:2047") && out.contains("01JAN2047"));
    }

    /** Runs a main with System.out captured and returns what it printed. */
    static String captureMain(Runnable main)
    {
        // System.out is restored in finally, so a main that throws still leaves later output going
        // to the console; the autoflush stream ensures everything printed reaches buf, and
        // toString decodes it with the platform default charset.
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            main.run();
        } finally {
            System.setOut(old);
        }
        return buf.toString();
    }
}
