/*
 * A Runnable that loops without end, sleeping for the cache's walker interval and then removing
 * every entry whose expiry has passed.
 */
package com.jalrazo.cache;

import java.util.ArrayList;
import java.util.Iterator;

public class TemporaryCacheWalker implements Runnable
{
	//*************************************************************
	//
	//
	// Constructors
	//
	//
	//*************************************************************

	public TemporaryCacheWalker(ObjectTemporaryCache cache)
	{
		_cache = cache;
	}

	//*************************************************************
	//
	//
	// Public Methods
	//
	//
	//*************************************************************

  public void run()
  {
    while (true)
    {
      // The interval is read on each pass and is in seconds, so 20 gives 20000 ms. An interrupted
      // sleep is swallowed, so the loop simply sweeps early.
      try { Thread.sleep(_cache.getWalkerInterval() * 1000); } catch (Exception e) { ; }
      checkForExpiredObjects();
    }
  }

	//*************************************************************
	//
	//
	//
	// Private Methods
	//
	//
	//*************************************************************

  private void checkForExpiredObjects()
  {
    // Walks a copy of the keys, so removing an entry does not break the walk.
    Iterator keys = new ArrayList(_cache.cacheKeys()).iterator();
    while (keys.hasNext())
    {
      try
      {
        String key = (String)keys.next();
        TemporaryCacheObject tco = _cache.get(key);

			  // The entry is fetched again by key because it may have been removed since the key
			  // copy was taken. An exception on one key skips only that key.
			  if (tco != null && tco.hasExpired())	_cache.remove(key);
      }
      catch (Exception e) { ; }
    }
  }

  //*************************************************************
	//
	//
	// Data Members
	//
	//
	//*************************************************************

  private ObjectTemporaryCache _cache;
}
