package com.jalrazo.contentmanager.idl;

import com.jalrazo.types.idl.Attr;

/** IDL struct keyDetail: the values of a configuration key, one Attr (sub key, value) per sub key. */
public final class keyDetail implements org.omg.CORBA.portable.IDLEntity
{
    public Attr[] subKeys;

    public keyDetail()
    {
    }
}
