package com.jalrazo.travel.idl;

import com.jalrazo.types.idl.Address;

/** IDL struct RailLocation: a rail station. */
public final class RailLocation implements org.omg.CORBA.portable.IDLEntity
{
    public String locationName;
    public String locationCode;
    public Address address;

    public RailLocation()
    {
    }
}
