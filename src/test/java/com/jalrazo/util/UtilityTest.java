/*
 * Checks Utility's helpers: origination-code lookup by label, the rule for when an Apollo segment
 * query applies, and clone methods that turn null strings, elements and arrays into empty ones. It
 * also covers the reflective wrapping of arrays into lists and the self-test main. The two
 * builders set only assoc, club and office, and host type, external key and location.
 */
package com.jalrazo.util;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;

import com.jalrazo.security.idl.Identity;
import com.jalrazo.travel.idl.Crs;
import com.jalrazo.travel.idl.ItineraryKey;
import com.jalrazo.types.idl.Address;
import com.jalrazo.types.idl.Attr;
import com.jalrazo.types.idl.NumAttr;
import com.jalrazo.types.idl.Phone;
import com.jalrazo.types.idl.originationCode;

/** L14: null-safe clones, origination codes, the Apollo segment query rule, wrapped lists. */
public class UtilityTest
{
	private static Identity identity(String assoc, int club, int office)
	{
		Identity identity = new Identity();
		identity.assoc = assoc;
		identity.clubID = club;
		identity.officeID = office;
		return identity;
	}

	private static ItineraryKey key(Crs host, String externalKey, String location)
	{
		ItineraryKey key = new ItineraryKey();
		// hostType holds the enum's int value, not the constant itself.
		key.hostType = host.value();
		key.externalKey = externalKey;
		key.location = location;
		return key;
	}

	@Test
	public void originationCodeIsFoundByItsLabelInAnyCase()
	{
		// The lookup ignores case, and an unknown label or null gives Unknown rather than an
		// exception.
		assertSame(originationCode.SYCS, Utility.getOriginationCode("sycs"));
		assertSame(originationCode.PartnerReferral, Utility.getOriginationCode("PARTNERREFERRAL"));
		assertSame(originationCode.Unknown, Utility.getOriginationCode("elsewhere"));
		assertSame(originationCode.Unknown, Utility.getOriginationCode(null));
	}

	@Test
	public void apolloIsQueriedOnlyForAFullIdentityAndAHostKey()
	{
		// The traced cases give the rule. An Apollo key needs a non-empty external key. An OVS key
		// with empty fields still passes when the identity has a non-blank assoc and a non-zero
		// club, and a blank, null or zero value there fails. Office 0 never blocks the query.
		assertTrue(Utility.querySegmentsApollo(identity("CA", 7, 0), key(Crs.Apollo, "ABC123", "LAX")));
		assertFalse(Utility.querySegmentsApollo(identity("CA", 7, 0), key(Crs.Apollo, "", "LAX")));
		assertTrue(Utility.querySegmentsApollo(identity("CA", 7, 0), key(Crs.OVS, "", "")));
		assertFalse(Utility.querySegmentsApollo(identity(" ", 7, 0), key(Crs.OVS, "", "")));
		assertFalse(Utility.querySegmentsApollo(identity("CA", 0, 0), key(Crs.OVS, "", "")));
		assertFalse(Utility.querySegmentsApollo(identity(null, 7, 0), key(Crs.OVS, "", "")));
	}

	@Test
	public void clonesTurnNullsIntoEmptyValues()
	{
		Address address = Utility.cloneAddress(null);
		assertEquals("", address.address1);
		assertEquals("", address.country);
		// A null element becomes an Attr with empty strings and a null array becomes an empty
		// array, so callers can read fields without null checks.
		Attr[] attrs = Utility.cloneAttr(new Attr[] { new Attr("n", null), null });
		assertEquals("n", attrs[0].name);
		assertEquals("", attrs[0].value);
		assertEquals("", attrs[1].name);
		assertEquals(0, Utility.cloneAttr((Attr[]) null).length);
		Phone[] phones = Utility.clonePhoneArray(new Phone[] { new Phone() });
		assertEquals("", phones[0].phoneNumber);
		NumAttr num = Utility.cloneNumAttr(new NumAttr(4, null));
		assertEquals(4, num.code);
		assertEquals("", num.value);
		assertEquals("", Utility.cloneMembershipTypeArray(new com.jalrazo.types.idl.MembershipType[1])[0].desc);
		assertArrayEquals(new String[] { "a", "" }, Utility.cloneString(new String[] { "a", null }));
	}

	@Test
	public void wrappedListsUseTheWrappersConstructor()
	{
		// Each element is passed to a constructor of the wrapper's class. StringBuilder has a
		// String constructor, so two builders come back. For an Integer no matching constructor is
		// found, and a RuntimeException reports it.
		List<StringBuilder> wrapped = Utility.toWrappedList(new String[] { "a", "b" }, new StringBuilder());
		assertEquals(2, wrapped.size());
		assertEquals("b", wrapped.get(1).toString());
		assertTrue(Utility.toWrappedList((String[]) null, new StringBuilder()).isEmpty());
		try
		{
			Utility.toWrappedList(new Integer[] { 1 }, new StringBuilder());
			fail("wrapped with a missing constructor");
		}
		catch (RuntimeException expected)
		{
			assertTrue(expected.getMessage().contains("could not be found"));
		}
		assertTrue(Utility.equalObjects(null, null));
		assertFalse(Utility.equalObjects(null, "a"));
	}

	@Test
	public void selfTestMainPrintsItsDiagnostics()
	{
		// System.out is swapped for a buffer and restored in finally, so later tests print
		// normally even if main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try
		{
			Utility.main(new String[0]);
		}
		finally
		{
			System.setOut(out);
		}
		assertTrue(buffer.toString().contains("array is equal to array"));
		assertTrue(buffer.toString().contains("End of diagnostics."));
	}
}
