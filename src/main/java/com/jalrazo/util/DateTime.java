package com.jalrazo.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.log4j.Logger;

public class DateTime
{
    // General purpose date format strings:
    public static final String MONTH_DAY_FULL_YEAR  = "MM/dd/yyyy";
    public static final String DATE_TIME_FULL       = "MM/dd/yyyy h:mm:s a";
    public static final String MONTH_DAY_FULL_YEAR_HOUR_MIN_AM_PM = "MM/dd/yyyy h:mm a";
    public static final String MONTH                = "MM";
    public static final String DAY                  = "dd";
    public static final String YEAR                 = "yyyy";
    public static final String HOUR_PLUS_AM_PM      = "ha";
    public static final String LOCAL_TIME           = "H:m:s z";
    public static final String HOUR_MIN_AM_PM       = "h:mm a";
    
    /**
     * Computed in int arithmetic as 31,536,000, which fits before widening to long; leap days are
     * not counted.
     */
    public static final long SECONDS_IN_A_YEAR = (60*60*24*365);

    /**
     * Seconds and milliseconds of the current time are dropped.
     */
    public DateTime()
    {  // Defaults to current date!
        Calendar cal = Calendar.getInstance();
        setYear ( cal.get(Calendar.YEAR) );
        setMonth( cal.get(Calendar.MONTH) + 1 );
        setDay  ( cal.get(Calendar.DAY_OF_MONTH) );

        int  hours  = cal.get(Calendar.HOUR);
        int  ampm   = cal.get(Calendar.AM_PM);
        // Calendar.HOUR runs 0-11 with noon and midnight as 0, so PM hours gain 12: 3 PM gives 15,
        // noon gives 12, midnight stays 0.
        if (ampm ==  Calendar.PM && hours != 12) hours = hours + 12;
        setHours  ( hours );
        setMinutes( cal.get(Calendar.MINUTE) );
    }
    
    /**
     * The flag's value is ignored; every field reads 0 until set.
     */
    public DateTime(boolean emptyConstructor) 
    // Leaves the internal date empty instead of defaulting to the current date.
    {
    }

    /**
     * Values are stored as given with no range check; month here is 1-12, not Calendar's 0-11.
     */
    public DateTime(int yrs, int mth, int dy, int hr, int min)
    {
        setYear ( yrs );
        setMonth( mth );
        setDay  ( dy );
        setHours( hr );
        setMinutes( min );
    }

    public DateTime(Date date, Time time)
    {
        setYear ( date.getYear() );
        setMonth( date.getMonth() );
        setDay  ( date.getDay() );
        setHours  ( time.getHours() );
        setMinutes( time.getMinutes() );
    }

    /**
     * Seconds and nanoseconds are dropped; fields are read in the default time zone.
     */
    public DateTime(Timestamp timeStamp) {
        Calendar cal =Calendar.getInstance();
        cal.setTime(timeStamp); 
        setYear ( cal.get(Calendar.YEAR) );
        setMonth( cal.get(Calendar.MONTH) + 1 );
        setDay  ( cal.get(Calendar.DAY_OF_MONTH) );
        int  hours  = cal.get(Calendar.HOUR);
        int  ampm   = cal.get(Calendar.AM_PM);
        // Same 12-hour to 24-hour conversion as the no-argument constructor.
        if (ampm ==  Calendar.PM && hours != 12) hours = hours + 12;
        setHours  ( hours );
        setMinutes( cal.get(Calendar.MINUTE) );
      }
    
    public DateTime(GregorianCalendar cal)
    {
        setYear ( cal.get(Calendar.YEAR) );
        setMonth( cal.get(Calendar.MONTH) +1 );
        setDay  ( cal.get(Calendar.DAY_OF_MONTH) );

        int  hours  = cal.get(Calendar.HOUR);
        int  ampm   = cal.get(Calendar.AM_PM);
        // Same 12-hour to 24-hour conversion as the no-argument constructor.
        if (ampm ==  Calendar.PM && hours != 12) hours = hours + 12;

        setHours  ( hours );
        setMinutes( cal.get(Calendar.MINUTE) );
    }

