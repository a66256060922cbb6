package com.jalrazo.security.idl;

/** IDL struct Identity: who a request is made for. */
public final class Identity implements org.omg.CORBA.portable.IDLEntity
{
    public String assoc;
    public int clubID;
    public int officeID;
    public IdentityApplicationContext applicationContext;

    public Identity()
    {
    }
}
