/*
 * Builds copies of the generated value types (Address, Phone, Attr, NumAttr, MembershipType and
 * String, singly or as arrays) in which each null String field becomes "" and each null element or
 * array becomes an empty one. The array methods run every element through the matching
 * single-element method, so their results keep the input length. It also maps a text origin to an
 * originationCode, decides whether an itinerary's segments can be queried, wraps arrays or lists
 * by calling a one-argument constructor found by reflection, and compares two objects that may be
 * null.
 */
package com.jalrazo.util;

import com.jalrazo.security.idl.Identity;
import com.jalrazo.travel.idl.Crs;
import com.jalrazo.travel.idl.ItineraryKey;
import com.jalrazo.types.idl.Address;
import com.jalrazo.types.idl.Attr;
import com.jalrazo.types.idl.MembershipType;
import com.jalrazo.types.idl.NumAttr;
import com.jalrazo.types.idl.Phone;
import com.jalrazo.types.idl.originationCode;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class Utility 
{
	/**
	 * A null original is swapped for a fresh Address, so the result is still a new Address whose
	 * seven String fields are each copied, with null turned into "".
	 */
	public static Address cloneAddress(Address original) {
		Address clone = new Address();
	
		if (original == null)
			original = new Address();
	
		clone.address1 = original.address1 == null ? "" : original.address1;
		clone.address2 = original.address2 == null ? "" : original.address2;
		clone.city = original.city == null ? "" : original.city;
		clone.country = original.country == null ? "" : original.country;
		clone.postalCode = original.postalCode == null ? ""
				: original.postalCode;
		clone.state = original.state == null ? "" : original.state;
		clone.type = original.type == null ? "" : original.type;
	
		return clone;
	}
	
	/**
	 * A null array yields a zero-length array; otherwise the result has the same length, and a
	 * null element becomes a new Address through cloneAddress.
	 */
	public static Address[] cloneAddressArray(Address[] original) {
		if (original == null)
			original = new Address[0];
	
		int count = original.length;
		Vector<Address> v = new Vector<Address>();
	
		for (int i = 0; i < count; i++)
			v.addElement(cloneAddress(original[i]));
	
		Address[] clone = new Address[v.size()];
	
		v.copyInto(clone);
	
		return clone;
	}
	
	/**
	 * Same pattern as cloneAddressArray: a null array gives an empty one, and every element,
	 * including a null one, becomes a new Phone.
	 */
	public static Phone[] clonePhoneArray(Phone[] original) {
		if (original == null)
			original = new Phone[0];
	
		int count = original.length;
		Vector<Phone> v = new Vector<Phone>();
	
		for (int i = 0; i < count; i++)
			v.addElement(clonePhone(original[i]));
	
		Phone[] clone = new Phone[v.size()];
	
		v.copyInto(clone);
	
		return clone;
	}
	
	/**
	 * Copies phoneNumber and type, with null turned into ""; a null original gives a Phone with
	 * both fields derived from a fresh Phone.
	 */
	public static Phone clonePhone(Phone original) {
		Phone clone = new Phone();
	
		if (original == null)
			original = new Phone();
	
		clone.phoneNumber = original.phoneNumber == null ? ""
				: original.phoneNumber;
		clone.type = original.type == null ? "" : original.type;
	
		return clone;
	}
	
	public static Attr[] cloneAttr(Attr[] original) {
		if (original == null)
			original = new Attr[0];
	
		int count = original.length;
		Vector<Attr> v = new Vector<Attr>();
	
		// The argument's static type is Attr, so this calls the single-element overload below, not
		// this array method.
		for (int i = 0; i < count; i++)
			v.addElement(cloneAttr(original[i]));
	
		Attr[] clone = new Attr[v.size()];
	
		v.copyInto(clone);
	
		return clone;
	}
	
	/**
	 * Copies name and value, each null becoming ""; a null original is replaced by a fresh Attr
	 * first.
	 */
	public static Attr cloneAttr(Attr original) {
		if (original == null)
			original = new Attr();
	
		Attr clone = new Attr();
	
		clone.name = original.name == null ? "" : original.name;
		clone.value = original.value == null ? "" : original.value;
	
		return clone;
	}
	
	/**
	 * The result is the original reference itself, or "" when the original is null.
	 */
	public static String cloneString(String original) {
		String clone = new String();
	
		if (original == null)
			original = "";
	
		clone = original;
	
		return clone;
	}
	
	public static String[] cloneString(String[] original) {
		if (original == null)
			original = new String[0];
	
		int count = original.length;
		Vector<String> v = new Vector<String>();
	
		// A null element becomes "", and new String gives each slot its own String object with the
		// same characters.
		for (int i = 0; i < count; i++)
			v.addElement(new String(cloneString(original[i])));
	
		String[] clone = new String[v.size()];
	
		v.copyInto(clone);
	
		return clone;
	}
	
	/**
	 * code is copied as is; a null original is replaced by NumAttr(0, ""), so the result has code
	 * 0 and value "".
	 */
	public static NumAttr cloneNumAttr(NumAttr original) {
		NumAttr clone = new NumAttr();
	
		if (original == null)
			original = new NumAttr(0, "");
	
		clone.code = original.code;
		clone.value = original.value == null ? "" : original.value;
	
		return clone;
	}
	
	public static NumAttr[] cloneNumAttr(NumAttr[] original) {
		if (original == null)
			original = new NumAttr[0];
	
		int count = original.length;
		Vector<NumAttr> v = new Vector<NumAttr>();
	
		for (int i = 0; i < count; i++)
			v.addElement(cloneNumAttr(original[i]));
	
		NumAttr[] clone = new NumAttr[v.size()];
	
		v.copyInto(clone);
	
		return clone;
	}
	
	/**
	 * Copies code, desc and type, each null becoming ""; a null original is replaced by a fresh
	 * MembershipType first.
	 */
	public static MembershipType cloneMembershipType(MembershipType original) {
		if (original == null)
			original = new MembershipType();
	
		MembershipType clone = new MembershipType();
	
		clone.code = original.code == null ? "" : original.code;
		clone.desc = original.desc == null ? "" : original.desc;
		clone.type = original.type == null ? "" : original.type;
	
		return clone;
	}
	
	public static MembershipType[] cloneMembershipTypeArray(
			MembershipType[] original) {
		if (original == null)
			original = new MembershipType[0];
	
		int count = original.length;
		Vector<MembershipType> v = new Vector<MembershipType>();
	
		for (int i = 0; i < count; i++)
			v.addElement(cloneMembershipType(original[i]));
	
		MembershipType[] clone = new MembershipType[v.size()];
	
		v.copyInto(clone);
	
		return clone;
	}

	/**
	 * Compares the input, ignoring case, against the toString() text of each listed constant in
	 * turn and returns the first match; null or unmatched input gives Unknown.
	 */
	public static originationCode getOriginationCode(String origin) {
		originationCode result = originationCode.Unknown;
		if (origin != null) {
			if (origin.equalsIgnoreCase(originationCode.AAAMaps.toString()))
				result = originationCode.AAAMaps;
			else if (origin.equalsIgnoreCase(originationCode.ITT.toString()))
				result = originationCode.ITT;
			else if (origin
					.equalsIgnoreCase(originationCode.Travel.toString()))
				result = originationCode.Travel;
			else if (origin.equalsIgnoreCase(originationCode.TourBook
					.toString()))
				result = originationCode.TourBook;
			else if (origin.equalsIgnoreCase(originationCode.SYCS.toString()))
				result = originationCode.SYCS;
			else if (origin
					.equalsIgnoreCase(originationCode.PartnerReferral
							.toString()))
				result = originationCode.PartnerReferral;
			else if (origin
					.equalsIgnoreCase(originationCode.DriveTrips.toString()))
				result = originationCode.DriveTrips;
			else if (origin.equalsIgnoreCase(originationCode.TAF.toString()))
				result = originationCode.TAF;
			else
				result = originationCode.Unknown;
	
		}
		return result;
	}
	
	/**
	 * Returns false when the identity's assoc is blank after trimming, its clubID is below 1 or
	 * its officeID is below 0. For any host type other than OVS it also returns false when
	 * externalKey or location is empty. Any exception, such as one raised on a null identity,
	 * itinKey or field, is caught and also gives false.
	 */
	public static boolean querySegmentsApollo(
			Identity identity,
			ItineraryKey itinKey) {
		boolean queryApollo = true;
		try {
			if (identity.assoc.trim().length() < 1 || identity.clubID < 1
					|| identity.officeID < 0) {
				queryApollo = false;
			} else {
				// OVS itineraries skip the externalKey and location check and are queried whenever
				// the identity passes.
				if (itinKey.hostType != Crs.OVS.value()) {
					if (itinKey.externalKey.equals("")
							|| itinKey.location.equals("")) {
						queryApollo = false;
					}
				}
			}
		} catch (Exception e) {
			queryApollo = false;
		}
		return queryApollo;
	}
	
	/**
	 * w is used only for its class. The constructor is looked up once, from the runtime class of
	 * the first element, and is then reused for every element. getDeclaredConstructor matches
	 * exact parameter types, so W needs a constructor declared for that exact class. A null array
	 * gives an empty list, and each reflection failure is rethrown as a RuntimeException.
	 */
	public static <T, W> List<W> toWrappedList(T[] tArray, W w) {
		final List<W> wrappedList = new ArrayList<W>();
		if (tArray != null) {
			Constructor<W> c = null;
			for (final T t : tArray) {
				if (c == null) {
					try {
						c = (Constructor<W>) w.getClass().getDeclaredConstructor(
								t.getClass());
					} catch (final SecurityException e) {
						throw new RuntimeException("Can't access constructor", e);
					} catch (final NoSuchMethodException e) {
						throw new RuntimeException("Constructor for " + w.getClass().getName()
								+ " which takes a " + t.getClass().getName()
								+ " could not be found.");
					}
				}
				W wrappedItem;
				try {
					wrappedItem = c.newInstance(t);
					wrappedList.add(wrappedItem);
				} catch (final IllegalArgumentException e) {
					throw new RuntimeException("Exception creating "
							+ w.getClass().getName(), e);
				} catch (final InstantiationException e) {
					throw new RuntimeException("Exception creating "
							+ w.getClass().getName(), e);
				} catch (final IllegalAccessException e) {
					throw new RuntimeException("Exception creating "
							+ w.getClass().getName(), e);
				} catch (final InvocationTargetException e) {
					throw new RuntimeException("Exception creating "
							+ w.getClass().getName(), e);
				}
			}
		}
		return wrappedList;
	}
	
	/**
	 * Same as the array overload, but walks a List; a null list gives an empty list.
	 */
	public static <T, W> List<W> toWrappedList(List<T> tList, W w) {
		final List<W> wrappedList = new ArrayList<W>();
		if (tList != null) {
			Constructor<W> c = null;
			for (final T t : tList) {
				if (c == null) {
					try {
						c = (Constructor<W>) w.getClass().getDeclaredConstructor(
								t.getClass());
					} catch (final SecurityException e) {
						throw new RuntimeException("Can't access constructor", e);
					} catch (final NoSuchMethodException e) {
						throw new RuntimeException("Constructor for " + w.getClass().getName()
								+ " which takes a " + t.getClass().getName()
								+ " could not be found.");
					}
				}
				W wrappedItem;
				try {
					wrappedItem = c.newInstance(t);
					wrappedList.add(wrappedItem);
				} catch (final IllegalArgumentException e) {
					throw new RuntimeException("Exception creating "
							+ w.getClass().getName(), e);
				} catch (final InstantiationException e) {
					throw new RuntimeException("Exception creating "
							+ w.getClass().getName(), e);
				} catch (final IllegalAccessException e) {
					throw new RuntimeException("Exception creating "
							+ w.getClass().getName(), e);
				} catch (final InvocationTargetException e) {
					throw new RuntimeException("Exception creating "
							+ w.getClass().getName(), e);
				}
			}
		}
		return wrappedList;
	}
	
	/**
	 * Null-aware equality: two nulls give true, a null obj1 with a non-null obj2 gives false, and
	 * otherwise obj1.equals(obj2) decides.
	 */
	public static boolean equalObjects(Object obj1, Object obj2) {
		boolean retval = false;
		if (obj1 == null) {
			if (obj2 == null)
				retval = true;
		} else {
			retval = obj1.equals(obj2);
		}
		return retval;
	}
	
	/**
	 * Static main - diagnostic only.
	 */
	public static void main(String args[]) {
		System.out.println("\n\ncom.aaa.Util.Utility diagnostics");
	
		System.out.println("\n\nTesting: String[] cloneString(String[]);");
	
		try {
			String[] original = { "This", "is", "the", "test", "array" };
			// Compares each copied element with the original element at the same index and prints
			// whether they are equal.
			String[] copy = cloneString(original);
	
			for (int i = 0; i < copy.length; i++)
				if (copy[i].equals(original[i]))
					System.out.println(copy[i] + " is equal to " + original[i]);
				else
					System.out
							.println(copy[i] + " is NOT equal to "
									+ original[i]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		System.out.println("End of diagnostics.");
	}
}
