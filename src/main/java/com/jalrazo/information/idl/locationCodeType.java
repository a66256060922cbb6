/*
 * Stands in for an IDL enum as a final class whose single value, NoLocationCodeType, is 0.
 * from_int maps 0 back to that instance, and readResolve keeps deserialized copies identical to
 * it.
 */
package com.jalrazo.information.idl;

/** IDL enum locationCodeType. */
public final class locationCodeType implements org.omg.CORBA.portable.IDLEntity
{
    public static final int _NoLocationCodeType = 0;
    public static final locationCodeType NoLocationCodeType = new locationCodeType( _NoLocationCodeType, "NoLocationCodeType" );

    private final int value;
    private final String label;

    private locationCodeType( int value, String label )
    {
        this.value = value;
        this.label = label;
    }

    public int value()
    {
        return value;
    }

    /**
     * Any number but 0 throws BAD_PARAM.
     */
    public static locationCodeType from_int( int value )
    {
        if ( value == _NoLocationCodeType )
            return NoLocationCodeType;
        throw new org.omg.CORBA.BAD_PARAM();
    }

    public String toString()
    {
        return label;
    }

    /**
     * Replaces a deserialized object with the shared constant so identity comparisons hold.
     */
    private Object readResolve()
    {
        return from_int( value );
    }
}
