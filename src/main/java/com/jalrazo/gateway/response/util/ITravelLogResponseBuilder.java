/*
 * Adds no members and only inherits the travel and common response keys.
 */
package com.jalrazo.gateway.response.util;

public interface ITravelLogResponseBuilder extends ITravelResponseBuilder
{

}
