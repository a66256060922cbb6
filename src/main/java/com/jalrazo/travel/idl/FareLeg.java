package com.jalrazo.travel.idl;

/** IDL struct FareLeg: a leg of an air fare. */
public final class FareLeg implements org.omg.CORBA.portable.IDLEntity
{
    public String flightClass;
    public String fareBase;
    public String privateFareStringTicketing;
    public String privateFareStringPricing;
    public int legNumber;
    public boolean used;

    public FareLeg()
    {
    }
}
