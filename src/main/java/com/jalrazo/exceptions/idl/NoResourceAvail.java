/*
 * IDL user exception carrying an ErrorObject, with the error's description as its message, when a
 * resource cannot be had.
 */
package com.jalrazo.exceptions.idl;

/** IDL exception NoResourceAvail. */
public final class NoResourceAvail extends org.omg.CORBA.UserException
{
    public ErrorObject error;

    public NoResourceAvail()
    {
    }

    public NoResourceAvail( ErrorObject error )
    {
        // A null error gives a null message rather than failing.
        super( error == null ? null : error.description );
        this.error = error;
    }
}
