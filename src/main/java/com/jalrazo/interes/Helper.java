package com.jalrazo.interes;

import com.jalrazo.proxy.ProxyImpl;
import com.jalrazo.util.Date;
import com.jalrazo.util.DateTime;
import com.jalrazo.util.Time;

/**
 * Helpers of the booking side: the process's proxy to the business servers, and the packed
 * dates and times of the IDL records in print.
 */
public class Helper
{
    private static ProxyImpl _proxy = null;

    /**
     * The process's ProxyImpl, made on first use from the CORBA settings file that the system
     * property jalrazo.corba.config names (default conf/corba.cfg).
     */
    public static synchronized ProxyImpl getProxy()
    {
        if ( _proxy == null )
        {
            String configFile = System.getProperty( "jalrazo.corba.config", "conf/corba.cfg" );
            try
            {
                _proxy = new ProxyImpl( configFile, org.omg.CORBA.ORB.init( new String[0], null ) );
            }
            catch ( java.io.IOException e )
            {
                throw new org.omg.CORBA.INITIALIZE( "cannot read " + configFile + ": " + e );
            }
        }
        return _proxy;
    }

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
