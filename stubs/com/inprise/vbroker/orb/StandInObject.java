// Stand-in for a VisiBroker object implementation: every object of the stand-in ORB (the
// Location Service, the OAD and the business-server replacements) extends it. It lives in this
// process and is reached by direct calls, with no transport.
package com.inprise.vbroker.orb;

public abstract class StandInObject extends org.omg.CORBA.portable.ObjectImpl
        implements com.inprise.vbroker.CORBA.Object {
    private String repositoryId;
    private String instanceName;
    private boolean down;

    final void activate(String repositoryId, String instanceName) {
        this.repositoryId = repositoryId;
        this.instanceName = instanceName;
    }

    /** The object is gone: _non_existent() is true from now on. */
    protected void deactivate() {
        down = true;
    }

    public String[] _ids() {
        return new String[] { repositoryId };
    }

    public String _object_name() {
        return instanceName;
    }

    public boolean _non_existent() {
        return down;
    }

    public boolean _is_a(String id) {
        return repositoryId.equals(id);
    }

    public String toString() {
        return instanceName + " (" + repositoryId + ")";
    }
}
