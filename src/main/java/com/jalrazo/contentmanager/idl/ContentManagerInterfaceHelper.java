/*
 * Casts a CORBA object reference to ContentManagerInterface.
 */
package com.jalrazo.contentmanager.idl;

/** Helper of the IDL interface ContentManagerInterface. */
public final class ContentManagerInterfaceHelper
{
    public static ContentManagerInterface narrow( org.omg.CORBA.Object obj )
    {
        // A null reference comes back as null; any object that does not implement the interface
        // causes BAD_PARAM.
        if ( obj == null || obj instanceof ContentManagerInterface )
            return ( ContentManagerInterface ) obj;
        throw new org.omg.CORBA.BAD_PARAM( "not a ContentManagerInterface" );
    }
}
