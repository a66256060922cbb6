/*
 * Keeps one Serializable value that a subclass builds in buildObject, mirrored to a file so the
 * value can be loaded from the saved copy. init loads the file, or starts a build if loading
 * fails. getObject returns the current value and, once _nextRefresh has passed, starts a
 * background thread that rebuilds it, stores it through setObject and writes it back to the file.
 * Readers never wait on a build, so getObject can return null or an older value until a build
 * finishes.
 */
package com.jalrazo.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.log4j.Logger;

public abstract class PersistedCacheItem 
	{
	private static final Logger LOG = Logger.getLogger(PersistedCacheItem.class);

	//// DATA MEMBERS //////////////////////////////////////////////////////

	private long _refreshFrequency;
	private String _fileName = null;
	private long	_nextRefresh = 0;
	private Serializable _cachedItem = null;
	private static final long FIVE_MINUTES_IN_MILLESECONDS = 300000L;
	private static final long MILLISECONDS_PER_MINUTE = 60000;
	protected long _avgTimeToRefresh = FIVE_MINUTES_IN_MILLESECONDS;

	//*************************************************************
	//
	//
	// abstract methods.
	//
	//
	//*************************************************************

	protected abstract Serializable buildObject();


	//*************************************************************
	//
	//
	// public methods.
	//
	//
	//*************************************************************

	public void init(String fileName, long refreshFrequency) throws IOException
		{
		try 
			{
			_fileName = fileName;
			_refreshFrequency = refreshFrequency;
			// A successful read leaves _nextRefresh at 0, so the first getObject still starts a
			// rebuild while returning the file's copy.
			_cachedItem = readObject(fileName);
			}
			catch (Throwable e)
				{
				LOG.warn("failed to read cached object " + e.getMessage());
				refreshObject();
				}
		// Checked after loading. A file that doesn't exist yet is written by the rebuild.
		File cacheFile = new File(fileName);
		if (cacheFile.exists() && !cacheFile.canWrite())
			throw new IOException(cacheFile.getAbsolutePath() + " is write protected.");
		}

	private static Serializable readObject(String fileName) throws IOException, ClassNotFoundException
		{
		File file = new File(fileName);
		LOG.debug("PersistedCacheItem reading from " + file.getAbsolutePath());
		FileInputStream fiStream = new FileInputStream(file);
		ObjectInputStream oiStream = new ObjectInputStream(fiStream);
		Serializable result = (Serializable) oiStream.readObject();
		fiStream.close();
		return result;
		}

	private static void writeObject(String fileName, Serializable object) throws IOException
		{
		File file = new File(fileName);
		LOG.debug("PersistedCacheItem writing to " + file.getAbsolutePath());
		FileOutputStream foStream = new FileOutputStream(file);
		ObjectOutputStream ooStream = new ObjectOutputStream(foStream);
		ooStream.writeObject(object);
		ooStream.flush();
		foStream.close();
		}

	public Serializable getObject() { refreshObject();  return _cachedItem; }

	void setObject(Serializable object)
		{ 
		_cachedItem = object;
		// _refreshFrequency is in minutes, so a value of 10 keeps the object fresh for 600000 ms.
		_nextRefresh = System.currentTimeMillis() + (_refreshFrequency * MILLISECONDS_PER_MINUTE);
		LOG.debug("updated cached object.   _nextRefresh=" + _nextRefresh);
		}

	//*************************************************************
	//
	//
	// private methods!
	//
	//
	//*************************************************************

	private boolean refreshNeeded() { return (System.currentTimeMillis() > _nextRefresh); }

	private void refreshObject()
		{
		if (refreshNeeded())
			{
			LOG.debug("calling syncRefreshObject()");
			syncRefreshObject();
			}
		}

	/**
	 * Checks refreshNeeded again under the lock so that, of several callers that passed the
	 * unlocked check, only the first starts a build thread.
	 */
	private synchronized void syncRefreshObject()
		{
		if (refreshNeeded())
			{
			// set a time for when we can try refreshing again (five times the average rebuild time)
			_nextRefresh = System.currentTimeMillis() + (5 * _avgTimeToRefresh);
			LOG.debug("setting nextRefresh to " + _nextRefresh);
			// If buildObject returns null, the retry window set above stays in place: with the
			// default 300000 ms average, the next attempt waits 1500000 ms. A successful build
			// replaces that window through setObject.
			Runnable runnable = new Runnable()
				{
				public void run()
					{
					System.out.println("PersistedCacheItem calling buildObject");
					long startTime = System.currentTimeMillis();
					Serializable obj = buildObject();
					long stopTime = System.currentTimeMillis();
					if (obj != null)
					{
						// A running average that moves halfway toward each new build time: from
						// 300000 ms with a 100000 ms build, (300000 + 100000 + 1) / 2 gives 200000
						// ms.
						_avgTimeToRefresh = (_avgTimeToRefresh + (stopTime - startTime) + 1) / 2;
						setObject(obj);
						try
							{
							LOG.debug("PersistedCacheItem writing object");
							// The file is written after setObject, so a write failure is only
							// logged and the new value stays in memory.
							writeObject(_fileName, obj);
							}
							catch (Throwable e)
								{ e.printStackTrace(); LOG.warn("failure to write cache item ", e); }
						}
					}
				};
			new Thread(runnable).start();

			}
		}
	}
