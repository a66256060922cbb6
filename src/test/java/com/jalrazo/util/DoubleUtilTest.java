/*
 * Checks that currencyTrim rounds to two decimals with halves going up (9.995 to 10.0, 9.994 to
 * 9.99), compared exactly, and that main prints amounts with two decimals.
 */
package com.jalrazo.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class DoubleUtilTest
{
    @Test
    public void roundsHalfUpAndMainPrints()
    {
        assertEquals(10.0, DoubleUtil.currencyTrim(9.995), 0);
        assertEquals(9.99, DoubleUtil.currencyTrim(9.994), 0);
        String out = DateTimeTest.captureMain(() -> DoubleUtil.main(new String[0]));
        assertTrue(out, out.contains("9.995 = 10.0") && out.contains("5.5 = 5.50"));
    }
}
