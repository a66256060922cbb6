package com.jalrazo.travel.idl;

/** IDL struct TourStopover: a stopover of a tour. */
public final class TourStopover implements org.omg.CORBA.portable.IDLEntity
{
    public String city;
    public int date;
    public int nights;

    public TourStopover()
    {
    }
}
