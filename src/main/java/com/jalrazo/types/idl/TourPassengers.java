package com.jalrazo.types.idl;

/** IDL struct TourPassengers: the passenger counts of a tour. */
public final class TourPassengers implements org.omg.CORBA.portable.IDLEntity
{
    public int adultsCount;
    public int seniorsCount;
    public int childrenCount;
    public int total;
    public int[] childrenAges;

    public TourPassengers()
    {
    }
}
