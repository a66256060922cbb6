// Stand-in for VisiBroker's Location Service: lists the instances that the stand-in settings
// file (see ORB) registers, and the OAD of this machine.
package com.inprise.vbroker.orb;

import com.inprise.vbroker.ObjLocation.Agent;
import com.inprise.vbroker.ObjLocation.Desc;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class LocationAgent extends StandInObject implements Agent {
    public Desc[] all_instances_descs(String repository_id) {
        List<Desc> descs = new ArrayList<Desc>();
        for (String name : ORB.instanceNames()) {
            String repId = ORB.repositoryIdOf(name);
            if (repId.equals(repository_id)
                    || (ORB.MANAGED_ID.equals(repository_id) && !ORB.OAD_ID.equals(repId))) {
                Desc desc = new Desc();
                desc.instance_name = name;
                desc.repository_id = repId;
                // Every instance reports localhost, and its port stays 0, whereas a real agent
                // reports each instance's own address.
                desc.agent_hostname = ORB.hostName();
                desc.iiop_locator.host = ORB.hostName();
                desc.ref = ORB.instance(repId, name);
                descs.add(desc);
            }
        }
        return descs.toArray(new Desc[descs.size()]);
    }

    public String[] all_repository_ids() {
        Set<String> ids = new LinkedHashSet<String>();
        for (String name : ORB.instanceNames()) {
            ids.add(ORB.repositoryIdOf(name));
        }
        ids.add(ORB.MANAGED_ID);
        return ids.toArray(new String[ids.size()]);
    }
}
