/*
 * Plain data holder for a postal address with a type label; all seven fields are strings that
 * default to null.
 */
package com.jalrazo.types.idl;

/** IDL struct Address. */
public final class Address implements org.omg.CORBA.portable.IDLEntity
{
    public String type;
    public String address1;
    public String address2;
    public String city;
    public String state;
    public String postalCode;
    public String country;

    public Address()
    {
    }
}
