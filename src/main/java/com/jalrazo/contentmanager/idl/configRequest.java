package com.jalrazo.contentmanager.idl;

/** IDL struct configRequest: which club configuration value to read. */
public final class configRequest implements org.omg.CORBA.portable.IDLEntity
{
    public String assocCode;
    public int clubID;
    public int officeID;
    public int key;
    public int subKey;

    public configRequest()
    {
    }
}
