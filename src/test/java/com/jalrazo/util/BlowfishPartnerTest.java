/*
 * Runs BlowfishPartner's main with captured output to check its one-shot UNIX mode and its
 * line-by-line COMMANDLINE mode.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class BlowfishPartnerTest {

	private static String run(String... args) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			BlowfishPartner.main(args);
		} finally {
			System.setOut(out);
		}
		// Output is restored even when main throws, and trimming drops the trailing line break.
		return bytes.toString().trim();
	}

	@Test
	public void unixModeEncryptsAndDecryptsBack() {
		String encrypted = run("KEY", "UNIX", "ON", "E", "secret");
		assertNotEquals("secret", encrypted);
		assertEquals("secret", run("KEY", "UNIX", "ON", "D", encrypted));
		// A wrong key makes decryption print nothing, so the output is empty after trimming.
		assertEquals("", run("OTHER", "UNIX", "ON", "D", encrypted));
		// OFF writes the plain BlowfishEasy value; ON refuses a value without its CRC
		String plain = run("KEY", "UNIX", "OFF", "E", "secret");
		assertEquals("secret", new BlowfishEasy("KEY").decryptString(plain));
		assertEquals("", run("KEY", "UNIX", "ON", "D", plain));
	}

	@Test(timeout = 10000)
	public void commandLineAnswersEachLineUntilEndOfInput() {
		InputStream in = System.in;
		System.setIn(new ByteArrayInputStream("E secret\nX\n".getBytes()));
		String[] lines;
		try {
			lines = run("KEY", "COMMANDLINE").split("\\R");
		} finally {
			System.setIn(in);
		}
		// Three lines come back: one not checked here, the encrypted answer to 'E secret', and the
		// complaint for 'X'; end of input then stops the loop.
		assertEquals(3, lines.length);
		assertEquals("secret", new BlowfishEasy("KEY").decryptString(lines[1]));
		assertEquals("E or D and a value expected", lines[2]);
	}
}
