/*
 * Casts a CORBA object reference to InformationSearch.
 */
package com.jalrazo.information.idl;

/** Helper of the IDL interface InformationSearch. */
public final class InformationSearchHelper
{
    public static InformationSearch narrow( org.omg.CORBA.Object obj )
    {
        // A null reference comes back as null; any object that does not implement the interface
        // causes BAD_PARAM.
        if ( obj == null || obj instanceof InformationSearch )
            return ( InformationSearch ) obj;
        throw new org.omg.CORBA.BAD_PARAM( "not an InformationSearch" );
    }
}
