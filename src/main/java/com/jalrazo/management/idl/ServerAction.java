/*
 * Java form of an IDL enum with one member, recache, whose wire value is 0. from_int maps an int
 * back to that shared constant and rejects every other value with BAD_PARAM.
 */
package com.jalrazo.management.idl;

/** IDL enum Management::ServerAction: an action sent to a server. */
public final class ServerAction implements org.omg.CORBA.portable.IDLEntity
{
    public static final int _recache = 0;
    public static final ServerAction recache = new ServerAction( _recache, "recache" );

    private final int value;
    private final String label;

    private ServerAction( int value, String label )
    {
        this.value = value;
        this.label = label;
    }

    public int value()
    {
        return value;
    }

    public static ServerAction from_int( int value )
    {
        if ( value == _recache )
            return recache;
        throw new org.omg.CORBA.BAD_PARAM();
    }

    public String toString()
    {
        return label;
    }
}
