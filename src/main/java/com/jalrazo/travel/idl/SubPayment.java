package com.jalrazo.travel.idl;

/** IDL struct SubPayment: a line of a payment. */
public final class SubPayment implements org.omg.CORBA.portable.IDLEntity
{
    public String description;
    public int quantity;
    public double amount;
    public double total;

    public SubPayment()
    {
    }
}
