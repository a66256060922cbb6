package com.jalrazo.travel.idl;

/** IDL struct AccomData: a hotel booking. */
public final class AccomData implements org.omg.CORBA.portable.IDLEntity
{
    public int persons;
    public int extraAdults;
    public int extraChildren;

    public AccomData()
    {
    }
}
