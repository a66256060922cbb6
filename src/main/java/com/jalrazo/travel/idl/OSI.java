package com.jalrazo.travel.idl;

/** IDL struct OSI: an other-service-information remark. */
public final class OSI implements org.omg.CORBA.portable.IDLEntity
{
    public String carrier;
    public String information;

    public OSI()
    {
    }
}
