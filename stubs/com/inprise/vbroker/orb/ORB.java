// Stand-in for the VisiBroker ORB (com.inprise.vbroker.orb.ORB), chosen with
// -Dorg.omg.CORBA.ORBClass=com.inprise.vbroker.orb.ORB. It has no transport: the objects it hands
// out live in this process. Which instances exist, and the database the business-server
// stand-ins read, come from the stand-in settings file: the system property standin.config,
// else conf/standin.properties. An IOR names an object's repository id and instance name, so
// another process turns it back into the same instance, activated there on first use.
package com.inprise.vbroker.orb;

import com.inprise.vbroker.CORBA.BindOptions;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.OBJECT_NOT_EXIST;

public class ORB extends org.omg.CORBA.ORB {
    public static final String MANAGED_ID = "IDL:Management/Managed:1.0";
    public static final String OAD_ID = "IDL:visigenic.com/Activation/OAD:1.0";
    static final String AGENT_ID = "IDL:visigenic.com/ObjLocation/Agent:1.0";

    private static final Map<String, String> CLASSES = new HashMap<String, String>();
    static {
        CLASSES.put(AGENT_ID, LocationAgent.class.getName());
        CLASSES.put(OAD_ID, ActivationDaemon.class.getName());
        CLASSES.put(MANAGED_ID, "servers.ManagedServer");
        CLASSES.put("IDL:Information/Lookup:1.0", "servers.LookupServer");
        CLASSES.put("IDL:Information/InformationSearch:1.0", "servers.InformationServer");
        CLASSES.put("IDL:ContentManager/ContentManagerInterface:1.0", "servers.ContentManagerServer");
        CLASSES.put("IDL:Security/SecurityInterface:1.0", "servers.SecurityServer");
        CLASSES.put("IDL:Profile/ProfileInterface:1.0", "servers.ProfileServer");
    }

    private static Properties settings;
    private static final Map<String, StandInObject> instances = new HashMap<String, StandInObject>();
    private static final List<org.omg.CORBA.Object> connected = new ArrayList<org.omg.CORBA.Object>();

    /** A value of the stand-in settings file. */
    public static synchronized String setting(String key) {
        if (settings == null) {
            settings = new Properties();
            String file = System.getProperty("standin.config", "conf/standin.properties");
            try (InputStream in = new FileInputStream(file)) {
                settings.load(in);
            } catch (IOException e) {
                throw new org.omg.CORBA.INITIALIZE("cannot read stand-in settings " + file + ": " + e);
            }
        }
        return settings.getProperty(key, "").trim();
    }

    /** The registered instance names: each "instance.NAME" setting, and the OAD. */
    static synchronized List<String> instanceNames() {
        setting("oad.name");
        List<String> names = new ArrayList<String>();
        for (String key : settings.stringPropertyNames()) {
            if (key.startsWith("instance.")) {
                names.add(key.substring("instance.".length()));
            }
        }
        java.util.Collections.sort(names);
        names.add(setting("oad.name"));
        return names;
    }

    static String repositoryIdOf(String name) {
        return name.equals(setting("oad.name")) ? OAD_ID : setting("instance." + name);
    }

    static String hostName() {
        return "localhost";
    }

    /** The object of that repository id and name, activated on first use. */
    static synchronized StandInObject instance(String repId, String name) {
        StandInObject obj = instances.get(name);
        if (obj == null || !obj._is_a(repId)) {
            String className = CLASSES.get(repId);
            if (className == null) {
                throw new OBJECT_NOT_EXIST("no stand-in serves " + repId);
            }
            try {
                obj = (StandInObject) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new org.omg.CORBA.INITIALIZE(e.toString());
            }
            obj.activate(repId, name);
            instances.put(name, obj);
        }
        return obj;
    }

    /**
     * host and options are ignored and the in-process object is returned at once, unlike
     * VisiBroker, which locates the object through its agent and honours the bind options.
     */
    public org.omg.CORBA.Object bind(String repId, String name, String host, BindOptions options) {
        if (!instanceNames().contains(name) || !repositoryIdOf(name).equals(repId)) {
            throw new OBJECT_NOT_EXIST(name + " is not registered as " + repId);
        }
        return instance(repId, name);
    }

    public org.omg.CORBA.Object resolve_initial_references(String id) throws org.omg.CORBA.ORBPackage.InvalidName {
        // Only LocationService resolves; a full ORB also answers standard names such as RootPOA.
        if (!"LocationService".equals(id)) {
            throw new org.omg.CORBA.ORBPackage.InvalidName(id);
        }
        return instance(AGENT_ID, id);
    }

    public String[] list_initial_services() {
        return new String[] { "LocationService" };
    }

