/*
 * Narrows a CORBA object reference to SecurityInterface by a Java type check; null passes through,
 * other types raise BAD_PARAM.
 */
package com.jalrazo.security.idl;

/** Helper of the IDL interface SecurityInterface. */
public final class SecurityInterfaceHelper
{
    public static SecurityInterface narrow( org.omg.CORBA.Object obj )
    {
        if ( obj == null || obj instanceof SecurityInterface )
            return ( SecurityInterface ) obj;
        throw new org.omg.CORBA.BAD_PARAM( "not a SecurityInterface" );
    }
}
