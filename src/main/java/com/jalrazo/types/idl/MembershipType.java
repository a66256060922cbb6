/*
 * Plain holder of three strings, code, desc and type, which all start null.
 */
package com.jalrazo.types.idl;

/** IDL struct MembershipType. */
public final class MembershipType implements org.omg.CORBA.portable.IDLEntity
{
    public String code;
    public String desc;
    public String type;

    public MembershipType()
    {
    }
}
