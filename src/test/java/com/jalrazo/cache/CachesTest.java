/*
 * Checks a timed cache whose entries expire by their own lifetimes, a temporary cache swept by a
 * faster walker, a file-backed item reloaded from its file, and the Ehcache-backed manager. Tests
 * that wait poll with waitFor, then assert, and run under a timeout.
 */
package com.jalrazo.cache;

import static org.junit.Assert.*;

import java.io.File;
import java.io.Serializable;
import java.util.concurrent.CountDownLatch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.jalrazo.basesystem.cache.CacheManagerFactory;
import com.jalrazo.basesystem.cache.EhcacheManager;
import com.jalrazo.basesystem.cache.ICache;
import com.jalrazo.basesystem.cache.ICacheManager;

/** L7: caches. */
public class CachesTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Sweeps every second instead of every twenty. */
	static class FastSweptCache extends ObjectTemporaryCache
	{
		@Override
		int getWalkerInterval()
		{
			return 1;
		}
	}

	/** Builds its value when the gate, if any, opens. */
	static class Item extends PersistedCacheItem
	{
		private final String value;
		private final CountDownLatch gate;

		Item(String value, CountDownLatch gate)
		{
			this.value = value;
			this.gate = gate;
		}

		@Override
		protected Serializable buildObject()
		{
			try
			{
				// A null gate builds at once; a closed gate holds the build until countDown, and
				// an interrupt still returns the value.
				if (gate != null)
					gate.await();
			}
			catch (InterruptedException e)
			{
			}
			return value;
		}
	}

	private static void waitFor(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException
	{
		long end = System.currentTimeMillis() + millis;
		// Polls every 50 ms and returns quietly on timeout, so the caller's assertion reports the
		// failure.
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end)
			Thread.sleep(50);
	}

	@Test
	public void timedCacheExpiresItemsByTheirOwnTime() throws Exception
	{
		TimedCache<String, String> cache = new TimedCache<String, String>();
		// Lifetime 0 makes 'a' and 'c' expire within the 5 ms sleep; 'b' keeps the default.
		cache.addObject("a", "short", 0);
		cache.addObject("b", "default");
		cache.addObject("c", "short", 0);
		Thread.sleep(5);
		assertNull(cache.getObject("a"));
		assertEquals("default", cache.getObject("b"));
		// The read drops expired 'a', but unread expired 'c' still counts; clearCache then removes
		// only expired entries, leaving 'b'.
		assertEquals(2, cache.size());
		cache.clearCache();
		assertEquals(1, cache.size());
	}

	@Test(timeout = 20000)
	public void objectTemporaryCacheSweepsExpiredEntriesAndKeepsTheOthers() throws Exception
	{
		final FastSweptCache cache = new FastSweptCache();
		cache.setTimeToLive(1);
		// storeObject takes value then key; each entry keeps the time to live set before its
		// store, 1 for 'a', 60 for 'b'.
		cache.storeObject("first", "a");
		cache.setTimeToLive(60);
		cache.storeObject("kept", "b");
		waitFor(() -> !cache.cacheKeys().contains("a"), 5000);
		assertFalse(cache.cacheKeys().contains("a"));
		assertEquals("kept", cache.getObjectForKey("b"));

		// The walker goes on sweeping after it removed an entry.
		cache.setTimeToLive(1);
		cache.storeObject("later", "c");
		waitFor(() -> !cache.cacheKeys().contains("c"), 5000);
		assertFalse(cache.cacheKeys().contains("c"));
		assertEquals("kept", cache.getObjectForKey("b"));
	}

	@Test(timeout = 20000)
	public void persistedCacheItemBuildsItsFileAndReloadsIt() throws Exception
	{
		final File file = new File(tmp.getRoot(), "item.ser");
		final Item first = new Item("v1", null);
		assertEquals(5 * 60 * 1000L, first._avgTimeToRefresh);
		first.init(file.getPath(), 60);
		waitFor(() -> file.length() > 0 && "v1".equals(first.getObject()), 10000);
		assertEquals("v1", first.getObject());
		Thread.sleep(200); // lets the writer close the file

		CountDownLatch gate = new CountDownLatch(1);
		Item second = new Item("v2", gate);
		second.init(file.getPath(), 60);
		// The closed gate keeps the second item from building, so 'v1' must come from the first
		// item's file; countDown then frees the blocked build.
		assertEquals("v1", second.getObject());
		gate.countDown();
	}

	@Test
	public void ehcacheManagerServesTheNamedCacheOfItsSettingsFile()
	{
		System.setProperty("AAA.CacheManager.ehcacheConfigFile", new File("src/main/resources/ehcache.xml").getAbsolutePath());
		ICacheManager manager = CacheManagerFactory.getCacheManager(CacheManagerFactory.ImplementationType.EHCACHE);
		manager.initialize();
		try
		{
			@SuppressWarnings("unchecked")
			ICache<String, String> cache = manager.getCache("jalrazo");
			// put returns the previous value, null for a new key; remove returns the value it took
			// out.
			assertNull(cache.put("k", "v"));
			assertEquals("v", cache.get("k"));
			assertTrue(cache.containsKey("k"));
			assertEquals(1, cache.size());
			assertEquals("v", cache.remove("k"));
			assertTrue(cache.isEmpty());
		}
		finally
		{
			((EhcacheManager) manager).cacheManager.shutdown();
		}
	}
}
