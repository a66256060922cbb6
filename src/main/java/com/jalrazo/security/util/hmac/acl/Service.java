/*
 * Holds four plain string properties, a path and three gateway identifiers, with one getter and
 * one setter each. No setter validates or defaults its value, so a property that was never set
 * reads as null.
 */
package com.jalrazo.security.util.hmac.acl;

public class Service
{
	
	private String path;
	private String gatewayEntityAlias;
	private String gatewayEventCodeId;
	private String gatewayEntityId;
	
	public String getPath()
	{
		return path;
	}
	public void setPath( String path )
	{
		this.path = path;
	}
	public String getGatewayEventCodeId()
	{
		return gatewayEventCodeId;
	}
	public void setGatewayEventCodeId( String gatewayEventCodeId )
	{
		this.gatewayEventCodeId = gatewayEventCodeId;
	}
	public String getGatewayEntityAlias()
	{
		return gatewayEntityAlias;
	}
	public void setGatewayEntityAlias( String gatewayEntityAlias )
	{
		this.gatewayEntityAlias = gatewayEntityAlias;
	}
	public String getGatewayEntityId()
	{
		return gatewayEntityId;
	}
	public void setGatewayEntityId( String gatewayEntityId )
	{
		this.gatewayEntityId = gatewayEntityId;
	}	

}
