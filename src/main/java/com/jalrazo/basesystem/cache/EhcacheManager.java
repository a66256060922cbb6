/*
 * Opens an Ehcache CacheManager from a configuration file path and hands out named caches wrapped
 * as ICache. One of the initialize methods must run before getCache, which otherwise dereferences
 * a null cacheManager.
 */
package com.jalrazo.basesystem.cache;

import java.util.Map;

import net.sf.ehcache.CacheManager;

import org.apache.commons.lang.StringUtils;

/**
 * This class is responsible for getting EHCACHE cache manager, being
 * referenced by the codebase.
 */
public class EhcacheManager implements ICacheManager 
{
	//// CONSTANTS /////////////////////////////////////////////////////////
	
	public static final String CONFIGURATION_FILE = "CONFIGURATION_FILE";
	/**
	 * Read once when the class loads, so later changes to the system property are ignored.
	 */
	public static final String CACHEMANAGER_EHCACHE_CONFIG_FILE = System
	.getProperty("AAA.CacheManager.ehcacheConfigFile");
	
	//// OTHER METHODS /////////////////////////////////////////////////////
	
	@Override
	public void initialize() 
	{
		cacheManager = new CacheManager(CACHEMANAGER_EHCACHE_CONFIG_FILE);
	}

	@Override
	public void initialize(Map<String, String> configuration) 
	{
		// A null map, or a missing or empty CONFIGURATION_FILE entry, falls back to the system
		// property path.
		if(configuration == null || StringUtils.isEmpty(configuration.get(CONFIGURATION_FILE)))
		{
			initialize();
		}
		else
		{
			cacheManager = new CacheManager(configuration.get(CONFIGURATION_FILE));
		}
	}	
	
	@Override
	public ICache getCache(String cacheName) 
	{
		return new Ehcache(cacheManager.getCache(cacheName));
	}
	
	//// DATA MEMBERS //////////////////////////////////////////////////////
	
	public CacheManager cacheManager;
}
