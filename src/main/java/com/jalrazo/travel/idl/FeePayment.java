package com.jalrazo.travel.idl;

/** IDL struct FeePayment: a fee payment. */
public final class FeePayment implements org.omg.CORBA.portable.IDLEntity
{
    public String airlineCode;
    public int number;
    public PaymentGeneral payment;

    public FeePayment()
    {
    }
}
