/*
 * Carries one rail booking: itinerary and pass strings, the nonArc flag, one fare and its rail
 * legs.
 */
package com.jalrazo.travel.idl;

/** IDL struct RailData: a rail segment. */
public final class RailData implements org.omg.CORBA.portable.IDLEntity
{
    public String itinerary;
    public String trainPassType;
    public String actionAcknowledgement;
    public boolean nonArc;
    public Fare fare;
    public RailLeg[] railLegs;

    public RailData()
    {
    }
}
