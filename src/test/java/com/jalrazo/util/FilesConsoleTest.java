/*
 * Covers a group of utilities with real files, streams and sockets: MemoryManager's start from an
 * ini file, Debug's level filter, console input from piped stdin, FileUtil reads, writes and tree
 * copies, FileWrite's stamped appends, an extension filter, StorageAssocClub lookups, ClassInfo
 * and ClassName reflection, and two self-test mains. Files live in a TemporaryFolder that JUnit
 * deletes after each test. Tests that swap System.in, System.out or system properties restore them
 * in finally blocks.
 */
package com.jalrazo.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

/** L22: memory manager, console, files, class info, storage by association and club. */
public class FilesConsoleTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Sample object for ClassInfo with an int date in Date's internal form, a string, an int array
	 * and a null Integer, each printed in its own way.
	 */
	public static class Booking
	{
		public int startDate = new Date(2024, 3, 15).getInternal();
		public String name = "trip";
		public int[] nights = { 2, 3 };
		public Integer endTime;
	}

	private static String read(File file) throws IOException
	{
		return new String(Files.readAllBytes(file.toPath()));
	}

	private static String captureOut(Runnable task)
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try
		{
			task.run();
		}
		finally
		{
			System.setOut(out);
		}
		return buffer.toString();
	}

	@Test
	public void memoryManagerStartsFromItsSettings() throws Exception
	{
		File ini = tmp.newFile("memory.ini");
		try (FileWriter w = new FileWriter(ini))
		{
			// BATCH=4/60/MAX is read as 4 retries, a 60-second interval (60000 ms) and maximum
			// thread priority.
			w.write("[MEMORYMANAGER]\nBATCH=4/60/MAX\nCONSOLEREPORT=NO\n");
		}
		MemoryManager.initialize("BATCH", new Config(ini.getPath()));
		MemoryManager manager = null;
		// initialize starts the manager as a thread rather than returning it, so the test finds it
		// among all live threads.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t instanceof MemoryManager)
				manager = (MemoryManager) t;
		assertNotNull(manager);
		assertEquals(4, manager.retries());
		assertEquals(60000, manager.interval());
		assertEquals(Thread.MAX_PRIORITY, manager.getPriority());
		assertTrue(manager.isDaemon());
	}

	@Test
	public void debugPrintsCallerAndClockTimeAtOrBelowItsLevel() throws Exception
	{
		final Debug debug = new Debug((short) 2);
		long before = System.currentTimeMillis();
		String text = captureOut(() -> {
			debug.print("shown", (short) 2);
			debug.print("hidden", (short) 3);
		});
		long after = System.currentTimeMillis();
		assertFalse(text.contains("hidden"));
		String prefix = FilesConsoleTest.class.getName() + ":";
		assertTrue(text, text.startsWith(prefix) && text.trim().endsWith(" - shown"));
		// The caller's class name and a colon are followed by a 23-character stamp,
		// MM/dd/yyyy-HH:mm:ss.SSS, which must fall between the clock readings taken before and
		// after printing.
		String stamp = text.substring(prefix.length(), prefix.length() + 23);
		long printed = new SimpleDateFormat("MM/dd/yyyy-HH:mm:ss.SSS").parse(stamp).getTime();
		assertTrue(stamp, printed >= before && printed <= after);
	}

	@Test(timeout = 5000)
	public void consoleInputReadsPipedLinesUntilTheEnd()
	{
		InputStream in = System.in;
		// "ten" is not an integer, so the count prompt prints its error and reads again, taking
		// 12. The third read finds the stream ended and must throw IllegalStateException rather
		// than wait; the timeout catches a hang.
		System.setIn(new ByteArrayInputStream("first\nten\n12\n".getBytes()));
		try
		{
			String text = captureOut(() -> {
				assertEquals("first", Input.getStringInput("name"));
				assertEquals(12, Input.getPrimitiveIntegerInput("count"));
				try
				{
					Input.getPrimitiveIntegerInput("more");
					fail("read past the end of input");
				}
				catch (IllegalStateException expected)
				{
				}
			});
			assertTrue(text.contains("** Input must be a valid integer value. **"));
		}
		finally
		{
			System.setIn(in);
		}
	}

	@Test
	public void fileUtilWritesLocalFilesAndReadsHttpWithAPort() throws Exception
	{
		File file = new File(tmp.getRoot(), "out.txt");
		FileUtil writer = new FileUtil(file.getPath(), "W");
		writer.writeString("one\ntwo\n");
		try
		{
			writer.readString();
			fail("read from a file opened for writing");
		}
		catch (IOException expected)
		{
		}
		writer.close();
		// readFileToString joins lines without their line breaks, so one and two come back as
		// onetwo.
		assertEquals("onetwo", FileUtil.readFileToString(file.getPath()));
		try
		{
			// Reopening the same instance throws IOException even after close.
			writer.open(file.getPath(), "R");
			fail("opened twice");
		}
		catch (IOException expected)
		{
		}

		// Port 0 lets the system choose a free port, and the URL then carries it explicitly.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/page", exchange -> {
			byte[] body = "a\nb\n".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream os = exchange.getResponseBody())
			{
				os.write(body);
			}
		});
		server.start();
		try
		{
			assertEquals("ab", FileUtil.readFileToString("http://localhost:" + server.getAddress().getPort() + "/page"));
		}
		finally
		{
			server.stop(0);
		}
	}

	@Test
	public void fileUtilCopiesAndEmptiesTrees() throws Exception
	{
		File src = tmp.newFolder("src");
		new File(src, "club").mkdir();
		Files.write(new File(src, "club/a.txt").toPath(), "A".getBytes());
		File dest = new File(tmp.getRoot(), "dest");
		assertTrue(FileUtil.copyTree(src.getPath(), dest.getPath(), true, false));
		assertEquals("A", read(new File(dest, "club/a.txt")));
		// With false as its second argument, deleteTree empties dest but keeps the directory
		// itself. Copying from a source that does not exist returns false.
		assertTrue(FileUtil.deleteTree(dest.getPath(), false));
		assertTrue(dest.isDirectory());
		assertEquals(0, dest.list().length);
		assertFalse(FileUtil.copyTree(new File(tmp.getRoot(), "none").getPath(), dest.getPath(), true, false));
	}

	@Test
	public void fileWriteAppendsStampedLinesOrOverwrites() throws Exception
	{
		File file = new File(tmp.getRoot(), "log.jrl");
		FileWrite.write(file.getPath(), "first", false, false);
		FileWrite.write(file.getPath(), "second");
		String text = read(file);
		// The two-argument write appends a Time[...] stamp, the text and a line separator. The
		// four-argument form with both flags false replaces the file with the bare text.
		assertTrue(text, text.startsWith("firstTime[") && text.endsWith("]second" + System.lineSeparator()));
		FileWrite.write(file.getPath(), "only", false, false);
		assertEquals("only", read(file));
	}

	@Test
	public void extensionFilterAndStorageByAssociationAndClub() throws Exception
	{
		tmp.newFile("a.txt");
		tmp.newFile("b.TXT");
		tmp.newFile("ctxt");
		// The filter matches the extension after a dot and by exact case, so b.TXT and ctxt are
		// left out; a null extension accepts all three files.
		assertEquals(Arrays.asList("a.txt"), Arrays.asList(tmp.getRoot().list(new FileExtensionListFilter("txt"))));
		assertEquals(3, tmp.getRoot().list(new FileExtensionListFilter(null)).length);

		StorageAssocClub store = new StorageAssocClub();
		// Association keys are trimmed and compared without case, so " ca", "CA" and "ca " name
		// the same entry. The club number must match too, and club 7 then holds two values.
		store.put(" ca", 7, "host", "smtp.example");
		store.put("CA", 7, "count", Integer.valueOf(3));
		assertEquals("smtp.example", store.getString("CA", 7, "host"));
		assertEquals(3, store.getObject("ca ", 7, "count"));
		assertNull(store.getObject("CA", 8, "host"));
		assertEquals(2, store.getClub("ca", 7).size());
		assertNull(store.getAssociation("NY"));
	}

	@Test
	public void classInfoPrintsFieldsAndEvaluatesPaths() throws Throwable
	{
		Booking booking = new Booking();
		String text = ClassInfo.toString(booking, 0);
		// The int date prints as MM/dd/yyyy, array elements one per line between braces, and a
		// null field as NULL.
		assertTrue(text, text.contains("startDate = 03/15/2024\n"));
		assertTrue(text, text.contains("name = trip\n"));
		assertTrue(text, text.contains("nights =  {    2\n   3\n} "));
		assertTrue(text, text.contains("endTime = NULL\n"));
		// evaluate follows the path and returns the result as text, evaluateToObject yields
		// Integer.class for it, and a missing field gives the supplied default.
		assertEquals("4", ClassInfo.evaluate(booking, "name.length()"));
		assertEquals(Integer.class, ClassInfo.evaluateToObject(booking, "name.length()"));
		assertEquals("none", ClassInfo.evaluate(booking, "missing", "none"));
		assertEquals(FilesConsoleTest.class.getName(), ClassName.getName());
		assertEquals("FilesConsoleTest", ClassName.getCanonicalName());
		assertEquals("com.jalrazo.util", ClassName.getPackageName());
	}

	@Test
	public void selfTestMainsPrintTheirDemos() throws Exception
	{
		assertTrue(captureOut(() -> ClassInfo.main(new String[0])).contains("myArray =  { \n   The\n"));

		PrintStream out = System.out;
		PrintStream err = System.err;
		System.setProperty("aaa.output.filebase", tmp.getRoot().getPath());
		System.setProperty("aaa.output.processname", "selftest");
		try
		{
			// SystemOutput.main points System.out and System.err at selftest.out and selftest.err
			// under the temporary folder, named from the two properties.
			SystemOutput.main(new String[0]);
		}
		finally
		{
			// Closing the redirected streams flushes and releases the files before they are read.
			// The originals and the properties are then put back for later tests.
			System.out.close();
			System.err.close();
			System.setOut(out);
			System.setErr(err);
			System.clearProperty("aaa.output.filebase");
			System.clearProperty("aaa.output.processname");
		}
		String text = read(new File(tmp.getRoot(), "selftest.out"));
		assertTrue(text.contains("new out file started.") && text.endsWith("999" + System.lineSeparator()));
		assertTrue(read(new File(tmp.getRoot(), "selftest.err")).contains("new err file started."));
	}
}
