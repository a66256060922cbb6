package com.jalrazo.basesystem;

import com.jalrazo.exceptions.idl.ErrorObject;
import com.jalrazo.util.ExceptionUtil;

/**
 * Makes the ErrorObjects a server throws, and writes its debug messages up to a debug level.
 */
public class MessageManagerImpl
{
    private String _moduleName;
    private short _debugLevel;

    /**
     * @param moduleName names the module in each ErrorObject
     * @param debugLevel messages of a higher level than this are not written
     */
    public MessageManagerImpl( String moduleName, short debugLevel )
    {
        _moduleName = moduleName;
        _debugLevel = debugLevel;
    }

    public ErrorObject getErrorObject( int errno, String description )
    {
        return new ErrorObject( description, errno, ( short ) 0, _moduleName, "" );
    }

    public ErrorObject getErrorObject( Exception e )
    {
        return new ErrorObject( e.toString(), 0, ( short ) 1, _moduleName, ExceptionUtil.stackToString( e ) );
    }

    public void writeDebugMsg( String message, short level )
    {
        if ( level <= _debugLevel )
            System.out.println( new java.util.Date() + " " + _moduleName + ": " + message );
    }
}
