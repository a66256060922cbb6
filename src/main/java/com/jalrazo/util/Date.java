/*
 * Represents calendar dates with one-based months, held in the fields inherited from DateTime, and
 * adds parsing, validation and arithmetic on top of them. Each operation copies the fields into a
 * GregorianCalendar, subtracting one from the month, lets the calendar do the arithmetic, and
 * copies the results back or measures milliseconds. The static daysInMonth table, indexed from
 * zero, is shared by the parser, the validators and the week count. Leap years are taken from
 * GregorianCalendar rather than from the table.
 */
package com.jalrazo.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class Date extends DateTime
{
  private static int daysInMonth[]={31,28,31,30,31,30,31,31,30,31,30,31};
  private static final int FEBRUARY=1; // zero-based month index, as used by Calendar
  static GregorianCalendar leapCheckDate = new GregorianCalendar();

  public Date()
  {
  }
  /**
  * Same as the parent constructor.
  */
  public Date(int internaldate)
  {
    super(internaldate);
  }
  public Date(int year, int month, int day)
  {
    setYear(year);
    setMonth(month);
    setDay(day);
  }
  /**
   * Only the date, hour and minute are copied from the default-zone calendar, so seconds are
   * dropped.
   */
  public Date(java.util.Date date)
  {
  Calendar cal = Calendar.getInstance(); 
  cal.setTime(date); 
  setYear(cal.get(Calendar.YEAR));
  setMonth(cal.get(Calendar.MONTH)+1);
  setDay(cal.get(Calendar.DAY_OF_MONTH));
  setHours(cal.get(Calendar.HOUR_OF_DAY));
  setMinutes(cal.get(Calendar.MINUTE));
  }
  public Date(String aDate)
  {
    createDate(aDate, "/");
  }
  public Date(String aDate, String separator)
  {
    createDate(aDate, separator);
  }
  public Date(GregorianCalendar calendar)
  {
      super(calendar);
  }


  /**
   * Reads month, day and year in that order. For "2/30/2023" it gets [2, 30, 2023], finds a
   * non-leap February with 30 > 28, and sets nothing. A part that is not a number throws
   * NumberFormatException. When separators run out, the last part is reused, so "3/4" gives year
   * 4.
   */
  public void createDate(String aDate, String separator)
  {
    Integer dateStuff[]=new Integer[3];
    int fromLoc=0;
    int toLoc;
    boolean error=false;

    for(int i=0; i < 3; i++)
    {
      if((toLoc=aDate.indexOf(separator, fromLoc)) >= 0)
      {
        dateStuff[i]=new Integer(aDate.substring(fromLoc, toLoc));
        fromLoc=toLoc+ 1;
      }
      else
        dateStuff[i]=new Integer(aDate.substring(fromLoc));
    }

    // Read an invalid format for a date
    if ((dateStuff[0].intValue() < 1) || (dateStuff[0].intValue() > 12))
	error=true;
    else if(dateStuff[1].intValue() < 1)
	error=true;
    else if(dateStuff[0].intValue()==2) // February, one-based
    {
	// The field is static and not final, so it could be reassigned to null elsewhere. It is
	// rebuilt here before isLeapYear is called.
	if(leapCheckDate==null)
          leapCheckDate=new GregorianCalendar();
        if(leapCheckDate.isLeapYear(dateStuff[2].intValue()))
	{
	  if(dateStuff[1].intValue()>29)
	    error=true;
	}
	else
	{
	  if(dateStuff[1].intValue() > 28) // Normal year
	    error=true;
	}
    }
    else if (dateStuff[1].intValue()>daysInMonth[dateStuff[0].intValue()-1])
	error=true;

    // An invalid date leaves the fields unchanged
    if(!error)
    {
      setYear(dateStuff[2].intValue());
      setMonth(dateStuff[0].intValue());
      setDay(dateStuff[1].intValue());
    }

  }

 /*
  * Return the difference of two dates in whole days.
  */
  public int daysBetween(Date aDate)
  {
      // Hours and minutes are left out, so both calendars sit at midnight in the default time
      // zone.
      GregorianCalendar d1 = new GregorianCalendar(this.getYear(),this.getMonth()-1, this.getDay());
      GregorianCalendar d2 = new GregorianCalendar(aDate.getYear(),aDate.getMonth()-1, aDate.getDay());
      
      long l1 = d1.getTime().getTime();
      long l2 = d2.getTime().getTime();
      long timeBetween=0;

      if (l1 > l2)
         timeBetween = l1-l2;
      else
         timeBetween = l2-l1;


      // The result is the absolute gap, so argument order does not matter. For 1 Mar to 4 Mar:
      // 259200000 ms, then 259200 s, then 3 days; rounding absorbs a daylight-saving hour.
      double secs = (timeBetween/1000);
      double days = secs/86400;
      return (int) Math.round(days);
  }

  /*
   * Return the difference of two dates in whole days.
   */
  public static int daysBetween(Date aDate, Date bDate)
  {
      // Works the same way as the instance method, with the order of the two arguments making no
      // difference.
      GregorianCalendar d1 = new GregorianCalendar(bDate.getYear(),bDate.getMonth()-1, bDate.getDay());
      GregorianCalendar d2 = new GregorianCalendar(aDate.getYear(),aDate.getMonth()-1, aDate.getDay());

      long l1 = d1.getTime().getTime();
      long l2 = d2.getTime().getTime();
      long timeBetween=0;

      if (l1 > l2)
         timeBetween = l1-l2;
      else
         timeBetween = l2-l1;


      double secs = (timeBetween/1000);
      double days = secs/86400;
      return (int) Math.round(days);
  }

  
  /*
   * Return the difference of two dates as days, hours and minutes.
   */
  public static String daysHoursMinutesBetween(Date aDate, Date bDate)
  {
      // Includes hours and minutes. For 1 Mar 10:00 and 2 Mar 13:30 the gap is 99000000 ms, which
      // splits into 1 day, 3 hours and 30 minutes, giving "01 Days 03 Hrs 30 Min".
      GregorianCalendar d1 = new GregorianCalendar(
    		  bDate.getYear(),bDate.getMonth()-1, bDate.getDay(),bDate.getHours(),bDate.getMinutes());
      GregorianCalendar d2 = new GregorianCalendar(
    		  aDate.getYear(),aDate.getMonth()-1, aDate.getDay(),aDate.getHours(),aDate.getMinutes());

      long l1 = d1.getTime().getTime();
      long l2 = d2.getTime().getTime();
      long timeBetween=0;

      if (l1 > l2)
         timeBetween = l1-l2;
      else
         timeBetween = l2-l1;

      long time = timeBetween;
      
      long secondInMillis = 1000;
      long minuteInMillis = secondInMillis * 60;
      long hourInMillis = minuteInMillis * 60;
      long dayInMillis = hourInMillis * 24;

      long elapsedDays = time / dayInMillis;
      time = time % dayInMillis;
      
      long elapsedHours = time / hourInMillis;
      time = time % hourInMillis;
      
      long elapsedMinutes = time / minuteInMillis;
      time = time % minuteInMillis;
      
      long elapsedSeconds = time / secondInMillis;
      
      return String.format("%02d", elapsedDays)+" Days "+
    	  String.format("%02d", elapsedHours)+" Hrs "+
    	  String.format("%02d", elapsedMinutes)+" Min";
    	  
  }  
  
  public void addDays(int days)
  {
      // Overflow in either direction is normalised by the calendar. Adding 3 to 30 Jan gives 2
      // Feb, and a negative count moves backwards across month and year ends.
      GregorianCalendar d1 = new GregorianCalendar(this.getYear(),this.getMonth()-1, this.getDay());
      d1.add(GregorianCalendar.DATE, days);
      this.setMonth(d1.get(GregorianCalendar.MONTH)+1);
      this.setDay(d1.get(GregorianCalendar.DATE));
      this.setYear(d1.get(GregorianCalendar.YEAR));
  }

  public boolean before(Date inDate)
  {
    GregorianCalendar cal = new GregorianCalendar();
    GregorianCalendar cal2 = new GregorianCalendar();
    // Clearing zeroes the seconds and milliseconds that a new calendar takes from the clock, so
    // only year through minute are compared. Equal dates return false.
    cal.clear(); cal2.clear();
    cal.set(this.getYear(),this.getMonth()-1,this.getDay(),this.getHours(),this.getMinutes());
    cal2.set(inDate.getYear(),inDate.getMonth()-1,inDate.getDay(),inDate.getHours(),inDate.getMinutes());
    return cal.before(cal2);
  }

  @Override
  public String toString()
  {
    StringBuffer sb=new StringBuffer();
    // Only year, month and day appear in the output; hours and minutes are omitted.
    sb.append("aaa.Date {");
    sb.append("int year=" + this.getYear()+";");
    sb.append("int month=" + this.getMonth()+";");
    sb.append("int day=" + this.getDay()+";");
    sb.append("}");
    return sb.toString();
  }
  /**
   * Checks the day against the length of the one-based month; negative values are accepted,
   * month 0 or above 12 is not.
   */
  public static boolean isValidDate(int m, int d, int y)
  {
    // Arguments are month, day, year. For (2, 29, 2024) the year is leap, so the date is valid;
    // for (2, 29, 2023) it is not.
    GregorianCalendar date = new GregorianCalendar();
    if((m<0)||(d<0))
      return true;
    if((m==0)||(m>12))
      return false;
    if(m==2) // February
    {
      if((date.isLeapYear(y)) && (d>29))
        return false;
      else if((!date.isLeapYear(y)) && (d>28))
        return false;
    }
    else if(d > daysInMonth[m-1])
      return false;
    
    return true;
  }
  /**
   * Today's date comes from the default clock and zone. With today the 15th of June, (6, 15, y)
   * passes when inclToday is true and fails when it is false. Any later year passes once
   * isValidDate accepts the date.
   */
  public static boolean isValidFutureDate(int m, int d, int y, boolean inclToday)
  {
    GregorianCalendar date = new GregorianCalendar();
    int dNow=date.get(Calendar.DAY_OF_MONTH);
    int mNow=date.get(Calendar.MONTH)+1;
    int yNow=date.get(Calendar.YEAR);
    boolean dateError=!isValidDate(m,d,y);
    
    if(y<yNow)
      dateError=true;
    else if(yNow==y)
    {
      if(m<mNow)
        dateError=true;
      else
      {
        if(inclToday)
        {
          if(m==mNow)
          {
            if(d<dNow)
              dateError=true;
          }
        }
        else
        {
          if(m==mNow)
          {
            if(d<=dNow)
              dateError=true;
          }
        }
      }
    }
    return !dateError;
    
  } 
  public void addMonths(int months)
  {
      GregorianCalendar d1 = new GregorianCalendar(this.getYear(),this.getMonth()-1, this.getDay());
      // These three lines write the current fields to standard output on every call.
      System.out.println(">>getYear()="+this.getYear()+"<<");
      System.out.println(">>getMonth()="+this.getMonth()+"<<");
      System.out.println(">>getDay()="+this.getDay()+"<<");
      // Moves months months on and to day 1 of that month, rolling over year ends.
      d1.add(GregorianCalendar.MONTH, months);
      // The calendar clamps the day first, so 31 Jan plus one month gives 28 or 29 Feb, and the
      // day is then set to 1.
      this.setMonth(d1.get(GregorianCalendar.MONTH)+1);
      this.setYear(d1.get(GregorianCalendar.YEAR));
      this.setDay(1);
  }  
  public static int getDaysInMonth(int month)
  {
    // The month here is zero-based and leap years are not counted. An index outside 0 to 11 throws
    // ArrayIndexOutOfBoundsException.
    return daysInMonth[month];
  }
  /**
   * Returns the absolute gap in whole days, computed in the same way as daysBetween.
   */
  public int monthsdaysBetween(Date aDate)
  {
      GregorianCalendar d1 = new GregorianCalendar(this.getYear(),this.getMonth()-1, this.getDay());
      GregorianCalendar d2 = new GregorianCalendar(aDate.getYear(),aDate.getMonth()-1, aDate.getDay());
      
      long l1 = d1.getTime().getTime();
      long l2 = d2.getTime().getTime();
      long timeBetween=0;

      if (l1 > l2)
         timeBetween = l1-l2;
      else
         timeBetween = l2-l1;


      double secs = (timeBetween/1000);
      double days = secs/86400;
      return (int) Math.round(days);
  }
  
  /**
   * The month is zero-based here, unlike the fields of this class.
   */
  public static int getWeeksInMonth(int month, int year)
  {
    GregorianCalendar date = new GregorianCalendar(year,month,1); // 1st day of the month in Java terms
    int days=daysInMonth[month];
    if(month==FEBRUARY && date.isLeapYear(year))
      days++;
    date.set(GregorianCalendar.DAY_OF_MONTH,days); // Jump to last day
    // The answer depends on the default locale's first day of the week and minimal days. A 28-day
    // February that starts on the week's first day spans 4 weeks.
    return date.get(Calendar.WEEK_OF_MONTH);
  }

  public static void main(String[] args)
  {
    // Builds a date with the no-argument constructor and prints its toString output.
    Date dt = new Date();
    System.out.println("Date toString()="+dt.toString());
  }
}
