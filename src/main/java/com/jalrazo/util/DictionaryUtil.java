/*
 * Renders a Dictionary as text, one "key = value" line per entry; getContentsList keeps the
 * dictionary's own enumeration order, while getSortedContentsList sorts the keys first.
 */
package com.jalrazo.util;

import java.util.Collections;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.List;

public class DictionaryUtil
{

	public static final String getContentsList(Dictionary content)
	{
		StringBuilder contents = new StringBuilder();
		Enumeration keys = content.keys();
		while(keys.hasMoreElements()){
			Object key = keys.nextElement();
			Object value = content.get(key);

			contents.append(key);
			contents.append(" = ");
			contents.append(value);
			contents.append('\n');
		}
		return contents.toString();
	}

	public static final String getSortedContentsList(Dictionary content)
	{
		StringBuilder contents = new StringBuilder();
		Enumeration keys = content.keys();
		// Collections.sort needs mutually Comparable keys; a mix of key types such as String and
		// Integer throws ClassCastException.
		List keyList = Collections.list(keys);
		Collections.sort(keyList);
		for(Object nextKey : keyList){
			Object value = content.get(nextKey);
			contents.append(nextKey);
			contents.append(" = ");
			contents.append(value);
			contents.append('\n');
		}
		return contents.toString();
	}


}
