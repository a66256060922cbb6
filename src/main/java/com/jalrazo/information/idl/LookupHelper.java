/*
 * Casts a CORBA object reference to Lookup.
 */
package com.jalrazo.information.idl;

/** Helper of the IDL interface Lookup. */
public final class LookupHelper
{
    public static Lookup narrow( org.omg.CORBA.Object obj )
    {
        // A null reference comes back as null; any other type causes BAD_PARAM.
        if ( obj == null || obj instanceof Lookup )
            return ( Lookup ) obj;
        throw new org.omg.CORBA.BAD_PARAM( "not a Lookup" );
    }
}
