package com.jalrazo.automanager.idl;

/** IDL struct BaseVehicle: a member's vehicle. */
public final class BaseVehicle implements org.omg.CORBA.portable.IDLEntity
{
    public String year;
    public String make;
    public String model;

    public BaseVehicle()
    {
    }
}
