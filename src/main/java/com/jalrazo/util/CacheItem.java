/*
 * Holds one object with an absolute expiry time fixed when it is built from a days, hours and
 * minutes offset; callers check expired() before using the object.
 */
package com.jalrazo.util;

/**
 * Allows an object to be cached and checks to see if the cache has expired.  
 */
@Deprecated
public class CacheItem {
	private long cacheExpires;
	private Object cacheItem;

	private final static int MILLISINMIN 		= 1000*60;
	private final static int MILLISINHOUR 	= 1000*60*60;
	private final static int MILLISINDAY 		= 1000*60*60*24;

	public CacheItem(Object item, int days, int hrs, int mins) {
		init(item, days, hrs, mins);
	}
	public CacheItem(Object item, int hrs, int mins) {
		init(item, 0, hrs, mins);
	}
	public CacheItem(Object item, int mins) {
		init(item, 0, 0, mins);
	}
	private void init(Object item, int days, int hrs, int mins) {
		// Each product is widened to long before the multiply, which keeps large day counts from
		// overflowing int; days=1, hrs=2, mins=30 adds 95,400,000 ms.
		cacheExpires = System.currentTimeMillis() + (long) MILLISINDAY*days
			+ (long) MILLISINHOUR*hrs + (long) MILLISINMIN*mins;
		cacheItem = item;
	}
	public boolean expired() {
		// The test is strictly greater, so the item still counts as live at the exact expiry
		// millisecond.
		return System.currentTimeMillis() > cacheExpires;
	}
	public Object getCacheItem() {
		return cacheItem;
	}

}
