package com.jalrazo.travel.idl;

/** IDL struct TourService: a service of a tour. */
public final class TourService implements org.omg.CORBA.portable.IDLEntity
{
    public String name;
    public String description;
    public int startDate;
    public int endDate;
    public int number;
    public double price;
    public boolean inclusion;
    public TourVendor vendor;

    public TourService()
    {
    }
}