    /**
     * Takes a value in the packed layout described at internaldate, such as one from getInternal.
     */
    public DateTime(int internaldate){
        setInternal(internaldate);
    }

    /**
     * A constructor to set one part of the date/time values at a time.
     * 
     * @param format     Indicates what to set (format constant strings above).
     * @param value      A correctly formatted date part indicating what
     *                   to set according to format argument.
     */
    public DateTime(String format, String value){

        // Only the parts named by format are set and the rest stay 0; a format not listed leaves
        // every field at 0.
        if ( DateTime.DAY.equals(format) ){
            setDay(Integer.parseInt(value));
        }

        else if ( DateTime.HOUR_MIN_AM_PM.equals(format) ){
            setHours(Integer.parseInt(value.split("\\D")[0]) % 12 + (value.contains("AM") ? 0 : 12));
            setMinutes(Integer.parseInt(value.split("\\D")[1]));
        }

        else if ( DateTime.HOUR_PLUS_AM_PM.equals(format) ){
            setHours(Integer.parseInt(value.split("\\D")[0]) % 12 + (value.contains("AM") ? 0 : 12));
        }

        else if ( DateTime.MONTH.equals(format) ){
            setMonth(Integer.parseInt(value));
        }

        else if ( DateTime.MONTH_DAY_FULL_YEAR.equals(format) ){
            // "03/15/2024" splits into month, day and year in that order.
            setMonth(Integer.parseInt(value.split("/")[0]));
            setDay(Integer.parseInt(value.split("/")[1]));
            setYear(Integer.parseInt(value.split("/")[2]));
        }

        else if ( DateTime.MONTH_DAY_FULL_YEAR_HOUR_MIN_AM_PM.equals(format) ){
            // Splitting on slash, space or colon turns "03/15/2024 3:45 PM" into [03, 15, 2024, 3,
            // 45, PM], so index 5 is the AM/PM marker and 3 and 4 are hour and minute.
            setMonth(Integer.parseInt(value.split("/| |:")[0]));
            setDay(Integer.parseInt(value.split("/| |:")[1]));
            setYear(Integer.parseInt(value.split("/| |:")[2]));
            setHours(Integer.parseInt(value.split("/| |:")[3]) % 12 + ("AM".equals(value.split("/| |:")[5]) ? 0 : 12));
            setMinutes(Integer.parseInt(value.split("/| |:")[4]));
        }

        else if ( DateTime.YEAR.equals(format) ){
            setYear(Integer.parseInt(value));
        }
    }

    /**
     * Calendar fields are printed raw, so month is 0-based (January is 0) and hour is 0-23.
     */
    public static void dumpDate(java.util.Calendar c)
    {
        StringBuffer sb = new StringBuffer(" Calendar { year=");
        sb.append(c.get( GregorianCalendar.YEAR));
        sb.append("; month=");
        sb.append(c.get( GregorianCalendar.MONTH));
        sb.append("; day=");
        sb.append(c.get( GregorianCalendar.DAY_OF_MONTH));
        sb.append("; hour=");
        sb.append(c.get( GregorianCalendar.HOUR_OF_DAY));
        sb.append("; minutes=");
        sb.append(c.get( GregorianCalendar.MINUTE));
        sb.append("; seconds=");
        sb.append(c.get( GregorianCalendar.SECOND));
        sb.append("};");
        System.out.println(sb.toString());
    }

    /**
     * All date values live in one int, high bits to low: year in bits 21-31 (0-2047), month 17-20
     * (0-15), day 12-16 (0-31), hour 6-11 (0-63), minute 0-5 (0-63). Each mask has zeros exactly
     * over its own field, so a setter clears that field and a getter reads it through the mask's
     * complement. Example: 2047-01-01 01:01 packs to 0xFFE21041, which as an int is -1961919.
     */
    private int internaldate = 0; // This is where all the date values are packed and unpacked.

