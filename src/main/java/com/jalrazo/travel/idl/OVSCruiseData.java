package com.jalrazo.travel.idl;

/** IDL struct OVSCruiseData: a cruise booked through OVS. */
public final class OVSCruiseData implements org.omg.CORBA.portable.IDLEntity
{
    public String URLtoOVStoRetrieveCruise;

    public OVSCruiseData()
    {
    }
}