    public String object_to_string(org.omg.CORBA.Object obj) {
        StandInObject standIn = (StandInObject) obj;
        byte[] text = (standIn._ids()[0] + "#" + standIn._object_name()).getBytes(StandardCharsets.UTF_8);
        StringBuilder ior = new StringBuilder("IOR:");
        for (byte b : text) {
            ior.append(String.format("%02x", b));
        }
        return ior.toString();
    }

    public org.omg.CORBA.Object string_to_object(String ior) {
        if (ior == null || !ior.startsWith("IOR:") || ior.length() % 2 != 0) {
            throw new org.omg.CORBA.BAD_PARAM("not an IOR: " + ior);
        }
        byte[] text = new byte[(ior.length() - 4) / 2];
        for (int i = 0; i < text.length; i++) {
            text[i] = (byte) Integer.parseInt(ior.substring(4 + 2 * i, 6 + 2 * i), 16);
        }
        String[] idAndName = new String(text, StandardCharsets.UTF_8).split("#", 2);
        return instance(idAndName[0], idAndName[1]);
    }

    public void connect(org.omg.CORBA.Object obj) {
        // The object is only recorded in a list, with no transport; a real ORB makes it reachable
        // by remote calls.
        synchronized (connected) {
            connected.add(obj);
        }
    }

    /**
     * The arguments and properties are ignored, so ORB options given at init have no effect here.
     */
    protected void set_parameters(String[] args, Properties props) {
    }

    protected void set_parameters(java.applet.Applet app, Properties props) {
    }

    // The operations below are used by nothing here.
    public org.omg.CORBA.NVList create_list(int count) { throw new NO_IMPLEMENT(); }
    /**
     * These throw NO_IMPLEMENT, whereas a real ORB implements them.
     */
    public org.omg.CORBA.NamedValue create_named_value(String s, org.omg.CORBA.Any any, int flags) { throw new NO_IMPLEMENT(); }
    public org.omg.CORBA.ExceptionList create_exception_list() { throw new NO_IMPLEMENT(); }
    public org.omg.CORBA.ContextList create_context_list() { throw new NO_IMPLEMENT(); }
    public org.omg.CORBA.Context get_default_context() { throw new NO_IMPLEMENT(); }
    public org.omg.CORBA.Environment create_environment() { throw new NO_IMPLEMENT(); }
    public org.omg.CORBA.portable.OutputStream create_output_stream() { throw new NO_IMPLEMENT(); }
    public void send_multiple_requests_oneway(org.omg.CORBA.Request[] req) { throw new NO_IMPLEMENT(); }
    public void send_multiple_requests_deferred(org.omg.CORBA.Request[] req) { throw new NO_IMPLEMENT(); }
    public boolean poll_next_response() { throw new NO_IMPLEMENT(); }
    public org.omg.CORBA.Request get_next_response() { throw new NO_IMPLEMENT(); }
    public org.omg.CORBA.TypeCode get_primitive_tc(org.omg.CORBA.TCKind tcKind) { throw new NO_IMPLEMENT(); }
    public org.omg.CORBA.TypeCode create_struct_tc(String id, String name, org.omg.CORBA.StructMember[] members) { throw new NO_IMPLEMENT(); }
    public org.omg.CORBA.TypeCode create_union_tc(String id, String name, org.omg.CORBA.TypeCode discriminator_type, org.omg.CORBA.UnionMember[] members) { throw new NO_IMPLEMENT(); }
    public org.omg.CORBA.TypeCode create_enum_tc(String id, String name, String[] members) { throw new NO_IMPLEMENT(); }
    public org.omg.CORBA.TypeCode create_alias_tc(String id, String name, org.omg.CORBA.TypeCode original_type) { throw new NO_IMPLEMENT(); }
    public org.omg.CORBA.TypeCode create_exception_tc(String id, String name, org.omg.CORBA.StructMember[] members) { throw new NO_IMPLEMENT(); }
    public org.omg.CORBA.TypeCode create_interface_tc(String id, String name) { throw new NO_IMPLEMENT(); }
    public org.omg.CORBA.TypeCode create_string_tc(int bound) { throw new NO_IMPLEMENT(); }
    public org.omg.CORBA.TypeCode create_wstring_tc(int bound) { throw new NO_IMPLEMENT(); }
    public org.omg.CORBA.TypeCode create_sequence_tc(int bound, org.omg.CORBA.TypeCode element_type) { throw new NO_IMPLEMENT(); }
    public org.omg.CORBA.TypeCode create_recursive_sequence_tc(int bound, int offset) { throw new NO_IMPLEMENT(); }
    public org.omg.CORBA.TypeCode create_array_tc(int length, org.omg.CORBA.TypeCode element_type) { throw new NO_IMPLEMENT(); }
    public org.omg.CORBA.Any create_any() { throw new NO_IMPLEMENT(); }
}
