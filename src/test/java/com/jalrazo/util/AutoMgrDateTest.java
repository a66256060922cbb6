/*
 * Checks that each AutoMgrDate constructor packs a date its decoder reads back, plus month
 * arithmetic, comparisons, validity checks and day counts across a clock change. The default zone
 * is restored after each test.
 */
package com.jalrazo.util;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

public class AutoMgrDateTest
{
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() { TimeZone.setDefault(zone); }

    private static void assertDecodes(AutoMgrDate d, int y, int m, int day)
    {
        AutoMgrDate back = new AutoMgrDate(d.getInternal());
        assertEquals(y, back.getYear());
        assertEquals(m, back.getMonth());
        assertEquals(day, back.getDay());
    }

    @Test
    public void everyConstructorPacksInItsOwnLayout()
    {
        Calendar now = Calendar.getInstance();
        assertDecodes(new AutoMgrDate(), now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        assertDecodes(new AutoMgrDate("8/31/2024"), 2024, 8, 31);
        assertDecodes(new AutoMgrDate("9-30-2025", "-"), 2025, 9, 30);
        // Month 9 in GregorianCalendar is October, read back as 10.
        GregorianCalendar cal = new GregorianCalendar(2024, 9, 15, 22, 40);
        AutoMgrDate g = new AutoMgrDate(cal);
        assertDecodes(g, 2024, 10, 15);
        assertEquals(22, new AutoMgrDate(g.getInternal()).getHours());
        assertDecodes(new AutoMgrDate(cal.getTime()), 2024, 10, 15);
        // Only the bits above the low eleven are compared, so the calendar-built value, which also
        // carries 22:40, must match the date-only constructor there.
        assertEquals(new AutoMgrDate(2024, 10, 15).getInternal() >>> 11, g.getInternal() >>> 11);
    }

    @Test
    public void arithmeticAndChecks()
    {
        AutoMgrDate d = new AutoMgrDate(2024, 12, 20);
        d.addMonths(2);
        assertEquals("aaa.Date {int year=2025;int month=2;int day=1;}", d.toString());
        AutoMgrDate same = new AutoMgrDate(d.getInternal());
        // Repeated for 200 ms so an equal date is never 'before' whatever moment the call runs.
        for (long end = System.currentTimeMillis() + 200; System.currentTimeMillis() < end; )
            assertFalse(d.before(same));
        // Argument order is month, day, year; months 0 and 13 are out of range.
        assertFalse(AutoMgrDate.isValidDate(0, 1, 2024));
        assertFalse(AutoMgrDate.isValidDate(13, 1, 2024));

        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        AutoMgrDate a = new AutoMgrDate(2024, 3, 5);
        AutoMgrDate b = new AutoMgrDate(2024, 3, 15);
        // New York moves its clocks forward between these days, so the span holds a 23-hour day
        // yet must still count 10.
        assertEquals(10, a.daysBetween(b));
        assertEquals(10, a.daysBetween(a, b));
        assertEquals(10, a.monthsdaysBetween(b));
    }

    @Test
    public void mainPrints()
    {
        String out = DateTimeTest.captureMain(() -> AutoMgrDate.main(new String[0]));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(out, out.contains("int year=" + year + ";"));
    }
}
