/*
 * Builds a new LocationRequest from an old one, replacing null strings with empty strings and a
 * null code type with NoLocationCodeType. A null original yields a copy holding only these
 * defaults.
 */
package com.jalrazo.information;

import com.jalrazo.information.idl.LocationRequest;
import com.jalrazo.information.idl.locationCodeType;

/** Null-safe clones of the information records, so none of their fields is null on the wire. */
public class Utility
{
	public static LocationRequest cloneLocationRequest(LocationRequest original) {
		LocationRequest clone = new LocationRequest();

		if (original == null)
			original = new LocationRequest();

		clone.locName = original.locName == null ? "" : original.locName;
		// NoLocationCodeType is the one value locationCodeType defines, so the code type is never
		// null after this.
		clone.codeType = original.codeType == null ? locationCodeType.NoLocationCodeType
				: original.codeType;
		clone.locCode = original.locCode == null ? "" : original.locCode;
		clone.stateProvince = original.stateProvince == null ? ""
				: original.stateProvince;
		clone.destCode = original.destCode == null ? "" : original.destCode;
		// The three flags are primitives, so they are copied as they are with no default needed.
		clone.msa = original.msa;
		clone.airportCity = original.airportCity;
		clone.onlyTourbook = original.onlyTourbook;
		clone.type = original.type == null ? "" : original.type;

		return clone;
	}
}
