/*
 * Narrows a CORBA object reference to ProfileInterface by a Java type check; null passes through,
 * other types raise BAD_PARAM.
 */
package com.jalrazo.profile.idl;

/** Helper of the IDL interface ProfileInterface. */
public final class ProfileInterfaceHelper
{
    public static ProfileInterface narrow( org.omg.CORBA.Object obj )
    {
        if ( obj == null || obj instanceof ProfileInterface )
            return ( ProfileInterface ) obj;
        throw new org.omg.CORBA.BAD_PARAM( "not a ProfileInterface" );
    }
}
