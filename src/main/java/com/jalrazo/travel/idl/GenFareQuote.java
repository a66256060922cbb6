package com.jalrazo.travel.idl;

/** IDL struct GenFareQuote: a general fare quote. */
public final class GenFareQuote implements org.omg.CORBA.portable.IDLEntity
{
    public String fareBasis;
    public String text;
    public int date;

    public GenFareQuote()
    {
    }
}
