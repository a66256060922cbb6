package com.jalrazo.travel.idl;

/** IDL struct AccomAvailability: the availability of a property. */
public final class AccomAvailability implements org.omg.CORBA.portable.IDLEntity
{
    public String currency;
    public String propertyCode;
    public String availableStatus;
    public int hostType;
    public double minRate;
    public double maxRate;

    public AccomAvailability()
    {
    }
}
