/*
 * Holds one ACL entity as a mutable bean, with setters for every field and getters only for the
 * access key, the access ID and the services map. The map is stored as given, so later changes
 * made by the caller show through getServicesMap.
 */
package com.jalrazo.security.util.hmac.acl;

import java.util.Map;

/**
 * One entity of the ACL: its identity, its (decrypted) access key and the services it may call,
 * keyed by path.
 */
public class Entity
{
	
	private String name;
	private String accessKey;
	private String accessId;
	private String assoc;
	private String clubId;
	private String officeId;
	private Map<String, Service> servicesMap;
	
	public void setName( String name )
	{
		this.name = name;
	}
	public String getAccessKey()
	{
		return accessKey;
	}
	public void setAccessKey( String accessKey )
	{
		this.accessKey = accessKey;
	}
	public String getAccessId()
	{
		return accessId;
	}
	public void setAccessId( String accessId )
	{
		this.accessId = accessId;
	}
	public void setAssoc( String assoc )
	{
		this.assoc = assoc;
	}
	public void setClubId( String clubId )
	{
		this.clubId = clubId;
	}
	public void setOfficeId( String officeId )
	{
		this.officeId = officeId;
	}
	public Map<String, Service> getServicesMap()
	{
		return servicesMap;
	}
	public void setServicesMap( Map<String, Service> servicesMap )
	{
		this.servicesMap = servicesMap;
	}

}
