package com.jalrazo.profile;

import com.jalrazo.profile.idl.CustNewsletter;
import com.jalrazo.profile.idl.CustomerProfile;

import java.lang.reflect.Field;

/** Null-safe clones of the profile records, so none of their fields is null on the wire. */
public class Utility
{
	/**
	 * A copy of original (an empty CustomerProfile when it is null) in which every null String is ""
	 * and a null newsletter list is empty.
	 */
	public static CustomerProfile cloneCustomerProfile(CustomerProfile original) {
		CustomerProfile clone = new CustomerProfile();

		if (original == null)
			original = new CustomerProfile();

		try {
			for (Field field : CustomerProfile.class.getFields()) {
				Object value = field.get(original);
				if (value == null && field.getType() == String.class)
					value = "";
				field.set(clone, value);
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		if (clone.newsletters == null)
			clone.newsletters = new CustNewsletter[0];
		return clone;
	}
}
