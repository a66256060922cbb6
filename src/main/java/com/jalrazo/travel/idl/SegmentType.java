/*
 * Enumerates the eight segment kinds as singleton instances, each carrying an int value and a
 * label. The ints are not contiguous (0 to 3, 5, 6, 13 and 30), so from_int maps them with a
 * switch rather than an array index. Any other int, such as 4, raises BAD_PARAM. readResolve swaps
 * a deserialized copy for the matching constant, which keeps identity comparisons such as
 * Segment's discriminator check valid.
 */
package com.jalrazo.travel.idl;

/** IDL enum SegmentType: the kind of an itinerary segment, the discriminator of Segment. */
public final class SegmentType implements org.omg.CORBA.portable.IDLEntity
{
    public static final int _flightSegment = 0;
    public static final int _accom = 1;
    public static final int _cruise = 2;
    public static final int _car = 3;
    public static final int _rail = 5;
    public static final int _payment = 6;
    public static final int _ovscruise = 13;
    public static final int _das = 30;

    public static final SegmentType flightSegment = new SegmentType( _flightSegment, "flightSegment" );
    public static final SegmentType accom = new SegmentType( _accom, "accom" );
    public static final SegmentType cruise = new SegmentType( _cruise, "cruise" );
    public static final SegmentType car = new SegmentType( _car, "car" );
    public static final SegmentType rail = new SegmentType( _rail, "rail" );
    public static final SegmentType payment = new SegmentType( _payment, "payment" );
    public static final SegmentType ovscruise = new SegmentType( _ovscruise, "ovscruise" );
    public static final SegmentType das = new SegmentType( _das, "das" );

    private final int value;
    private final String label;

    private SegmentType( int value, String label )
    {
        this.value = value;
        this.label = label;
    }

    public int value()
    {
        return value;
    }

    /**
     * This is the inverse of value(): from_int(13) returns ovscruise, while from_int(7) throws
     * BAD_PARAM.
     */
    public static SegmentType from_int( int value )
    {
        switch ( value )
        {
            case _flightSegment: return flightSegment;
            case _accom: return accom;
            case _cruise: return cruise;
            case _car: return car;
            case _rail: return rail;
            case _payment: return payment;
            case _ovscruise: return ovscruise;
            case _das: return das;
            default: throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    public String toString()
    {
        return label;
    }

    /**
     * Without this, a deserialized instance would be a distinct object, and == against the
     * constants would fail.
     */
    private Object readResolve()
    {
        return from_int( value );
    }
}
