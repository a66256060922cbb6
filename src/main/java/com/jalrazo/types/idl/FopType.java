/*
 * Enumerates five form-of-payment types as singleton instances, each with an int value and a
 * label. The values run from 0 to 4 in order, so from_int indexes the values array directly. It
 * first does a range check that raises BAD_PARAM for anything outside 0 to 4. readResolve maps a
 * deserialized copy back to its constant so that == comparisons keep working.
 */
package com.jalrazo.types.idl;

/** IDL enum FopType: the type of a form of payment; NotSet (4) means no type is given. */
public final class FopType implements org.omg.CORBA.portable.IDLEntity
{
    public static final int _Card = 0;
    public static final int _Cheque = 1;
    public static final int _Cash = 2;
    public static final int _Account = 3;
    public static final int _NotSet = 4;

    public static final FopType Card = new FopType( _Card, "Card" );
    public static final FopType Cheque = new FopType( _Cheque, "Cheque" );
    public static final FopType Cash = new FopType( _Cash, "Cash" );
    public static final FopType Account = new FopType( _Account, "Account" );
    public static final FopType NotSet = new FopType( _NotSet, "NotSet" );

    /**
     * The order must match the int values, because from_int relies on values[i].value() being i.
     */
    private static final FopType[] values = { Card, Cheque, Cash, Account, NotSet };

    private final int value;
    private final String label;

    private FopType( int value, String label )
    {
        this.value = value;
        this.label = label;
    }

    public int value()
    {
        return value;
    }

    public static FopType from_int( int value )
    {
        if ( value < 0 || value >= values.length )
            throw new org.omg.CORBA.BAD_PARAM();
        return values[value];
    }

    public String toString()
    {
        return label;
    }

    private Object readResolve()
    {
        return from_int( value );
    }
}
