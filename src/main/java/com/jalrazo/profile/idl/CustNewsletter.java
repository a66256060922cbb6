package com.jalrazo.profile.idl;

/** IDL struct CustNewsletter: a newsletter a customer receives. */
public final class CustNewsletter implements org.omg.CORBA.portable.IDLEntity
{
    public String newsletterKey;

    public CustNewsletter()
    {
    }
}
