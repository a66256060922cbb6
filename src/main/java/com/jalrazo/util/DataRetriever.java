package com.jalrazo.util;

import com.jalrazo.basesystem.DatabaseService;

/**
 * Runs the subclass's performWork on its own thread and keeps either the returned object or the
 * thrown exception for the starter to read through data() and exception(). The DatabaseService is
 * held for performWork to use. Reading after join() sees the values set in run.
 */
public abstract class DataRetriever extends Thread
{
	private Object _data = null;
	private Exception _exception = null;
	private DatabaseService _dbService = null;
	
	public DataRetriever(DatabaseService dbService)
	{
		setDatabaseService(dbService);
	}
	
	public void finalize() throws Throwable
	{
		_dbService = null;
		_data = null;
		_exception = null;
		super.finalize();
	}
	
	public abstract Object performWork() throws Exception;

	public void run()
	{
		try
		{
			// Only one of data or exception is set per run; the other keeps its earlier value.
			setData(performWork());
		}
		catch (Exception e)
		{
			setException(e);
		}
	}
	
  public void setDatabaseService(DatabaseService dbService)
	{
		_dbService = dbService;
	}
	
	public DatabaseService databaseService()
	{
		return _dbService;
	}
  
  public Exception exception()
	{
		return _exception;
	}
	
	public void setException(Exception e)
	{
		_exception = e;
	}

	public Object data()
	{
		return _data;
	}
	
	public void setData(Object data)
	{
		_data = data;
	}
	
}
