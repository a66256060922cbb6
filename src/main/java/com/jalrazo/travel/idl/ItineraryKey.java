package com.jalrazo.travel.idl;

/** IDL struct ItineraryKey: the keys of a stored itinerary. */
public final class ItineraryKey implements org.omg.CORBA.portable.IDLEntity
{
    public int hostType;
    public String externalKey;
    public String location;

    public ItineraryKey()
    {
    }
}
