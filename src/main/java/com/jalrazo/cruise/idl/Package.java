/*
 * Carries one cruise package across CORBA as plain public fields, with its type and booking status
 * each held as an Attr.
 */
package com.jalrazo.cruise.idl;

import com.jalrazo.types.idl.Attr;

/** IDL struct Package: a cruise package. */
public final class Package implements org.omg.CORBA.portable.IDLEntity
{
    public String code;
    public String description;
    public String[] remarks;
    public int startDate;
    public int nightCount;
    public int endDate;
    public int minPassengerCount;
    public boolean isComplimentary;
    public Attr type;
    public Attr bookingStatusCode;

    /**
     * Leaves every field null, zero or false until the caller sets it.
     */
    public Package()
    {
    }
}
