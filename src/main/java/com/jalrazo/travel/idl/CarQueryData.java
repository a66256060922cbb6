/*
 * Holds the criteria of a car search: wanted car types and companies, candidate pickup and
 * drop-off locations, dates and times as ints, a currency and an unlimited-mileage flag.
 */
package com.jalrazo.travel.idl;

/** IDL struct CarQueryData. */
public final class CarQueryData implements org.omg.CORBA.portable.IDLEntity
{
    public boolean unlimitedMileage;
    public String[] carTypes;
    public String[] companies;
    public CarLocation[] pickupCarLocations;
    public CarLocation[] dropoffCarLocations;
    public String pickup;
    public String dropoff;
    public int pickupDate;
    public int pickupTime;
    public int dropDate;
    public int dropTime;
    public String currency;

    public CarQueryData()
    {
    }
}
