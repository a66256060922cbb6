package com.jalrazo.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.log4j.Logger;

/**
 * A class to provide various date utilities and
 * conversions.
 */
public class DateUtil {
    private static final Logger LOG = Logger.getLogger(DateUtil.class);
    
    //REGION CONSTANTS
    /** 
     * This value will indicate that the time value of the date object 
     * should be filled with zeros to indicate the start of the date. ie. 00:00:00
     */    
    public static final int DATE_ONLY = 0;
    
    /** 
     * This value will indicate that the time value of the date object
     * returned contains the current time value.
     */
    public static final int DATE_TIME = 1;

    /** 
     * This value will indicate that the time value of the date object 
     * should be filled with zeros to indicate the start of the date. ie. 00:00:00
     */    
    public static final int START_OF_DAY = 2;
    
    /** 
     * This value will indicate that the time value of the date object
     * should be set to 23:59:59.999
     */
    public static final int END_OF_DAY = 3;
 
    /**
     * Default formatting pattern to apply to input datetime strings.
     */
    public static final String DEFAULT_INPUT_DATE_FORMAT = "MM/dd/yyyy";

    /**
     * French formatting pattern to apply to input datetime strings.
     */
    public static final String FRENCH_DEFAULT_INPUT_DATE_FORMAT = "mm/jj/aaaa";

    /**
     * Default formatting pattern to apply to input datetime objects.
     */
    public static final String DEFAULT_INPUT_DATE_TIME_FORMAT = "MM/dd/yyyyHHmm";
    //END REGION
    
    //REGION METHODS
    /**
     * A method to return a java.util.Date object for the moment the 
     * method is called.
     *
     * @return         A date object for the current reference time.
     */
    public static java.util.Date now(){
        return now(DATE_TIME);
    }

    /**
     * <p>A method to return a java.util.Date object for the moment the 
     * method is called.</p>
     *
     * <p>If the <b>type</b> argument indicates that the DATE_ONLY
     * or START_OF_DAY value is used then the hours, minutes, seconds and milliseconds
     * of the date will be zeroed out. (ie. 12:00:00 am)</p>
     *
     * <p>If the <b>type</b> argument indicates that the DATE_TIME
     * value (or any other unknown value) is used then the current hours,
     * minutes, seconds and milliseconds will be set for the date.</p>
     *
     * If the <b>type</b> argument indicates that the END_OF_DAY
     * value is used then hours, minutes, seconds and milliseconds
     * of the date will be set as follows:
     * <ul>
     * <li>Hours set to 23</li>
     * <li>Minutes set to 59</li>
     * <li>Seconds set to 59</li>
     * <li>Milliseconds set to 999</li>
     * </ul>
     */
    public static java.util.Date now(int type){
        java.util.Date    returnDate  = null;
        GregorianCalendar gc = null;

        // DATE_ONLY and START_OF_DAY share one branch; any unknown type returns the current
        // instant.
        switch(type)
        {
            // ZERO-FILL CLOCK VALUES OF GREGORIAN DATE
            case(DATE_ONLY):
            case(START_OF_DAY):{
                gc = (GregorianCalendar)GregorianCalendar.getInstance();
                gc.set(GregorianCalendar.HOUR_OF_DAY, 0);
                gc.set(GregorianCalendar.MINUTE, 0);
                gc.set(GregorianCalendar.SECOND, 0);
                gc.set(GregorianCalendar.MILLISECOND, 0);
                returnDate = gc.getTime();
                break;
            }
            // MAX OUT CLOCK VALUES OF GREGORIAN DATE
            case(END_OF_DAY):{
                gc = (GregorianCalendar)GregorianCalendar.getInstance();
                gc.set(GregorianCalendar.HOUR_OF_DAY, 23);
                gc.set(GregorianCalendar.MINUTE, 59);
                gc.set(GregorianCalendar.SECOND, 59);
                gc.set(GregorianCalendar.MILLISECOND, 999);
                returnDate = gc.getTime();
                break;
            }
            // RETURN NOW WITH THE DATE
            default:{
                returnDate = ((GregorianCalendar)GregorianCalendar.getInstance()).getTime();
                break;
            }
        }
       
        return returnDate;
    }
    
    
    /**
     * Returns a new date using the specified date but with the time components set to the
     * end of the day.
     * @param date
     * @return date with end-of-day time components
     */
    public static java.util.Date endOfDay(java.util.Date date) {
        // Works in the default time zone; the returned Date is new.
        GregorianCalendar calendar = (GregorianCalendar)GregorianCalendar.getInstance();
        calendar.setTime(date);
        calendar.set(GregorianCalendar.HOUR_OF_DAY, 23);
        calendar.set(GregorianCalendar.MINUTE, 59);
        calendar.set(GregorianCalendar.SECOND, 59);
        calendar.set(GregorianCalendar.MILLISECOND, 999);
        
        return calendar.getTime();
    }
    
