package com.jalrazo.travel.idl;

/** IDL struct BookingFee: the booking fee of an air fare. */
public final class BookingFee implements org.omg.CORBA.portable.IDLEntity
{
    public double amount;
    public double memberAmount;
    public double nonMemberAmount;
    public double memberCap;
    public double nonMemberCap;
    public boolean memberAllPassengers;
    public boolean nonMemberAllPassengers;

    public BookingFee()
    {
    }
}