    private int yearMask = 0x001FFFFF;
    private int yearBitsShift = 21;
    private int monthMask = 0XFFE1FFFF;
    private int monthBitsShift = 17;
    private int dayMask = 0XFFFE0FFF;
    private int dayBitsShift = 12;
    private int hourMask = 0XFFFFF03F;
    private int hourBitsShift = 6;
    private int minuteMask = 0XFFFFFFC0;

    /**
     * Masks and shifts decide how the packed int is read, so changing them makes values stored
     * earlier, or taken from getInternal of another object, decode differently. Each mask must
     * keep zeros exactly where its shift places the field.
     */
    public void setYearMask(int yearMask){this.yearMask = yearMask;}
    public void setYearBitsShift(int yearBitsShift){this.yearBitsShift = yearBitsShift;}
    public void setMonthMask(int monthMask){this.monthMask = monthMask;}
    public void setMonthBitsShift(int monthBitsShift){this.monthBitsShift = monthBitsShift;}
    public void setDayMask(int dayMask){this.dayMask = dayMask;}
    public void setDayBitsShift(int dayBitsShift){this.dayBitsShift = dayBitsShift;}
    public void setHourMask(int hourMask){this.hourMask = hourMask;}
    public void setHourBitsShift(int hourBitsShift){this.hourBitsShift = hourBitsShift;}
    public void setMinuteMask(int minuteMask){this.minuteMask = minuteMask;}

    public void createCalendar() {// sets this object to the current date and time, to the minute
    	Calendar cal = Calendar.getInstance();
        setYear(cal.get(Calendar.YEAR));
        setMonth(cal.get(Calendar.MONTH) +1);
        setDay(cal.get(Calendar.DAY_OF_MONTH));

        int  hours  = cal.get(Calendar.HOUR);
        int  ampm   = cal.get(Calendar.AM_PM);
        // Same 12-hour to 24-hour conversion as the no-argument constructor.
        if (ampm ==  Calendar.PM && hours != 12) hours = hours + 12;

        setHours  ( hours );
        setMinutes( cal.get(Calendar.MINUTE) );
    }
    
    public void setInternal(int internaldate)
    {
      this.internaldate = internaldate;
    }
      
      public int getInternal()
    {
      return this.internaldate;
    }

    protected void setYear(int year)
    {
        // No setter masks its argument before shifting, so a value wider than its field spills
        // into the fields above it; setMonth(16), for instance, sets the lowest year bit. Years
        // outside 0-2047 keep only their low 11 bits.
        this.internaldate = (this.internaldate & yearMask) | (year << yearBitsShift);
    }

    /**
     * clear() zeroes seconds and milliseconds, which would otherwise keep the current instant's;
     * the month is moved back to Calendar's 0-based numbering.
     */
    public Timestamp toSQLTimestamp() {
     Calendar cal = Calendar.getInstance();
     cal.clear();
     cal.set(getYear(),getMonth()-1,getDay(),getHours(),getMinutes());
     return new Timestamp(cal.getTime().getTime());
    }

    //returns the date at 00:00:00 in SQLDate format
    public final java.sql.Date convertToSQLStartDate()
    {
        // With time excluded, hour and minute are 0, giving midnight in the default time zone.
        GregorianCalendar baseCalendar = getGregorian(false);
        return new java.sql.Date(baseCalendar.getTimeInMillis());
    }

    //returns the date at 23:59:59.999 in SQLDate format
    public final java.sql.Date convertToSQLEndDate()
    {
        GregorianCalendar baseCalendar = getGregorian(false);
        // Replaces the midnight from getGregorian(false) so the result is the last millisecond of
        // the day.
        baseCalendar.set(Calendar.HOUR_OF_DAY,23);
        baseCalendar.set(Calendar.MINUTE, 59);
        baseCalendar.set(Calendar.SECOND, 59);
        baseCalendar.set(Calendar.MILLISECOND, 999);
        return new java.sql.Date(baseCalendar.getTimeInMillis());
    }

    // returns the date with its hours and minutes in SQLDate format
    public final java.sql.Date convertToSQLDate()
    {
        // Keeps hour and minute; seconds are 0.
        GregorianCalendar baseCalendar = getGregorian(true);
        return new java.sql.Date(baseCalendar.getTimeInMillis());
    }

