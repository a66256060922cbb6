package com.jalrazo.security;

import com.jalrazo.security.idl.Identity;
import com.jalrazo.security.idl.IdentityApplicationContext;

/** Null-safe clones of the security records, so none of their fields is null on the wire. */
public class Utility
{
	public static Identity cloneIdentity(Identity original) {
		Identity clone = new Identity();

		if (original == null)
			original = new Identity();

		clone.assoc = original.assoc == null ? "" : original.assoc;
		clone.clubID = original.clubID;
		clone.officeID = original.officeID;
		clone.applicationContext = original.applicationContext == null ? IdentityApplicationContext.aaaDotCom
				: original.applicationContext;

		return clone;
	}
}
