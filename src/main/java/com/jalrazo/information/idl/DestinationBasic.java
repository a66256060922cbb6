/*
 * Carries the core listing data of one destination across CORBA: its type, names, rating, status
 * flags, dates, sort keys and review figures. The destination's structured address and art are
 * nested records.
 */
package com.jalrazo.information.idl;

import com.jalrazo.types.idl.Address;

/** IDL struct DestinationBasic: the basic data of a destination. */
public final class DestinationBasic implements org.omg.CORBA.portable.IDLEntity
{
    public String destType;
    public String categoryDesc;
    public String supplierId;
    public String textTypeCd;
    public String chainCode;
    public String name;
    public String sortName;
    public String address1;
    public String rating;
    public String aaaEditorNotes;
    public String oaStatus;
    public String online_ind;
    public String commissionInd;
    public String allYearInd;
    public String newListingInd;
    public String priceDesc;
    public String langChoice;
    public String linkHasTextInd;
    public String dataSource;
    public String origin;
    public int destId;
    /**
     * A separate id from destId, given for the destination's text.
     */
    public int textDestId;
    public int startDate;
    public int endDate;
    public int sortId;
    public int subSortId;
    public double avg_review_rating;
    /**
     * Distance from the location that was searched.
     */
    public double distanceFromSearchedLocation;
    public boolean customerReviews;
    public boolean sycsParticipant;
    public boolean memberDiscount;
    /**
     * A structured Address, held apart from the plain address1 string above.
     */
    public Address physicalAddress;
    /**
     * The nested art repeats destId and has its own dataSource field.
     */
    public DestinationArt art;

    public DestinationBasic()
    {
    }
}
