package com.jalrazo.travel.idl;

/** IDL struct AccomQueryData: a hotel search. */
public final class AccomQueryData implements org.omg.CORBA.portable.IDLEntity
{
    public int adults;
    public int children;
    public int persons;

    public AccomQueryData()
    {
    }
}
