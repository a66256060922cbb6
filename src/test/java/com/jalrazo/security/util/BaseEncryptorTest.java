/*
 * Checks that every listed encryption type round-trips and which wrong-type decryptions still
 * succeed.
 */
package com.jalrazo.security.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BaseEncryptorTest {

	@Test
	public void roundTripForEachType() {
		// type 3 (AES1) gave "" before BaseEncryptor had a branch for it
		for (int type : BaseEncryptor.encryptiontypes) {
			String encrypted = BaseEncryptor.encrypt("k", "hello", type);
			assertNotEquals("type " + type, "", encrypted);
			assertNotEquals("type " + type, "hello", encrypted);
			assertEquals("type " + type, "hello", BaseEncryptor.decrypt("k", encrypted, type));
		}
		// The true flag yields a percent-escaped value that decrypt with the same flag accepts.
		String encoded = BaseEncryptor.encrypt("k", "hello", "AES", true);
		assertTrue(encoded.contains("%"));
		assertEquals("hello", BaseEncryptor.decrypt("k", encoded, "AES", true));
	}

	@Test
	public void decryptTriesTheOtherTypesExceptForBlowfish() {
		String des = BaseEncryptor.encrypt("k", "hello", BaseEncryptor.DES);
		// Decrypting with the wrong type falls back to other types, except with Blowfish, which
		// answers an empty string, as a wrong key does.
		assertEquals("hello", BaseEncryptor.decrypt("k", des, BaseEncryptor.AES));
		assertEquals("", BaseEncryptor.decrypt("k", des, BaseEncryptor.BLOWFISH));
		String blowfish = BaseEncryptor.encrypt("k", "hello", "blowfish");
		assertEquals("", BaseEncryptor.decrypt("other", blowfish, "blowfish"));
	}
}
