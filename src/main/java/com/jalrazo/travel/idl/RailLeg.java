/*
 * Carries one rail leg: gate, train, car, class, seat and ticket strings, depart and arrival dates
 * and times as ints, a seat count, stopover flags, two locations and a fare quote. It is a value
 * holder only and checks no times or counts.
 */
package com.jalrazo.travel.idl;

/** IDL struct RailLeg: a rail leg. */
public final class RailLeg implements org.omg.CORBA.portable.IDLEntity
{
    public String alCode;
    public String departGate;
    public String arrivalGate;
    public String confirmationStatus;
    public String trainNumber;
    public String trainCarNumber;
    public String accomdationType;
    public String railClass;
    public String seatOrRoomNumber;
    public String segmentCode;
    public String transportationType;
    public String ticketNo;
    public int departDate;
    public int departTime;
    public int arrivalDate;
    public int arrivalTime;
    public int numberOfSeats;
    public boolean trueDestination;
    public boolean stopOver;
    public boolean stopOrConnection;
    public RailLocation departLocation;
    public RailLocation arrivalLocation;
    public GenFareQuote fareQuote;

    public RailLeg()
    {
    }
}
