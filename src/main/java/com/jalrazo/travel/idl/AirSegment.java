package com.jalrazo.travel.idl;

/** IDL struct AirSegment: an air segment. */
public final class AirSegment implements org.omg.CORBA.portable.IDLEntity
{
    public String itinerary;
    public AirFare[] fares;
    public Flight[] flights;

    public AirSegment()
    {
    }
}
