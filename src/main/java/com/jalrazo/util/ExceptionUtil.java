package com.jalrazo.util;

import com.jalrazo.exceptions.idl.ErrorObject;
import com.jalrazo.exceptions.idl.RunTime;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Turns a caught exception into the IDL RunTime exception, its stack trace as the detail.
 */
public class ExceptionUtil
{
	private Throwable _exception;

	public ExceptionUtil( Throwable exception )
	{
		_exception = exception;
	}

	public RunTime getRunTime( String description )
	{
		return new RunTime( new ErrorObject( description, 0, ( short ) 1, "Application",
				stackToString( _exception ) ) );
	}

	public static String stackToString( Throwable exception )
	{
		StringWriter writer = new StringWriter();
		exception.printStackTrace( new PrintWriter( writer ) );
		return writer.toString();
	}
}
