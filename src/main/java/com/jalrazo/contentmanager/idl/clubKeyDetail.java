package com.jalrazo.contentmanager.idl;

/** IDL struct clubKeyDetail: the configuration values of one club, per key. */
public final class clubKeyDetail implements org.omg.CORBA.portable.IDLEntity
{
    public int clubID;
    public keyDetail[] keyDetail;

    public clubKeyDetail()
    {
    }
}
