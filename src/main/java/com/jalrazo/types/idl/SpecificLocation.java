package com.jalrazo.types.idl;

/** IDL struct SpecificLocation: a named location. */
public final class SpecificLocation implements org.omg.CORBA.portable.IDLEntity
{
    public String cityCode;
    public String locationName;
    public Address location;

    public SpecificLocation()
    {
    }
}
