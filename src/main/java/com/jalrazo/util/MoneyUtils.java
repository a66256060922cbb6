package com.jalrazo.util;

import com.jalrazo.information.wrapper.LocationInformationWrapper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

/**
 * MoneyUtils Class.
 * This class will have common money methods
 * such as rounding, currency conversion, etc...
 */
public class MoneyUtils {
    
    /**
     * canada currency id
     */
    public static final String CANADA_CURR = "CAD";
    /**
     * us currency id
     */
    public static final String UNITEDSTATES_CURR = "USD";

    private MoneyUtils() { // Don't allow "new"
    }


    /**
     * This method is used to convert a string containing a "$" amount into a double value
     *
     * @param value <code>String</code> that holds a "$" value
     * @return <code>double</code> that is the parsed value
     */
    public static double  convertMoneyToDouble( String value) {
        // Keeps only digits, dots and minus signs, so "-$1,234.50" gives -1234.5.
        // Null or empty input returns 0.0, as does text that filters down to "" or to something
        // unparseable like "1.2.3".
        double ret = 0.0;
        StringBuffer newValue = new StringBuffer();
        if (value != null && value.length() > 0) {
            for (int i = 0; i < value.length(); i++) {
                char ch = value.charAt(i);
                if (Character.isDigit(ch) || ch == '.' || ch == '-')
                    newValue.append(ch);
            }
            try {
                ret = Double.parseDouble(newValue.toString());
            } catch (NumberFormatException e) {
				/* ignore */
            }
        }
        return ret;
    }

    /**
     * This method rounds a double to two decimal places.
     *
     * @param value <code>double</code> to be rounded
     * @return <code>String</code> of the java representation of the string
     */
    public static String roundTwoDecimalPlaces(double value) {
        String result = "";
        try {
            // Uses the default locale's currency format and strips only a leading "$". In a US
            // locale, 1234.567 gives "1,234.57". A negative amount does not start with "$", so its
            // symbol is kept.
            result = NumberFormat.getCurrencyInstance().format(value);
            //back off the $ sign.
            if (result.startsWith("$")) {
                result = result.substring(1);
            }
        } catch (Exception e) {
            // print the plain old double if something went wrong
            result = String.valueOf(value);
        }

        return result;
    }
    
    
    /**
     * This method formats Currency into a US dollar format
     *
     * @param value <code>double</code> to be rounded
     * @return <code>String</code> of the java representation of the string
     */
    public static String formatCurrency(double value) {
        return MoneyUtils.formatCurrency(MoneyUtils.UNITEDSTATES_CURR, value);
    }

    /**
     * This method formats Currency, dropping the leading $ sign for currencies other than USD
     *
     * @param value               <code>double</code> amount to be formated
     * @param piCountryCurrencyID <code>String</code> of the country currency
     *                            which will determine the country's format
     * @return <code>String</code> of the java representation of the string
     */
    public static String formatCurrency(String piCountryCurrencyID, double value) {

        String result = "";
        try {
            // The format always follows the default locale; the currency ID only decides whether a
            // leading "$" is removed. The ID is trimmed and upper-cased, so " usd" keeps the "$".
            // A null ID falls to the catch and returns the plain double.
            result = NumberFormat.getCurrencyInstance().format(value);
            // if this is for a country other than US
            if (!piCountryCurrencyID.trim().toUpperCase().equals(UNITEDSTATES_CURR)) {
                //back off the $ sign.
                if (result.startsWith("$")) {
                    result = result.substring(1);
                }
            }
        } catch (Exception e) {
            // print the plain old double if something went wrong
            result = String.valueOf(value);
        }

        return result;
    }

    /**
     * This method formats currency based on the format string passed in
     * @param amount
     * @param associationCode
     * @param formatString
     * @return <code>String</code> containing formatted currency
     */
    public static String currencyFormat(double amount, String associationCode, String formatString) {

        StringBuilder amt = new StringBuilder();
        // An invalid pattern throws IllegalArgumentException to the caller.
        NumberFormat df = new DecimalFormat(formatString);

        //if is a US Member, add the $ symbol, format converts to locale so
        //Canadian currency will show the $ for member when CAD$ = US$
        //Canadian members should NOT see a $
        if (associationCode != null && associationCode.equalsIgnoreCase(UNITEDSTATES_CURR)) {
            amt.append("$");
        }

        // With "#0.00", 12.5 and "usd" give "$12.50 usd", "CAD" gives "12.50 CAD", and null gives
        // "12.50".
        amt.append(df.format(amount));

        // if a currency type is specified, append it
        if (StringUtils.isNotBlank(associationCode) )
        	amt.append(" "+associationCode);

        return amt.toString();
    }

    public static String currencyFormat(double amount, Locale l, String formatString){
        StringBuilder amt = new StringBuilder();
        DecimalFormatSymbols ds = new DecimalFormatSymbols(l);
        NumberFormat df = new DecimalFormat(formatString);
        // Only the symbol comes from l; digits and separators follow the pattern and the default
        // locale. The symbol precedes any minus sign, e.g. "$-5.00".
        amt.append(ds.getCurrencySymbol());
        amt.append(df.format(amount));
        return amt.toString();
    }

