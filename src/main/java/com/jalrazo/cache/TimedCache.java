package com.jalrazo.cache;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 *
 * Implementation for various time-based caching mecanisms needed through-out the
 * application server.
 */
public class TimedCache<K, V>
{
	private static final int	DEFAULT_INITIAL_SIZE	= 10;
	private static final int	DEFAULT_CACHE_MINUTES	= 2;

	private Hashtable<K, CacheItem<V>>	cache;
	private int							defaultCacheMinutes;

	//// CONSTRUCTORS //////////////////////////////////////////////////////

	public TimedCache()
	{
		this(DEFAULT_INITIAL_SIZE);
	}

	public TimedCache(int initialSize)
	{
		this(initialSize, DEFAULT_CACHE_MINUTES);
	}

	public TimedCache(int initialSize, int cacheMinutes)
	{
		defaultCacheMinutes = cacheMinutes;
		cache = new Hashtable<K, CacheItem<V>>(initialSize);
	}

	//// OTHER METHODS /////////////////////////////////////////////////////

	public V getObject(K key)
	{
		CacheItem<V> o = cache.get(key);
		if (o == null)
		{
			return null;
		}
		// Expired entries are removed only when read or swept by clearCache, so size() can count
		// expired ones.
		if (o.expired())
		{
			removeObject(key);
			return null;
		}
		else
		{
			return o.getCacheItem();
		}
	}

	public void removeObject(K key)
	{
		cache.remove(key);
	}

	public void addObject(K key, V item)
	{
		// Uses the per-instance default, 2 minutes unless the constructor was given another.
		addObject(key, item, defaultCacheMinutes);
	}

	public void addObject(K key, V o, int mins)
	{
		addObject(key, o, 0, 0, mins);
	}

	public void addObject(K key, V o, int hrs, int mins)
	{
		addObject(key, o, 0, hrs, mins);
	}

	/**
	 * Add an object to the TimedCache with the specified time to expire.
	 *
	 * @param key the key to store the object in the cache under.
	 * @param o the object to cache.
	 * @param days the number of days until expiration.
	 * @param hrs the number of hours until expiration.
	 * @param mins the number of minutes until expiration.
	 */
	public synchronized void addObject(K key, V o, int days, int hrs, int mins)
	{
		// Expiry is fixed at insertion and reads don't extend it. Re-adding a key replaces both
		// the item and its timer.
		CacheItem<V> ci = new CacheItem<V>(o, days, hrs, mins);
		cache.put(key, ci);
	}

	public int size()
	{
		return cache.size();
	}

	/**
	 * Removes the expired entries from the cache.
	 */
	public synchronized void clearCache()
	{
		// Hashtable walks its values and keys in the same order, so each key matches its value.
		// Nothing else sweeps the table, so callers must invoke this.
		Enumeration<CacheItem<V>> vals = cache.elements();
		@SuppressWarnings("rawtypes")
		Enumeration keys = cache.keys();
		while (vals.hasMoreElements())
		{
			CacheItem<V> o = vals.nextElement();
			Object key = keys.nextElement();
			if (o.expired())
			{
				cache.remove(key);
			}
		}
	}
}
