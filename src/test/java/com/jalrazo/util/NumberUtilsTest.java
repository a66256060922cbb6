/*
 * Tests NumberUtils parsing with trimming and fallback defaults, and its two-decimal formatting.
 */
package com.jalrazo.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class NumberUtilsTest
{
    /** L4: text to numbers with defaults, and two-decimal formatting. */
    @Test
    public void convertsWithDefaults()
    {
        assertEquals(42, NumberUtils.convertToInt(" 42 "));
        // 3.7 is not an int, so the default 7 comes back rather than 3.
        assertEquals(7, NumberUtils.convertToInt("3.7", 7));
        // 40000 is above the short maximum of 32767, so the default is returned.
        assertEquals(-1, NumberUtils.convertToShort("40000", (short) -1));
        assertEquals(5000000000L, NumberUtils.convertToLong("5000000000"));
        assertEquals(1000.0, NumberUtils.convertToDouble("1e3"), 0);
        assertEquals(0.0, NumberUtils.convertToDouble(null), 0);
        assertEquals("1234.50", NumberUtils.doDecimalFormat("1234.5"));
        assertEquals("abc", NumberUtils.doDecimalFormat("abc"));
    }
}
