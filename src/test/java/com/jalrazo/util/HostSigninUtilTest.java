/*
 * Checks HostSigninUtil's command line. settings() writes a signons.properties file into a fresh
 * temporary folder, and main gets that folder, a host letter after -H and a log path after -F. The
 * tests then read the log back. The checks show that only the chosen host's sign-ons are tested
 * and counted, and that a wrong host letter or a log option other than -F leaves no log file.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** HostSigninUtil (P16) over the InteRes stand-ins. */
public class HostSigninUtilTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File settings() throws Exception
	{
		File dir = tmp.newFolder();
		// Written as ISO-8859-1, the same charset the log is read back with.
		Files.write(new File(dir, "signons.properties").toPath(),
				"Apollo.1=ABC123/secret/1AB2\nApollo.2=XY9/secret/TOOLONG\nGalileo.1=G1/pw/7GH\n"
						.getBytes(StandardCharsets.ISO_8859_1));
		return dir;
	}

	@Test
	public void writesTheCheckOfTheHostsSignOns() throws Exception
	{
		File log = new File(tmp.getRoot(), "log.txt");
		HostSigninUtil.main(new String[] { settings().getPath(), "-HA", "-F" + log });
		String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(text, text.contains("Apollo sign-on Apollo.1 ABC123: OK"));
		assertTrue(text, text.contains("Apollo sign-on Apollo.2 XY9: FAILED"));
		assertTrue(text, text.contains("Apollo: 1 of 2 sign-ons OK"));
		// Entries under the other host prefix must not reach the log when -HA is given.
		assertFalse(text, text.contains("Galileo"));
	}

	@Test
	public void refusesAWrongHostOrAMissingLogOption() throws Exception
	{
		String dir = settings().getPath();
		File wrongHost = new File(tmp.getRoot(), "wrongHost.txt");
		HostSigninUtil.main(new String[] { dir, "-HX", "-F" + wrongHost });
		// Each refused run is checked by the absence of its own log file, so the two cases cannot
		// mask each other.
		assertFalse(wrongHost.exists());
		File noLogOption = new File(tmp.getRoot(), "noLogOption.txt");
		HostSigninUtil.main(new String[] { dir, "-HG", "-X" + noLogOption });
		assertFalse(noLogOption.exists());
	}
}
