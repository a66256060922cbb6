package com.jalrazo.travel.idl;

/** IDL struct Voucher: a voucher. */
public final class Voucher implements org.omg.CORBA.portable.IDLEntity
{
    public String custKey;
    public String id;
    public PaymentGeneral payment;

    public Voucher()
    {
    }
}
