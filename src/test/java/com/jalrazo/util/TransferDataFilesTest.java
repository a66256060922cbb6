/*
 * Runs TransferDataFiles.main against an in-process FTP server whose fake Unix file system holds
 * two prefixed files and one other file. Each run writes an INI section that points at the server.
 * The tests then check which files arrive locally, that their bytes are unchanged, and which
 * remote files remain.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.FileSystem;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

/** TransferDataFiles (P9) through FTPClient against an in-process FTP server on loopback. */
public class TransferDataFilesTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private FakeFtpServer server;
	private FileSystem remote;
	/**
	 * The content mixes CRLF and LF line ends with a non-ASCII character, stored as ISO-8859-1
	 * bytes, so a text-mode transfer or charset conversion would change what is downloaded.
	 */
	private static final String BYTES = "AM1;1\r\nAM1;2\n\u00e9";

	@Before
	public void startServer()
	{
		remote = new UnixFakeFileSystem();
		remote.add(new DirectoryEntry("/out"));
		FileEntry data = new FileEntry("/out/AM_1.txt");
		data.setContents(BYTES.getBytes(StandardCharsets.ISO_8859_1));
		remote.add(data);
		remote.add(new FileEntry("/out/SL_1.txt", "SL"));
		remote.add(new FileEntry("/out/other.txt", "other"));
		server = new FakeFtpServer();
		// Port 0 lets the server pick a free port, and run reads the actual port back for the INI
		// file.
		server.setServerControlPort(0);
		server.addUserAccount(new UserAccount("jalrazo", "secret", "/out"));
		server.setFileSystem(remote);
		server.start();
	}

	@After
	public void stopServer()
	{
		server.stop();
	}

	private File run(String password, String delete) throws IOException
	{
		// The local directory name joins the password and the delete flag, such as srcsecretN and
		// srcwrongY, so two runs in one test write to separate directories.
		File src = new File(tmp.getRoot(), "src" + password + delete);
		File ini = tmp.newFile();
		Files.write(ini.toPath(), ("[AutoManager]\nfileTransfer=ftp\nftpHost=localhost:" + server.getServerControlPort()
				+ "\nuser=jalrazo\npassword=" + password + "\nfilePrefix1=AM\nfilePrefix2=SL\nsrcDir=" + src
				+ "\ndeleteExternalFiles=" + delete + "\n").getBytes(StandardCharsets.ISO_8859_1));
		TransferDataFiles.main(new String[] { "AutoManager", ini.getPath() });
		return src;
	}

	@Test
	public void downloadsPrefixedFilesAndDeletesThemRemotely() throws IOException
	{
		File src = run("secret", "Y");
		assertArrayEquals(BYTES.getBytes(StandardCharsets.ISO_8859_1), Files.readAllBytes(new File(src, "AM_1.txt").toPath()));
		assertEquals("SL", new String(Files.readAllBytes(new File(src, "SL_1.txt").toPath()), StandardCharsets.ISO_8859_1));
		assertFalse(new File(src, "other.txt").exists());
		assertFalse(remote.exists("/out/AM_1.txt"));
		assertFalse(remote.exists("/out/SL_1.txt"));
		assertTrue(remote.exists("/out/other.txt"));
	}

	@Test
	public void keepsRemoteFilesWithoutDeleteOrLogin() throws IOException
	{
		File src = run("secret", "N");
		assertTrue(new File(src, "AM_1.txt").exists());
		assertTrue(remote.exists("/out/AM_1.txt"));

		// With a wrong password, nothing is fetched or deleted even though deletion is enabled.
		// The local directory must still exist, since list() is called on it, but it must be
		// empty.
		src = run("wrong", "Y");
		assertEquals(0, src.list().length);
		assertTrue(remote.exists("/out/AM_1.txt") && remote.exists("/out/SL_1.txt"));
	}
}
