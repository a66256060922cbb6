/*
 * Exercises Date's month arithmetic, ordering, validation and day differences, plus its self-test
 * output, against a default time zone that the fields save and restore. JUnit builds a new
 * instance for each test. The zone is therefore read before every test and put back after it, so
 * zone changes don't leak between tests.
 */
package com.jalrazo.util;

import static org.junit.Assert.*;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

public class DateTest
{
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() { TimeZone.setDefault(zone); }

    @Test
    public void addMonthsMovesByTheGivenCount()
    {
        // November 20, 2024 plus three months lands in February 2025. Minus two then goes back
        // across the year end to December 2024, so months run from 1 to 12.
        Date d = new Date(2024, 11, 20);
        d.addMonths(3);
        assertEquals("aaa.Date {int year=2025;int month=2;int day=1;}", d.toString());
        d.addMonths(-2);
        assertEquals(12, d.getMonth());
        assertEquals(2024, d.getYear());
    }

    @Test
    public void beforeOfEqualDatesIsFalse()
    {
        Date a = new Date(2024, 3, 15);
        Date b = new Date(a.getInternal());
        // Keeps asserting for about 200 ms of wall-clock time, so a comparison that varied with
        // the moment of the call would fail.
        for (long end = System.currentTimeMillis() + 200; System.currentTimeMillis() < end; )
            assertFalse(a.before(b));
        b.addDays(1);
        assertTrue(a.before(b));
    }

    @Test
    public void isValidDateRejectsMonthsOutOfRange()
    {
        // isValidDate takes month, day, year; 29 February passes only in the leap year 2024.
        assertFalse(Date.isValidDate(0, 10, 2024));
        assertFalse(Date.isValidDate(13, 10, 2024));
        assertTrue(Date.isValidDate(2, 29, 2024));
        assertFalse(Date.isValidDate(2, 29, 2023));

        // GregorianCalendar counts months from 0, so this is March 5, 2024; month Feb with day 30
        // is then rejected.
        DateWrapper w = new DateWrapper(new java.util.GregorianCalendar(2024, 2, 5).getTime());
        assertTrue(w.isValid());
        w.month = "Feb";
        w.day = "30";
        assertFalse(w.isValid());
    }

    @Test
    public void differencesAcrossDaylightSavingAndYears()
    {
        // March 9 to 11 spans the spring clock change in this zone, which has a 23-hour day, yet
        // each of the three differences must still be 2 days.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        Date a = new Date(2024, 3, 9);
        Date b = new Date(2024, 3, 11);
        assertEquals(2, Date.daysBetween(a, b));
        assertEquals(2, a.daysBetween(b));
        assertEquals(2, a.monthsdaysBetween(b));

        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Date c = new Date(2024, 1, 1);
        c.setHours(0); c.setMinutes(0);
        Date e = new Date(2025, 2, 5);
        e.setHours(2); e.setMinutes(5);
        // From January 1, 2024 it is 366 days to January 1, 2025, plus 31 to February 1 and 4
        // more, giving 401 days; the set times add 2 h 5 min.
        assertEquals("401 Days 02 Hrs 05 Min", Date.daysHoursMinutesBetween(c, e));
    }

    @Test
    public void mainPrints()
    {
        String out = DateTimeTest.captureMain(() -> Date.main(new String[0]));
        assertTrue(out, out.startsWith("Date toString()=aaa.Date {"));
    }
}
