// Stand-in for a managed server of the travel system (Management::Managed): the base of the
// business-server stand-ins, and by itself a plain managed instance such as a WebObjects
// application. recache() reports itself; shutdown() ends the instance and confirms to the Manager
// that prepareShutdown named.
package servers;

import com.inprise.vbroker.orb.StandInObject;
import com.jalrazo.management.idl.Managed;
import com.jalrazo.management.idl.Manager;

public class ManagedServer extends StandInObject implements Managed {
    private Manager manager;

    public void recache() {
        System.out.println(new java.util.Date() + ": " + _object_name() + " recached");
    }

    public void prepareShutdown(Manager manager) {
        this.manager = manager;
    }

    public void shutdown() {
        deactivate();
        System.out.println(new java.util.Date() + ": " + _object_name() + " shut down");
        if (manager != null) {
            manager.confirmShutdown(this);
        }
    }
}
