package com.jalrazo.gateway.response.util;

/**
 * <strong>IAAATAPManageUsersResponseBuilder</strong> interface manages a set of 
 * AAA Manage User Profile services response format.
 */
public interface IAAATAPManageUsersResponseBuilder extends
		ITravelResponseBuilder {

}
