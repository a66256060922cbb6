package com.jalrazo.management.idl;

/** IDL interface Management::Manager: told by a Managed server once it has shut down. */
public interface Manager extends org.omg.CORBA.Object
{
    void confirmShutdown( Managed managedObject );
}
