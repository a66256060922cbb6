/*
 * Pairs a lookup type code with a sub type code for searchLookupType.
 */
package com.jalrazo.information.idl;

/** IDL struct LookupTypeRequest. */
public final class LookupTypeRequest implements org.omg.CORBA.portable.IDLEntity
{
    public lookupTypeCode type;
    public subTypeCode subType;

    public LookupTypeRequest()
    {
    }
}
