/*
 * Narrows a CORBA object reference to Manager by a Java type check; null passes through, anything
 * else raises BAD_PARAM.
 */
package com.jalrazo.management.idl;

/** Helper of the IDL interface Manager. */
public final class ManagerHelper
{
    public static Manager narrow( org.omg.CORBA.Object obj )
    {
        if ( obj == null || obj instanceof Manager )
            return ( Manager ) obj;
        throw new org.omg.CORBA.BAD_PARAM( "not a Manager" );
    }
}
