package com.jalrazo.travel.idl;

/** IDL struct AlternateCurrency: a total in another currency. */
public final class AlternateCurrency implements org.omg.CORBA.portable.IDLEntity
{
    public String currency;
    public double total;

    public AlternateCurrency()
    {
    }
}
