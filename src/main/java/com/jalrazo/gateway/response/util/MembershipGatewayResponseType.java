/*
 * Adds four membership response constants whose codes get their text from an overriding
 * initialize, which the superclass constructor calls. The constructor is private, so these four
 * are the only instances.
 */
package com.jalrazo.gateway.response.util;

/**
 * Responsible for managing private tap membership response types.
 */
public class MembershipGatewayResponseType extends GatewayResponseType
{
	//// CONSTANTS /////////////////////////////////////////////////////////
	
	private static final int	ACTIVE_STATUS			= 100;
	private static final int	EXPIRED_STATUS			= 101;
	private static final int	INVALID_STATUS			= 102;
	private static final int	MEMBERSHIP_SYSTEM_UNAVAILABLE = 200;
	
	public static final GatewayResponseType MembershipSystemUnavailable = new MembershipGatewayResponseType(
		MEMBERSHIP_SYSTEM_UNAVAILABLE);
	
	public static final GatewayResponseType Active = new MembershipGatewayResponseType(
		ACTIVE_STATUS);
	
	public static final GatewayResponseType Expired = new MembershipGatewayResponseType(
		EXPIRED_STATUS);
	
	public static final GatewayResponseType Invalid = new MembershipGatewayResponseType(
		INVALID_STATUS);
	
	//// CONSTRUCTORS //////////////////////////////////////////////////////
	
	private MembershipGatewayResponseType(int typeCode)
	{
		super(typeCode);
	}
	
	protected void initialize()
	{
		// Code 100 means Active here, which overrides the superclass's authentication failure text
		// for that code.
		switch (super.getCode())
		{
			// Active, Expired and Invalid set only a category, so their getMessage returns null.
			case ACTIVE_STATUS:
				super.setCategory("active");
				break;
				
			case EXPIRED_STATUS:
				super.setCategory("expired");
				break;

			case INVALID_STATUS:
				super.setCategory("invalid");
				break;

			case MEMBERSHIP_SYSTEM_UNAVAILABLE:
				super.setCategory("MembershipSystemUnavailable");
				super.setMessage("Membership System Unavailable");
				break;

			// Hands any other code to the superclass text, but none of the four constants reaches
			// this branch.
			default:
				super.initialize();
				break;
		}
	}
}
