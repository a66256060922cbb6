/*
 * Stores objects under string keys, each wrapped in a CacheItem that carries an expiry given in
 * days, hours and minutes. Expired entries are dropped lazily when getObject reads them, or in
 * bulk by clearCache. getObject returns null both for a missing key and for an expired one.
 */
package com.jalrazo.util;

import java.util.Enumeration;
import java.util.Hashtable;

public class TimedCache
{
    private Hashtable<String, CacheItem> cache;

    public TimedCache()
    {
        cache = new Hashtable<String, CacheItem>();
    }

    public TimedCache(int size)
    {
        init(size);
    }

    /**
     * Replaces the whole table, so any entries added earlier are discarded.
     */
    public void init(int size)
    {
        cache = new Hashtable<String, CacheItem>(size);
    }

    public Object getObject(String key)
    {
        CacheItem co = cache.get(key);
        if(co == null)
            return null;

        // An expired entry is removed on read, so the next lookup of that key finds nothing.
        if(co.expired())
        {
            removeObject(key);
            return null;
        }
        else{
            return co.getCacheItem();
        }
    }

    public void removeObject(String key)
    {
        cache.remove(key);
    }

    public void addObject(String key, CacheItem item)
    {
        cache.put(key, item);
    }

    /**
     * Shortcut with days and hours set to zero.
     */
    public void addObject(String key, Object o, int mins)
    {
        addObject(key, o, 0, 0, mins);
    }

    public void addObject(String key, Object o, int hrs, int mins)
    {
        addObject(key, o, 0, hrs, mins);
    }

    public synchronized void addObject(String key, Object o, int days, int hrs, int mins)
    {
        CacheItem ci = new CacheItem(o, days, hrs, mins);
        cache.put(key, ci);
    }

    public int size()
    {
        return cache.size();
    }

    public synchronized void clearCache()
    {
        // Both enumerations walk the table, and the loop advances them together to pair each item
        // with its key.
        Enumeration items = cache.elements();
        Enumeration keys = cache.keys();
        while(items.hasMoreElements())
        {
            CacheItem item = (CacheItem)items.nextElement();
            String key = (String)keys.nextElement();
            if(item.expired())
                cache.remove(key);
        }
    }

}
