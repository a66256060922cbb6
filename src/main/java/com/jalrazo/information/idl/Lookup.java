/*
 * Remote reference-data interface for clubs, airports, host word lists and lookup types. Each call
 * may throw Datasource or NoResourceAvail.
 */
package com.jalrazo.information.idl;

import com.jalrazo.exceptions.idl.Datasource;
import com.jalrazo.exceptions.idl.NoResourceAvail;
import com.jalrazo.types.idl.Attr;
import com.jalrazo.types.idl.SvcType;

/** IDL interface Information::Lookup: reference data of the travel system. */
public interface Lookup extends org.omg.CORBA.Object
{
    boolean isValidMembershipClub( int clubCode ) throws Datasource, NoResourceAvail;

    /**
     * Returns matching cities, each carrying its own airports.
     */
    City[] searchAirport( LocationRequest request ) throws Datasource, NoResourceAvail;

    /**
     * The word lists depend on the service type passed in.
     */
    Attr[] getHostReplaceWords( SvcType serviceType ) throws Datasource, NoResourceAvail;

    String[] getHostUpperWords( SvcType serviceType ) throws Datasource, NoResourceAvail;

    /**
     * Takes several requests in one call and returns the lookup types found for them.
     */
    LookupType[] searchLookupType( LookupTypeRequest[] requests ) throws Datasource, NoResourceAvail;
}
