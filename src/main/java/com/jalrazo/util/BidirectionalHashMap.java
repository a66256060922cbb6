package com.jalrazo.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A HashMap that can also be read from value to key.
 */
public class BidirectionalHashMap<K, V> extends HashMap<K, V>
{
	/**
	 * @return the key stored with value, or null when no key has it.
	 */
	public K getKey( V value )
	{
		for ( Map.Entry<K, V> entry : entrySet() )
		{
			if ( entry.getValue() == null ? value == null : entry.getValue().equals( value ) )
				return entry.getKey();
		}
		return null;
	}

	/**
	 * @return the other side of the pair obj belongs to: its key when obj is a value, else its
	 * value when obj is a key, else null.
	 */
	@SuppressWarnings( "unchecked" )
	public Object getAssociatedObject( Object obj )
	{
		if ( containsValue( obj ) )
			return getKey( ( V ) obj );
		return get( obj );
	}
}
