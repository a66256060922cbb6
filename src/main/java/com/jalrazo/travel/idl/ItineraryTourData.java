/*
 * Carries one tour of an itinerary: package, route and status strings, dates as ints, vendor,
 * passengers, services, stopovers and the tour fare. It also holds its own Segment array, so
 * segments can sit under a tour as well as directly under ItinerarySegment.
 */
package com.jalrazo.travel.idl;

import com.jalrazo.types.idl.TourPassengers;

/** IDL struct ItineraryTourData: a tour of an itinerary. */
public final class ItineraryTourData implements org.omg.CORBA.portable.IDLEntity
{
    public String type;
    public String confirmationNo;
    public String packageID;
    public String packageName;
    public String departCity;
    public String destinCity;
    public String destinCountry;
    public String tourStatus;
    public String tourBookingType;
    public String tourConsumerAdvice;
    public int departDate;
    public int returnDate;
    public int tourAirStops;
    public int tourDocDueDate;
    public int[] VIUDateTime;
    public boolean tourInsurance;
    public TourVendor vendor;
    public TourPassengers passengers;
    public TourService[] tourServices;
    public TourStopover[] stopovers;
    public Fare tourFare;
    public Segment[] segments;

    public ItineraryTourData()
    {
    }
}
