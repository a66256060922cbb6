package com.jalrazo.basesystem.cache;

import java.util.Map;

/**
 * This interface represent a cache manager that various 
 * caching solutions (classes) have to implement.
 * 
 */

public interface ICacheManager 
{
	/**
	 * Implementations expect one of these to run before getCache.
	 */
	public void initialize();
	
	public void initialize(Map <String, String> configuration);
	
	public ICache getCache(String cacheName);
}
