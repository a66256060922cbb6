package com.jalrazo.util;

import java.util.Vector;

/**
 * Key name and data are kept trimmed and in upper case, the label words last word first, the way
 * TransliteratedTextConversion walks the text. Every Vector element must be a non-null String.
 */
class TemplateStructure
{
	private boolean	_keep		= false;
	private String	_stData[]	= new String[0];
	private String 	_keyName	= "";

	TemplateStructure(boolean keepData, String keyName, Vector v)
	{
		_keep = keepData;
		setKeyName(keyName);
		setData( v );
	}

	protected void setKeyName(String keyName)
	{
		_keyName = keyName.trim().toUpperCase();
	}

	protected void setData( Vector v )
	{
		_stData = new String[v.size()];

		for( int i = ( v.size() - 1); i >= 0; --i )
		{
			_stData[v.size() - 1 - i]= ( (String) v.elementAt( i ) ).trim().toUpperCase();
		}
	}

	/**
	 * Returns the internal array, not a copy.
	 */
	protected String[] getData()
	{
		return _stData;
	}

	protected String getData( int index )
	{
		return _stData[index];
	}

	protected int getDataLength()
	{
		return _stData.length;
	}

	protected String getKeyName()
	{
		return _keyName;
	}

	
	protected boolean keepData()
	{
		return _keep;
	}
}
