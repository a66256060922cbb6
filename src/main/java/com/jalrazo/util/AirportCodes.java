/*
 * Holds the location codes of one airport and builds a table of them keyed by airport code from a
 * single lookup. cacheAirports sends one LocationRequest, walks each returned City and each of its
 * airports, and copies the city-level codes together with the airport's own BSP region into a new
 * entry per airport.
 */
package com.jalrazo.util;

import com.jalrazo.exceptions.idl.Datasource;
import com.jalrazo.exceptions.idl.NoResourceAvail;
import com.jalrazo.information.idl.City;
import com.jalrazo.information.idl.LocationRequest;
import com.jalrazo.information.idl.locationCodeType;
import com.jalrazo.proxy.ProxyImpl;

import java.util.Hashtable;

public class AirportCodes {
  /**
   * Public mutable fields; all but regionBSPCode come from the airport's City, so airports of the
   * same city carry equal city, state, country and continent codes.
   */
  public String cityCode;
  public String stateCode;
  public String countryCode;
  public String continentCode;
  public String regionBSPCode;

  public AirportCodes() {}

  public AirportCodes(String cityCode, String stateCode, String countryCode, String continentCode, String regionBSPCode) {
    this.cityCode = cityCode;
    this.stateCode = stateCode;
    this.countryCode = countryCode;
    this.continentCode = continentCode;
    this.regionBSPCode = regionBSPCode;
  }

  /**
   *  Caches the airport codes
   *
   *@param  proxy                  the proxy
   *@return                        hash table of airport codes
   *@exception  Datasource               exception
   *@exception  NoResourceAvail          exception
   */
  public static Hashtable<String, AirportCodes> cacheAirports(ProxyImpl proxy)
  throws Datasource, NoResourceAvail {
    Hashtable<String,AirportCodes> airportCodeTable = new Hashtable<String,AirportCodes>();
    LocationRequest request = null;
    request = new LocationRequest();
    // Every filter is empty, false or NoLocationCodeType except airportCity, which is set to true.
    request.locName = "";
    request.codeType = locationCodeType.NoLocationCodeType;
    request.locCode = "";
    request.stateProvince = "";
    request.destCode = "";
    request.msa = false;
    request.airportCity = true;
    request.onlyTourbook = false;
    request.type = "";
    // The request is cloned through Utility before the search. Datasource and NoResourceAvail from
    // the lookup propagate to the caller with no partial table returned.
    City[] response = proxy.getLookup().searchAirport(com.jalrazo.information.Utility.cloneLocationRequest(request));
    for (int i = 0; i < response.length; i++) {
      for (int j = 0; j < response[i].airports.length; j++) {

        // A fresh object per airport, so entries never share an instance even when their city is
        // the same.
        AirportCodes airportCodes = new AirportCodes();
        airportCodes.cityCode = response[i].cityCode;
        airportCodes.stateCode = response[i].stateProvince;
        airportCodes.countryCode = response[i].countryCode;
        airportCodes.continentCode = response[i].continentCode;
        // BSP region of the country of the airport
        airportCodes.regionBSPCode = response[i].airports[j].bsp_region; 
        // A repeated airport code overwrites the earlier entry. A null airport code makes
        // Hashtable.put throw NullPointerException.
        airportCodeTable.put(response[i].airports[j].airportCode, airportCodes);
      }
    }
    return airportCodeTable;
  }
}
