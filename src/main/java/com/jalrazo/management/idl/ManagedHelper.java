/*
 * Narrows a CORBA object reference to Managed by a Java type check; null passes through, anything
 * else raises BAD_PARAM.
 */
package com.jalrazo.management.idl;

/** Helper of the IDL interface Managed. */
public final class ManagedHelper
{
    public static Managed narrow( org.omg.CORBA.Object obj )
    {
        if ( obj == null || obj instanceof Managed )
            return ( Managed ) obj;
        throw new org.omg.CORBA.BAD_PARAM( "not a Managed" );
    }
}
