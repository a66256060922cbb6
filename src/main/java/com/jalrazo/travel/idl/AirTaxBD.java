package com.jalrazo.travel.idl;

/** IDL struct AirTaxBD: the breakdown of one air tax. */
public final class AirTaxBD implements org.omg.CORBA.portable.IDLEntity
{
    public String currCode;
    public String taxTyp;
    public double taxAmt;

    public AirTaxBD()
    {
    }
}
