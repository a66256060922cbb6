package com.jalrazo.travel.idl;

/** IDL struct CarLocationReferenceMap: the pickup and drop locations of a reference. */
public final class CarLocationReferenceMap implements org.omg.CORBA.portable.IDLEntity
{
    public String referenceNumber;
    public String pickupLocationCode;
    public String dropLocationCode;

    public CarLocationReferenceMap()
    {
    }
}
