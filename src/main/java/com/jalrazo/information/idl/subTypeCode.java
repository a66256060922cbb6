/*
 * Stands in for an IDL enum as a final class whose single value, Car, is 0. from_int and
 * readResolve map 0 back to that one shared instance.
 */
package com.jalrazo.information.idl;

/** IDL enum subTypeCode. */
public final class subTypeCode implements org.omg.CORBA.portable.IDLEntity
{
    public static final int _Car = 0;
    public static final subTypeCode Car = new subTypeCode( _Car, "Car" );

    private final int value;
    private final String label;

    private subTypeCode( int value, String label )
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
    public static subTypeCode from_int( int value )
    {
        if ( value == _Car )
            return Car;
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
