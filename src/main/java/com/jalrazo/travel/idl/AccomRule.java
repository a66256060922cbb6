package com.jalrazo.travel.idl;

/** IDL struct AccomRule: a rule of a property. */
public final class AccomRule implements org.omg.CORBA.portable.IDLEntity
{
    public String ruleName;

    public AccomRule()
    {
    }
}
