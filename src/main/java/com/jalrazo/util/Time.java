/*
 * Time of day held as hours and minutes on top of the internal value kept by DateTime. A Time can
 * be built from that internal int, from a four-character "HHmm" string, or from an hour and a
 * minute. The add methods build and return a new Time and leave this one as it is. before compares
 * the two times on one shared fixed date, and hoursBefore returns the gap as fractional hours.
 */
package com.jalrazo.util;

import java.util.GregorianCalendar;

public class Time extends DateTime
{
    public Time(int internaldate)
    {
        super(internaldate);
    }
    public Time()
    {
    }
    public Time(String s)
    {
        // The string needs at least four characters: the first two are the hour and the next two
        // the minutes, so "0930" gives 9 and 30. A shorter string throws
        // StringIndexOutOfBoundsException.
        int hour = Integer.parseInt(s.substring(0, 2));
        int min = Integer.parseInt(s.substring(2, 4));
        setHours(hour);
        setMinutes(min);
    }
    public Time(int hour, int min)
    {
        setHours(hour);
        setMinutes(min);
    }


    public String toString()
    {
        return format("HHmm"); 
    }
    public Time add(Time t)
    {
        return add(t.getHours(), t.getMinutes());
    }
    public Time add(int internaldate)
    {
        Time t = new Time(internaldate);
        return add(t);
    }
    /**
     * Carries whole hours out of the minutes, so 10:30 plus 0:150 gives 13:00. The hour sum is
     * passed on without wrapping at 24.
     */
    public Time add(int hrs, int mins)
    {
        int hr = getHours();
        int min = getMinutes();
        hr +=  hrs;
        min += mins;
        hr += min / 60;
        min %= 60;
        return new Time(hr, min);
    }
    public boolean equals(Time t)
    {
        return (this.getInternal() == t.getInternal());
    }
    public boolean before(Time t)
    {
        // Both times are put on the same fixed date, so only hour and minute decide the order.
        GregorianCalendar gc = new GregorianCalendar(1998,00, 01, getHours(), getMinutes());
        GregorianCalendar gc2 = new GregorianCalendar(1998,00, 01, t.getHours(), t.getMinutes());
        return gc.before(gc2);
    }
    public double hoursBefore(Time t, boolean addDay)
    {
        double d = 0.0;
        double minutesPerHour = 60.0;
        double hr = getHours();
        double hr2 = t.getHours();
        double min = getMinutes();
        double min2 = t.getMinutes();
        // If t is earlier in the day, addDay moves it into the next day: this 22:00 and t 02:00
        // give 4.0, or -20.0 without addDay.
        if(hr2 < hr || (hr2 == hr && min2 < min))
        {
            if(addDay)
                hr2 += 24;
        }
        // Minutes become fractions of an hour, so 30 becomes 0.5.
        min = min / minutesPerHour;
        min2 = min2 / minutesPerHour;
        d = hr + min;
        hr2 = hr2 + min2;
        return hr2 - d;
    }
}
