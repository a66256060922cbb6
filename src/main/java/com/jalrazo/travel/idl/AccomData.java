/*
 * Carries one accommodation booking between CORBA peers as public fields, nesting rates, rules,
 * attributes, destination and availability records. It has no behaviour and checks nothing.
 */
package com.jalrazo.travel.idl;

import com.jalrazo.information.idl.DestinationBasic;
import com.jalrazo.types.idl.Attr;

/** IDL struct AccomData: an accommodation segment. */
public final class AccomData implements org.omg.CORBA.portable.IDLEntity
{
    public String IATACityCode;
    public String confirmationNo;
    public String status;
    public String holdMethod;
    public String guaranteeMethod;
    public String depositMethod;
    public String serviceInformation;
    public String propertyCode;
    public String currency;
    public String PhoneNumber;
    public String availableStatus;
    public String detailInfo;
    public int extraAdults;
    public int extraChildren;
    public int persons;
    public Attr[] attributes;
    public Fare[] rates;
    public AccomRule[] rules;
    public DestinationBasic destBasic;
    public AccomAvailability availability;

    /**
     * Leaves every String, array and nested record null and every count 0 until callers assign
     * them.
     */
    public AccomData()
    {
    }
}
