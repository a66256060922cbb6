/*
 * Emulates a fixed enumeration of reservation hosts: each host has an int code and one shared
 * instance. from_int maps a code back to that instance, and readResolve keeps deserialization from
 * creating extra instances. ItineraryKey stores the plain int, so converting it goes through
 * from_int.
 */
package com.jalrazo.travel.idl;

/** IDL enum Crs: the reservation host a booking is held on (ItineraryKey.hostType). */
public final class Crs implements org.omg.CORBA.portable.IDLEntity
{
    public static final int _Apollo = 0;
    public static final int _Galileo = 1;
    public static final int _Hertz = 2;
    public static final int _OVS = 3;
    public static final int _TravelWeb = 4;
    public static final int _ATI = 5;
    public static final int _Lodgings = 6;
    public static final int _Neat = 7;
    public static final int _ESR = 8;
    public static final Crs Apollo = new Crs( _Apollo, "Apollo" );
    public static final Crs Galileo = new Crs( _Galileo, "Galileo" );
    public static final Crs Hertz = new Crs( _Hertz, "Hertz" );
    public static final Crs OVS = new Crs( _OVS, "OVS" );
    public static final Crs TravelWeb = new Crs( _TravelWeb, "TravelWeb" );
    public static final Crs ATI = new Crs( _ATI, "ATI" );
    public static final Crs Lodgings = new Crs( _Lodgings, "Lodgings" );
    public static final Crs Neat = new Crs( _Neat, "Neat" );
    public static final Crs ESR = new Crs( _ESR, "ESR" );

    private final int value;
    private final String label;

    /**
     * Private so the nine constants stay the only instances, letting callers compare them with ==.
     */
    private Crs( int value, String label )
    {
        this.value = value;
        this.label = label;
    }

    public int value()
    {
        return value;
    }

    /**
     * Looks up the shared instance by code: 3 gives OVS, and any code outside 0 to 8, such as 9 or
     * -1, throws the CORBA BAD_PARAM exception.
     */
    public static Crs from_int( int value )
    {
        switch ( value )
        {
            case _Apollo: return Apollo;
            case _Galileo: return Galileo;
            case _Hertz: return Hertz;
            case _OVS: return OVS;
            case _TravelWeb: return TravelWeb;
            case _ATI: return ATI;
            case _Lodgings: return Lodgings;
            case _Neat: return Neat;
            case _ESR: return ESR;
            default: throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    public String toString()
    {
        return label;
    }

    /**
     * Swaps a deserialized copy for the shared instance of the same code, so == still holds after
     * Java serialization.
     */
    private Object readResolve()
    {
        return from_int( value );
    }
}
