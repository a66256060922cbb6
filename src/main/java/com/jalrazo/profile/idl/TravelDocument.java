/*
 * Plain IDL data record of one travel document, with no logic; its nested address is null until
 * set.
 */
package com.jalrazo.profile.idl;

import com.jalrazo.types.idl.Address;

/** IDL struct TravelDocument: a traveler's travel document. */
public final class TravelDocument implements org.omg.CORBA.portable.IDLEntity
{
    public String number;
    public String primaryDocumentInd;
    public String issuingCountry;
    public String placeOfIssue;
    public String citizenship;
    public String birthPlace;
    public String optionType;
    public String middleName;
    public String countryApplies;
    public String addressType;
    /**
     * Dates held as ints, so a new record has 0 here rather than null.
     */
    public int expirationDate;
    public int dateOfIssue;
    public boolean multiPassenger;
    public Address address;

    public TravelDocument()
    {
    }
}
