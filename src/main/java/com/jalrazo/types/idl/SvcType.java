/*
 * Enumerates ten travel service kinds as singleton instances, each with an int value and a label.
 * The values run contiguously from 0 to 9, and from_int maps them back through a switch; any other
 * int raises BAD_PARAM. NoSvcType (9) is an ordinary constant that from_int accepts like the
 * others. readResolve returns the canonical constant after deserialization, so identity
 * comparisons still hold.
 */
package com.jalrazo.types.idl;

/** IDL enum SvcType: the kind of travel service. */
public final class SvcType implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * These ints are what value() returns and what from_int accepts, so renumbering one changes
     * the mapping both ways.
     */
    public static final int _Flight = 0;
    public static final int _Accom = 1;
    public static final int _Cruise = 2;
    public static final int _Car = 3;
    public static final int _Tour = 4;
    public static final int _Rail = 5;
    public static final int _Event = 6;
    public static final int _Auxillary = 7;
    public static final int _General = 8;
    public static final int _NoSvcType = 9;
    public static final SvcType Flight = new SvcType( _Flight, "Flight" );
    public static final SvcType Accom = new SvcType( _Accom, "Accom" );
    public static final SvcType Cruise = new SvcType( _Cruise, "Cruise" );
    public static final SvcType Car = new SvcType( _Car, "Car" );
    public static final SvcType Tour = new SvcType( _Tour, "Tour" );
    public static final SvcType Rail = new SvcType( _Rail, "Rail" );
    public static final SvcType Event = new SvcType( _Event, "Event" );
    public static final SvcType Auxillary = new SvcType( _Auxillary, "Auxillary" );
    public static final SvcType General = new SvcType( _General, "General" );
    public static final SvcType NoSvcType = new SvcType( _NoSvcType, "NoSvcType" );

    private final int value;
    private final String label;

    private SvcType( int value, String label )
    {
        this.value = value;
        this.label = label;
    }

    public int value()
    {
        return value;
    }

    /**
     * Example: from_int(5) returns Rail, while from_int(10) or from_int(-1) throws BAD_PARAM.
     */
    public static SvcType from_int( int value )
    {
        switch ( value )
        {
            case _Flight: return Flight;
            case _Accom: return Accom;
            case _Cruise: return Cruise;
            case _Car: return Car;
            case _Tour: return Tour;
            case _Rail: return Rail;
            case _Event: return Event;
            case _Auxillary: return Auxillary;
            case _General: return General;
            case _NoSvcType: return NoSvcType;
            default: throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    public String toString()
    {
        return label;
    }

    /**
     * Java serialization calls this in place of the object it read, and it fails with BAD_PARAM if
     * the stored value is outside 0 to 9.
     */
    private Object readResolve()
    {
        return from_int( value );
    }
}