    public int getYear()
    {
        // The unsigned shift is needed because any year from 1024 up sets the sign bit, and >>
        // would return it negative. No mask is needed since the year holds the top bits.
        return(internaldate >>> yearBitsShift);
    }

    protected void setMonth(int month)
    {
        this.internaldate = (this.internaldate & monthMask) | ( month << monthBitsShift);
    }

    public int getMonth()
    {
        return (((this.internaldate & ~monthMask) >> monthBitsShift));
    }

    /**
     * Get the 1-12 Month number based on the full month name
     * @param monthName
     * @return Month Number 1-12, -1 otherwise
     */
    public int getMonth(String monthName) {
        // Case is ignored; any other text gives -1 and a null name throws NullPointerException.
        int result = -1;
        
        if( monthName.toUpperCase().equals("JANUARY") ) {
            result = 1;
        } else if( monthName.toUpperCase().equals("FEBRUARY") ){
            result = 2;
        } else if( monthName.toUpperCase().equals("MARCH") ){
            result = 3;
        } else if( monthName.toUpperCase().equals("APRIL") ){
            result = 4;
        } else if( monthName.toUpperCase().equals("MAY") ){
            result = 5;
        } else if( monthName.toUpperCase().equals("JUNE") ){
            result = 6;
        } else if( monthName.toUpperCase().equals("JULY") ){
            result = 7;
        } else if( monthName.toUpperCase().equals("AUGUST") ){
            result = 8;
        } else if( monthName.toUpperCase().equals("SEPTEMBER") ){
            result = 9;
        } else if( monthName.toUpperCase().equals("OCTOBER") ){
            result = 10;
        } else if( monthName.toUpperCase().equals("NOVEMBER") ){
            result = 11;
        } else if( monthName.toUpperCase().equals("DECEMBER") ){
            result = 12;
        }
        
        return result;
    }
    
    public String getMonthName(){
        // Months 0 and 13-15, which the 4-bit field can hold, give an empty string.
        String result = "";
        switch( getMonth() ) {
            case(1):{
                result = "January";
                break;
            }
            case(2):{
                result = "February";
                break;
            }
            case(3):{
                result = "March";
                break;
            }
            case(4):{
                result = "April";
                break;
            }
            case(5):{
                result = "May";
                break;
            }
            case(6):{
                result = "June";
                break;
            }
            case(7):{
                result = "July";
                break;
            }
            case(8):{
                result = "August";
                break;
            }
            case(9):{
                result = "September";
                break;
            }
            case(10):{
                result = "October";
                break;
            }
            case(11):{
                result = "November";
                break;
            }
            case(12):{
                result = "December";
                break;
            }
        }
        
        return result;
    }

    /**
     * A function to return the name of a day of the week.
     *
     * Monday is 1 through Saturday 6; any other number gives Sunday.
     *
     * @param weekdayNumber
     *
     * @return the weekday name
     */
    public static final String weekdayName(int weekdayNumber){
        // convDOW's Sunday 0 falls to the default and maps back to Sunday, so its 0-6 output
        // round-trips here.
        String weekdayName = null;

        switch (weekdayNumber){
            case 1:
                weekdayName = "Monday"; break;
            case 2:
                weekdayName = "Tuesday"; break;
            case 3:
                weekdayName = "Wednesday"; break;
            case 4:
                weekdayName = "Thursday"; break;
            case 5:
                weekdayName = "Friday"; break;
            case 6:
                weekdayName = "Saturday"; break;
            default:
                weekdayName = "Sunday"; break;
        }

        return weekdayName;
    }

    protected void setDay(int day)
    {
        this.internaldate = (this.internaldate & dayMask) | (day << dayBitsShift);
    }

    public int getDay()
    {
        return  (( this.internaldate & ~dayMask) >>  dayBitsShift );
    }

    protected void setHours(int hour)
    {
        this.internaldate = (this.internaldate & hourMask) | (hour << hourBitsShift);
    }

    public int getHours()
    {
        return(((this.internaldate & ~hourMask) >> hourBitsShift ));
    }

