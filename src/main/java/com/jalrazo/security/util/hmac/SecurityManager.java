/*
 * Authenticates signed REST requests, and signs or verifies signed URLs, against an access list
 * loaded once from an XML file. A static initializer reads system properties for the timestamp
 * window, a development-mode flag and the XML location. It then fills entitiesMap with one Entity
 * per acl entity, keyed by access ID, each holding a map of its allowed service paths. authRequest
 * and the two URL-signature methods look up the caller there and run checkTimestampTimeout. They
 * then hand the access key and the remaining parameters to SignatureUtil. Development mode is
 * shared by every caller and skips the HTTPS and timestamp checks.
 */
package com.jalrazo.security.util.hmac;

import com.jalrazo.security.util.hmac.acl.Entity;
import com.jalrazo.security.util.hmac.acl.Service;
import com.jalrazo.util.BlowfishEasy;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.xml.bind.DatatypeConverter;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.HierarchicalConfiguration;
import org.apache.commons.configuration.XMLConfiguration;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SecurityManager {
	private static final String HTTPS = "HTTPS";
	/**
	 * Used only to decrypt accesskey attributes while the access list is loaded.
	 */
	private static BlowfishEasy blowFish = new BlowfishEasy();
	
	private static final long serialVersionUID = -1026634481475895600L;
	private static final Log LOG = LogFactory.getLog(SecurityManager.class);
	/**
	 * Static and shared by all callers; filled at class load, read on every access ID lookup,
	 * keyed by each entity's access ID.
	 */
	private static final Map<String, Entity> entitiesMap = new HashMap<String, Entity>();
	private static XMLConfiguration config;
	/**
	 * Kept as the raw property string and parsed with Long.valueOf on every timestamp check; it is
	 * the allowed distance in seconds on either side of now.
	 */
	private static String timestampExpiration;
	/**
	 * When true, isSecuredUrlAccess accepts any scheme and checkTimestampTimeout reports no
	 * timeout without parsing the timestamp.
	 */
	private static boolean developmentMode;
	
	static{
		LOG.info("INITIALIZING SECURITY MANAGER");
			try {
				timestampExpiration = System.getProperty("AAA.RESTWS.Security.timestampExpiration");
				// Boolean.parseBoolean yields false for an absent property, so development mode is
				// off unless the property is "true" in any letter case.
				developmentMode = Boolean.parseBoolean(System.getProperty("AAA.RESTWS.Security.developmentMode"));
				final String configFilePath = System.getProperty("AAA.RESTWS.Security.securityACLFileLocation");
				config = new XMLConfiguration(configFilePath);
				populateEntitesList();
			} catch (ConfigurationException e) {
				// The failure is only logged, so entitiesMap stays empty and every later access ID
				// lookup fails.
				LOG.error("An error occurred while trying to load the RESTWS configuration", e);
			}
	}
	
	public static void populateEntitesList(){
		// Each acl.entity element yields one Entity; any missing or blank attribute becomes an
		// empty string.
		final List entities = config.configurationsAt("acl.entity");
		int i = 0;
		for (Iterator entitiesIterator = entities.iterator(); entitiesIterator.hasNext();) {
			final Entity entity = new Entity();
			
			final HierarchicalConfiguration entityHierarchicalConfiguration = (HierarchicalConfiguration) entitiesIterator.next();
			final String name = entityHierarchicalConfiguration.getString("[@name]");
			if(StringUtils.isNotBlank(name)){
				entity.setName(name);
			}else{
				entity.setName("");
			}
			
			final String accessKey = entityHierarchicalConfiguration.getString("[@accesskey]");
			if(StringUtils.isNotBlank(accessKey)){
				// The accesskey attribute is stored encrypted in the XML and decrypted here; the
				// decrypted value is the signing secret used later.
				entity.setAccessKey(blowFish.decryptString(accessKey));
			}else{
				entity.setAccessKey("");
			}
			
			final String accessId = entityHierarchicalConfiguration.getString("[@accessid]");
			if(StringUtils.isNotBlank(accessId)){
				entity.setAccessId(accessId);
			}else{
				entity.setAccessId("");
			}
			
			final String assoc = entityHierarchicalConfiguration.getString("[@assoc]");
			if(StringUtils.isNotBlank(assoc)){
				entity.setAssoc(assoc);
			}else{
				entity.setAssoc("");
			}
			
			final String clubId = entityHierarchicalConfiguration.getString("[@clubid]");
			if(StringUtils.isNotBlank(clubId)){
				entity.setClubId(clubId);
			}else{
				entity.setClubId("");
			}
			
			final String officeId = entityHierarchicalConfiguration.getString("[@officeId]");
			if(StringUtils.isNotBlank(officeId)){
				entity.setOfficeId(officeId);
			}else{
				entity.setOfficeId("");
			}
			
			final Map<String, Service> servicesMap = new HashMap<String, Service>();
			// i counts entities in the order configurationsAt returned them, so acl.entity(i)
			// addresses the same element as the current entity; the post-increment advances it
			// once per entity.
			final List services = config.configurationsAt("acl.entity(" + (i++) + ").services.service");
			for (Iterator servicesIterator = services.iterator(); servicesIterator.hasNext();) {
				final Service service = new Service();
				
				final HierarchicalConfiguration servicesHierarchicalConfiguration = (HierarchicalConfiguration) servicesIterator.next();
				final String path = servicesHierarchicalConfiguration.getString("[@path]");
				if(StringUtils.isNotBlank(path)){
					service.setPath(path);
				}else{
					service.setPath("");
				}
				
				final String gatewayEntityAlias = servicesHierarchicalConfiguration.getString("[@gatewayEntityAlias]");
				if(StringUtils.isNotBlank(gatewayEntityAlias)){
					service.setGatewayEntityAlias(gatewayEntityAlias);
				}else{
					service.setGatewayEntityAlias("");
				}
				
				final String gatewayEventCodeId = servicesHierarchicalConfiguration.getString("[@gatewayEventCodeId]");
				if(StringUtils.isNotBlank(gatewayEventCodeId)){
					service.setGatewayEventCodeId(gatewayEventCodeId);
				}else{
					service.setGatewayEventCodeId("");
				}
				
				final String gatewayEntityId = servicesHierarchicalConfiguration.getString("[@gatewayEntityId]");
				if(StringUtils.isNotBlank(gatewayEntityId)){
					service.setGatewayEntityId(gatewayEntityId);
				}else{
					service.setGatewayEntityId("");
				}
				
				// Keyed by the path attribute as read, so a later service with the same path
				// replaces the earlier one.
				servicesMap.put(path, service);
			}
			entity.setServicesMap(servicesMap);
			// A duplicate access ID replaces the earlier entity, and entities with no ID share the
			// key "". Nothing is cleared first, so calling this again adds to the existing
			// entries.
			entitiesMap.put(entity.getAccessId(), entity);
		}
	}
	
	
	/**
	 * Runs the checks in order: scheme and timestamp, access ID, service path, version format,
	 * then signature. Each failure throws a SecurityManagerException carrying a code, and the
	 * boolean result is only the SignatureUtil verdict.
	 */
	public static boolean authRequest(HttpServletRequest httpServletRequest, String path, String accessId, String signature, String timestamp, String version, SortedMap<String, String> queryStringNameValuePairs) throws SecurityManagerException{
			boolean entityAuthenticated = false;

			/*-----------------------------------------------------------------------------------------------------
			 * The following if statement(s) will validate that the request is over secured HTTPS and
			 * the timestamp has not expired
			 -----------------------------------------------------------------------------------------------------*/
			
			if(SecurityManager.isSecuredUrlAccess(httpServletRequest) && SecurityManager.checkTimestampTimeout(timestamp)){
				// isSecuredUrlAccess either throws ACCESS_DENIED or returns true, so reaching this
				// throw depends only on the timestamp being outside the window.
				throw new SecurityManagerException("Timestamp Timeout Exceeded for timestamp: " + timestamp + " or an invalid date format has been provided", SecurityManagerException.AUTHORIZATION_EXPIRED);
			}


			/*-----------------------------------------------------------------------------------------------------
			 * The following if statement(s) will validate the timestamp header.
			 -----------------------------------------------------------------------------------------------------*/
			if(SecurityManager.checkTimestampTimeout(timestamp)){
				// checkTimestampTimeout itself throws INVALID_REQUEST for a missing or unparseable
				// timestamp; only an out-of-window one arrives here as AUTHORIZATION_EXPIRED.
				throw new SecurityManagerException("Timestamp Timeout Exceeded for timestamp = " + timestamp + " or an invalid date format has been provided", SecurityManagerException.AUTHORIZATION_EXPIRED);
			}

			/*-----------------------------------------------------------------------------------------------------
			 * The following if statement(s) will validate the access ID.
			 -----------------------------------------------------------------------------------------------------*/
			final Entity entity = entitiesMap.get(accessId);

			// Loading stores "" rather than null for a missing ID, so a null access ID finds
			// nothing, while "" matches an entity configured without one.
			if(entity == null){
				throw new SecurityManagerException("The Access ID is either absent or invalid", SecurityManagerException.INVALID_CREDENTIALS);
			}

			/*-----------------------------------------------------------------------------------------------------
			 * The following if statement(s) will validate the service path is in the 
			 * services map.
			 -----------------------------------------------------------------------------------------------------*/
			final Service service = entity.getServicesMap().get(path);

			// The path must equal a configured service path exactly, including letter case.
			if(service == null){
				throw new SecurityManagerException("Service Path not valid for Access ID: " + accessId, SecurityManagerException.INVALID_REQUEST);
			}

			/*-----------------------------------------------------------------------------------------------------
			 * The following code block verifies the version number
			 -----------------------------------------------------------------------------------------------------*/
			if(StringUtils.isBlank(version)){
				LOG.debug("The version number is missing");
				throw new SecurityManagerException("The version number is missing", SecurityManagerException.INVALID_REQUEST);
			}
			
			// Character.isDigit also accepts non-ASCII Unicode digits. For example, "1.2" passes,
			// "v1" fails here, and "1.2.3.4.5.6" (11 characters) fails the length check below.
			if(!SecurityManager.containsOnlyNumbersOrDots(version)){
				LOG.debug("The version number can only contain numbers and/or dots");
				throw new SecurityManagerException("The version number can only contain numbers and/or dots", SecurityManagerException.INVALID_REQUEST);
			}
			
			if(version.length() > 10){
				LOG.debug("The version number cannot be longer than 10 characters");
				throw new SecurityManagerException("The version number cannot be longer than 10 characters", SecurityManagerException.INVALID_REQUEST);
			}
			
			try {
				// The decrypted access key loaded from the XML is the secret SignatureUtil checks
				// the signature against.
				entityAuthenticated = SignatureUtil.verifyAAARESTWSSignature(accessId, entity.getAccessKey(), signature, timestamp, version, queryStringNameValuePairs);
			} catch (SignatureException e) {
				LOG.debug("An error occurred while trying to verify the signature: " + e);
				// The SignatureException is only logged at debug level, so callers see just
				// UNEXPECTED_EXCEPTION.
				throw new SecurityManagerException("An error occurred while trying to verify the signature", SecurityManagerException.UNEXPECTED_EXCEPTION);
			}


		
		return entityAuthenticated;
	}

	
	/**
	 * Returns true when the timestamp lies more than timestampExpiration seconds from now in
	 * either direction. With an expiration of 300, a timestamp 400 s old gives diffSec 400 > 300,
	 * so true. One 200 s ahead gives -200, within -300, so false. One 300.9 s old truncates to
	 * 300, which is not greater, so false.
	 */
	public static boolean checkTimestampTimeout(String timestamp) throws SecurityManagerException{
		if(SecurityManager.isDevelopmentMode()){
			// Development mode returns before parsing, so any value, null included, is accepted.
			return false;
		}
		
		/*-----------------------------------------------------------------------------------------------------
		 * Timeout check 
		 -----------------------------------------------------------------------------------------------------*/

		boolean requestTimeout = false;

		try{
			final Calendar receivedTimestamp = new GregorianCalendar();
			final Date receivedDate = stringToDate(timestamp);
			receivedTimestamp.setTime(receivedDate);

			/*-----------------------------------------------------------------------------------------------------
			 * The following lines of code create date objects for past and present and check for a valid
			 * timestamp. If the request is further than the configured expiration (in seconds) from the
			 * current time in either direction, it will return true.
			 -----------------------------------------------------------------------------------------------------*/
			final Date currentDate = new Date();
			final Calendar currentTimeStamp = new GregorianCalendar();
			currentTimeStamp.setTime(currentDate);
			final long diff = (currentTimeStamp.getTimeInMillis() - receivedTimestamp.getTimeInMillis());
			final long diffSec = diff / 1000;
			if(diffSec > Long.valueOf(timestampExpiration) || diffSec < -Long.valueOf(timestampExpiration)){
				requestTimeout = true;
			}
		}catch (NullPointerException npe){
			// Any NullPointerException inside the block is reported as a missing timestamp.
			throw new SecurityManagerException("No timestamp information provided", SecurityManagerException.INVALID_REQUEST);
		}catch (SecurityManagerException pe){
			// A parse failure from stringToDate is rethrown with a new message but the same
			// INVALID_REQUEST code.
			throw new SecurityManagerException("The timestamp provided could not be parsed", SecurityManagerException.INVALID_REQUEST);
		}
		return requestTimeout;
	}
	
	
	/**
	 * Returns the live static map itself, so a caller's changes affect every later lookup.
	 */
	public static Map<String, Entity> getEntitiesMap() {
		return entitiesMap;
	}


	public static boolean isDevelopmentMode() {
		return developmentMode;
	}


	/**
	 * Static, so the change applies to every caller at once.
	 */
	public static void setDevelopmentMode(boolean developmentMode) {
		SecurityManager.developmentMode = developmentMode;
	}
	
	/**
	 * Never returns false: it either throws ACCESS_DENIED or returns true. The scheme test is a
	 * case-insensitive substring match, so "https" passes and "http" does not.
	 */
	public static boolean isSecuredUrlAccess(final HttpServletRequest httpServletRequest) throws SecurityManagerException{
		if(!SecurityManager.isDevelopmentMode() && !StringUtils.containsIgnoreCase(httpServletRequest.getScheme(), HTTPS)){
			throw new SecurityManagerException("This service requires HTTPS.", SecurityManagerException.ACCESS_DENIED);
		}
		return true;
	}
	
	/** Converts a xsd:dateTime formatted String to Java Date.
	 *
	 * @param dateTime a String, formatted as xsd:dateTime to be parsed
	 * @return a java.util.Date object
	 */
	private static Date stringToDate(final String dateTime) throws SecurityManagerException {
		try{
			final Calendar cal = DatatypeConverter.parseDateTime(dateTime); //Confirm date/time is valid
			return cal.getTime();
		}catch(IllegalArgumentException e){
			LOG.debug("The timestamp provided could not be parsed");
			throw new SecurityManagerException("The timestamp prvided could not be parsed", SecurityManagerException.INVALID_REQUEST);
		}
	}
	
	/**
	 * Returns false for null or empty input, while strings made only of dots, such as "..", pass.
	 */
	public static boolean containsOnlyNumbersOrDots(String str) {
		if (str == null || str.length() == 0) {
			return false;
		}
		for (int i = 0; i < str.length(); i++) {
			if (!Character.isDigit(str.charAt(i)) && str.charAt(i) != '.') {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns false instead of throwing on every failure: a missing accessId, timestamp or
	 * signature, an expired or unparseable timestamp, or an unknown access ID. Only the first
	 * value of each of those three parameters is used.
	 */
	public static boolean verifyAAAUrlSignature(String url){
		SortedMap<String, List<String>> sortedRequestMap;
		try {
			sortedRequestMap = getUrlParameters(url);
		} catch (UnsupportedEncodingException e2) {
			// Should never reach here
			LOG.error("Unsupported Exception in verifyAAAUrlSignature!  Returning false.");
			return false;
		}

		if(sortedRequestMap.get("accessId") != null && sortedRequestMap.get("timestamp") != null && sortedRequestMap.get("signature") != null){
			String accessId = sortedRequestMap.get("accessId").get(0);
			String timestamp = sortedRequestMap.get("timestamp").get(0);
			String signature = sortedRequestMap.get("signature").get(0);
			
			// check if the request is expired
			try {
				
				if(SecurityManager.checkTimestampTimeout(timestamp)){
					LOG.debug("Timestamp Timeout Exceeded for timestamp: " + timestamp + " or an invalid date format has been provided");
					return false;
				}
			} catch (SecurityManagerException e) {
				LOG.debug("Timestamp Timeout Exceeded for timestamp: " + timestamp + " or an invalid date format has been provided");
				return false;
			}
			
			// The three control parameters are removed so only the remaining ones reach
			// SignatureUtil; the map is local to this call.
			sortedRequestMap.remove("accessId");
			sortedRequestMap.remove("timestamp");
			sortedRequestMap.remove("signature");

			Entity entity = SecurityManager.getEntitiesMap().get(accessId);
			
			if(entity == null || entity.getAccessKey() == null)
			{
				LOG.debug("AccessKey not found for accessId=" + accessId);
				return false;
			}
			
			return SignatureUtil.verifyAAAUrlSignature(accessId, entity.getAccessKey(), timestamp, signature, sortedRequestMap);
		}

		return false;	
	}
	
	/**
	 * Returns a map of all the url parameters
	 */
	public static SortedMap<String, List<String>> getUrlParameters(String url) throws UnsupportedEncodingException
	{
	    // A TreeMap keeps keys in natural String order, giving SignatureUtil a stable parameter
	    // order. Example: "/s?b=2&a=1&a=3&c" yields {a=[1, 3], b=[2], c=[""]}.
	    SortedMap<String, List<String>> params = new TreeMap<String, List<String>> ();  
	    // Only the text between the first and second '?' is parsed. A URL without a query, or
	    // ending in '?', gives an empty map because split drops trailing empty strings.
	    String[] urlParts = url.split("\\?");
	    if (urlParts.length > 1) {
	        String query = urlParts[1];
	        for (String param : query.split("&")) {
	            // Only the text between the first and second '=' becomes the value, and URLDecoder
	            // turns '+' into a space.
	            String pair[] = param.split("=");
	            String key = URLDecoder.decode(pair[0], "UTF-8");
	            String value = "";
	            if (pair.length > 1) {
	                value = URLDecoder.decode(pair[1], "UTF-8");
	            }

	            List<String> values = params.get(key);
	            if (values == null) {
	                values = new ArrayList<String>();
	                params.put(key, values);
	            }
	            values.add(value);
	        }
	    }

	    return params;        
	}

	/**
	 * Mirrors verifyAAAUrlSignature but creates the signature and reports failures as exceptions.
	 * It throws INVALID_REQUEST for missing parameters or a bad timestamp and NOT_FOUND for an
	 * unknown access ID.
	 */
	public static String createAAAUrlSignature(String url) throws SecurityManagerException, UnsupportedEncodingException, SignatureException
	{
		SortedMap<String, List<String>> sortedRequestMap = getUrlParameters(url);
		
		if(sortedRequestMap.get("accessId") != null && sortedRequestMap.get("timestamp") != null){
			String accessId = sortedRequestMap.get("accessId").get(0);
			String timestamp = sortedRequestMap.get("timestamp").get(0);
			
			// check if the request is expired
			try {
				if(SecurityManager.checkTimestampTimeout(timestamp)){
					LOG.debug("Timestamp Timeout Exceeded for timestamp: " + timestamp + " or an invalid date format has been provided");
					throw new SecurityManagerException("Timestamp Timeout Exceeded for timestamp: " + timestamp + " or an invalid date format has been provided", SecurityManagerException.INVALID_REQUEST);
				}
			} catch (SecurityManagerException e) {
				LOG.debug("Timestamp Timeout Exceeded for timestamp: " + timestamp + " or an invalid date format has been provided");
				throw new SecurityManagerException("Timestamp Timeout Exceeded for timestamp: " + timestamp + " or an invalid date format has been provided", SecurityManagerException.INVALID_REQUEST);
			}
			
			
			// Any signature parameter already in the URL stays in the map and becomes part of what
			// is signed.
			sortedRequestMap.remove("accessId");
			sortedRequestMap.remove("timestamp");

			Entity entity = SecurityManager.getEntitiesMap().get(accessId);
			
			if(entity == null || entity.getAccessKey() == null)
			{
				LOG.debug("AccessKey not found for accessId=" + accessId);
				throw new SecurityManagerException("AccessKey not found for accessId=" + accessId, SecurityManagerException.NOT_FOUND);
			}
			
			return SignatureUtil.createAAAUrlSignature(accessId, entity.getAccessKey(), timestamp, sortedRequestMap);
			
		}else{
			throw new SecurityManagerException("accessId,timestamp are required", SecurityManagerException.INVALID_REQUEST);
		}
	}
}
