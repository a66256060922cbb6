/*
 * Carries one flight booking: its legs, fares and fare rules as arrays, accepted card types, a
 * host code, and e-ticket and charter flags. It checks nothing.
 */
package com.jalrazo.travel.idl;

/** IDL struct Flight: a flight. */
public final class Flight implements org.omg.CORBA.portable.IDLEntity
{
    public String[] acceptableCreditCards;
    public String detailInfo;
    public int hostType;
    public boolean charterFlight;
    public boolean passive;
    public boolean eTicketEligible;
    public boolean eTicket;
    public boolean backupTicketByMailOK;
    public boolean eTicketRequired;
    public Leg[] legs;
    public AirFare[] fares;
    public FareRules[] rules;

    public Flight()
    {
    }
}
