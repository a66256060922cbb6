package com.jalrazo.gateway.response.util;

/**
 * <strong>IAAATAPCreateUsersResponseBuilder</strong> interface manages a set of 
 * AAA Create User Profile services response format.
 */
public interface IAAATAPCreateUsersResponseBuilder extends
		ITravelResponseBuilder {

}
