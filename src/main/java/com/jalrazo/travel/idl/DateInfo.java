package com.jalrazo.travel.idl;

/** IDL struct DateInfo: a dated message. */
public final class DateInfo implements org.omg.CORBA.portable.IDLEntity
{
    public String message;
    public int date;

    public DateInfo()
    {
    }
}
