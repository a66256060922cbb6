/*
 * Tests MoneyUtils: choosing a currency from a code, formatting amounts with a currency code,
 * French-style reordering, rounding to cents, deciding from a location whether a country uses USD,
 * and parsing money text back to a double.
 */
package com.jalrazo.util;

import static org.junit.Assert.*;

import org.junit.Test;

import com.jalrazo.information.idl.Location;
import com.jalrazo.information.wrapper.LocationInformationWrapper;

public class MoneyUtilsTest
{
    /**
     * Sets only the country code and description. The second USD case shows that a matching
     * description is enough even with an unknown code.
     */
    private static LocationInformationWrapper location(String code, String desc)
    {
        Location l = new Location();
        l.cntryCd = code;
        l.cntryDesc = desc;
        return new LocationInformationWrapper(l);
    }

    /** L4: currency choice, formatting and the USD countries. */
    @Test
    public void formatsAndChoosesCurrency()
    {
        assertEquals("CAD", MoneyUtils.getCurrency("caa"));
        assertEquals("USD", MoneyUtils.getCurrency("AAA"));
        // Only the USD form gets a leading dollar sign. The currency code keeps the case it was
        // given.
        assertEquals("$12.50 usd", MoneyUtils.currencyFormat(12.5, "usd", "#0.00"));
        assertEquals("12.50 CAD", MoneyUtils.currencyFormat(12.5, "CAD", "#0.00"));
        assertEquals("$ -12.00 $", MoneyUtils.formatFrenchCurrency("$-12.00"));
        // An exact half cent rounds up: 10.125 becomes 10.13.
        assertEquals(10.13, MoneyUtils.roundCurrency(10.125), 0);
        assertTrue(MoneyUtils.countryIsUSDCurrency(location("PRI", "Puerto Rico")));
        assertTrue(MoneyUtils.countryIsUSDCurrency(location("XXX", "United States of America")));
        assertFalse(MoneyUtils.countryIsUSDCurrency(location("CAN", "Canada")));
    }

    @Test
    public void convertMoneyToDoubleKeepsTheSign()
    {
        // The minus sign before the dollar sign survives the removal of the symbol and the
        // grouping comma.
        assertEquals(-1234.5, MoneyUtils.convertMoneyToDouble("-$1,234.50"), 0);
        assertEquals(1234.5, MoneyUtils.convertMoneyToDouble("$1,234.50"), 0);
        assertEquals(0.0, MoneyUtils.convertMoneyToDouble(null), 0);
    }
}
