package com.jalrazo.util;

import com.jalrazo.proxy.ProxyImpl;
import com.jalrazo.types.idl.Attr;
import com.jalrazo.types.idl.SvcType;

/**
 * This class will clean up the phonetic pronounciation and pre/post prosessing.
 */
public class CleanText {

// These lists are loaded through the proxy lookup the first time they are
// needed for a service type and then cached to improve performance.
private static java.util.Hashtable replaceList = new java.util.Hashtable();
private static java.util.Hashtable upperCaseList = new java.util.Hashtable();
private static ProxyImpl _proxy = null;

/**
 * Force the replace and upper case lists to be recached
 */
public static void recache() {
	System.out.println("Recaching ReplaceList");
	synchronized (replaceList) {
		// Swaps in fresh tables instead of clearing them, so each list is reloaded the next time
		// it is used.
		replaceList = new java.util.Hashtable();
	}
	System.out.println("Recaching UpperCaseList");
	synchronized (upperCaseList) {
		upperCaseList = new java.util.Hashtable();
	}
}

/**
 * Set the proxy used to look up the word lists
 */
public static void setProxy(ProxyImpl proxy) {
	_proxy = proxy;
}
/**
 * Clean the text in an array of values.
 */
public static String[] cleanText(String[] text, SvcType serviceType) {
	// Changes the given array in place and returns the same array; null entries become empty
	// strings.
	for (int i = 0; i < text.length; i++) {
		text[i] = cleanText(text[i], serviceType);
	}
	return text;
}
/**
 * Clean the text to replace phonetic values.
 */
public static String cleanText(String text, SvcType serviceType) {
	if (text == null) {
		return "";
	}
	//use the service type as the key to retrieve the list
	Attr[] attrList = (Attr[]) replaceList.get(serviceType);
	if (attrList == null) {
		try {
			attrList = _proxy.getLookup().getHostReplaceWords(
				serviceType);
			replaceList.put(serviceType, attrList);
		} catch (Throwable e) {
			e.printStackTrace();
			attrList = new Attr[0];
		}
	}
	//retrieve the list of upper case words
	String[] upperList = (String[]) upperCaseList.get(serviceType);
	if (upperList == null) {
		try {
			upperList = _proxy.getLookup().getHostUpperWords(serviceType);
			upperCaseList.put(serviceType, upperList);
		} catch (Throwable e) {
			upperList = new String[0];
		}
	}
	//loop through the list and replace each in the text
	String newText = text;
	// Replacements run in list order, each on the output of the previous one. A leading "!" sends
	// the rule to replaceStart and a trailing "!" to replaceEnd, with the marker removed; only
	// unmarked names go to replaceString.
	for (int i = 0; i < attrList.length; i++) {
		boolean startOrEnd = false;
		if (attrList[i].name.startsWith("!")) {
			String token = attrList[i].name.substring(1);
			newText =
				StringUtil.replaceStart(newText, token, attrList[i].value);
			startOrEnd = true;
		}
		if (attrList[i].name.endsWith("!")) {
			String token =
				attrList[i].name.substring(0, attrList[i].name.length() - 1);
			newText = StringUtil.replaceEnd(newText, token, attrList[i].value);
			startOrEnd = true;
		}
		if (!startOrEnd) {
			newText =
				StringUtil.replaceString(
					newText,
					attrList[i].name,
					attrList[i].value);
		}
	} //for attrList
	//loop through the list and upper case each in the text
	for (int i = 0; i < upperList.length; i++) {
		boolean startOrEnd = false;
		if (upperList[i].startsWith("!")) {
			String token = upperList[i].substring(1);
			newText =
				StringUtil.replaceStart(
					newText,
					token,
					token);
			startOrEnd = true;
		}
		if (upperList[i].endsWith("!")) {
			String token =
				upperList[i].substring(0, upperList[i].length() - 1);
			newText =
				StringUtil.replaceEnd(
					newText,
					token,
					token);
			startOrEnd = true;
		}
		newText = StringUtil.replaceString(newText, upperList[i], upperList[i]);
	} //for upperList
	return newText;
}
}
