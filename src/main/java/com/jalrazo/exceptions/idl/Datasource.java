/*
 * IDL user exception carrying an ErrorObject, with the error's description as its message.
 */
package com.jalrazo.exceptions.idl;

/** IDL exception Datasource. */
public final class Datasource extends org.omg.CORBA.UserException
{
    public ErrorObject error;

    public Datasource()
    {
    }

    public Datasource( ErrorObject error )
    {
        // A null error gives a null message rather than failing.
        super( error == null ? null : error.description );
        this.error = error;
    }
}