    /**
     * Format a currency value in french style: every "$" is removed, "$ " is put
     * before each "-", and " $" is appended at the end.
     *
     * @param theVal Value to convert.
     * @return formatted french currency, or an empty string if only blank padding remains.
     */
    public static String formatFrenchCurrency(String theVal) {
		
        // Every "$" is dropped, "$ " goes before each minus, and " $" is added at the end, so
        // "$-12.00" becomes "$ -12.00 $". A null value throws NullPointerException.
        StringBuilder theBuff = new StringBuilder();
        for (int i = 0; i < theVal.length(); i++) {
            String theChar = theVal.substring(i, i + 1);
            if (!theChar.equals("$")) {
                if (theChar.equals("-")) {
                    theBuff.append("$ ");
                }
                theBuff.append(theChar);
            }
        }

        String retBuff = theBuff.toString() + " $";
        // Input made only of padding, e.g. "&nbsp;&nbsp;", becomes "&nbsp;&nbsp; $" and is
        // returned as empty.
        if (retBuff.trim().equals("&nbsp;&nbsp; $") || retBuff.trim().equals("&nbsp; $")) {
            retBuff = "";
        }

        return (retBuff);
    }

    /**
     * This method determines what currency should be used based on the association code.
     *
     * @param associationCode <code>String</code> Ontl association code.
     * @return <code>String</code> that is the parsed value.
     */
    public static String getCurrency(String associationCode) {
        // Only "CAA", in any case, maps to CAD. Null and every other code give USD.
        String result = UNITEDSTATES_CURR;
        if (associationCode == null) {
            return result;
        }

        if (associationCode.equalsIgnoreCase("CAA")) {
            result = CANADA_CURR;
        } else {
            result = UNITEDSTATES_CURR;
        }

        return (result);
    }


    /**
     * This method determines if the location's country is one of the
     * localities that use USD.
     *
     * @param location <code>LocationInformationWrapper</code>
     * @return <code>boolean</code> true if the country is one of the localities
     * who use USD as their primary currency.
     */
    public static boolean countryIsUSDCurrency(LocationInformationWrapper location) {
        // Matches either a substring of the country description or a three-letter code. A null
        // location, reference or field throws NullPointerException.
        if (
                location.getReferenceIDL().cntryDesc.equalsIgnoreCase("USA") ||
                        location.getReferenceIDL().cntryDesc.toUpperCase().indexOf("UNITED STATES") >= 0 ||
                        location.getReferenceIDL().cntryDesc.toUpperCase().indexOf("VIRGIN ISLANDS") >= 0 ||
                        location.getReferenceIDL().cntryDesc.toUpperCase().indexOf("BAHAMAS") >= 0 ||
                        location.getReferenceIDL().cntryDesc.toUpperCase().indexOf("PUERTO RICO") >= 0 ||
                        location.getCountryCode().equalsIgnoreCase("USA") ||
                        location.getCountryCode().equalsIgnoreCase("VIR") ||
                        location.getCountryCode().equalsIgnoreCase("BHS") ||
                        location.getCountryCode().equalsIgnoreCase("PRI")
                ) {
            return true;
        }
        return false;
    }


    /**
     * Format currency in default locale
     * @param amount the amount to format
     * @return the formatted amount
     * @see #currencyFormat(double, Locale, String)
     */
    public static String currencyFormat(double amount){
        // "#0" keeps a leading zero, so 0.5 gives the symbol followed by "0.50".
        return currencyFormat(amount, Locale.getDefault(), "#0.00");
    }

     /**
     * Format currency in default locale with no decimal places
     * @param amount the amount to format
     * @return the formatted amount
     * @see #currencyFormat(double, Locale, String)
     */
    public static String currencyFormatNoCents(double amount){
        return currencyFormat(amount, Locale.getDefault(), "#0");
    }


   /**
     * Format currency in default locale, return alterText if amt is 0 - otherwise return formatted amount.
     * @param amount the amount to format
     * @param altText alternative text to return if amount is 0
     * @return the formatted amount or alternative text if not blank and amount == 0
     * @see #currencyFormat(double, Locale, String)
     */
    public static String currencyFormat0Amount(double amount, String altText){

        // If altText isn't blank, and the double is 0, return altText
        if (StringUtils.isNotBlank(altText) && amount == 0)
            return altText;
        else
            return currencyFormat(amount, Locale.getDefault(), "#0.00");
    }

   /**
     * Format currency in default locale, return empty String if amt is 0 - otherwise return formatted amount.
     * @param amount the amount to format
     * @return the formatted amount or an empty String if amount == 0
     * @see #currencyFormat(double, Locale, String)
     */
    public static String currencyFormatEmpty(double amount){

        // If the double is 0, return an empty String
        if (amount == 0)
            return "";
        else
            return currencyFormat(amount, Locale.getDefault(), "#0.00");
    }
   
   /**
     * Round currency to 2 decimal places with round half-up policy
     * @param value the amount to round
     * @return the rounded quantity
     */
    public static double roundCurrency( double value )
    {
    	// Ties round toward positive infinity: 10.125 gives 10.13, while -10.125 gives -10.12.
    	return ( Math.round(value*100 ) / 100.0);
    }
}
