package com.jalrazo.automanager.idl;

/** IDL struct Contract: a contract held on a member's vehicle. */
public final class Contract implements org.omg.CORBA.portable.IDLEntity
{
    /** the category code, decoded by Utilities.decodeContractCategory */
    public String contractTyp;

    public Contract()
    {
    }
}
