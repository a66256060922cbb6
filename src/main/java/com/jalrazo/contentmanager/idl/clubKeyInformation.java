package com.jalrazo.contentmanager.idl;

/** IDL struct clubKeyInformation: a club's configuration values, per key. */
public final class clubKeyInformation implements org.omg.CORBA.portable.IDLEntity
{
    public keyDetail[] keyInfo;

    public clubKeyInformation()
    {
    }
}
