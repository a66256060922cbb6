/*
 * Carries a single lookup-type code across CORBA.
 */
package com.jalrazo.information.idl;

/** IDL struct LookupType. */
public final class LookupType implements org.omg.CORBA.portable.IDLEntity
{
    public String code;

    public LookupType()
    {
    }
}
