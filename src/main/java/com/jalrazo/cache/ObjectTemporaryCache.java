/*
 * Keeps objects under string keys with a sliding expiry measured in seconds: storeObject stamps
 * each entry with the current time-to-live, and each hit through getObjectForKey pushes its expiry
 * out again. Construction also starts a daemon walker thread that periodically drops expired
 * entries through the package methods cacheKeys, get and remove. With the default of five seconds,
 * an entry stored at 0 s and read at 3 s now expires at 8 s.
 */
package com.jalrazo.cache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class ObjectTemporaryCache
{


	//// DATA MEMBERS //////////////////////////////////////////////////////

	private Map<String, TemporaryCacheObject> _objectMap;
	private int				_timeToLive = 5;	// default TTL of five seconds
	private int				_walkerInterval = 20;
	private TemporaryCacheWalker _walker = null;


	//// CONSTRUCTORS //////////////////////////////////////////////////////

	public ObjectTemporaryCache()
	{
		// The map is created before the walker thread starts, because the walker reads it on every
		// sweep.
		resetMap();
		startWalker();
	}


	//// PRIVATE METHODS ///////////////////////////////////////////////////

	private void startWalker()
  {
    _walker = new TemporaryCacheWalker(this);
    Thread t = new Thread(_walker);
    t.setDaemon(true);
    t.setPriority(Thread.MIN_PRIORITY);
    t.start();
  }

	//*************************************************************
	//
	//
	// Package Methods!
	//
	//
	//*************************************************************

  Set cacheKeys()
  {
    return _objectMap.keySet();
  }

  TemporaryCacheObject get(String key)
  {
    return _objectMap.get(key);
  }

	void remove(String key)
  {
    _objectMap.remove(key);
  }

  int getWalkerInterval()
  {
    return _walkerInterval;
  }


	//*************************************************************
	//
	//
	// Protected Methods
	//
	//
	//*************************************************************

	protected void resetMap()
	{
		_objectMap = Collections.synchronizedMap(new HashMap<String, TemporaryCacheObject>());
	}

	protected int getTimeToLive()
	{
		return _timeToLive;
	}

	protected void setTimeToLive(int timeToLive)
	{
		_timeToLive = timeToLive;
	}

	protected Object getObjectForKey(String key)
	{
		Object foundObject = null;
		TemporaryCacheObject tco = _objectMap.get(key);

		// An entry past its expiry but not yet swept returns null here, and is left for the walker
		// to remove.
		if (tco != null && !tco.hasExpired())
		{
			foundObject = tco.getObject();
			tco.setTtl(getTimeToLive());	// reset time to live
		}

		return foundObject;
	}

	protected void storeObject(Object object, String key)
	{
		TemporaryCacheObject tco = new TemporaryCacheObject();
		tco.setObject(object);
		tco.setTtl(getTimeToLive());
		_objectMap.put(key, tco);
	}

}
