package com.jalrazo.cache;

/**
 * A cached value together with the time at which it expires.
 */
public class CacheItem<V>
{
	//// CONSTANTS /////////////////////////////////////////////////////////

	private static final int MILLISINDAY = 24 * 60 * 60 * 1000; /* ms per day  */
	private static final int MILLISINHOUR = 60 * 60 * 1000; /* ms per hour */
	private static final int MILLISINMIN = 60 * 1000; /* ms per minute   */

	//// DATA MEMBERS //////////////////////////////////////////////////////

	private long cacheExpires;
	private V cacheItem;

	//// CONSTRUCTORS //////////////////////////////////////////////////////

	public CacheItem(V item, int days, int hrs, int mins)
	{
		init(item, days, hrs, mins);
	}

	public CacheItem(V item, int hrs, int mins)
	{
		init(item, 0, hrs, mins);
	}

	public CacheItem(V item, int mins)
	{
		init(item, 0, 0, mins);
	}

	private void init(V item, int days, int hrs, int mins)
	{
		// Each term is widened to long before multiplying, so large day counts don't overflow int.
		// For example, 1 day, 2 hrs and 30 mins adds 95,400,000 ms.
		cacheExpires = System.currentTimeMillis() + (long) days * MILLISINDAY + (long) hrs * MILLISINHOUR
			+ (long) mins * MILLISINMIN;
		cacheItem = item;
	}

	//// OTHER METHODS /////////////////////////////////////////////////////

	public boolean expired()
	{
		// Strictly greater, so the item is still valid at the exact expiry millisecond.
		return (System.currentTimeMillis() > cacheExpires);
	}

	//// GETTERS AND SETTERS ///////////////////////////////////////////////

	public V getCacheItem()
	{
		return cacheItem;
	}
}
