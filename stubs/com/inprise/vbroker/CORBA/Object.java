// Stand-in for VisiBroker's com.inprise.vbroker.CORBA.Object: a CORBA object that knows its
// instance name.
package com.inprise.vbroker.CORBA;

public interface Object extends org.omg.CORBA.Object {
    String _object_name();
}
