// Stand-in for VisiBroker's Location Service exception Fail.
package com.inprise.vbroker.ObjLocation;

public final class Fail extends org.omg.CORBA.UserException {
    public Fail() {
    }

    public Fail(String reason) {
        super(reason);
    }
}
