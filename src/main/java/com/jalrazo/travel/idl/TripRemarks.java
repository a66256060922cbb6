package com.jalrazo.travel.idl;

/** IDL struct TripRemarks: the remarks of a trip. */
public final class TripRemarks implements org.omg.CORBA.portable.IDLEntity
{
    public TripRemarks()
    {
    }
}
