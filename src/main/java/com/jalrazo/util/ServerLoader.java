/*
 * Preloads the servers named in a configuration file by binding to each of their registered
 * instances on one host. The main method reads the configuration path, host name and host IP from
 * the first three arguments and passes all arguments to ORB.init. It then runs three steps in
 * order: resolve the location agent into the static locationServer, confirm that a live OAD is
 * registered under the host IP, and collect the matching instance descriptors. The later helpers
 * read locationServer, so initLocationServer must succeed first. The process exits with -2 on bad
 * arguments, -1 on any failed step and 0 once every bind has been tried.
 */
package com.jalrazo.util;

import com.jalrazo.types.idl.Attr;
import com.inprise.vbroker.Activation.OAD;
import com.inprise.vbroker.Activation.OADHelper;
import com.inprise.vbroker.CORBA.BindOptions;
import com.inprise.vbroker.ObjLocation.Agent;
import com.inprise.vbroker.ObjLocation.AgentHelper;
import com.inprise.vbroker.ObjLocation.Desc;
import com.inprise.vbroker.ObjLocation.Fail;

import java.io.IOException;
import java.util.Vector;

import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.SystemException;

/**
 * Preloads the servers listed under "Servers" in the configuration file
 * by binding to each registered instance on the given host.
 * 
 * Usage: ServerLoader &lt;configuration file&gt; &lt;host name&gt; &lt;host ip&gt; [ORB args]
 */
public class ServerLoader {
	private static Agent locationServer;
	private static ORB orb;


	/**
	 * Needs orb already initialized; returns true only when the reference resolves and also
	 * narrows to an Agent, otherwise locationServer is left null or unusable.
	 */
	private static boolean initLocationServer() throws InvalidName {
		boolean result = false;
	     org.omg.CORBA.Object obj = orb.resolve_initial_references("LocationService");
		    if (obj != null) {
		    	locationServer = AgentHelper.narrow(obj);
			    if (locationServer == null) {
		    	    System.err.println("No Location Service Available");
		            result = false;
			    } else {
		            result = true;
			    }
  	        } else {
  	    	    System.err.println("Could not resolve LocationService Reference");
  	    	    result = false;
  	        }
  	    return result;
	}

// assumes that OAD and LocationService are already up.
	
private static Vector getManagedObjects(Attr[] servers, String hostip) throws Fail {
	    // Checks every instance of every repository ID known to the agent against the "Servers"
	    // entries; the break keeps a descriptor from being added twice when its name appears twice
	    // in the configuration.
	    Vector candidateObjects = new Vector();
	    Desc[] objDesc;
	
	String[] repIds = locationServer.all_repository_ids();
	for (int i = 0; i < repIds.length; i++) {
	    objDesc = locationServer.all_instances_descs(repIds[i]);
	
		for (int j = 0; j < objDesc.length; j ++) {
		    for (int k = 0; k < servers.length; k++) {
		        if (objDesc[j].instance_name.equals(servers[k].value)) {
		        	candidateObjects.addElement(objDesc[j]);
			        break;
			    }
		    }
		}
	}
	return candidateObjects;
}


/**
 * Returns true at the first live OAD whose instance name equals the host IP; with no OAD
 * registered the loop does not run and the result is false.
 */
private static boolean oadAvailable(String hostip) throws Fail {
	boolean result = false;
    OAD oad;
    
	Desc[] oadDescriptions = locationServer.all_instances_descs("IDL:visigenic.com/Activation/OAD:1.0");
	System.err.println("Found " + oadDescriptions.length + " OAD entries");
    for (int i = 0; i < oadDescriptions.length; i++) {
        System.err.println("Found OAD @ " + oadDescriptions[i].agent_hostname);
    	// _non_existent contacts the object, so stale registrations are skipped rather than
    	// trusted.
    	if (oadDescriptions[i].ref._non_existent()) {
    		System.err.println("OAD @ " + oadDescriptions[i].agent_hostname + " does not really exist");
    		continue;
        } else {
            oad = OADHelper.narrow(oadDescriptions[i].ref);
		    if (oad != null) {
		    	if (oadDescriptions[i].instance_name.equals(hostip)) {
		            result = true;
		            break;
		    	}
		    } else {
		        System.err.println("OAD is null");
		    }
        }
    } // for
    return result;
    } 
	
	/**
	 * Arguments after the first three reach the ORB, since the whole args array is passed to
	 * ORB.init.
	 */
	public static synchronized void main(String[] args) {
	  Config _configInfo = null;
	  String host = "";
	  String hostip = "";
	  
      try { 
      	 _configInfo = new Config(args[0]); 
         host = args[1];
 		 // Empty values are raised as IOException so they share the usage message and the -2 exit
 		 // with a bad configuration file.
 		 if (host.equals("")) {
             throw new IOException("missing host name");
 		 }
           hostip = args[2];
 		 if (hostip.equals("")) {
            throw new IOException("missing host ip");
         }
       } catch (IOException e) { 
       	   System.out.println("Usage: com.jalrazo.ServerLoader <configuration file> "
       	   + "Error: " + e.toString()); 
           System.exit(-2); 
       } 

	  try {
        // One options object serves every bind: defer_bind false makes each bind contact the
        // server at once, which is what starts it, and enable_rebind false stops the ORB from
        // rebinding silently later.
        BindOptions bindOption = new BindOptions();
        bindOption.defer_bind = false; // bind immediately
        bindOption.enable_rebind = false; // no automatic rebind
          // Must run before initLocationServer, which resolves references through this ORB.
          orb = ORB.init(args, null);
          if (initLocationServer() == true) {
		      if (oadAvailable(hostip) == true) {
		          // get servers from config file.
		          Attr[] servers = _configInfo.getTag("Servers");
		          Vector objNames = getManagedObjects(servers, hostip);   
                  for (int i = 0; i < objNames.size(); i++) {
                	  Desc objDesc = (Desc)objNames.elementAt(i);
                	  // A bind failure is caught per descriptor, so one unregistered server does
                	  // not stop the rest from being preloaded.
                	  try {
                      System.out.println("Starting bind attempt to " + objDesc.instance_name + " Server");
                	  ((com.inprise.vbroker.orb.ORB)orb).bind(objDesc.repository_id, 
                			  							 objDesc.instance_name,
                			  							 host, 
                			  							 bindOption);
               	      System.out.println("Bound to " + objDesc.instance_name + " Server");
                	  } catch (SystemException e) {
                		   System.out.println(objDesc.instance_name + " Server not registered: " + e.toString());
                	  }
                  }
 	              System.out.println("Server preload complete");
                  System.exit(0);
		      } else {
                  System.out.println("OAD not available on host " + host);
                  System.exit(-1);
		      }
            } else { // could not initialize
                System.out.println("Location Service not available");
                System.exit(-1);
		      }
          } catch (SystemException e) {
        	  System.out.println("System Exception:" + e.toString());
              System.exit(-1);
          } catch (Fail e) {
            System.out.println("OAD not available on host " + host);
            System.exit(-1);
  	      }
		  catch (InvalidName e) {
          System.out.println("Invalid Location Service");
          System.exit(-1);
	      }
    } // main
} // class
