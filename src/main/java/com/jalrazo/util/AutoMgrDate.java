/*
 * Extends DateTime with its own bit layout for packing a date and time into one int, and adds day
 * arithmetic and date validation. Every constructor calls overrideMasks, which hands DateTime the
 * masks and shifts declared here. The arithmetic methods rebuild GregorianCalendar objects from
 * getYear, getMonth and getDay, work there, and write the results back through the setters. Months
 * are 1-based in the setters, getters and isValidDate but 0-based in getDaysInMonth and
 * getWeeksInMonth, which index daysInMonth directly. The day table and the leap-check calendar are
 * static and shared by all instances.
 */
package com.jalrazo.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class AutoMgrDate extends DateTime {

  /**
   * Month lengths indexed 0 to 11. February holds 28, and the callers that use isLeapYear add the
   * leap day themselves.
   */
  private static int daysInMonth[] = { 31, 28, 31, 30, 31, 30, 31,31, 30, 31, 30, 31 };
  /**
   * 0-based month index matching GregorianCalendar, used only by getWeeksInMonth.
   */
  private static final int  FEBRUARY = 1;
  /**
   * Used only for its isLeapYear check in createDate, which recreates it if it is null.
   */
  static GregorianCalendar leapCheckDate = new GregorianCalendar();

  /**
   * Each mask is zero over one field's bits at its paired shift: year bits 20-31 (12 bits, up to
   * 4095), month 16-19 (up to 15), day 11-15 (up to 31), hour 6-10 (up to 31) and minute 0-5 (up
   * to 63). Minute starts at bit 0, so it has no shift.
   */
  private final int yearMaskOverride        = 0x000fffff;                    // 0000 0000 0000 1111 1111 1111 1111 1111
  private final int yearBitsShiftOverride   = 20;
  private final int monthMaskOverride       = 0xfff0ffff;                    // 1111 1111 1111 0000 1111 1111 1111 1111
  private final int monthBitsShiftOverride  = 16;
  private final int dayMaskOverride         = 0xffff07ff;                    // 1111 1111 1111 1111 0000 0111 1111 1111
  private final int dayBitsShiftOverride    = 11;
  private final int hourMaskOverride      = 0xfffff83f;                      // 1111 1111 1111 1111 1111 1000 0011 1111
  private final int hourBitsShiftOverride = 6;
  private final int minuteMaskOverride  = 0xffffffc0;                        // 1111 1111 1111 1111 1111 1111 1100 0000

  
  /**
   * Like every constructor here, packs the fields in this class's layout (see overrideMasks).
   */
  public AutoMgrDate() { this(true); }

  /**
   * The flag goes to DateTime first, and this class's masks are set before createCalendar is
   * called.
   */
  public AutoMgrDate( boolean emptyConstructor ) {
      super( emptyConstructor );
      overrideMasks();
      super.createCalendar();
  } 

  /**
   * The packed int is handed to DateTime as is, and this class's masks are set afterwards.
   */
  public AutoMgrDate(int internaldate) { 
      super(internaldate); 
      overrideMasks();
  }
  
  /**
   * The masks are set before any field is stored; month is 1-based.
   */
  public AutoMgrDate(int year, int month, int day) {
      overrideMasks();
      setYear(year); 
      setMonth(month); 
      setDay(day); 
  }
  
  /**
   * Calendar months are 0-based, hence the +1. Seconds and milliseconds are dropped, and fields
   * are read in the default time zone.
   */
  public AutoMgrDate(java.util.Date date) {
      this(true);
      Calendar cal = Calendar.getInstance();
      cal.setTime(date);
      setYear(cal.get(Calendar.YEAR));
      setMonth(cal.get(Calendar.MONTH) + 1);
      setDay(cal.get(Calendar.DAY_OF_MONTH));
      setHours(cal.get(Calendar.HOUR_OF_DAY));
      setMinutes(cal.get(Calendar.MINUTE));
  }
  
  /**
   * Reads slash-separated month/day/year. Input that fails validation leaves the fields as
   * this(true) set them.
   */
  public AutoMgrDate(String aDate) { this(true); createDate(aDate, "/"); }

  public AutoMgrDate(String aDate, String separator) { this(true); createDate(aDate, separator); }

  public AutoMgrDate( GregorianCalendar calendar ) {
      this(true);
      setYear(calendar.get(Calendar.YEAR));
      setMonth(calendar.get(Calendar.MONTH) + 1);
      setDay(calendar.get(Calendar.DAY_OF_MONTH));
      setHours(calendar.get(Calendar.HOUR_OF_DAY));
      setMinutes(calendar.get(Calendar.MINUTE));
  }

  public void overrideMasks() {
      super.setYearMask(yearMaskOverride);
      super.setYearBitsShift(yearBitsShiftOverride);
      super.setMonthMask(monthMaskOverride);
      super.setMonthBitsShift(monthBitsShiftOverride);
      super.setDayMask(dayMaskOverride);
      super.setDayBitsShift(dayBitsShiftOverride);
      super.setHourMask(hourMaskOverride);
      super.setHourBitsShift(hourBitsShiftOverride);
      super.setMinuteMask(minuteMaskOverride);
  }

  public void createDate(String aDate, String separator) {
      Integer[] dateStuff = new Integer[3];
      int fromLoc = 0;
      int toLoc;
      boolean error = false;
                
      // The parts are read as month, day and year in that order. A part that is not an integer
      // makes new Integer throw NumberFormatException.
      for (int i=0; i<3; i++) {
          if ((toLoc = aDate.indexOf(separator, fromLoc)) >= 0) {
              dateStuff[i] = new Integer(aDate.substring(fromLoc, toLoc));
              fromLoc = toLoc + 1;
          } else {
              dateStuff[i] = new Integer(aDate.substring(fromLoc));
          }
      }
                
      // Make sure month and day are valid numbers.
      // Note: it assumes month/day/year order.
      if (dateStuff[0].intValue() < 1 || dateStuff[0].intValue() > 12 || dateStuff[1].intValue() < 1) {
          error = true;
      } else if (dateStuff[0].intValue() == 2) {           // Feb has 29 days only in leap years
          if (leapCheckDate == null) {
              leapCheckDate = new GregorianCalendar();
          }
          // For example 2/29/2024 passes because 2024 is a leap year, while 2/29/2023 sets error.
          if (leapCheckDate.isLeapYear(dateStuff[2])) {
              if (dateStuff[1].intValue() > 29) {
                  error = true;
              }
          } else if (dateStuff[1].intValue() > 28) {
              error = true;
          } 
      } else if (dateStuff[1].intValue() > daysInMonth[dateStuff[0].intValue() - 1]) {
          error = true;
      }

      // Invalid input is dropped without an exception, and the fields keep their earlier values.
      if (!error) {
          setYear(dateStuff[2]);
          setMonth(dateStuff[0]);
          setDay(dateStuff[1]);
      }
  }
  
  /**
   * Both sides are taken at midnight of their calendar day in the default time zone, so hours and
   * minutes play no part.
   */
  public int daysBetween( AutoMgrDate aDate )
  {
    GregorianCalendar d1 = new GregorianCalendar( this.getYear(), this.getMonth() - 1,
        this.getDay() );

    GregorianCalendar d2 = new GregorianCalendar(
      aDate.getYear(), aDate.getMonth() - 1, aDate.getDay() ) ;

    long l1 = d1.getTime().getTime();
    long l2 = d2.getTime().getTime();

    long timeBetween = 0;

    if( l1 > l2 )
      timeBetween = l1 - l2;
    else
      timeBetween = l2 - l1;

    // The millisecond gap is divided as a long before widening, and the day count is rounded, so
    // 10 calendar days across a daylight-saving start (239 hours) give 10. The result is never
    // negative.
    double secs = timeBetween / 1000;
    double days = secs / 86400;
    return (int) Math.round(days) ;
  }

  /**
   * The same computation between the two arguments; this instance's fields are not read.
   */
  public int daysBetween( AutoMgrDate aDate, AutoMgrDate bDate )
  {
    GregorianCalendar d1 = new GregorianCalendar( bDate.getYear(), bDate.getMonth() - 1,
        bDate.getDay() );

    GregorianCalendar d2 = new GregorianCalendar(
      aDate.getYear(), aDate.getMonth() - 1, aDate.getDay() ) ;

    long l1 = d1.getTime().getTime();
    long l2 = d2.getTime().getTime();

    long timeBetween = 0;

    if( l1 > l2 )
      timeBetween = l1 - l2;
    else
      timeBetween = l2 - l1;

    double secs = timeBetween / 1000;
    double days = secs / 86400;
    return (int) Math.round(days) ;
  }

  public void addDays( int days )
  {
    GregorianCalendar d1 = new GregorianCalendar( this.getYear(), this.getMonth() - 1,
        this.getDay() );
    
    // The calendar normalizes overflow: day 30 of month 1 plus 3 becomes day 2 of month 2, and a
    // negative count moves back across months and years. Hours and minutes are left unchanged.
    d1.add( GregorianCalendar.DAY_OF_MONTH, days );
   
    this.setMonth( d1.get( GregorianCalendar.MONTH ) + 1);
    this.setDay( d1.get( GregorianCalendar.DAY_OF_MONTH) );
    this.setYear(  d1.get( GregorianCalendar.YEAR ) );
  }

  
  /**
   * Compares to the minute, so two values in the same minute give false in both directions.
   */
  public boolean before( AutoMgrDate inDate ) {
    
    // Cleared, so seconds and milliseconds are 0 on both sides.
    GregorianCalendar cal = new GregorianCalendar();
    GregorianCalendar cal2 = new GregorianCalendar();
    cal.clear(); cal2.clear();

    
    cal.set( getYear(), getMonth() - 1,  getDay(), getHours(),  getMinutes() );
    cal2.set( inDate.getYear(), inDate.getMonth() - 1,  inDate.getDay(),  inDate.getHours(), inDate.getMinutes() );
    
    return cal.before( cal2) ;
  }
  

/**
 * Shows only year, month and day; hours and minutes are left out.
 */
public String toString()
{
	StringBuffer sb = new StringBuffer();

	sb.append("aaa.Date {");
	sb.append("int year=" + getYear() + ";");
	sb.append("int month=" + getMonth() + ";");
	sb.append("int day=" + getDay() + ";");
	sb.append("}");

	return sb.toString();
}

// static methods 
  public static boolean isValidDate( int m, int d, int y ) {
    GregorianCalendar date = new GregorianCalendar();
    boolean dateError = false;

    // m is 1-based. Negative m or d counts as valid, day 0 passes, and m of 0 or above 12 is
    // invalid.
    if ( m < 0 || d < 0 ) return true;
    if ( m == 0 || m > 12 ) return false;
    // February allows a 29th day only in leap years.
    if ( m == 2 ) {
      if ( date.isLeapYear( y ) ) {
        if ( d > 29 ) {
          dateError = true;
        }
      } else {
        if ( d > 28 ) {
          dateError = true;
        }
      }
    } else {
      // Other months use the table at m-1, so m=4 with d=31 fails because April holds 30.
      if ( d > daysInMonth[ m - 1 ] ) {
        dateError = true;
      }
    }
    return !dateError;
  }  

  public static boolean isValidFutureDate( int m, int d, int y, boolean inclToday ) {
    GregorianCalendar date = new GregorianCalendar();
    int dNow = date.get( GregorianCalendar.DAY_OF_MONTH );
    int mNow = date.get( GregorianCalendar.MONTH ) + 1;
    int yNow = date.get( GregorianCalendar.YEAR );
    // Later checks only add errors, so an invalid date never passes, and a year after the current
    // one passes whenever isValidDate does. If today is day 15 of month 3, then 3/15 this year
    // passes only with inclToday, and 3/16 passes either way.
    boolean dateError = !isValidDate( m, d, y );

    if ( y < yNow ) {
      dateError = true;
    } else if ( yNow == y ) {
      if ( m < mNow ) {
        dateError = true;
      } else {
        if ( inclToday ) {
          if ( ( m == mNow ) && ( d < dNow ) ) {
            dateError = true;
          }
        } else {
          if ( ( m == mNow ) && ( d <= dNow ) ) {
            dateError = true;
          }
        }
      }
    } 
    return !dateError;
  }
  

  // This DateTime object does housekeeping at the day level, not month,
  //   so if you want to add months, you'll return a date that represents the
  //   beginning of the month reached.
  public void addMonths( int months )
  {
    // Convert this DateTime object's date to a GregorianCalendar object.
    GregorianCalendar d1 = new GregorianCalendar( this.getYear(), this.getMonth() - 1,
        this.getDay() );   

    // Writes the current fields to standard output on every call.
    System.out.println(">>getYear()=" + this.getYear() + "<<");
    System.out.println(">>getMonth()=" + this.getMonth() + "<<");
    System.out.println(">>getDay()=" + this.getDay() + "<<");

    // Advances by months, rolling over year ends, and the day is reset to 1.
    d1.add( GregorianCalendar.MONTH, months );
    this.setMonth( d1.get( GregorianCalendar.MONTH ) + 1);
    this.setYear(  d1.get( GregorianCalendar.YEAR ) );
    this.setDay(1);
  }


  /**
   * Takes a 0-based month, unlike isValidDate's 1-based m, and always gives 28 for February. A
   * month outside 0-11 throws ArrayIndexOutOfBoundsException.
   */
  public static int getDaysInMonth(int month) {
    return daysInMonth[month];
  }


  /**
   * Returns the same rounded absolute day count as daysBetween(AutoMgrDate), not a count of
   * months.
   */
  public int monthsdaysBetween( AutoMgrDate aDate )
  {
    GregorianCalendar d1 = new GregorianCalendar( this.getYear(), this.getMonth() - 1,
        this.getDay() );

    GregorianCalendar d2 = new GregorianCalendar(
      aDate.getYear(), aDate.getMonth() - 1, aDate.getDay() ) ;

    long l1 = d1.getTime().getTime();
    long l2 = d2.getTime().getTime();

    long timeBetween = 0;

    if( l1 > l2 )
      timeBetween = l1 - l2;
    else
      timeBetween = l2 - l1;

    double secs = timeBetween / 1000;
    double days = secs / 86400;
    return (int) Math.round(days) ;
  }


  /**
   * The month is 0-based as in GregorianCalendar. The date is moved to the month's last day, with
   * the leap day added for February, and that day's week of month is returned, which depends on
   * the default locale's first day of the week.
   */
  public static int getWeeksInMonth(int month, int year) {
    GregorianCalendar date = new GregorianCalendar(year, month, 1);
    int days = daysInMonth[month];

    if(month == FEBRUARY && date.isLeapYear(year)) {
      days++;
    }
    date.set( GregorianCalendar.DAY_OF_MONTH, days);

    return date.get(GregorianCalendar.WEEK_OF_MONTH);
  }


  /**
   * Prints a value built by the no-argument constructor.
   */
  public static void main( String[] args ) {
    AutoMgrDate dt = new AutoMgrDate();

    System.out.println("Date toString()=" + dt.toString());
  }

}
