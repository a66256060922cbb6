package com.jalrazo.information.idl;

/** IDL struct Location: a place with its country. */
public final class Location implements org.omg.CORBA.portable.IDLEntity
{
    public String cntryCd;
    public String cntryDesc;

    public Location()
    {
    }
}
