/*
 * Checks that Time.add carries minutes past 60 into hours; for example, 10:30 plus 150 minutes
 * gives 1300.
 */
package com.jalrazo.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class TimeTest
{
    @Test
    public void addCarriesEveryWholeHour()
    {
        assertEquals("1300", new Time(10, 30).add(0, 150).toString());
        assertEquals("1115", new Time("1045").add(new Time(0, 30)).toString());
    }
}
