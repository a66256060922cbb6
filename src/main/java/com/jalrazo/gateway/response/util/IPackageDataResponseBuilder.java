package com.jalrazo.gateway.response.util;

/**
 * The <code>IPackageDataResponseBuilder</code> interface manages a
 * set of common ProfileDataRS response formats.
 */
public interface IPackageDataResponseBuilder extends ITravelResponseBuilder
{


}
