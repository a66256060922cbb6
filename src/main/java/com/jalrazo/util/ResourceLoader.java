package com.jalrazo.util;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * Utilities for loading resources. This class is thread safe: it contains 
 * no instance variables, and all the static methods allow multiple threads in. 
 * multiple threads can acess these methods simultaneously. 
 */
public class ResourceLoader {
    /**
     * Shared by all threads; the class keeps no other state.
     */
    private static Log _log = LogFactory.getLog(ResourceLoader.class);

    private ResourceLoader() {
        // Cannot instantiate ResourceLoader
    }

    /**
     *  Returns the resource at the given URL as a 
     *  <code>Properties</code> instance, or an empty Properties instance
     *  if the name cannot be turned into a URL.
     * 
     * 
     * @param properties_file the URL of the file
     *
     * @return the file as a Properties instance, or an
     *	    empty Properties instance if no URL could be made for it.
     */
    public static Properties getAsProperties ( String properties_file )
	                                        throws java.io.IOException {
	Properties props = new Properties();
	URL f = getAsURL(properties_file);
	if (f != null) {
	    if (_log.isDebugEnabled()) {
	        StringBuilder message = new StringBuilder();
	        message.append("Loading file to properties: ");
	        message.append(properties_file);
	        _log.debug(message);
	    }
	    // An IOException from opening or reading the URL reaches the caller. Only a name that
	    // cannot be parsed as a URL gives an empty result.
	    props.load(f.openStream());
	} else {
	    if (_log.isDebugEnabled()) {
	        StringBuilder message = new StringBuilder();
	        message.append("Unable to get URL to file: ");
	        message.append(properties_file);
	        _log.debug(message);
	    }
	}
	return props;
    }


    /**
     * Returns a resource on the classpath as a URL.
     * <p>
     * Note that this method returns URL to resources that are available on the 
     * classpath, not the file system.
     *
     * @param resource_name The resource name
     *
     * @return An URL to the given resource or null if such resource doesn't exists.
     */
    public static URL getAsUrlOnClasspath ( String resource_name ) {
	    ClassLoader classLoader =
		    Thread.currentThread().getContextClassLoader();
	    // getResource returns null when nothing matches. Unlike getProperties, there is no
	    // fallback to the system class loader here.
	    return classLoader.getResource( resource_name );
    }


    /**
     * Returns a resource as a URL.
     * 
     * <p>
     * The name must be a well-formed URL; otherwise a warning is logged
     * and null is returned.
     * <p>
     * @param resource_name the resource to load
     */
    public static URL getAsURL ( String resource_name ) {
	URL url = null;
	try {
	    // A URL needs a protocol, such as "file:" or "http:". A bare classpath name like
	    // "app.properties" is logged and gives null.
	    url = new URL(resource_name);
	} catch ( MalformedURLException mue ) {
	    StringBuilder message = new StringBuilder();
	    message.append("getAsURL() caught a MalformedURLException: resourceName=");
	    message.append(resource_name);
	    _log.warn(message);
	    
	}
	return url;
    }

    /**
     *  This is a wrapper method for <code>ResourceBundle.getBundle</code>
     *  that copies the bundle's entries into a Properties instance.
     *  A trailing ".properties" or ".props" extension is stripped and
     *  '/' separators are turned into '.' before the bundle is loaded.
     *
     *  @param r_name the name of the resource bundle
     *  @return a Properties instance
     *  @throws IllegalArgumentException if the name is null or the bundle cannot be loaded
     */ 
    public static Properties getProperties(String r_name) {
	ClassLoader cl = 
	Thread.currentThread().getContextClassLoader(); // Uses Thread context class loader
	
	if (r_name == null) {
	    throw new IllegalArgumentException("null input: name");
	}
	// ".properties" is 11 characters and ".props" is 6. Only one extension is removed, so
	// "a.props.properties" becomes "a.props" and then "a".
	if (r_name.endsWith(".properties")) 
	    r_name = r_name.substring(0, r_name.length()-11);
	if (r_name.endsWith(".props")) 
	    r_name = r_name.substring(0, r_name.length()-6);
	Properties result = null;
	try {
	    // The context class loader may be null, and getBundle needs a loader, so the system loader
	    // is used instead.
	    if (cl == null) 
		cl = ClassLoader.getSystemClassLoader();
	    // For example, "conf/app.properties" becomes the bundle name "conf.app".
	    r_name = r_name.replace('/', '.'); // Bundle names use '.' as separator
	    // With the default locale, a locale-specific variant of the bundle may be chosen. Its
	    // parent's keys are also returned by getKeys.
	    ResourceBundle rb = ResourceBundle.getBundle(r_name, 
		Locale.getDefault(), cl);
	    result = new Properties();
	    for (Enumeration keys = rb.getKeys(); keys.hasMoreElements(); ) {
		String key = (String)keys.nextElement();
		// A key whose value is not a String makes getString throw, and that ends up as the
		// IllegalArgumentException below.
		String value = rb.getString(key);
		result.put(key, value);
	    }
	    return result;
	} catch (Exception e) {
	    throw new IllegalArgumentException("could not load [" + r_name
		+ "] as a resource bundle");
	}
    }

    /**
     *  A convenience method to look up a single value from a resource bundle
     *  on the classpath by passing a simple <code>String</code>.
     *
     *  @param r_name name of resource bundle,w/o the '.properties' extension
     *  @param keyname property name
     *  @return the value associated with the keyname, or null if not found
     */
    public static String getPropertyValue (String r_name, String keyname) {
	String result = null;
	Properties props = getProperties(r_name);
	result = props.getProperty(keyname);
	return result;
    }

    /**
     * Returns default_value when the key is absent, the bundle cannot be loaded, or r_name is
     * null. All exceptions are discarded.
     */
    public static String getPropertyValue (String r_name, String keyname, 
	String default_value) {
	String result = null;
	try {
	    result = getPropertyValue(r_name, keyname);
	} catch (Exception e) {
	}
	return result == null ? default_value : result;
    }
}
