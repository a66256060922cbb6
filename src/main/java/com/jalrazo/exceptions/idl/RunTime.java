/*
 * IDL user exception carrying either a plain reason or an ErrorObject as its message.
 */
package com.jalrazo.exceptions.idl;

/** IDL exception RunTime. */
public final class RunTime extends org.omg.CORBA.UserException
{
    public ErrorObject error;

    public RunTime()
    {
    }

    /**
     * Leaves the error field null, so handlers must not assume one is set.
     */
    public RunTime( String reason )
    {
        super( reason );
    }

    public RunTime( ErrorObject error )
    {
        super( error == null ? null : error.description );
        this.error = error;
    }
}
