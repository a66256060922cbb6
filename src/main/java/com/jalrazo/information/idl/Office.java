/*
 * Carries one club office across CORBA: its ids, codes, phone, internet services, insurance flag
 * and address.
 */
package com.jalrazo.information.idl;

import com.jalrazo.types.idl.Address;

/** IDL struct Office: a club office. */
public final class Office implements org.omg.CORBA.portable.IDLEntity
{
    public String associationId;
    public String clubOfficeCode;
    public String officePseudo;
    public String officeName;
    public String officeARCNumber;
    public String[] internetServices;
    public String phone;
    public int clubID;
    public int nationalOfficeCode;
    /**
     * Distance from the location that was searched.
     */
    public double distanceFromSearchedLocation;
    public boolean insuranceOffice;
    public Address address;

    public Office()
    {
    }
}
