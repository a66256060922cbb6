/*
 * Carries one cruise booking as public fields: ship, destination, cabin and dining choices as
 * strings, and dates and times as ints. It also nests vendor, port, air leg, message, fare,
 * package and special service records. It has no behaviour and does no checking.
 */
package com.jalrazo.travel.idl;

import com.jalrazo.cruise.idl.SpecialServices;
import com.jalrazo.types.idl.Attr;

/** IDL struct CruiseData: a cruise segment. */
public final class CruiseData implements org.omg.CORBA.portable.IDLEntity
{
    public String shipName;
    public String destinPlace;
    public String destinCountry;
    public String currency;
    public String themeName;
    public String confirmationNumber;
    public String geoRegion;
    public String transportationCity;
    public String transportationType;
    public String bookingStatus;
    public String sailRemarks;
    public String cabinNumber;
    public String cabinBookingStatus;
    public String cabinDeckLocation;
    public String cabinLocation;
    public String cabinDesc;
    public String cabinType;
    public String bedName;
    public String baths;
    public String cabinSmokingPreference;
    public String diningSeating;
    public String diningWaitlistPriority;
    public String diningTable;
    public String diningSmokingPreference;
    public int docDueDate;
    public int embarkDate;
    public int embarkTime;
    public int departBoardTime;
    public int returnDate;
    public int returnArrivalTime;
    public int sailLength;
    public int cruisePassengers;
    public int bedCount;
    public boolean isInsured;
    public TourVendor vendor;
    public Attr embarkPort;
    public Attr returnPort;
    public PortOfCall[] portsOfCall;
    public Leg[] airLegs;
    public DateInfo[] informations;
    public Fare[] fares;
    /**
     * Written fully qualified because the simple name Package would resolve to java.lang.Package,
     * which every Java file imports implicitly.
     */
    public com.jalrazo.cruise.idl.Package[] packages;
    public SpecialServices[] services;

    /**
     * Leaves all references null and all numbers 0 until callers fill them.
     */
    public CruiseData()
    {
    }
}
