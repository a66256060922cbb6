/*
 * Plain name/value string pair; the two-argument constructor sets both fields, and the no-argument
 * one leaves them null.
 */
package com.jalrazo.types.idl;

/** IDL struct Attr: a name/value pair. */
public final class Attr implements org.omg.CORBA.portable.IDLEntity
{
    public String name;
    public String value;

    public Attr()
    {
    }

    public Attr( String name, String value )
    {
        this.name = name;
        this.value = value;
    }
}
