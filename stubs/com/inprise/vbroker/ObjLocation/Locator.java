// Stand-in for the IIOP address of an instance that VisiBroker's Location Service reports.
package com.inprise.vbroker.ObjLocation;

public final class Locator {
    public String host;
    public int port;
}
