package com.jalrazo.xml;

/** Writes an exception, with what failed and where, to the error stream. */
public class ExceptionLogger
{
    public static void log( Throwable t, String message, String location )
    {
        System.err.println( location + ": " + message );
        t.printStackTrace();
    }
}
