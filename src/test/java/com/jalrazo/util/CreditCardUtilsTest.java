/*
 * Checks that card company codes map to display names, and that a lower-case or null code gives an
 * empty string.
 */
package com.jalrazo.util;

import static org.junit.Assert.*;

import org.junit.Test;

/** L16: CreditCardUtils.nameForCode. */
public class CreditCardUtilsTest
{
	@Test
	public void codesGiveCardNames()
	{
		assertEquals("MASTERCARD", CreditCardUtils.nameForCode("CA"));
		assertEquals("MASTERCARD", CreditCardUtils.nameForCode("MC"));
		assertEquals("AAA VISA", CreditCardUtils.nameForCode("3A"));
		assertEquals("", CreditCardUtils.nameForCode("vi"));
		assertEquals("", CreditCardUtils.nameForCode(null));
	}
}
