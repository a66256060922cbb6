/*
 * Carries a whole itinerary as public fields: its key, remarks and notes as string arrays, and
 * booking-state flags. It also holds arrays of segments, payments, tours, travelers, tickets and
 * forms of payment, plus customer, club, card and address records. It nests many of the travel
 * records here and keeps no count or flag in step with its arrays.
 */
package com.jalrazo.travel.idl;

import com.jalrazo.information.idl.Club;
import com.jalrazo.profile.idl.CustomerProfile;
import com.jalrazo.types.idl.Address;
import com.jalrazo.types.idl.CreditCard;
import com.jalrazo.types.idl.FormOfPayment;
import com.jalrazo.types.idl.SpecialService;

/** IDL struct ItinerarySegment: an itinerary with its segments. */
public final class ItinerarySegment implements org.omg.CORBA.portable.IDLEntity
{
    public String cancellationDetails;
    public String tripDescription;
    public String deliveryInstructions;
    public String deliveryText;
    public String[] remarks;
    public String[] itinRemarks;
    public String[] assocItinRemarks;
    public String customerEmail;
    public String[] destinations;
    public String serviceInformation;
    public String[] apolloInvoices;
    public String bookingIndicator;
    public String[] vendorRemarks;
    public String[] cannedRemarks;
    public String[] agentNotes;
    public String sortName;
    public String sessionToken;
    /**
     * Set by callers on its own; nothing ties it to hasStoredFare or to any array length.
     */
    public int numFaresStored;
    public boolean passiveBooked;
    public boolean cancelled;
    public boolean hasStoredFare;
    public boolean insuranceRequested;
    public boolean insuranceWaiverSigned;
    public boolean nonVendorInsuranceWaiverSigned;
    public boolean pnrIsInProgress;
    public ItineraryKey key;
    public Club club;
    public Segment[] segments;
    public PaymentData[] payments;
    public ItineraryTourData[] tours;
    public OSI[] osi;
    public CustomerProfile customer;
    public TravelSellProfile[] travelers;
    public CreditCard creditCard;
    public Address mailingAddress;
    public SpecialService[] specialServices;
    public Ticket[] ticketsIssued;
    public FormOfPayment[] fop;
    public BOSRmrkCmds[] bosRmrks;

    public ItinerarySegment()
    {
    }
}
