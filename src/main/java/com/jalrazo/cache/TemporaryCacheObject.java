/*
 * Holds one cached object with an absolute expiry in epoch milliseconds. setTtl takes seconds
 * counted from the moment of the call, so 5 gives now + 5000 ms and each call restarts the
 * countdown.
 */
package com.jalrazo.cache;

public class TemporaryCacheObject
{

	//// OTHER METHODS /////////////////////////////////////////////////////

	public void setTtl(long ttl)
	{
		_expirationTime = (ttl * 1000) + System.currentTimeMillis();
	}

	public void setObject(Object object)
	{
		_object = object;
	}

	public Object getObject()
	{
		return _object;
	}

	public long getExpirationTimeInMillis()
	{
		return _expirationTime;
	}

	public boolean hasExpired()
	{
		return (System.currentTimeMillis() > getExpirationTimeInMillis());
	}

	//// DATA MEMBERS //////////////////////////////////////////////////////

  private long _expirationTime;
	private Object _object;
}
