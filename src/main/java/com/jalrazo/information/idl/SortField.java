package com.jalrazo.information.idl;

/** IDL struct SortField: a sort key and its value. */
public final class SortField implements org.omg.CORBA.portable.IDLEntity
{
    public String id;
    public String value;

    public SortField()
    {
    }
}
