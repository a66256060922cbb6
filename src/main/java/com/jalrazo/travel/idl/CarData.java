/*
 * Carries one car rental segment as public fields: pickup and drop details, flags, the car model,
 * rate, candidate locations and addresses. Utility.cloneCarData copies every public field here by
 * reflection. It turns null Strings into empty strings, null arrays into empty arrays and null
 * records into new ones, and shares non-null ones. A new public field is therefore picked up
 * automatically, but if its type cannot be built through a no-arg constructor and the field is
 * null, the clone throws IllegalStateException.
 */
package com.jalrazo.travel.idl;

import com.jalrazo.types.idl.Address;

/** IDL struct CarData: a car segment. */
public final class CarData implements org.omg.CORBA.portable.IDLEntity
{
    public String pickup;
    public String dropoff;
    public String driverName;
    public String company;
    public String companyName;
    public String referenceNumber;
    public String status;
    public String carType;
    public String confirmationNo;
    public String confirmationType;
    public String corporateId;
    public String couponNo;
    public String specialEquipment;
    public String[] confirmationWarnings;
    public String frequentRenter;
    public String serviceInformation;
    public String deliveryPhone;
    public String collectionPhone;
    public String detailInfo;
    public int pickupDate;
    public int dropDate;
    public int pickupTime;
    public int dropTime;
    public int hostType;
    public int rowIndicator;
    public int numberOfCars;
    public int mileageLimit;
    public double perMileCharge;
    public boolean pickupAtAirport;
    public boolean dropAtAirport;
    public boolean unlimitedMileage;
    public boolean invalidCorporateId;
    public boolean invalidCouponNo;
    public boolean invalidSpecialEquipment;
    public boolean invalidFrequentRenter;
    public boolean aaaDiscount;
    public boolean passive;
    public boolean approved;
    public boolean rateChange;
    public boolean prepaid;
    public boolean oneWayRental;
    public CarModel carTypeDetail;
    public Fare rate;
    public CarLocation[] pickupLocations;
    public CarLocation[] dropLocations;
    public CarLocationReferenceMap[] locationReferenceMap;
    public Address deliveryAddress;
    public Address collectionAddress;

    public CarData()
    {
    }
}