    /**
     * Returns a new date using the specified date but with the time components cleared (set to start of day).
     * @param date
     * @return date with start-of-day time components
     */
    public static java.util.Date startOfDay(java.util.Date date) {
        GregorianCalendar calendar = (GregorianCalendar)GregorianCalendar.getInstance();
        calendar.setTime(date);
        calendar.set(GregorianCalendar.HOUR_OF_DAY, 0);
        calendar.set(GregorianCalendar.MINUTE, 0);
        calendar.set(GregorianCalendar.SECOND, 0);
        calendar.set(GregorianCalendar.MILLISECOND, 0);
        
        return calendar.getTime();
    }
    
    /**
     * Converts a M/d/yy string representing a date into a
     * zero-padded MM/dd/yyyy string.
     * @param in dateString to modify.
     * @return String the zero-padded date.
     * @throws Exception if date string cannot parse to or from dates.
     */
    public static String zeroPadDateString(String in) throws Exception {
        // Parsing is lenient by default, so "3/5/24" gives "03/05/2024" and a month such as 13
        // rolls into the next year instead of failing. Two-digit years are placed within 80 years
        // before and 20 after the current time.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("M/d/yy");
        SimpleDateFormat appDateFormatter = new SimpleDateFormat("MM/dd/yyyy");
        java.util.Date newDate = dateFormatter.parse(in);
        return appDateFormatter.format(newDate);
    }
    
    /**
     * Takes 2 digit year date and determines whether it is valid
     * taking into account future date enforcement.
     * @param in dateString to validate
     * @param days num of days into future applicable; 0 or less skips the range check
     * @return boolean true if valid against M/d/yy dateFormatter and within the range,
     * or false otherwise.
     * @throws Exception if date string cannot parse to or from dates. 
     */
    public static boolean validateDateString(String in, int days) throws Exception {
        boolean returnValue = false;
        SimpleDateFormat dateFormatter = new SimpleDateFormat("M/d/yy");
        // Strict parsing makes values such as 2/30/24 throw ParseException instead of rolling
        // over.
        dateFormatter.setLenient(false);
        java.util.Date inDate = dateFormatter.parse(in); // throws Exception here for garbage.

        // Both bounds are at midnight and the parsed date is also midnight, so the range is
        // inclusive: with days 7 on March 1, March 1 through March 8 pass.
        if(days > 0) { // the date must fall between today and today plus days
            java.util.Date today = new java.util.Date();
            today = startOfDay(today);
            Calendar cal = Calendar.getInstance();
            cal.setTime(today);
            cal.add(Calendar.DAY_OF_MONTH, days);
            java.util.Date lastDate = cal.getTime();
            lastDate = startOfDay(lastDate);
            // if out of range from today to valid reservation days, return false
            if(inDate.before(today) || inDate.after(lastDate)) {
                returnValue = false;
            } else {
                returnValue = true;
            }
        }else {
            returnValue = true;
        }

        return returnValue;
    }
    
    /*
     * Given 2 ints, representing AAA date/time, convert it to java.util.Date
     */
    public static java.util.Date convertAAADate(int aaaDateRepresentation, int aaaTimeRepresentation){
        Date aaaDate = new Date(aaaDateRepresentation);
        Time aaaTime = new Time(aaaTimeRepresentation);

        Calendar calendar = aaaDate.getGregorian();
        // Only hour and minute come from the time value; HOUR_OF_DAY takes 0-23.
        calendar.set(Calendar.HOUR_OF_DAY, aaaTime.getHours());
        calendar.set(Calendar.MINUTE, aaaTime.getMinutes());

        return calendar.getTime();
    }
    
    /**
     * A utility method to return a formatted date as a string 
     * value.
     * 
     * @param date
     * @param format
     * @return String formatted date, or "" if formatting fails.
     */
    public static String getFormattedDate( java.util.Date date, String format ) {
        DateFormat dateFormatter = null;
        String formattedDate = "";
        // A pattern the formatter rejects, or any other exception while formatting, is logged and
        // yields an empty string.
        try {
            dateFormatter = new SimpleDateFormat(format);
            formattedDate = dateFormatter.format(date);
        } catch( Exception e) {
            LOG.error("Could not format Date: ", e);
        }
        return formattedDate;
    }
    // END REGION
}
