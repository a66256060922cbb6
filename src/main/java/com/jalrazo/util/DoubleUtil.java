/*
 * Rounds double amounts to two decimal places using half-up rounding, returning either a double or
 * grouped text. main prints sample values to check by eye.
 */
package com.jalrazo.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * rounding helpers for dollar amounts held as double
 */
public class DoubleUtil
{

	public static void main(String[] args)
	{
		System.out.println("Testing currencyTrim(d) double scalling...");
		System.out.println("9.999 = " + currencyTrim(9.999));
		System.out.println("9.998 = " + currencyTrim(9.998));
		System.out.println("9.997 = " + currencyTrim(9.997));
		System.out.println("9.996 = " + currencyTrim(9.996));
		System.out.println("9.995 = " + currencyTrim(9.995));
		System.out.println("9.994 = " + currencyTrim(9.994));
		System.out.println("9.993 = " + currencyTrim(9.993));
		System.out.println("9.992 = " + currencyTrim(9.992));
		System.out.println("9.991 = " + currencyTrim(9.991));
		System.out.println("9.990 = " + currencyTrim(9.99));
		System.out.println("5.5 = " +	currencyTrim(5.5));
		System.out.println("\n\nTesting currencyTrimString(d) double scalling...");
		System.out.println("9.999 = " + currencyTrimString(9.999));
		System.out.println("9.998 = " + currencyTrimString(9.998));
		System.out.println("9.997 = " + currencyTrimString(9.997));
		System.out.println("9.996 = " + currencyTrimString(9.996));
		System.out.println("9.995 = " + currencyTrimString(9.995));
		System.out.println("9.994 = " + currencyTrimString(9.994));
		System.out.println("9.993 = " + currencyTrimString(9.993));
		System.out.println("9.992 = " + currencyTrimString(9.992));
		System.out.println("9.991 = " + currencyTrimString(9.991));
		System.out.println("9.990 = " + currencyTrimString(9.99));
		System.out.println("5.5 = " +	currencyTrimString(5.5));
	}

public static double currencyTrim(double original){
	// Building from String.valueOf uses the double's shortest decimal text, so 9.995 rounds as
	// written to 10.00 rather than by its binary value. NaN or infinity produce text that
	// BigDecimal rejects with NumberFormatException.
	BigDecimal bd = new BigDecimal(String.valueOf(original));
	bd = bd.setScale(2, RoundingMode.HALF_UP);
	// The double result drops trailing zeros, so 5.5 comes back as 5.5.
	return bd.doubleValue();
}

	public static String currencyTrimString(double original){
		//grouped whole part + . + 2 digit fraction
		original = currencyTrim(original);
		// Rounding first leaves the pattern only to group digits and pad to two places. For
		// example, 1234.5 gives "1,234.50" and 9.994 gives "9.99".
		return new DecimalFormat("#,##0.00").format(original);
	}

}
