package com.jalrazo.information.idl;

/** IDL struct TourbookHeader: one text of a tour book location. */
public final class TourbookHeader implements org.omg.CORBA.portable.IDLEntity
{
    public String typeCode;
    public int level;
    public boolean hasText;

    public TourbookHeader()
    {
    }
}
