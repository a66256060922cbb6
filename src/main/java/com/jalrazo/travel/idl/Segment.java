/*
 * Holds exactly one itinerary segment of one of eight kinds, tagged by a SegmentType
 * discriminator. Each setter stores the value and its tag together through set. Each getter goes
 * through get, which throws BAD_OPERATION unless the tag matches, so a value can only be read back
 * as the kind it was stored as. A new Segment has a null discriminator, so every getter fails
 * until a setter is called.
 */
package com.jalrazo.travel.idl;

/** IDL union Segment: one itinerary segment of the kind its discriminator names. */
public final class Segment implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Null until the first setter runs; set always replaces this and value together.
     */
    private SegmentType discriminator;
    private Object value;

    public Segment()
    {
    }

    public SegmentType discriminator()
    {
        return discriminator;
    }

    /**
     * Compares by identity, which works because SegmentType keeps one instance per value, also
     * after deserialization through readResolve.
     */
    private Object get( SegmentType branch )
    {
        if ( discriminator != branch )
            throw new org.omg.CORBA.BAD_OPERATION();
        return value;
    }

    private void set( SegmentType branch, Object value )
    {
        this.discriminator = branch;
        this.value = value;
    }

    public AirSegment flightSegment()
    {
        return (AirSegment) get( SegmentType.flightSegment );
    }

    public void flightSegment( AirSegment value )
    {
        set( SegmentType.flightSegment, value );
    }

    public AccomData accom()
    {
        return (AccomData) get( SegmentType.accom );
    }

    public void accom( AccomData value )
    {
        set( SegmentType.accom, value );
    }

    public CruiseData cruise()
    {
        return (CruiseData) get( SegmentType.cruise );
    }

    public void cruise( CruiseData value )
    {
        set( SegmentType.cruise, value );
    }

    public CarData car()
    {
        return (CarData) get( SegmentType.car );
    }

    public void car( CarData value )
    {
        set( SegmentType.car, value );
    }

    public RailData rail()
    {
        return (RailData) get( SegmentType.rail );
    }

    public void rail( RailData value )
    {
        set( SegmentType.rail, value );
    }

    public PaymentData payment()
    {
        return (PaymentData) get( SegmentType.payment );
    }

    public void payment( PaymentData value )
    {
        set( SegmentType.payment, value );
    }

    public OVSCruiseData ovscruise()
    {
        return (OVSCruiseData) get( SegmentType.ovscruise );
    }

    public void ovscruise( OVSCruiseData value )
    {
        set( SegmentType.ovscruise, value );
    }

    public DASData das()
    {
        return (DASData) get( SegmentType.das );
    }

    public void das( DASData value )
    {
        set( SegmentType.das, value );
    }
}
