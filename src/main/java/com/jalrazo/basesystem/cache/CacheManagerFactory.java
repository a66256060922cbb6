package com.jalrazo.basesystem.cache;

/**
 * This factory is responsible for instantiating
 * caching solution, being referenced by the
 * codebase.
 */
public class CacheManagerFactory
{
	//// CONSTANTS /////////////////////////////////////////////////////////
	
	public enum ImplementationType
	{
		EHCACHE
	}
	
	//// OTHER METHODS /////////////////////////////////////////////////////
	
	public static ICacheManager getCacheManager(ImplementationType implementation)
	{
		// deliberately declared to allow for more types
		ICacheManager cacheManager = null;
			
		switch (implementation)
		{
			case EHCACHE:
				cacheManager = new EhcacheManager();
				break;

			default:
				// nothing currently
				break;
		}
			
		return cacheManager;
	}
}
