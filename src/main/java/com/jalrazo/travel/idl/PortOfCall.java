package com.jalrazo.travel.idl;

/** IDL struct PortOfCall: a port of call of a cruise. */
public final class PortOfCall implements org.omg.CORBA.portable.IDLEntity
{
    public String place;
    public int arrivaldate;
    public int arrivalTime;
    public int departTime;
    public int boardTime;

    public PortOfCall()
    {
    }
}