    protected void setMinutes(int minutes)
    {
        // Minutes sit in the lowest bits, so there is no shift; a value above 63 overwrites hour
        // bits.
        this.internaldate = (this.internaldate & minuteMask) | minutes;
    }

    public int getMinutes()
    {
        return(this.internaldate & ~minuteMask);
    }

    protected void binary(int what)
    {
        System.out.println("LSB -> MSB");
        for(int i = 1, bit = 1;i<=32;i++, bit = bit*2)
        {
            // The final & 1 matters for bit 32: bit is then negative, and shifting the sign bit
            // arithmetically yields -1, which & 1 turns into 1.
            System.out.print(((what & bit) >> (i - 1)) & 1);
            if((i%4) == 0) System.out.print(" ");
        }
        System.out.println();
    }

    /**
     * A function to establish a DateTime according to a string representation of a date
     * and its format string (see the Java SimpleDateFormat API for instructions on format
     * strings.)
     * 
     * @param    dateString      String representation of a date to be created (eg., 02 Feb 2003).
     * @param    dateFormat      Format string according to Java's SimpleDateFormat class.
     * 
     * @return   A DateTime object created from the string and format.
     */
    public static final DateTime dateFromString(String dateString, String dateFormat) throws ParseException 
    {
        // Text is read in the default time zone and locale; seconds and milliseconds are then
        // dropped by the DateTime(GregorianCalendar) constructor, and a format without time fields
        // gives midnight.
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        java.util.Date parsedDate = format.parse(dateString); // NOTE: ParseException thrown here.

        Logger classLogger = Logger.getLogger(DateTime.class);
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(parsedDate);

        // The guard keeps the concatenations and printCalendar from running when debug logging is
        // off.
        if( classLogger.isDebugEnabled() == true ){
            classLogger.debug("Received: dateString: "+dateString+"; dateFormat: "+dateFormat);
            classLogger.debug("Parsed java.util.Date: "+parsedDate);
            classLogger.debug("Parsed GregorianCalendar: "+printCalendar(cal));
        }

        return new DateTime(cal);
    }

    /**
     * A function to return a string representation of a date object according to
     * the provided format String.
     *
     * @param    format          Number pattern conforming to java.text.SimpleDateFormat 
     *                           toPattern() String value (see the JavaDoc for that)
     *
     * @return                   String value of the formatted date and time according to def
     */
    public String format(String format) {
       SimpleDateFormat formatter = new SimpleDateFormat(format);
       // Seconds in the output are always 0, since the packed value stops at minutes.
       GregorianCalendar cal = getGregorian();

       return formatter.format(cal.getTime());
     }
     
    /**
     * A function to return a string representation of a date object according to 
     * the provided format String.
     *
     * @return                   String value of the formatted date and time in default format and locale.
     */     
    public String format() {
        SimpleDateFormat formatter = new SimpleDateFormat();
        GregorianCalendar cal = getGregorian();
        
        return formatter.format(cal.getTime());
    }
    
    /**
     * A method to return the difference between a DateTime object and the DateTime 
     * object this method is invoked against.
     * 
     * @param compareDate
     * @return minutes from this object to compareDate; negative if compareDate is earlier
     */
    public long minutesBefore(DateTime compareDate) {
        // Both calendars carry zero seconds and milliseconds, so the difference is whole minutes:
        // this at 10:00 and compareDate at 09:30 gives -30.
        GregorianCalendar gc1 = getGregorian(); // this
        GregorianCalendar gc2 = compareDate.getGregorian();
        
        long millis1 = gc1.getTime().getTime();
        long millis2 = gc2.getTime().getTime();
        long diff = millis2 - millis1;

        return diff/(1000 * 60);
    }
    
    public GregorianCalendar getGregorian()
    {
        return(getGregorian(true));
    }

    public void addHours(int hours){
        // Adding through Calendar carries overflow into day, month and year: 23:00 plus 2 gives
        // 01:00 the next day. Whole hours leave minutes unchanged, so they are not reset.
        GregorianCalendar d1 = getGregorian(true);
        d1.add(Calendar.HOUR_OF_DAY, hours);
        this.setHours(d1.get(Calendar.HOUR_OF_DAY));
        this.setMonth(d1.get(Calendar.MONTH) + 1);
        this.setDay(d1.get(Calendar.DAY_OF_MONTH));
        this.setYear(d1.get(Calendar.YEAR));
    }

