// Stand-in for VisiBroker's Location Service record Desc: one registered instance.
package com.inprise.vbroker.ObjLocation;

public final class Desc {
    public String instance_name;
    public String repository_id;
    public String agent_hostname;
    public org.omg.CORBA.Object ref;
    public Locator iiop_locator = new Locator();
}
