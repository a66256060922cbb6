package com.jalrazo.interes;

import com.jalrazo.util.Date;
import com.jalrazo.util.DateTime;
import com.jalrazo.util.Time;

/** Helpers of the booking side: print the packed dates and times of the IDL records. */
public class Helper
{
    /** A packed util.Date int as MM/dd/yyyy. */
    public static String exportDate( int date )
    {
        return new Date( date ).format( DateTime.MONTH_DAY_FULL_YEAR );
    }

    /** A packed util.Time int as HH:mm. */
    public static String exportTime( int time )
    {
        return new Time( time ).format( "HH:mm" );
    }
}
