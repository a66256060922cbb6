package com.jalrazo.types.idl;

/** IDL struct NumAttr: a numeric code with its value. */
public final class NumAttr implements org.omg.CORBA.portable.IDLEntity
{
    public int code;
    public String value;

    public NumAttr()
    {
    }

    public NumAttr( int code, String value )
    {
        this.code = code;
        this.value = value;
    }
}
