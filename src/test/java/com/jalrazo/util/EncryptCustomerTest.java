/*
 * Runs the main methods of the two encryption programs with System.out captured and checks that
 * each prints its syntax text. Both outputs go to one buffer, so the checks don't depend on which
 * program printed first.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class EncryptCustomerTest {

	@Test
	public void bothProgramsPrintTheirSyntax() {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			EncryptCustomerCreditCard.main(new String[] { "user", "pw", "ds", "ENCRYPT" });
			EncryptCustomerPasswords.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(bytes.toString().contains("SYNTAX FOR com.jalrazo.Util.EncryptCustomerCreditCard"));
		assertTrue(bytes.toString().contains("SYNTAX FOR com.jalrazo.Util.EncryptCustomerPasswords"));
	}
}
