/*
 * Static lookups that turn Ota code strings into this system's codes: travel sector numbers into
 * SvcType values, ID context names into Crs integer constants, and property class codes into short
 * destination-type strings. Each method is a chain of exact comparisons that returns on the first
 * match. Each method has one fallback for an unmatched string and checks null separately before
 * any comparison.
 */
package com.jalrazo.travelgateway.util;

import com.jalrazo.travel.idl.Crs;
import com.jalrazo.types.idl.SvcType;

/**
 * Utility constructs used by the Travel Gateway
 * 
 *
 */
public class TravelGatewayUtil {
	
	/**
	 * Prevents this object from being instantiated
	 */
	private TravelGatewayUtil() {
		// Throwing here means even a reflective call to the constructor fails, so the class is
		// used only through its static methods.
		throw new IllegalStateException("TravelGatewayUtil is not to be instantiated!");
	}
	
	/**
	 * Matching is exact and case-sensitive, so "01" or " 1" fall through to General. Two codes,
	 * "6" and "9", both give Tour, and "4" gives NoSvcType rather than General.
	 */
	public static SvcType translateOtaTravelSectorToSvcType(String otaTravelSector) {
		if (null != otaTravelSector) {	    
		    if ("1".equals(otaTravelSector)) return SvcType.Flight; 
		    else if ("2".equals(otaTravelSector)) return SvcType.Car;
		    else if ("3".equals(otaTravelSector)) return SvcType.Accom;
		    else if ("4".equals(otaTravelSector)) return SvcType.NoSvcType;
		    else if ("5".equals(otaTravelSector)) return SvcType.Event;
		    else if ("6".equals(otaTravelSector)) return SvcType.Tour;
		    else if ("7".equals(otaTravelSector)) return SvcType.Rail;
		    else if ("8".equals(otaTravelSector)) return SvcType.Cruise;
		    else if ("9".equals(otaTravelSector)) return SvcType.Tour;
		    else if ("10".equals(otaTravelSector)) return SvcType.Auxillary;
		    else return SvcType.General;
		}
		// A null sector gives NoSvcType, which is kept apart from the General result for an
		// unknown code.
		return SvcType.NoSvcType;
	}
	
	/**
	 * Each candidate is compared case-insensitively with the Crs value's toString, and the
	 * matching underscore constant is returned as an int. An unmatched name and a null both return
	 * 0.
	 */
	public static int translateOtaIdContextToHostType(String otaIdContext) {	    
	    if (null != otaIdContext) {
	        // Apollo
	        if (otaIdContext.equalsIgnoreCase(Crs.Apollo.toString())) {
	            return Crs._Apollo;
	        }
	        //Galileo
	        else if (otaIdContext.equalsIgnoreCase(Crs.Galileo.toString())) {
	            return Crs._Galileo;	            
	        }
	        // Hertz
            else if (otaIdContext.equalsIgnoreCase(Crs.Hertz.toString())) {            
                return Crs._Hertz;
            }
            // OVS
            else if (otaIdContext.equalsIgnoreCase(Crs.OVS.toString())) {            
                return Crs._OVS;
            }
            // TravelWeb
            else if (otaIdContext.equalsIgnoreCase(Crs.TravelWeb.toString())) {            
                return Crs._TravelWeb;
            }
            // ATI
            else if (otaIdContext.equalsIgnoreCase(Crs.ATI.toString())) {            
                return Crs._ATI;
            }
            // Lodging
            else if (otaIdContext.equalsIgnoreCase(Crs.Lodgings.toString())) {            
                return Crs._Lodgings;
            }
            // Neat
            else if (otaIdContext.equalsIgnoreCase(Crs.Neat.toString())) {  
                return Crs._Neat;
            }
            // ESR
            else if (otaIdContext.equalsIgnoreCase(Crs.ESR.toString())) {  
                return Crs._ESR;
            }
            else return 0;
	    }
	    return 0;
	}
	
	/**
	 * Codes are compared exactly, so only the ten listed strings give a non-empty result. For
	 * example "6" returns "", the same as null, so a caller cannot tell an unknown code from a
	 * missing one.
	 */
	public static String translateOtaPropertyClassCodeTDestinationType(String otaPropertyClassCode) {		
	    
	    if (null != otaPropertyClassCode) {
            if (otaPropertyClassCode.equals("4")) {
                return "BB";
            }
	        else if (otaPropertyClassCode.equals("5")) {
                return "CA";
            }
	        else if (otaPropertyClassCode.equals("8")) {
                return "CN";
            }
	        else if (otaPropertyClassCode.equals("20")) {
                return "SH";
            }
	        else if (otaPropertyClassCode.equals("21")) {
                return "CI";
            }
	        else if (otaPropertyClassCode.equals("27")) {
                return "M";
            }
	        else if (otaPropertyClassCode.equals("28")) {
                return "RH";
            }
	        else if (otaPropertyClassCode.equals("30")) {
                return "LH";
            }
	        else if (otaPropertyClassCode.equals("34")) {
                return "VH";
            }
	        else if (otaPropertyClassCode.equals("35")) {
                return "C";
            }
            else return "";
	    }
	    return "";		
	}
}
