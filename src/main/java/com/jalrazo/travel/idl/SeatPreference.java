/*
 * Plain data holder for one requested seat, tied to a segmentNumber and paxNumber; every field is
 * public and starts at its default.
 */
package com.jalrazo.travel.idl;

/** IDL struct SeatPreference: a requested seat. */
public final class SeatPreference implements org.omg.CORBA.portable.IDLEntity
{
    public String seat;
    public String seatTypeEnum;
    public int segmentNumber;
    public int paxNumber;
    public boolean onRequest;

    public SeatPreference()
    {
    }
}
