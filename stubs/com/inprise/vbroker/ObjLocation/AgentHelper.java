// Stand-in for VisiBroker's AgentHelper.
package com.inprise.vbroker.ObjLocation;

public final class AgentHelper {
    public static Agent narrow(org.omg.CORBA.Object obj) {
        // Only an instanceof test is made here; a generated helper also asks the object's _is_a.
        if (obj == null || obj instanceof Agent) {
            return (Agent) obj;
        }
        throw new org.omg.CORBA.BAD_PARAM("not an Agent");
    }
}
