/*
 * Carries one cruise special service across CORBA as plain public fields. Its rate per passenger
 * is a string, while its amount is a double.
 */
package com.jalrazo.cruise.idl;

import com.jalrazo.types.idl.Attr;

/** IDL struct SpecialServices: a cruise special service. */
public final class SpecialServices implements org.omg.CORBA.portable.IDLEntity
{
    public String code;
    public String description;
    public String ratePerPassenger;
    public int effectiveDate;
    public int discontinueDate;
    public int minPassengerCount;
    public double amount;
    public boolean dateRequired;
    public boolean yearsRequired;
    public Attr type;
    public Attr bookingStatusCode;

    /**
     * Leaves every field null, zero or false until the caller sets it.
     */
    public SpecialServices()
    {
    }
}