    public GregorianCalendar getGregorian(boolean includeTime)
    {
        // Month is moved to 0-based, and seconds and milliseconds are 0. The calendar is lenient,
        // so day 31 of a 30-day month rolls into the next month.
        return(new GregorianCalendar( getYear(), ( getMonth() -1 ), getDay(), ( includeTime == true ) ? getHours() : 0, ( includeTime == true ) ? getMinutes() : 0, 0 ));
    }

    /**
     * Always true when the range covers a week or more; otherwise checks
     * whether the day of week val lies between start and end.
     */
    public static boolean dowBetween( boolean weekOrMore, int val, int start, int end) {
        
        return weekOrMore || dowBetween( val, start, end);        
        
    }
    
    /**
     * Checks whether the day of week val lies between start and end, both included,
     * wrapping past the end of the week when end comes before start.
     */
    public static boolean dowBetween( int val, int start, int end )
    {
        // shift values before start into the following week
        if( val < start )
            val +=7;
        
        // A wrapping range such as start 5 (Friday) to end 1 (Monday) becomes 5-8; val 0 (Sunday)
        // moves to 7 and is inside, while val 3 becomes 10 and is outside. Values are expected in
        // 0-6.
        if( end < start)
            end +=7;
        return ((start <= val) && (val <= end));
    }
    
    /**
     * Converts a three-letter day name to its number, Sunday being 0.
     * 
     * @param dow day name such as "MON"
     * @return day number 0-6, -1 otherwise
     */
    public static int convDOW(String dow) {
        int retDOW = -1;
        // A null dow throws NullPointerException here.
        dow = dow.toUpperCase();
        if( dow.equals("SUN") ){
            retDOW = 0;    
        } else if( dow.equals("MON") ){
            retDOW = 1;
        } else if( dow.equals("TUE") ){
            retDOW = 2;
        } else if( dow.equals("WED") ){
            retDOW = 3;
        } else if( dow.equals("THU") ){
            retDOW = 4;
        } else if( dow.equals("FRI") ){
            retDOW = 5;
        } else if( dow.equals("SAT") ){
            retDOW = 6;
        }
        return retDOW;
    }
    
    /**
     * Computes the number of calendar months between and including firstMonth and lastMonth.
     * Two dates in the same month count as 1; returns 0 if lastMonth is before firstMonth.
     */
    public static int monthsInclusive( Calendar firstMonth, Calendar lastMonth) {
    	// The loop below calls add on first, so working on clones leaves the caller's calendars
    	// unmoved.
    	Calendar first = (Calendar)firstMonth.clone(); // do not alter calling Calendar objects.
    	Calendar last = (Calendar)lastMonth.clone();
    	int returnValue = 0;
		// before() compares instants, so within one month a lastMonth earlier in the month still
		// gives 0.
		if ( ! lastMonth.before(firstMonth) ) {
			returnValue = 1; // whether or not new month begins after first date
			// Steps first forward one month at a time until year and month both reach last's: July
			// 2004 to March 2005 starts at 1 and adds 8, giving 9.
			while( (first.get(Calendar.MONTH) < last.get(Calendar.MONTH) ) || 
					(first.get(Calendar.YEAR) < last.get(Calendar.YEAR) ) ) {
				returnValue++; // but only for distinct months after that
				first.add(Calendar.MONTH, 1);
			}
		}
    	return returnValue;
    }
    
