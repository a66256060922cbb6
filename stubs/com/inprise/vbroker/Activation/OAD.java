// Stand-in for VisiBroker's Object Activation Daemon interface OAD.
package com.inprise.vbroker.Activation;

public interface OAD extends com.inprise.vbroker.CORBA.Object {
}
