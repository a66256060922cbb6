/*
 * Adapts one ehcache Cache to the Map interface. Get, put, remove, containsKey and clear go
 * straight to the cache, and AbstractMap builds the other Map methods on entrySet. entrySet
 * returns a snapshot, so changes made through it or its views do not reach the cache.
 */
package com.jalrazo.basesystem.cache;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Set;

import net.sf.ehcache.Cache;
import net.sf.ehcache.Element;

/**
 * An ICache over one ehcache Cache: entries live and expire as the cache's settings say.
 */
public class Ehcache<K, V> extends AbstractMap<K, V> implements ICache<K, V>
{
	private Cache cache;

	public Ehcache(Cache cache)
	{
		this.cache = cache;
	}

	@SuppressWarnings("unchecked")
	@Override
	public V get(Object key)
	{
		Element element = cache.get(key);
		return (element == null) ? null : (V) element.getObjectValue();
	}

	@Override
	public boolean containsKey(Object key)
	{
		// An entry counts as present only while the cache still returns an element for the key.
		return cache.get(key) != null;
	}

	@Override
	public V put(K key, V value)
	{
		// The old value is read before the put so it can be returned, as Map.put requires, or null
		// if there was none.
		V old = get(key);
		cache.put(new Element(key, value));
		return old;
	}

	@Override
	public V remove(Object key)
	{
		V old = get(key);
		cache.remove(key);
		return old;
	}

	@Override
	public void clear()
	{
		cache.removeAll();
	}

	@SuppressWarnings("unchecked")
	@Override
	public Set<Entry<K, V>> entrySet()
	{
		Set<Entry<K, V>> entries = new HashSet<Entry<K, V>>();
		// Keys can expire between this listing and the get below, so a null element is skipped
		// rather than added as an entry.
		for (Object key : cache.getKeysWithExpiryCheck())
		{
			Element element = cache.get(key);
			if (element != null)
				entries.add(new SimpleEntry<K, V>((K) key, (V) element.getObjectValue()));
		}
		return entries;
	}
}
