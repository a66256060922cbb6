package com.jalrazo.management.idl;

/**
 * Client stub of the IDL interface Manager. A callback object extends it, connects itself to the
 * ORB and overrides confirmShutdown; the stub itself has no transport to forward the call over.
 */
public class _ManagerStub extends org.omg.CORBA.portable.ObjectImpl implements Manager
{
    private static final String[] ids = { "IDL:Management/Manager:1.0" };

    public String[] _ids()
    {
        return ids.clone();
    }

    public void confirmShutdown( Managed managedObject )
    {
        throw new org.omg.CORBA.NO_IMPLEMENT( "confirmShutdown" );
    }
}
