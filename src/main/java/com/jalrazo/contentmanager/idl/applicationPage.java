package com.jalrazo.contentmanager.idl;

/** IDL struct applicationPage: a WebObjects page. */
public final class applicationPage implements org.omg.CORBA.portable.IDLEntity
{
    public String page;

    public applicationPage()
    {
    }
}
