package com.jalrazo.types.idl;

/** IDL struct SpecialService: a special service request. */
public final class SpecialService implements org.omg.CORBA.portable.IDLEntity
{
    public String type;
    public String supplier;
    public String status;
    public String text;
    public int seqNumber;

    public SpecialService()
    {
    }
}
