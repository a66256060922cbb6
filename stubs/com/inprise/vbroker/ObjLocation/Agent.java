// Stand-in for VisiBroker's Location Service (Smart Agent) interface Agent.
package com.inprise.vbroker.ObjLocation;

public interface Agent extends org.omg.CORBA.Object {
    Desc[] all_instances_descs(String repository_id) throws Fail;

    String[] all_repository_ids() throws Fail;
}
