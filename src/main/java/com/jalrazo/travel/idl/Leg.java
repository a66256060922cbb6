/*
 * Carries one flight leg: carrier, flight number, endpoints, terminals, status and durations as
 * strings, dates and times as ints, flags and requested seats. Flight and CruiseData hold arrays
 * of it.
 */
package com.jalrazo.travel.idl;

/** IDL struct Leg: a flight leg. */
public final class Leg implements org.omg.CORBA.portable.IDLEntity
{
    public String airline;
    public String codeshareAirline;
    public String flightNumber;
    public String origin;
    public String destination;
    public String destinationWeatherCode;
    public String equip;
    public String confirmationNumber;
    public String status;
    public String flightClassLeg;
    public String percentOnTime;
    public String arrivalTerminal;
    public String departureTerminal;
    public String mealInfo;
    public String serviceInfo;
    public String remark;
    /**
     * Durations appear both as strings and as totalDurationMinutes; nothing here keeps them in
     * step.
     */
    public String flightDuration;
    public String totalDuration;
    public String flightClassType;
    public int depDate;
    public int arrDate;
    public int depTime;
    public int arrTime;
    public int nStops;
    public int legNumber;
    public int totalDurationMinutes;
    public boolean actualOrigin;
    public boolean finalDestination;
    public boolean international;
    public boolean eTicketEligible;
    public SeatPreference[] requestedSeats;

    /**
     * Fields start null, 0 or false.
     */
    public Leg()
    {
    }
}
