package com.jalrazo.travel.idl;

/** IDL struct BOSRmrkCmds: a back-office remark command. */
public final class BOSRmrkCmds implements org.omg.CORBA.portable.IDLEntity
{
    public BOSRmrkCmds()
    {
    }
}
