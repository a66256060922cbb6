/*
 * Joins strings into one comma-separated String, with an array overload and a Collection overload
 * that delegates to it.
 */
package com.jalrazo.util;

import java.util.Collection;

public class ArrayUtil  {

  public static String toCommaSeparatedList(String[] strings) { 
    if (strings != null && strings.length > 0) {
      StringBuffer sbList = new StringBuffer();
      for (String string : strings) {
        sbList.append(string);
        sbList.append(",");
      }
      // Drops the trailing comma: {"a","b"} builds "a,b," and returns "a,b". Null elements appear
      // as "null".
      return sbList.substring(0, (sbList.length() - 1));
    }
    return "";
  }
  
  public static String toCommaSeparatedList(Collection<String> strings) {    
    // An empty collection gives "".
    return toCommaSeparatedList(strings.toArray( new String[strings.size()] ));
  }  
}
