/*
 * Emulates a fixed enumeration of fare periods with one shared instance per code. from_int indexes
 * an array of those instances, and readResolve returns the shared one after deserialization.
 */
package com.jalrazo.travel.idl;

/** IDL enum FarePeriod: the period a fare is priced for. */
public final class FarePeriod implements org.omg.CORBA.portable.IDLEntity
{
    public static final int _BaseRate = 0;
    public static final int _Hour = 1;
    public static final int _Day = 2;
    public static final int _Week = 3;
    public static final int _Month = 4;
    public static final int _Total = 5;

    public static final FarePeriod BaseRate = new FarePeriod( _BaseRate, "BaseRate" );
    public static final FarePeriod Hour = new FarePeriod( _Hour, "Hour" );
    public static final FarePeriod Day = new FarePeriod( _Day, "Day" );
    public static final FarePeriod Week = new FarePeriod( _Week, "Week" );
    public static final FarePeriod Month = new FarePeriod( _Month, "Month" );
    public static final FarePeriod Total = new FarePeriod( _Total, "Total" );

    /**
     * Indexed by code, so its order must match the _ constants. A new period needs its code set to
     * the next index and its instance appended here.
     */
    private static final FarePeriod[] values = { BaseRate, Hour, Day, Week, Month, Total };

    private final int value;
    private final String label;

    private FarePeriod( int value, String label )
    {
        this.value = value;
        this.label = label;
    }

    public int value()
    {
        return value;
    }

    public static FarePeriod from_int( int value )
    {
        // Range check before indexing: 2 gives Day, while -1 or 6 throws the CORBA BAD_PARAM
        // exception instead of ArrayIndexOutOfBoundsException.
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
