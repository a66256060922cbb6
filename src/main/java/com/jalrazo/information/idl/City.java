/*
 * Carries a city with its state, country, continent codes and airports.
 */
package com.jalrazo.information.idl;

/** IDL struct City. */
public final class City implements org.omg.CORBA.portable.IDLEntity
{
    public String cityCode;
    public String stateProvince;
    public String countryCode;
    public String continentCode;
    /**
     * Lookup.searchAirport returns cities and their airports in this array.
     */
    public Airport[] airports;

    public City()
    {
    }
}
