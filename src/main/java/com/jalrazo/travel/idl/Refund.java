/*
 * Plain data holder for a refund, with a general payment and two addresses; every field starts
 * null until set.
 */
package com.jalrazo.travel.idl;

import com.jalrazo.types.idl.Address;

/** IDL struct Refund: a refund. */
public final class Refund implements org.omg.CORBA.portable.IDLEntity
{
    public String bookingType;
    public String type;
    public PaymentGeneral payment;
    public Address address1;
    public Address address2;

    public Refund()
    {
    }
}
