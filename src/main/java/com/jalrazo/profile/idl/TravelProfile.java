/*
 * Plain IDL data record of a traveler's profile: names, phones, emergency contact, document, card
 * and trip fields, with no logic. The no-argument constructor leaves every String, String array,
 * the address and the document array null, every int 0 and leadPax false.
 */
package com.jalrazo.profile.idl;

import com.jalrazo.types.idl.Address;

/** IDL struct TravelProfile: a traveler's profile. */
public final class TravelProfile implements org.omg.CORBA.portable.IDLEntity
{
    public String profileName;
    public String custKey;
    public String firstName;
    public String middleInit;
    public String lastName;
    public String namePrefix;
    public String nameSuffix;
    public String homePhone;
    public String cellPhone;
    public String businessPhone;
    public String faxPhone;
    public String otherPhone;
    public String otherName;
    public String email;
    public String age;
    public String gender;
    public String homeAirport;
    public String emergencyContactName;
    public String emergencyContactPhone;
    public String emergencyContactCountry;
    public String creditCardType;
    public String creditCardDigits;
    /**
     * A free-text list; null until set, not an empty array, so readers must check before
     * iterating.
     */
    public String[] specialServicesAndRequests;
    public String nationality;
    public String passportNumber;
    public String driverLicenseNo;
    public String passportIssueCountry;
    public String occupation;
    public String[] remarks;
    public String[] interests;
    public String prefContactTyp;
    public String travellerId;
    public String passportIssueCity;
    public String businessPhoneExt;
    public String otherPhoneExt;
    public String ageCategory;
    public String hotelRatings;
    /**
     * Ids and dates as ints; 0 after construction, which a reader cannot tell apart from a value
     * that was actually set to 0.
     */
    public int profileID;
    public int birthDate;
    public int passportIssueDate;
    public int passportExpireDate;
    public int tripId;
    public int itineraryId;
    public int paxProfileId;
    public int leadPaxId;
    public boolean leadPax;
    public Address address;
    /**
     * One entry per document, each carrying its own address; null until set.
     */
    public TravelDocument[] travelDocuments;

    public TravelProfile()
    {
    }
}
