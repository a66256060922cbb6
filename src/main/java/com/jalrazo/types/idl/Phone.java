/*
 * Plain holder of a phone number and its type string.
 */
package com.jalrazo.types.idl;

/** IDL struct Phone. */
public final class Phone implements org.omg.CORBA.portable.IDLEntity
{
    public String type;
    public String phoneNumber;

    public Phone()
    {
    }
}
