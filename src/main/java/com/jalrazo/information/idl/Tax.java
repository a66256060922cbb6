package com.jalrazo.information.idl;

/** IDL struct Tax: a tax amount. */
public final class Tax implements org.omg.CORBA.portable.IDLEntity
{
    public String desc;
    public String type;
    public double amount;

    public Tax()
    {
    }
}
