package com.jalrazo.mir.idl;

/** IDL struct MIRCmd: a MIR command of a booking. */
public final class MIRCmd implements org.omg.CORBA.portable.IDLEntity
{
    public MIRCmd()
    {
    }
}
