/*
 * Holds the identifying and administrative keys of one itinerary: ids, agent, booking source,
 * marketing and status strings, dates and times as ints, and a few flags. It is a plain value
 * holder, and ItinerarySegment.key points to one.
 */
package com.jalrazo.travel.idl;

/** IDL struct ItineraryKey: the keys of an itinerary. */
public final class ItineraryKey implements org.omg.CORBA.portable.IDLEntity
{
    public String inclusiveTourNo;
    public String tripElementID;
    public String externalKey;
    public String directPassiveKey;
    public String location;
    public String internalKey;
    public String ovsKey;
    public String settlementType;
    public String revenueType;
    public String bookingSource;
    public String bookingAgent;
    public String sellingAgent;
    public String ticketingAgent;
    public String agentUserId;
    public String agentPassword;
    public String marketingCode;
    public String howServed;
    public String whereHeard;
    public String itineraryType;
    public String promoCode;
    public String promoCodeDesc;
    public String forceManualBooking;
    public String bookedBy;
    public String reportToId;
    public String cancelBy;
    public String changeBy;
    public String bookingStatus;
    public String assocCd;
    public String bookedByType;
    public int id;
    public int tripId;
    /**
     * Plain int for a Crs code. Crs.from_int turns it into the shared Crs instance and throws
     * BAD_PARAM for values outside 0 to 8, which nothing here prevents.
     */
    public int hostType;
    public int lengthInDays;
    public int agencyID;
    public int bookingDateTime;
    public int cancelDateTime;
    public int changeDateTime;
    public int syncDateTime;
    public int extractDateTime;
    public int productTypeId;
    public int clubId;
    public int officeId;
    public int priority;
    public int expirationDateTime;
    public boolean linkIndicator;
    public boolean international;
    public boolean cancelled;

    /**
     * Leaves every string null and every number 0.
     */
    public ItineraryKey()
    {
    }
}
