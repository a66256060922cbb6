package com.jalrazo.util;

/**
 * A KeyedObject is exactly what it sounds like;  an object with a key.
 * It allows an object to be found not only by its location
 * but by the value of the key.
 *
 */
public class KeyedObject
{
    /**
     * _key is never null and is always trimmed, because setKey calls trim and a null key throws
     * NullPointerException before assignment.
     */
    private String _key;
    private Object _object;

   /**
    * KeyedObject class constructor.  String is the string key associated with the object.
    *
    * @param argKey String the key to search for.
    * @param argObject Object the object associated with the key.
    */
    public KeyedObject(String argKey, Object argObject) {
        setKey(argKey);
        setObject(argObject);
    }

   /**
    * KeyedObject class constructor.  int is the generated int key associated with the object.
    *
    * @param argKey int the key to search for.
    * @param argObject Object the object associated with the key.
    */
    public KeyedObject(int argKey, Object argObject) {
    	// The key is stored as decimal text, so -5 becomes "-5" and getIntKey returns the same
    	// int.
    	setKey(String.valueOf(argKey));
    	setObject(argObject);
    }

   /**
    * KeyedObject.setKey method is used to reset the key to be associated with the object.
    *
    * @param argKeyName String the key name to be applied to the object
    */
    public void setKey(String argKeyName) {
        _key = argKeyName.trim();
    }

   /**
    * KeyedObject.getKey method is used to get the key associated with the object.
    *
    * @return String the key name for the object
    */
    public String getKey() {
        return _key;
    }

   /**
    * KeyedObject.getIntKey method is used to get the key associated with the object but
    * return it as an integer.
    *
    * @return int the key name for the object
    */
    public int getIntKey() {
    	int retValue = 0;
        try {
        	// A key that does not parse, such as "abc" or one beyond int range, returns 0, the
        	// same as the key "0".
        	retValue = Integer.parseInt(_key);
        }catch (NumberFormatException eNFE) {
        }
        return retValue;
    }

   /**
    * KeyedObject.setObject method is used to change the object being referred to with this key.
    *
    * @param argObject Object the object name to be associated with the object
    */
    public void setObject(Object argObject) {
        // null is accepted, since nothing here checks the object.
        _object = argObject;
    }

   /**
    * KeyedObject.getObject method is used to get the object associated with the key.
    *
    * @return Object the object to be returned
    */
    public Object getObject() {
        return _object;
    }
}
