package com.jalrazo.travel.idl;

/** IDL struct PaymentAmount: a dated amount. */
public final class PaymentAmount implements org.omg.CORBA.portable.IDLEntity
{
    public int date;
    public double amount;

    public PaymentAmount()
    {
    }
}
