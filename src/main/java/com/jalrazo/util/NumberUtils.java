package com.jalrazo.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * This class help to parse different number types from string.
 */
public final class NumberUtils
{
    /**
     * Static helpers only; no instances.
     */
    private NumberUtils()
    {}

    /**
     * This method converts a string to a numeric value.
     * @param value  the string to be converted.
     * @param defaultValue  the default value to be returned if string can't be converted into the number.
     * @return  the short representation of the value string.
     */
    public static short convertToShort(String value, short defaultValue)
    {
        // Start with the default value.
        short ret = defaultValue;

        // Input is trimmed first, so " 42 " gives 42. Null, blank, out-of-range ("40000") and
        // decimal ("3.7") input all yield the default, and NumberFormatException never escapes.
        try
        {
            // If the string isn't null..
            if (value != null)
            {
                // Parse the string into a short.
                ret = Short.parseShort(value.trim());
            }
        }
        catch (NumberFormatException nfe)
        {
            // If there is an error just consume the exception and return the default value.
        }
        return ret;
    }

    /**
     * This method converts a string into a numeric value.
     * In the event the string cannot be parsed, a default value of zero is used.
     * @param value  the string to be converted.
     * @return  the short representation of the value string.
     */
    public static short convertToShort(String value)
    {
        return convertToShort(value, (short)0);
    }

    /**
     * This method converts a string to a numeric value.
     * @param value  the string to be converted.
     * @param defaultValue  the default value to be returned if string can't be converted into the number.
     * @return  the int representation of the value string.
     */
    public static int convertToInt(String value, int defaultValue)
    {
        int ret = defaultValue;
        try
        {
            if (value != null)
            {
                // Same rules as convertToShort: "3.7" and values past the int range return the
                // default rather than being truncated.
                ret = Integer.parseInt(value.trim());
            }
        }
        catch (NumberFormatException nfe)
        {
            // If there is an error just consume the exception and return the default value.
        }
        return ret;
    }

    /**
     * This method converts a string into a numeric value.
     * In the event the string cannot be parsed, a default value of zero is used.
     * @param value  the string to be converted.
     * @return  the int representation of the value string.
     */
    public static int convertToInt(String value)
    {
        return convertToInt(value, 0);
    }

    /**
     * This method converts a string to a numeric value.
     * @param value  the string to be converted.
     * @param defaultValue  the default value to be returned if string can't be converted into the number.
     * @return  the long representation of the value string.
     */
    public static long convertToLong(String value, long defaultValue)
    {
        long ret = defaultValue;
        try
        {
            if (value != null)
            {
                ret = Long.parseLong(value.trim());
            }
        }
        catch (NumberFormatException nfe)
        {
            // If there is an error just consume the exception and return the default value.
        }
        return ret;
    }

    /**
     * This method converts a string into a numeric value.
     * In the event the string cannot be parsed, a default value of zero is used.
     * @param value  the string to be converted.
     * @return  the long representation of the value string.
     */
    public static long convertToLong(String value)
    {
        return convertToLong(value, (long)0);
    }

    /**
     * This method converts a string to a numeric value.
     * @param value  the string to be converted.
     * @param defaultValue  the default value to be returned if string can't be converted into the number.
     * @return  the double representation of the value string.
     */
    public static double convertToDouble(String value, double defaultValue)
    {
        double ret = defaultValue;
        try
        {
            if (value != null)
            {
                // Double parsing also accepts forms such as "1e3" (1000.0), "NaN" and "Infinity",
                // so these do not fall back to the default.
                Double d = new Double(value.trim());
                ret = d.doubleValue();
            }
        }
        catch (NumberFormatException nfe)
        {
            // If there is an error just consume the exception and return the default value.
        }
        return ret;
    }

    /**
     * This method converts a string into a numeric value.
     * In the event the string cannot be parsed, a default value of zero is used.
     * @param value  the string to be converted.
     * @return  the double representation of the value string.
     */
    public static double convertToDouble(String value)
    {
        return convertToDouble(value, (double)0);
    }

    /**
     * This method converts a string to a numeric value.
     * @param value  the string to be converted.
     * @param defaultValue  the default value to be returned if string can't be converted into the number.
     * @return  the float representation of the value string.
     */
    public static float convertToFloat(String value, float defaultValue)
    {
        float ret = defaultValue;
        try
        {
            if (value != null)
            {
                // A value too large for float, such as "1e40", becomes Infinity rather than the
                // default.
                Float f = new Float(value.trim());
                ret = f.floatValue();
            }
        }
        catch (NumberFormatException nfe)
        {
            // If there is an error just consume the exception and return the default value.
        }
        return ret;
    }

    /**
     * This method converts a string into a numeric value.
     * In the event the string cannot be parsed, a default value of zero is used.
     * @param value  the string to be converted.
     * @return  the float representation of the value string.
     */
    public static float convertToFloat(String value)
    {
        return convertToFloat(value, (float)0);
    }

    /**
     * Formats to exactly two decimals with no grouping, using DecimalFormat's default half-even
     * rounding. For example, "2.5" gives "2.50", "1.235" gives "1.24" and "1234.5" gives
     * "1234.50". Unparsable input, including null, is returned unchanged after the error is
     * printed. The decimal separator follows the default locale.
     */
    public static String doDecimalFormat(String value)
    {
        NumberFormat format = new DecimalFormat("0.00");
		String amt = value;
		try
		{
			BigDecimal num = new BigDecimal(value);
			amt = format.format(num);
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
		}
    	return amt;
    }
}
