package com.jalrazo.travel.idl;

/** IDL struct AirFareBD: the fare breakdown of one air segment. */
public final class AirFareBD implements org.omg.CORBA.portable.IDLEntity
{
    public String farecode;
    public int segNo;
    public double baseFare;

    public AirFareBD()
    {
    }
}
