package com.jalrazo.util;

import com.jalrazo.security.idl.Identity;
import com.jalrazo.types.idl.Address;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

/*
 * String handling utility class.
 */
public class StringUtil {

    /*
     * Charset name to use when encoding Strings in XML.
     */
    public static final String SAFE_XML_ENCODING = "ISO-8859-1";
    
    public static final String ENGLISH_ALPHABET_CAPS =
    	"ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static final String YES = "Yes";

    public static final String NO = "No";

    /*
     * Tells whether specified String is a whole number,
     * i.e. whether it can be parsed as an int.
     *
     * @param value Actual String to check
     */
    public static boolean isAWholeNumber(String value) {
        // Only the int range counts: "2147483648" and "19.99" give false, "-5" gives true, and
        // surrounding spaces such as " 5" give false.
        boolean returnValue = false;

        if(value != null) {
            try {
                Integer.parseInt(value);
                returnValue = true;
            } catch( Exception e){}
        }

        return returnValue;
    }

    // isNumeric()=true in Strings that can be parsed as an int
    public static boolean isNumeric(String str) {
        // Same result as isAWholeNumber; null gives false.
        if (str == null) return false;
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) { return false; }
    }

    /**
     * True for anything that parses as an int. Otherwise the trimmed length must be 7, with digits
     * at indexes 1, 4 and 6 and a blank at index 3, as in "A1B 2C3". Indexes 0, 2 and 5 are not
     * checked.
     */
    public static boolean isPostalCode (String userInput) {
        return ((isNumeric(userInput)) ||
                ((userInput.trim().length() == 7) &&
                (isNumeric(userInput.substring(1,2))) &&
                (userInput.substring(3,4).trim().length() == 0) &&
                (isNumeric(userInput.substring(4,5))) &&
                (isNumeric(userInput.substring(6,7)))));
    }

    /**
     * Drops everything up to and including the first ')' and mixed-cases the rest: "(E12) CARD
     * DECLINED" gives " Card Declined". Without a ')', the whole message is mixed-cased.
     */
    public static String cleanHertzMessages(String message){

        String retMsg="";
        boolean foundErrorNumber=false;

        for(int i=0; i<message.length(); i++){
            char val = message.charAt(i);

            if(val == ')'){ // found end of error number
                retMsg = retMsg + message.substring(i+1);
                foundErrorNumber=true;
                break;
            }
        }
        if(foundErrorNumber==false){
            retMsg = message;
        }
        retMsg = convertToMixedCase(retMsg,false);
        return retMsg;
    }

    public static String makeXMLSafe(String suspectString) {
        return com.jalrazo.xml.Utility.makeXMLSafe(suspectString);
    }//makeXMLSafe()

    /**
     * Replaces every occurrence, ignoring case. ("a-A-b", "a", "x") gives "x-x-b". A null or empty
     * oldSubString, or a null newSubString, returns text unchanged.
     */
    public static String replaceString(String text, String oldSubString, String newSubString){

        if(oldSubString == null || oldSubString.length() == 0 || newSubString == null)
            return text;

        StringBuffer sb      = new StringBuffer(text);
        /* Upper-case copy for case-insensitive matching */
        StringBuffer sbUpper = new StringBuffer(text.toUpperCase());
        String oldUpperValue = oldSubString.toUpperCase();

        int oldLength = oldSubString.length();
        int newLength = newSubString.length();

        int position = 0;

        while((position = sbUpper.indexOf(oldUpperValue, position)) >= 0){
            int endPosition = position + oldLength;
            sb.replace(position, endPosition, newSubString);
            // The upper-case copy gets the same edit as sb, so indexes found in it later still
            // line up with the original text.
            sbUpper.replace(position, endPosition, newSubString);
            // Searching resumes after the inserted text, so a replacement that contains the match
            // is not matched again. Replacing "'" with "''" in "a'b" gives "a''b" and stops.
            position += newLength;
        }
        return sb.toString();
    }

    /**
     * Removes any trailing white spaces.
     * 
     * @param input String 
     * @return String 
     */
    public static String rtrim(final String input) {
        // Every character at or below ' ' counts as white space, control characters included. st
        // never moves, so only the end is trimmed, and the input itself is returned when nothing
        // was removed.
        int len = input.length();
        int st = 0;

        char[] val = input.toCharArray();

        while ((st < len) && (val[len - 1] <= ' ')) {
            len--;
        }
        return ((st > 0) || (len < input.length())) ? input.substring(st, len)
                : input;
    }
    /**
     * Removes leading white spaces.
     * 
     * @param input String 
     * @return String 
     */

    public static String ltrim(final String input) {
        // Same rule as rtrim, applied from the front; len is never reduced.
        int len = input.length();
        int st = 0;

        char[] val = input.toCharArray();

        while ((st < len) && (val[st] <= ' ')) {
            st++;
        }
        return ((st > 0) || (len < input.length())) ? input.substring(st, len)
                : input;
    }

    /**
     * Only ' ' is removed, not tabs. Null stays null here, while the StringBuffer overload turns
     * null into an empty buffer.
     */
    public static String removeBeginningSpaces(String value){
        if(value == null){
            return value;
        } else {
            return (removeBeginningSpaces(new StringBuffer(value))).toString();
        }
    }
    /**
     * Returns the same buffer when it has no leading space, and a new one otherwise, so the
     * caller's buffer is never edited.
     */
    public static StringBuffer removeBeginningSpaces(StringBuffer sb){
        if ((sb == null) || (sb.length() == 0)){
            return new StringBuffer("");
        }
        while(sb.length() > 0 && String.valueOf(sb.charAt(0)).equals(" ")){
            sb =new StringBuffer(sb.toString().substring(1,sb.length()));
        }
        return sb;
    }
    
    
    /**
     * With preserveCase true, matching is case-sensitive; with false, the case-insensitive version
     * runs. Null or empty text or token returns text as given.
     */
    public static String replaceString(String text, String token, String replaceValue, boolean preserveCase){

        if(!preserveCase) return replaceString(text, token, replaceValue);
        if((text     == null) || (text.equals(""))) return text;
        if((token == null) || (token.equals(""))) return text;

        int start = 0;
        int end   = text.indexOf(token, start);

        while(end >= 0){
            text = text.substring(start, end) + replaceValue + text.substring(end + token.length());
            // The next search starts after the inserted value, so that value is never matched
            // again. ("a'b'", "'", "''") gives "a''b''".
            end = text.indexOf(token, end + replaceValue.length());
        }

        return text;
    }

    /**
     * Replaces from the first token up to, but not including, the next endValue after it.
     * ("x=1&y=2", "=", "=9", "&") gives "x=9&y=2". With no endValue after the token, everything
     * from the token on is replaced.
     */
    public static String replaceString(String text, String token, String replaceValue, String endValue){
        if((text     == null) || (text.equals(""))) return text;
        if((token == null) || (token.equals(""))) return text;

        try{
            int begining = text.indexOf(token);
            int end = text.indexOf(endValue, begining + token.length());
            if(begining < 0){
                return text;
            } else if(end < begining){
                text = text.substring(0, begining) + replaceValue;
            } else {
                text = text.substring(0, begining) + replaceValue + text.substring(end, text.length());
            }
        } catch (Exception e){
            // Any exception is printed to standard output, and text is returned as it stood.
            System.out.println("Exception in StringUtil.replaceString["+text+"]["+token+"]["+replaceValue+"]["+endValue+"]["+e.getMessage()+"]");
        }

        return text;
    }

    /**
     * Case-insensitive substring test; both arguments must be non-null.
     */
    public static boolean containsToken(String text, String token){
        boolean result = false;

        token = token.toUpperCase();
        if(text.toUpperCase().indexOf(token) >= 0) result = true ;
        else                                 result = false ;

        return result;
    }

    public static String[] convertToMixedCase(String[] text){
        return convertToMixedCase(text, false);
    }

    public static String[] convertToMixedCase(String[] text, boolean onlyFirstPhrase){
        // Changes the array in place and returns the same array.
        for(int i=0; i<text.length; i++){
            text[i] = convertToMixedCase(text[i], onlyFirstPhrase);
        }
        return text;
    }

    public static String convertToMixedCase(String text){
        return convertToMixedCase(text, false);
    }

    public static String convertToMixedCase(String text, boolean onlyFirstPhrase){
        return convertToMixedCase(text, " \t\n\r\f", onlyFirstPhrase);
    }

    /**
     * The tokenizer also returns the delimiters as tokens, so the original spacing is copied
     * through. A token that checkForAbbreviation accepts keeps its case, and that includes every
     * single-character token: "JOHN a. SMITH" gives "John a. Smith".
     */
    public static String convertToMixedCase(String text, String delims, boolean onlyFirstPhrase){
        if(text == null || text.equals("")) return "";

        String[] temp;

        StringTokenizer st = new StringTokenizer(text, delims, true);

        if(st.countTokens() > 0){
            Vector<String> strings = new Vector<String>();
            while(st.hasMoreElements()){
                strings.addElement((String) st.nextElement());
            }
            temp = new String[strings.size()];
            strings.copyInto(temp);
        } else { temp = new String[1]; temp[0] = text;}
        StringBuffer sb = new StringBuffer();

        char[] letters;
        // Once cleared, this stays cleared for the rest of the string. The token holding the comma
        // or dash is still converted, so "JOHN SMITH, MD" gives "John Smith, MD".
        boolean keepConverting = true;
        for(int i=0; i<temp.length; i++){
            if(keepConverting){
                if(checkForAbbreviation(temp[i])){
                    letters = temp[i].toCharArray();
                } else {
                    temp[i] = temp[i].toLowerCase();
                    letters = temp[i].toCharArray();
                    // This branch is reached only with tokens of two or more characters, so
                    // letters[0] exists.
                    letters[0] = Character.toUpperCase(letters[0]);
                }
            } else {
                letters = temp[i].toCharArray();
            }
            // stop converting after the first phrase ending in a comma or dash
            if(onlyFirstPhrase && ((temp[i].indexOf(",") >=0) ||
                                   (temp[i].indexOf("-") >=0)))
                                   keepConverting = false;
            sb.append(letters);
        }

        return sb.toString();
    }

    public static String getTagAttribute(String text, String tagname, String attrib){
        return HTMLGenericTagParser.getTagAttribute(text, tagname, attrib);
    }

    public static String getTagValue(String text, String tag){
        return HTMLGenericTagParser.getTagValue(text, tag);
    }

	public static ArrayList<String> parseTagText(String text, String token){
        return HTMLGenericTagParser.parseTagText(text, token);
    }

    public static String stripQuote(String in){
        /*
         * Replaces every apostrophe with the &#39; entity.
        */

        String result = in;
        String suffix = "";
        String prefix = "";

        // The loop ends because "&#39;" holds no apostrophe, so each pass removes one. in must be
        // non-null.
        while(result.indexOf("'") >= 0){

            int index = result.indexOf("'");
            prefix = result.substring(0,index);
            suffix = result.substring(index+1,result.length());
            result = prefix + "&#39;" + suffix;
        }

        return result;
    }

    public static String unStripQuote(String in){
        /*
         * Replaces every &#39; entity with an apostrophe.
        */

        String retValue = in;

        if(in != null){
            int     index;
            String prefix = "";
            String suffix = "";
            // Each pass swaps the five characters of "&#39;" for one apostrophe: "Who&#39;s" gives
            // "Who's". Null returns null.
            while ((index = retValue.indexOf("&#39;")) >= 0 ){
                prefix = retValue.substring(0, index);
                if(retValue.length() > (index + 5)) {
                    suffix = retValue.substring(index + 5);
                } else {
                    suffix = "";
                }
                retValue  = prefix + "'" + suffix;
            }
        }

        return retValue;
    }

    public static String stripCharacters(String in){
        /*
         * Routine that only retains decimal digits in a String
        */

        String result = "";

        // A null input returns an empty string, while an input with no digits returns null.
        // DECIMAL_DIGIT_NUMBER also matches non-ASCII digits.
        if(in != null){

            StringBuffer newOutput = new StringBuffer();

            for (int i = 0; i < in.length(); i++) {
                Character newChar = new Character(in.charAt(i));

                if (Character.getType(in.charAt(i)) == Character.DECIMAL_DIGIT_NUMBER) {
                    newOutput.append(newChar.charValue());
                }
            }

            if (newOutput.length() == 0){
                result = null;
            } else {
                result = newOutput.toString();
            }
        }

        return result;
    }

    public static String stripSpecialCharactersForMembership(String in){
        /* Retains only digits, letters and dashes */
        String result = "";

        // Same null and empty rule as stripCharacters. Only the lower-case and upper-case letter
        // types count, so title-case letters and letters without case are dropped.
        if(in != null){

            StringBuffer newOutput = new StringBuffer();

            for (int i = 0; i < in.length(); i++) {
                Character newChar = new Character(in.charAt(i));
                int charType = Character.getType(in.charAt(i));

                if (charType == Character.DECIMAL_DIGIT_NUMBER 
                        || charType == Character.LOWERCASE_LETTER
                        || charType == Character.UPPERCASE_LETTER
                        || in.charAt(i) == '-') {
                    newOutput.append(newChar.charValue());
                }
            }

            if (newOutput.length() == 0){
                result = null;
            } else {
                result = newOutput.toString();
            }
        }

        return result;
    }

    
    /**
     * Strips non alphanumeric characters (and optionally spaces) from the seedString,
     * returning the stripped string. 
     * 
     * @param seedString String to strip
     * @param retainWhiteSpaces if <code>true</code>, will retain medial spaces 
     * 
     * @return String seedString stripped of characters that may present problems to external
     * systems. An empty string is returned in the event a non-null, non-blank seedString consists
     * entirely of disallowed characters, and also in the event
     * a null or blank seedString is passed to this method.
     */
    public static final String stripNonAlphanumericCharacters(final String seedString, 
    		final boolean retainWhiteSpaces) {
        String strippedString = null;
        
        // Trimming comes first, so outer spaces are dropped even when retainWhiteSpaces is true: "
        // a-b c " gives "ab c". isSpaceChar accepts a no-break space but not a tab.
        if (seedString != null && seedString.trim().length() > 0) {
        	StringBuffer cleanData = new StringBuffer(seedString.trim().length());
        	char[] seedChars = seedString.trim().toCharArray();
        	
        	for (int i = 0; i < seedChars.length; i++) {
        		if (Character.isLetterOrDigit(seedChars[i])
        			|| (retainWhiteSpaces && Character.isSpaceChar(seedChars[i]))) {
        	    	cleanData.append(seedChars[i]);
        	    }
        	}
        	
        	strippedString = cleanData.toString();
        }
        
        return (strippedString == null) ? "" : strippedString;
    }
    
    public static String stripForApolloCharacters(String in){
        return stripForApolloCharacters(in, true);
    }

    public static String stripForApolloCharactersNoSpaces(String in){
        return stripForApolloCharacters(in, false);
    }

    private static String stripForApolloCharacters(String in, boolean includeSpace){
        /*
         * Strips special characters out of a customer name, retaining
         * digits, letters and (optionally) spaces.
        */

        String result = "";

        // A null input returns an empty string, never null. SPACE_SEPARATOR excludes tabs and line
        // breaks.
        if(in != null){

            StringBuffer newOutput = new StringBuffer();

            for (int i = 0; i < in.length(); i++) {
                Character newChar = new Character(in.charAt(i));
                int charType = Character.getType(in.charAt(i));

                if (charType == Character.DECIMAL_DIGIT_NUMBER
                    || charType == Character.LOWERCASE_LETTER
                    || charType == Character.UPPERCASE_LETTER
                    || (charType == Character.SPACE_SEPARATOR && includeSpace)) {
                    newOutput.append(newChar.charValue());
                }
            }

            result = newOutput.toString();
        }

        return result;
    }

    /**
     * Parses query pairs into a table with upper-cased keys and raw values: "page?a=1&b=2" gives
     * {A=1, B=2}. Without a '?', the whole text is parsed as pairs. A value runs to the next '&',
     * a pair with no '=' is skipped, and a later duplicate key overwrites an earlier one.
     */
    public static Hashtable<String, String> parseURL(String text){

        Hashtable<String, String> result = new Hashtable<String, String>();

        try{

            String[] temp = splitString(text, "?");
            if(!temp[1].equals("")) text = temp[1];
            else if(text.startsWith("?")) text = text.substring(1);

            /* now process the key/value pair */
            StringTokenizer st1 = new StringTokenizer(text, "&");
            while(st1.hasMoreTokens()){
                String[] pair = st1.nextToken().split("=", 2);
                if(pair.length > 1) result.put(pair[0].toUpperCase(), pair[1]);
            }
        } catch (Exception e){}

        return result;
    }

    /**
     * This method will take a string and pull apart the part before a
     * specified character and everything after it.
     *
     * A common example would be to take 555-555-5555 Extension 123 and
     * split it into two parts:
     *         555-555-5555
     * and     Extension 123
     *
     * presumes a valid start up substring
     *
     * returns array of string - the string to the left of the founded
     *                           token then the string to the right, around
     *                           the token.
     *
     * @param  inString String to parse
     * @param splitAt Character to split the string up at
     */
    public static String[] splitString(String inString, String splitAt){
        int pos = 0;
        String[] varString = new String[2];

        varString[0] = new String("");
        varString[1] = new String("");

        // A match at index 0 counts as no match, and the whole string goes left. The right part
        // starts one character after the match, so only one character of splitAt is skipped. Both
        // parts are trimmed, and inString must be non-null.
        pos = inString.indexOf(splitAt);
        if (pos>0){
            varString[0] = inString.substring(0,pos);
            if( (pos + 1 ) < inString.length() ){
                varString[1] = inString.substring(pos+1, inString.length());
            }else{
                varString[1] = "";
            }
        }else{
            varString[0] = inString;
        }

        varString[0] = varString[0].trim();
        varString[1] = varString[1].trim();
        return(varString);
    }

    /** Converting a Boolean to a String
        @param val boolean
        @return N or Y
    */
    public static String toString(boolean val){
        String retVal="N";
        if (val){
            retVal="Y";
        }
        return(retVal);
    }//toString()

    /**
     * Case-insensitive variant of matches(String, String, boolean)
     * @param   strHost the host name
     * @param   strMatch pattern matching
     * @return  <code>true</code> if pattern <code>strMatch</code> matches
     *          string <code>strHost</code>, <code>false</code> otherwise.
     */

    public static boolean matches(String strHost, String strMatch) {
        return matches(strHost, strMatch, false);
        }
    
    /**
     * @param   strHost the host name
     * @param   strMatch pattern matching
     * @param   exactMatch Only Exact Match String 
     * @return  <code>true</code> if pattern <code>strMatch</code> matches
     *          string <code>strHost</code>, <code>false</code> otherwise.
     */

    public static boolean matches(String strHost, String strMatch, boolean exactMatch){
        String UCHost, UCMatch;

        // This is a plain substring test, not a pattern. Two nulls match, one null does not, and
        // an empty strMatch matches any non-null host.
        if (strHost == null){
            if (strMatch == null){
                return true;
            }
            return false;
        }
        if (strMatch == null){
            return false;
        }

        if (!exactMatch){
        	UCHost  = strHost.toUpperCase();
        	UCMatch = strMatch.toUpperCase();
        }else {
        	UCHost  = strHost;
        	UCMatch = strMatch;        	
        }

        return UCHost.indexOf(UCMatch) >= 0;
    }

    /**
     * Add this string to the array or create a new array if necessary.
     * @param   array the existing array, may be null
     * @param   toAdd the string to append
     * @return  a new array holding the elements of <code>array</code>
     *          followed by <code>toAdd</code>
     */
    public static String[] addToStringArray(String[] array, String toAdd){
        Vector<String> v = new Vector<String>();
        String[] ret;

        if(array!=null){
            for(int i=0; i<array.length; i++){
                v.addElement(array[i]);
            }
        }

        v.addElement(toAdd);
        ret = new String[v.size()];
        v.copyInto(ret);
        return ret;
    }//addToStringArray()

    /**
     * Tokens from all strings are concatenated in input order.
     */
    public static String[] makeTokens(String[] text, String delim){
        String[] result = null;
        int noTokens = 0;
		Vector<String[]> v = new Vector<String[]>();

        for(int i=0; i<text.length; i++){
            String[] token = StringUtil.makeTokens(text[i], delim);
            noTokens += token.length;
            v.addElement(token);
        }

        result = new String[noTokens];
        int tokenCount = 0;
        for(int j=0; j<v.size(); j++){
            String[] token = v.elementAt(j);
            for(int k=0; k<token.length; k++){
                result[tokenCount] = token[k];
                tokenCount++;
            }
        }

        return result;
    }


    public static String[] makeTokens(String text, String delim){
        Vector<String> v = new Vector<String>();

        // Prefixing delim lets the first pass skip it like any other delimiter. The whole
        // delimiter is skipped and each remainder is trimmed, so ("a, b,,c", ",") gives
        // [a, b, "", c].
        text = delim + text;

        int index = text.indexOf(delim);
        while(index >= 0){
            text = text.substring(index+delim.length()).trim();
            index = text.indexOf(delim);
            if(index >= 0){
                v.addElement(text.substring(0, index));
            } else {
                v.addElement(text);
            }
        }

        String[] result = new String[v.size()];

        for(int i=0; i<v.size(); i++){
            result[i] = v.elementAt(i);
        }
        return result;
    }

    public static String replaceStart(String text, String token, String replaceValue){

        if((text  == null)     || (text.equals("")))     return text;
        if((token == null)     || (token.equals("")))    return text;

        // Case-insensitive prefix test: ("Mr Smith", "MR ", "") gives "Smith".
        if(text.toUpperCase().startsWith(token.toUpperCase())){
            text = replaceValue + text.substring(token.length());
        }
        return text;
    }

    public static String replaceEnd(String text, String token, String replaceValue){
        if((text     == null)     || (text.equals("")))     return text;
        if((token == null)     || (token.equals("")))    return text;

        // Case-insensitive suffix test: ("Smith Jr", " JR", "") gives "Smith".
        if(text.toUpperCase().endsWith(token.toUpperCase())){
            text = text.substring(0, text.length()- token.length()) + replaceValue;
        }
        return text;
    }

    /**
     * Context 1 or 2 adds a "FROM" prefix with ident.assoc; any other value adds none. With
     * context 1, assoc "ABC" and actionRequired, the remark reads "FROM ABC.COM... AGENT ACTION
     * REQUIRED " followed by the timestamp.
     */
    public static String makeAgentActionRemark(Identity ident, boolean actionRequired){
        DateTime now = new DateTime();
        String timestamp = now.format("dd MMM hhmm a z");
        StringBuffer msg = new StringBuffer();

        // Prefix depends on the application context of the caller.
        switch (ident.applicationContext.value()){
            case 1 :
                msg.append("FROM "); msg.append(ident.assoc); msg.append(".COM... "); 
            break;
            case 2 :
                msg.append("FROM "); msg.append(ident.assoc); msg.append(" TRAVEL CONNECT... "); 
            break;
            default:;
        }

        if (actionRequired){
            msg.append("AGENT ACTION REQUIRED ");
        }

        msg.append(timestamp);

        return msg.toString();
    }//makeAgentActionRemark

    public static String makeAgentActionRemark(Identity identity){
        return makeAgentActionRemark(identity, true);
    }//makeAgentActionRemark

    /**
     * True when every odd-indexed character is a period, as in "U.S." or "A.B". Strings of length
     * 0 or 1 pass, since the loop never runs.
     */
    private static boolean checkForAbbreviation(String text){
    
        for(int i=1; i<text.length(); i+=2){
            if(text.charAt(i)!='.'){
                return false;
            }
        }
    
        return true;
    }


    public static String translateFrenchAccents(String in)
    {
        // Only the listed letters are mapped, and every other character passes through unchanged.
        // in must be non-null.
        String val = in;
        val = val.replace('à', 'a');  // small a with accent grave
        val = val.replace('â', 'a');  // small a with accent circumflex
		val = val.replace('ä', 'a');  // small a with diaresis
        val = val.replace('À', 'A');  // big A with accent grave
        val = val.replace('Â', 'A');  // big A with accent circumflex
		val = val.replace('Ä', 'A');  // big A with diaresis

        val = val.replace('é', 'e');  // small e with accent acute
		val = val.replace('è', 'e');  // small e with accent grave
        val = val.replace('ê', 'e');  // small e with accent circumflex
		val = val.replace('ë', 'e');  // small e with diaresis
        val = val.replace('É', 'E');  // big E with accent acute
        val = val.replace('È', 'E');  // big E with accent grave
        val = val.replace('Ê', 'E');  // big E with accent circumflex
        val = val.replace('Ë', 'E');  // big E with diaresis

		val = val.replace('î', 'i');  // small i with accent circumflex
		val = val.replace('ï', 'i');  // small i with diaresis
		val = val.replace('Î', 'I');  // big I with accent circumflex
		val = val.replace('Ï', 'I');  // big I with diaresis
        
        val = val.replace('ô', 'o');  // small o with accent circumflex
		val = val.replace('Ô', 'O');  // big O with accent circumflex
	   
        val = val.replace('ù', 'u');  // small u with accent grave
		val = val.replace('û', 'u');  // small u with accent circumflex
		val = val.replace('ü', 'u');  // small u with diaresis
		val = val.replace('Ù', 'U');  // big U with accent grave
		val = val.replace('Û', 'U');  // big U with accent circumflex
		val = val.replace('Ü', 'U');  // big U with diaresis

		val = val.replace('ç', 'c');  // small c with cedilla
		val = val.replace('Ç', 'C');  // big C with cedilla

		return(val);
    }//translateFrenchAccents(String)


    public static String formatClub(String club){
        if(club == null) return "000";
        // Left-pads to three characters and keeps the last three: "5" gives "005" and "1234" gives
        // "234".
        String clubCode = "000" + club;
        return clubCode.substring(clubCode.length() - 3);
    }//formatClub(String)


    public static String formatClub(long clubNumber){
        return (formatClub(Long.toString(clubNumber)));
    }//formatClub(long)


    public static String formatClubNoLeadingZeros(String club){
        // Null becomes "000", which, like any all-zero value, ends up as an empty string. "0070"
        // gives "70"; zeros after the first non-zero digit are kept.
        if(club == null) club = "000";

        club = club.trim();
        StringBuffer sb = new StringBuffer();
        boolean leading = true;

        for (int i=0; i<club.length(); i++){
            if (!leading || !club.substring(i, i+1).equals("0")){
                leading = false;
                sb.append(club.substring(i, i+1));
            }
        }
        return sb.toString();
    }//formatClubNoLeadingZeros(String)





    public static int countWords(String text){
        int wordCount = 0;

        if(text != null && text.length() > 0){
            // The default delimiters are space, tab, newline, carriage return and form feed.
            StringTokenizer tokenizer = new StringTokenizer(text);
            wordCount = tokenizer.countTokens();
        }

        return wordCount;
    }//countWords

    public static String convertToString(int i){
        return Integer.toString(i);
    }//String(int)

    public static String convertToString(long l){
        return Long.toString(l);
    }//String(long)

    public static String convertToString(float f){
        return Float.toString(f);
    }//String(float)

    // Converts a generic AutoXML Address data type to a concise string.
    public static String convertToString(Address address){
        StringBuffer sb = new StringBuffer();
        boolean cityFound = false , stateFound = false;

        // Address "1 Main St", city "Springfield", state "ON" and postal code "A1B 2C3" give "1
        // Main St, Springfield, ON  A1B 2C3". address2 is used only when address1 is present, and
        // the two-space gap appears only after a city or state.
        if(address != null){
            if(address.address1 != null && address.address1.length() > 0){
                sb.append(address.address1);
                if(address.address2 != null && address.address2.length() > 0){
                    sb.append(", "); sb.append(address.address2);
                }
            }
            if(address.city!=null && address.city.length()>0){
                if(sb.length()>0){sb.append(", ");} sb.append(address.city); cityFound=true;
            }
            if(address.state!=null && address.state.length()>0){
                if(sb.length()>0){sb.append(", ");} sb.append(address.state); stateFound=true;
            }
            if(address.postalCode!=null && address.postalCode.length()>0){
                if(cityFound || stateFound){ sb.append("  "); }
                sb.append(address.postalCode);
            }
        }

        return sb.toString();
    }//String(Address)

    public static int convertToInt(String input, int defaultValue){
        // Null, blank and out-of-range input all give defaultValue.
        int ret = defaultValue;
        try {
            ret = Integer.parseInt( input );
        }catch (Exception e)
        {
        }
        return( ret );
    }


    public static String stripNamedEntities(String sXML){
        // The four-argument replaceString is case-sensitive here, so "&AMP;" is left alone. A null
        // sXML comes back null.
        sXML = replaceString( sXML, "&gt;"  , ">" ,true);
        sXML = replaceString( sXML, "&lt;"  , "<" ,true);
        sXML = replaceString( sXML, "&quot;", "\"",true);
        sXML = replaceString( sXML, "&apos;", "'" ,true);
        sXML = replaceString( sXML, "&amp;" , "&" ,true);
        return(sXML);
    }//stripNamedEntities(String)
    
    
    public static String encryptDecrypt(String str, String encryptSeq, boolean encrypt){
        // Encrypting replaces the first occurrence of the digit string i+1 with character i of
        // encryptSeq; decrypting does the reverse. With encryptSeq "xyz", "123" becomes "xyz" and
        // back again. Null or empty str or encryptSeq returns str unchanged.
        if((encryptSeq == null) || (encryptSeq.length() < 1)) return str;
        if((str     == null) || (str.length() < 1)) return str;
        
        try{
            if (encrypt){
                for (int i=0;i<encryptSeq.length();i++){
                    String searchtoken = new Integer(i + 1).toString();
                    int j =  str.indexOf(searchtoken);
                    if (j >= 0){
                            if (j < str.length()){
                                str = str.substring(0,j) + encryptSeq.substring(i, i+1) + str.substring(j+1,str.length());
                            }
                            else{
                                str = str.substring(0,j) + encryptSeq.substring(i, i+1);
                            } 
                    }
                }
            }
            else{
                for (int i=0;i<encryptSeq.length();i++){
                    String searchtoken = encryptSeq.substring(i, i+1);
                    int j =  str.indexOf(searchtoken);
                    if (j >= 0){
                            if (j < str.length()){
                                str = str.substring(0,j) + new Integer(i+1).toString() + str.substring(j+1,str.length());
                            }
                            else{
                                str = str.substring(0,j) + new Integer(i+1).toString();
                            }  
                    }
                }
            }
            
        } catch (Exception e){
            System.out.println("Exception in StringUtil.encrypDecrypt["+str+"]["+encryptSeq+"]["+encrypt+"]["+e.getMessage()+"]");
        }
      

        return str;
    }
    
    public static java.util.Date convertStringToDate(String s){
        try{
            java.util.Date dt = new java.util.Date();
            // s is read as milliseconds since the epoch. Any parse failure prints a message and
            // returns null.
            Long L = new Long(s);
            dt.setTime(L);
            return dt;
        } catch (Exception e){
            System.out.println("Exception in StringUtil.convertStringToDate["+e.getMessage()+"]");
        }
        return null;
    }
    public static void main(String args[]){
    
        // The first argument picks a mode; when none matches, the demonstration output below runs.
        if((args != null) && (args.length > 0) && (args[0] != null) && (args[0].equalsIgnoreCase("usage"))){
            System.out.println("1. valuetoencrypt i.e. java com.jalrazo.Util.StringUtil 1 abc key");
            System.out.println("2. valuetodecrypt i.e. java com.jalrazo.Util.StringUtil 2 abc key");
            System.out.println("3. valuetoconvertlongtodate i.e. java com.jalrazo.Util.StringUtil 3 abc ");
            System.out.println("4. getlongdate i.e. java com.jalrazo.Util.StringUtil 4 ");
            return;
        }
        
        if((args != null) && (args.length > 2) && (args[0].equals("1"))){
            System.out.println("encrypting ["+args[1]+"]to["+encryptDecrypt(args[1],args[2],true)+"]");
            return;
        }
        
        if((args != null) && (args.length > 2) && (args[0].equals("2"))){
            System.out.println("decrypting ["+args[1]+"]to["+encryptDecrypt(args[1],args[2],false)+"]");
            return;
        }
        
        if((args != null) && (args.length > 1) && (args[0].equals("3"))){
            System.out.println("convertStringToDate ["+args[1]+"]to["+convertStringToDate(args[1]).toString()+"]");
            return;
        }
        
        // Mode 4 runs only when it is the sole argument.
        if((args != null) && (args.length == 1) && (args[0].equals("4"))){
            Calendar c = Calendar.getInstance();
            System.out.println("getlongdate ["+c.getTimeInMillis()+"]");
            return;
        }

        String testing = new String("&#39;This is a test of " +
                                    "'unStringQuote()&#39;. " +
                                    "Who&#39;s ready?" +
                                    "&#39;");
        System.out.println(testing);
        System.out.println(StringUtil.unStripQuote(testing));

        testing = "http://www.motorclub.example/scripts/WebObjects.dll/ClubOnline?association=club&club=997";
        System.out.println(testing);
        testing = StringUtil.replaceString(testing, "=", "&#61;");
        System.out.println(testing);

        testing = "this<<<<>>>>had four less-than and 4 greater-than symbols";
        testing = StringUtil.makeXMLSafe(testing);
        System.out.println(testing);

        System.out.println(StringUtil.makeXMLSafe("registration.determineClubURL(): Member number = <1234567890123456>"));

        System.out.println("<&>\"'<&>\"'");
        System.out.println(StringUtil.makeXMLSafe("<&>\"'<&>\"'"));
        System.out.println("Null test follows:");
        System.out.println(StringUtil.makeXMLSafe(null));

        System.out.println("\n\n***********************\n***********************\nCurrency to double testing...");
        System.out.println("Testing $50.99=="+String.valueOf(currencyToDouble("$50.99")));
        System.out.println("Testing $1,650.99=="+String.valueOf(currencyToDouble("$1,650.99")));
        System.out.println("Testing CAN50.99=="+String.valueOf(currencyToDouble("CAN50.99")));
        System.out.println("Testing .99cents=="+String.valueOf(currencyToDouble(".99cents")));

        System.out.println("\nStarting isAWholeNumber(s) tests...");
        System.out.println("99 is a whole number: "+StringUtil.isAWholeNumber("99"));
        System.out.println("abc123 is a whole number: "+StringUtil.isAWholeNumber("abc123"));
        System.out.println("something is a whole number: "+StringUtil.isAWholeNumber("something"));
        System.out.println(" is a whole number: "+StringUtil.isAWholeNumber(""));
        System.out.println("null is a whole number: "+StringUtil.isAWholeNumber(null));
        System.out.println("19.99 is a whole number: "+StringUtil.isAWholeNumber("19.99"));
        System.out.println("\nEnding isAWholeNumber(s) tests.");

        System.out.println("\n******************");
        System.out.println("\n******************");
        System.out.println("replaceString(str, oldPortion, newPortion)");
        System.out.println("\n******************");
        System.out.println("\n******************");

        String temp = new String("Test: Going to do a size matched replace of a * for a $.");
        System.out.println(temp); System.out.println("\t"+replaceString(temp,"$","*"));
        temp = new String("Test: Going to do a mismatched size matched replace of a ABC for a 1234.");
        System.out.println(temp); System.out.println("\t"+replaceString(temp,"1234","ABC"));
        temp = new String("Test: Going to do a mismatched size matched replace of a 1234 for a ABC.");
        System.out.println(temp); System.out.println("\t"+replaceString(temp,"ABC","1234"));
        temp = new String("Test: This has no apostophes.");
        System.out.println(temp); System.out.println("\t"+replaceString(temp,"'","''"));
        temp = new String("Test: Doesn't this have two apostophes?");
        System.out.println(temp); System.out.println("\t"+replaceString(temp,"'","''"));
        temp = new String("Test: This should not have something when done.");
        System.out.println(temp); System.out.println("\t"+replaceString(temp,"something",""));
    }//main

    /**
     * Phone Number should be in #-###-###-#### format
     *
     * @param phoneNumber The phone number
     * @return formated string
     */
    public static String formatPhoneNumber(String phoneNumber){
        StringBuffer number = new StringBuffer();

        // Null, empty, and input already holding '-', '(' or ')' are returned untouched. Otherwise
        // spaces are removed, then groups are cut from the right: the last four, then threes.
        if(StringUtil.isNotBlank(phoneNumber) && !phoneNumber.contains("-") && !phoneNumber.contains("(") && !phoneNumber.contains(")")){
            if(phoneNumber.contains(" ")){ // seee if this is a string with a space in it
                StringTokenizer tokens = new StringTokenizer(phoneNumber,  " ");
                String newPhoneNumber = "";
                while(tokens.hasMoreTokens()){
                    String token = tokens.nextToken();
                    newPhoneNumber = newPhoneNumber.concat(token);
                }
                phoneNumber = newPhoneNumber;
            }
            // Working on the reversed string lets grouping start at the right end. "18005551234"
            // reverses to "43215550081", is cut as "4321-555-008-1" and is reversed back to
            // "1-800-555-1234". At least four characters must remain after spaces are removed, or
            // substring(0,4) throws.
            String reverse = new StringBuffer(phoneNumber).reverse().toString();
            number.append(reverse.substring(0,4));
            number.append("-");
            int index = 4;
            while (index < phoneNumber.length()){
                if(index +3 < phoneNumber.length()){
                    number.append(reverse.substring(index, index+3));
                }
                else{
                    number.append(reverse.substring(index));
                }
                index += 3;
                if(index < phoneNumber.length()){
                    number.append("-");
                }
            }
            return number.reverse().toString();

        }
        else{
            return phoneNumber;
        }
    }

    public static String formatCurrency(double value) {
        return formatCurrency("USD", value);
    }


    /**
     * Format the currency based on the default locale
     * @param currency Currency code
     * @param value numeric value to convert
     * @return Formated currency string
     */
    public static String formatCurrency(String currency, double value) {
        String result = "";

        try {
            // The amount is formatted in the default locale's currency, and the "$" is dropped
            // only when that output starts with it. A null currency throws inside the try, and the
            // plain number is returned.
            result =
                NumberFormat.getCurrencyInstance().format(value);

            /** Drop the dollar sign for currencies other than USD */
            if (!currency.trim().toUpperCase().equals("USD")
                    && result.startsWith("$")) {

                // For example, "CAD" and 12.5 under a US default locale give "12.50".
                result = result.substring(1);
            }
        } catch (Exception e) {
            result = String.valueOf(value);
        }

        return result;

    }
    
    /**
     * Format the currency based on the default locale. Rounded to whole dollars. 
     * @param value numeric value to convert
     * @return Formated currency string
     */
    public static String formatCurrencyRoundDollars(double value) {
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
        // DecimalFormat rounds HALF_EVEN by default, so under a US locale 2.5 gives "$2" and 3.5
        // gives "$4".
        numberFormat.setMaximumFractionDigits(0);
        
        String result = "";

        try {
            result = numberFormat.format(value);           

        } catch (Exception e) {
            result = String.valueOf(value);
        }

        return result;
    }

    /**
     * The decimal separator comes from the default locale. "#0.00" keeps at least one integer
     * digit and has no grouping: 0.5 gives "0.50" and 1234.567 gives "1234.57". DecimalFormat is
     * not thread-safe, so formatTwoDecimalBare uses it under the class lock.
     */
    private static NumberFormat TWO_DECIMAL_BARE_FORMAT = new DecimalFormat("#0.00");
   	/**
   	 * Format a number with two decimals and no currency symbol
   	 * @param value numeric value to convert
   	 * @return Formated string
   	 */
   	public static synchronized String formatTwoDecimalBare(double value) {
   		return TWO_DECIMAL_BARE_FORMAT.format(value);
   	}
    
    public static String trimCurrency(String currencyString)
    {
    	// "$1,650.99" gives "1650.99"; text with no parsable digits gives "0.00".
    	return formatTwoDecimalBare(currencyToDouble(currencyString));
    }


    /**
     * Keeps only digits and '.', so signs and separators are lost. "-$5" gives 5.0, "$1,650.99"
     * gives 1650.99 and ".99cents" gives 0.99. Null, empty or unparsable input such as "1.2.3"
     * gives 0.0.
     */
    public static double currencyToDouble(String currency){
        StringBuffer sb = new StringBuffer();
        double returnValue = 0.00d;

        if(currency != null){
            int length = currency.length();
            for(int i=0; i<length; i++){
                char suspect = currency.charAt(i);
                switch(suspect){
                    case '0':case '1':case '2':case '3':case '4':case '5':case '6':
                    case '7':case '8':case '9':case '.':{
                            sb.append(suspect);
                    };
                }
            }

            try{
                returnValue = Double.parseDouble(sb.toString());
            }catch(Exception e){}
        }

        return returnValue;
    }//currencyToDouble

    //HTML entity conversions

    private static String htmlEntityName(char ch) {
    // The apostrophe has no entry, so escapeHtml leaves it as is.
    switch (ch) {
    case '>': return "gt";
    case '<': return "lt";
    case '&': return "amp";
    case '"': return "quot";
    default: return null;
    }
    }

    /**
     * Characters above 0x7F become decimal references per UTF-16 unit, so 'é' gives "&#233;". str
     * must be non-null; the doubled capacity is only a starting size.
     */
    public static String escapeHtml(String str) {
    StringBuffer buf = new StringBuffer(str.length()*2);
    for (int i = 0; i < str.length(); i++) {
    char ch = str.charAt(i);
    String entityName = htmlEntityName(ch);
    if (entityName != null) {
    buf.append('&');
    buf.append(entityName);
    buf.append(';');
    } else if (ch > 0x7F) {
    int intValue = (int) ch;
    buf.append("&#");
    buf.append(intValue);
    buf.append(';');
    } else {
    buf.append(ch);
    }
    }
    return buf.toString();
    }

    public static String unescapeHtml(String str) {
    StringBuffer buf = new StringBuffer(str.length());
    for (int i = 0; i < str.length(); i++) {
    char ch = str.charAt(i);
    if (ch == '&') {
    // The entity runs from '&' through the first ';', up to a space, or to the end of the
    // string. A space stays in the text: i is stepped back so the outer loop copies it.
    StringBuffer entity = new StringBuffer(10);
    for (; i < str.length(); i++) {
    ch = str.charAt(i);
    if (ch == ' ') {
    i--;
    break;
    }
    entity.append(ch);
    if (ch == ';') {
    break;
    }
    }
    String entityStr = entity.toString();
    if (entityStr.equals("&lt;")) {
    buf.append("<");
    } else if (entityStr.equals("&gt;")) {
    buf.append(">");
    } else if (entityStr.equals("&amp;")) {
    buf.append("&");
    } else if (entityStr.equals("&quot;")) {
    buf.append("\"");
    } else if ((entity.length() > 3) && (entity.charAt(1) == '#')) {
    String digits = entityStr.substring(2).replace(";", "");
    buf.append((char) (digits.toUpperCase().startsWith("X") ? Integer.parseInt(digits.substring(1), 16) : Integer.parseInt(digits)));
    } else {
    // Default action: append the directive untransformed.
    buf.append(entityStr);
    }
    } else {
    buf.append(ch);
    }
    }
    return buf.toString();
    }

    /**
     * Escape for use within a "mailto:" tag.
     *
     * @param str
     * @return String
     */
    public static String escapeMailToParam(String str) {
		if (str == null) {
			return "";
		}

		StringBuilder buf = new StringBuilder();

		for(int i = 0; i < str.length(); i++) {
			final char ch = str.charAt(i);

			// Everything below 'A' is percent-encoded, including digits, space and punctuation: "a
			// b1" gives "a%20b%31". Characters from 'A' upward, lower-case and non-ASCII included,
			// pass through.
			if(ch < 'A') {
				buf.append(String.format("%%%02x", (int) ch));
			}else {
				buf.append(ch);
			}
		}

		return buf.toString();
	}

    // Keyword search utility methods
    private static String KEYWORD_DELIMITERS = " .,;'\"()-+={}[]<>/|!?@#$%^&*()";

    public static Set<String> makeKeywordSet(String searchString) {
        Set<String> keywordSet = new HashSet<String>();
        StringTokenizer tokenizer =
            new StringTokenizer(searchString, KEYWORD_DELIMITERS, false);
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            // Keywords are stored upper-case. tagKeywords looks up upper-cased tokens, so any set
            // passed to it needs upper-case entries to match.
            keywordSet.add(token.toUpperCase());
        }
        return keywordSet;
    }

    public static String boldKeywords(String string, Set<String> keywordSet) {
        return tagKeywords(string, keywordSet, "<b>", "</b>");
    }

    public static String tagKeywords(String string, Set<String> keywordSet, String prefixTag, String suffixTag) {
        StringBuffer strBuf = new StringBuffer();
        // Delimiters come back as tokens, so the text is rebuilt unchanged apart from the tags.
        // With keywords {OIL, CHANGE}, "Oil-change today" becomes "<b>Oil</b>-<b>change</b>
        // today".
        StringTokenizer tokenizer =
            new StringTokenizer(string, KEYWORD_DELIMITERS, true);
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            if (keywordSet.contains(token.toUpperCase())) {
                strBuf.append(prefixTag + token + suffixTag);
            } else {
                strBuf.append(token);
            }
        }
        return strBuf.toString();
    }

    /** returns the first letter of the input
     *
     * this method skips any leading non-alpha characters from the string, such as numbers
     *
     * @param string name to be converted
     * @return first letter (upper case), or null if input string is null or has no letter
     */
    public static Character firstLetter(String string){
        if (string == null) {return null;}
        string = string.toUpperCase();
        for(int i=0;i<string.length();i++){
            char charI = string.charAt(i);

            // Only A-Z count, so accented letters are skipped. "3m co" gives 'M', and a string
            // with no such letter gives null.
            if (ENGLISH_ALPHABET_CAPS.indexOf(charI) >= 0){
                return charI;
            }
        }
        return null;
    }

    public static String toString(String[] stringArray){
        StringBuilder stringBuilder = new StringBuilder();
        // No separator is added, and a null element appends the text "null".
        for (String string : stringArray){
            stringBuilder.append(string);
        }
        return stringBuilder.toString();
    }


    /**
     * Returns true if String is blank
     * @param str The String to process
     * @return true if String is null or empty
     */
    public static boolean isBlank(String str)
    {
        // A string of spaces is not blank here, although isNotBlankOrDefault treats it as blank.
        return str == null || "".equals(str);
    }

    /**
     * Returns true if String is not blank
     * @param str The String to process
     * @return true if String is not blank
     */
    public static boolean isNotBlank(String str)
    {
        return !isBlank(str);
    }

    /**
     * Given a String, replace any invalid characters with spaces.
     * @param str The input String
     * @return The cleaned up String
     */
    public static String cleanString(String str) {

        StringBuffer result = new StringBuffer();

        // Each rejected character becomes one space, so the length never changes: "a#b\tc" gives
        // "a b c". str must be non-null.
        for (int i = 0; i < str.length(); i++) {

            Character newChar = new Character(str.charAt(i));
            int charType = Character.getType(newChar.charValue());

            if (charType == Character.DECIMAL_DIGIT_NUMBER
                || charType == Character.LOWERCASE_LETTER
                || charType == Character.UPPERCASE_LETTER
                || charType == Character.SPACE_SEPARATOR
                || newChar.equals('.')
                || newChar.equals(',')
                || newChar.equals('@')
                || newChar.equals('/')
                || newChar.equals(':'))
            {
                result.append(newChar.charValue());
            } else {
                result.append(" ");
            }
        }

        return result.toString();
    }

    /**
     * Returns true if String is not blank or equal to defaults such as "", 0, null, 0.0
     * @param str The String to process
     * @return true if String is not blank or equal to defaults such as "", 0, null, 0.0
     */
    public static boolean isNotBlankOrDefault(String str)
    {


        boolean blank;

        // "0" and "0.0" count as defaults, while "0.00" and " 0" do not.
        if(isBlank(str)){
            blank = true;
        }
        else if("0".equals(str)){
            blank = true;
        }
        else if("".equals(str.trim())){
            blank = true;
        }
        else if("0.0".equals(str)){
            blank = true;
        }
        else{
            blank = false;
        }

        return !blank;
    }

    /**
     * Tells is the passed string's first character
     * is an alphbetical character or not
     */
    public static boolean isFirstCharAlphabet(String str)
    {

        // str must be non-empty, or charAt(0) throws.
        char newChar = str.charAt(0);
        boolean alphabet = false;
        
        int charType = Character.getType(newChar);

        if(charType == Character.UPPERCASE_LETTER || charType == Character.LOWERCASE_LETTER)
        {
	        alphabet = true;	        		
        }
        return alphabet;        
    }

    /**
     * Given a string, it changes its first char to
     * capitol case
     */
    public static String firstCharUpperCase(String changeToUpper)
    {
        if(changeToUpper == null){
            return "";
        }
        // The result is always trimmed, even when the first letter is already upper-case.
        String str = changeToUpper.trim();

        if (str.length() > 0){
            char firstLetter = str.charAt(0);
            if (Character.isLowerCase(firstLetter)){
                return Character.toUpperCase(firstLetter) + str.substring(1);
            }
        }

        return str;
    }

    
    /**
     * Converts a string of values separated by commas
     * to a list of the values.
     * 
     * @param csvString The comma separated string to convert
     * @return A list of the values
     */
    public static List<String> commaStringToList(String csvString)
    {
        
        if(csvString == null){
            return new ArrayList<String>();
        }
    	
    	// Arrays.asList returns a fixed-size list, so add or remove throws, while the null path
    	// returns a growable ArrayList. split drops trailing empty values and does not trim: "a,
    	// b,," gives ["a", " b"].
    	return Arrays.asList(csvString.split(","));
    }

    
    /**
     * Handle nulls and convert a string to upper case.
     * @param  s String 
     * @return String or empty 
     */
    public static String convertToUpperCase(String s){
        if(s == null){
            return "";
        } else{
            return(s.toUpperCase());
        }
    }//convertToUpperCase()
    
    /**
     * Handle nulls and convert a string to lower case.
     * @param  s String 
     * @return String or empty 
     */
    public static String convertToLowerCase(String s){
        if(s == null){
            return "";
        } else{
            return(s.toLowerCase());
        }
    }//convertToLowerCase()
    
    
}
