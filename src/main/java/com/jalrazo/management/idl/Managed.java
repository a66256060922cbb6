package com.jalrazo.management.idl;

/** IDL interface Management::Managed: a server that can be recached and shut down. */
public interface Managed extends com.inprise.vbroker.CORBA.Object
{
    void recache();

    void prepareShutdown( Manager manager );

    void shutdown();
}
