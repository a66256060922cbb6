package com.jalrazo.util;

import java.util.Hashtable;

/**
 * use to store and retrieve string key data, with Object value data, by means of a three level 
 * association-club-key base.
 */
public class StorageAssocClub
{
	
	//storage for assoc/club information
	private Hashtable _federation = new Hashtable(2, (float)2.0);
	
	/**
	 * Adds an entry to the data store.
	 * @param association String used in hash key
	 * @param club int used in hash key
	 * @param key String used in hash key
	 * @param value Object stored in hash table
	 */
	public void put(String association, int club, String key, Object value)
	{
		//get the table holding all clubs of the association, creating it if missing
		Hashtable htAssociation = (Hashtable)_federation.get(association.trim().toUpperCase());
		// Associations are keyed trimmed and upper-cased, so " ca" and "CA" share one table. A
		// null association throws NullPointerException.
		if (htAssociation == null)
			htAssociation = new Hashtable(1, (float)5.0);
		
		//get the table holding the club's key/value data, creating it if missing
		Hashtable htClub = (Hashtable)htAssociation.get(String.valueOf(club));
		// The club is keyed by its decimal string, so club 7 is stored under "7". Hashtable
		// rejects a null key or value.
		if (htClub == null)
			htClub = new Hashtable(1, (float)5.0);

		//store the key/value data in the hash table
		htClub.put(key, value);
		//store the table in the club hash using club as key
		htAssociation.put(String.valueOf(club), htClub);
		//store club hash in master hash using assoc as key
		_federation.put(association.trim().toUpperCase(), htAssociation);
    }
	
	/**
	 * gets data added using put(String association, int club, String key, Object value)
	 * @param association association id
	 * @param club club number
	 * @param key key id
	 * @return Object returned from hash, or null if not found
	 */
	public Object getObject(String association, int club, String key)
	{
		// Missing association, club or key all give null.
		Object retObject = null;
		
		Hashtable htAssociation = (Hashtable)_federation.get(association.trim().toUpperCase());
		if (htAssociation != null)
		{
			Hashtable htClub = (Hashtable)htAssociation.get(String.valueOf(club));
			if (htClub != null)
				retObject = htClub.get(key);
		}
		
		return retObject;
	}
	
	/**
	 * helper method that returns the stored value cast as a string
	 * @param association association id
	 * @param club club number
	 * @param key key id
	 * @return String data retrieved from hash
	 */
	public String getString(String association, int club, String key)
	{
		String retValue = null;
		
		Hashtable htAssociation = (Hashtable)_federation.get(association.trim().toUpperCase());
		if (htAssociation != null)
		{
			// A stored value that is not a String makes this cast throw ClassCastException.
			Hashtable htClub = (Hashtable)htAssociation.get(String.valueOf(club));
			if (htClub != null)
				retValue = (String)htClub.get(key);
		}
		
		return retValue;
	}
	
	/**
	 * get an association structure(hashtable) from the federation
	 * @param association association id
	 * @return Hashtable holding all clubs
	 */
	public Hashtable getAssociation(String association)
	{
		// Hashtable.clone is shallow, so the returned table is the live inner table, and changes
		// to it affect the store.
		Hashtable ht = (Hashtable)_federation.clone();
		return (Hashtable)ht.get(association.trim().toUpperCase());
	}
	
	/**
	 * get a specific club structure from the federation
	 * @param association association id
	 * @param club club number
	 * @return Hashtable holding the club's data, or null if not found
	 */
	public Hashtable getClub(String association, int club)
	{
		//get all the clubs
		Hashtable ht = getAssociation(association);
		//set up return object
		Hashtable retHash = null;
		
		// The returned club table is also live, not a copy.
		if (ht != null)
			//get the specific club
			retHash = (Hashtable)ht.get(String.valueOf(club));
		
		//return what you got, can be null
		return retHash;
	}
	
}
