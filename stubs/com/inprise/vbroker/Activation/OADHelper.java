// Stand-in for VisiBroker's OADHelper.
package com.inprise.vbroker.Activation;

public final class OADHelper {
    public static OAD narrow(org.omg.CORBA.Object obj) {
        // Only an instanceof test is made here; a generated helper also asks the object's _is_a.
        if (obj == null || obj instanceof OAD) {
            return (OAD) obj;
        }
        throw new org.omg.CORBA.BAD_PARAM("not an OAD");
    }
}
