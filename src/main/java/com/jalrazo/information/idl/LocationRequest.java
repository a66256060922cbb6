/*
 * Carries the criteria of a location search across CORBA. Utility.cloneLocationRequest replaces
 * its null fields with defaults before it is sent.
 */
package com.jalrazo.information.idl;

/** IDL struct LocationRequest. */
public final class LocationRequest implements org.omg.CORBA.portable.IDLEntity
{
    public String locName;
    public locationCodeType codeType;
    public String locCode;
    public String stateProvince;
    public String destCode;
    public boolean msa;
    public boolean airportCity;
    public boolean onlyTourbook;
    public String type;

    public LocationRequest()
    {
    }
}
