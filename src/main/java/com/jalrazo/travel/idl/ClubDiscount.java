package com.jalrazo.travel.idl;

/** IDL struct ClubDiscount: a club discount on a payment. */
public final class ClubDiscount implements org.omg.CORBA.portable.IDLEntity
{
    public String description;
    public String type;
    public int extractDateTime;
    public int date;
    public double amount;

    public ClubDiscount()
    {
    }
}