    /**
     * A function to produce the field/value representation of a Calendar as a string.
     * @param    calendar        The Calendar instance to produce string representation.
     * @return   Field/value representation of the Calendar's contents.
     */
    private static String printCalendar(Calendar calendar){
        StringBuffer calendarContent = new StringBuffer();
        calendarContent.append("\nERA: "+calendar.get(Calendar.ERA));
        calendarContent.append("\nYEAR: "+calendar.get(Calendar.YEAR));
        calendarContent.append("\nMONTH: "+calendar.get(Calendar.MONTH));        
        calendarContent.append("\nWEEK_OF_YEAR: "+calendar.get(Calendar.WEEK_OF_YEAR));
        calendarContent.append("\nWEEK_OF_MONTH: "+calendar.get(Calendar.WEEK_OF_MONTH));
        calendarContent.append("\nDATE: "+calendar.get(Calendar.DATE));
        calendarContent.append("\nDAY_OF_MONTH: "+calendar.get(Calendar.DAY_OF_MONTH));
        calendarContent.append("\nDAY_OF_YEAR: "+calendar.get(Calendar.DAY_OF_YEAR));

       return calendarContent.toString();
    }

    /**
     * Returns the number of whole days between the dates of aDate and bDate, ignoring their times.
     */
    public static int daysBetween( DateTime aDate, DateTime bDate ) {
        // Only the dates are used. The result is absolute, so argument order does not matter:
        // March 1 and March 4 give 3.
        GregorianCalendar d1 = new GregorianCalendar(bDate.getYear(), bDate.getMonth()-1, bDate.getDay());
        GregorianCalendar d2 = new GregorianCalendar(aDate.getYear(), aDate.getMonth()-1, aDate.getDay());

        // ms
        long l1 = d1.getTime().getTime();
        long l2 = d2.getTime().getTime();
        long timeBetween = 0;

        if( l1 > l2 ) {
            timeBetween = (l1 - l2);
        } else {
            timeBetween = (l2 - l1);
        }
        
        double secs = (double)(timeBetween / 1000);
        double days = secs / (3600*24);
        
        // Rounded, so a 23- or 25-hour day across a daylight-saving change still counts as one.
        return (int)Math.round(days);
    }

    public static void main(String[] args) {
        SimpleDateFormat formatter = new SimpleDateFormat( "EEE, d MMM yyyy HH:mm:ss" );
        
        DateTime d = new DateTime();
        System.out.println("Current date: "+formatter.format(d.getGregorian(true).getTime()));
        java.sql.Date convertedDate = d.convertToSQLDate();
        System.out.println("Current date as a SQL date: "+formatter.format(convertedDate));

        convertedDate = d.convertToSQLStartDate();
        System.out.println("Current date as a SQL start date: "+formatter.format(convertedDate));

        convertedDate = d.convertToSQLEndDate();
        System.out.println("Current date as a SQL end date: "+formatter.format(convertedDate));

        // 2047 is the largest year the 11 year bits hold.
        d.setYear (2047);
        d.setMonth(01);
        d.setDay  (01);
        d.setHours(01);
        d.setMinutes(01);

        System.out.println("year:" + d.getYear());
        System.out.println("month:" + d.getMonth());
        System.out.println("day:"+ d.getDay());
        System.out.println("hours:"+ d.getHours());
        System.out.println("mins:"+d.getMinutes());
        
        System.out.println("internal date="+d.getInternal());
        
        System.out.println(d.format("ddMMMyyyy").toUpperCase());
        System.out.println(d.format("kk").toUpperCase());

       //test for monthsInclusive
       Calendar first = new GregorianCalendar( 2004, 6, 1);
       Calendar last = new GregorianCalendar( 2005, 2, 1);
       System.out.println("\n**********\nStarting monthsInclusive(f, l) test #1, should be 9...");
       System.out.println( String.valueOf( DateTime.monthsInclusive( first, last) ) );
       first = new GregorianCalendar( 2005, 2, 1);
       last = new GregorianCalendar( 2005, 2, 15);
       System.out.println("\n**********\nStarting monthsInclusive(f, l) test #2, should be 1...");
       System.out.println(String.valueOf( DateTime.monthsInclusive( first, last) ) );
       first = new GregorianCalendar( 2004, 9, 1);
       last = new GregorianCalendar( 2004, 11, 15);
       System.out.println("\n**********\nStarting monthsInclusive(f, l) test #3, should be 4...");
       System.out.println(String.valueOf( DateTime.monthsInclusive( first, last) ) );
    }
}
