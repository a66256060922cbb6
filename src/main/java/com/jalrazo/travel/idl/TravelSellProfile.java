/*
 * Plain data holder joining a TravelProfile with the traveler's preferences, programs and seat
 * requests, and with two SupplierDiscount entries held as corporateID and couponNo.
 */
package com.jalrazo.travel.idl;

import com.jalrazo.profile.idl.ProfilePreference;
import com.jalrazo.profile.idl.TravelProfile;
import com.jalrazo.profile.idl.TravelProgram;

/** IDL struct TravelSellProfile: a traveler as sold on an itinerary. */
public final class TravelSellProfile implements org.omg.CORBA.portable.IDLEntity
{
    public String arrivingFlightNo;
    public String personsToCompleteAParty;
    public TravelProfile traveler;
    public ProfilePreference[] preferences;
    public TravelProgram[] programs;
    public SupplierDiscount corporateID;
    public SupplierDiscount couponNo;
    /**
     * Each SeatPreference names its own segment and passenger by number.
     */
    public SeatPreference[] seats;

    public TravelSellProfile()
    {
    }
}
