/*
 * Carries one destination activity booking: item and option codes, a quantity, negotiated and
 * selling prices each with its own currency code, and the activity's location.
 */
package com.jalrazo.travel.idl;

import com.jalrazo.types.idl.SpecificLocation;

/** IDL struct DASData: a destination activity segment. */
public final class DASData implements org.omg.CORBA.portable.IDLEntity
{
    public String confirmationNo;
    public String duration;
    public String optionCode;
    public String itemCode;
    public String negotiatedCurrencyCode;
    public String sellingCurrencyCode;
    public String sourceSite;
    public String itemReferenceID;
    public String itemReferenceType;
    public String vendorName;
    public int quantity;
    public int selectDateTime;
    public double negotiatedPrice;
    public double sellingPrice;
    public SpecificLocation activityAddress;

    /**
     * Both prices start at 0 and both currency codes start null until set.
     */
    public DASData()
    {
    }
}
