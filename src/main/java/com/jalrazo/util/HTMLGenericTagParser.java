package com.jalrazo.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Holds one tag's name, raw text, inner text and attribute map. The static methods parse any given
 * text and need no instance.
 */
public class HTMLGenericTagParser implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * The _hashedTag will contain any 'attributes' that have the format...
	 * ATTRIBUTE_NAME = ATTRIBUTE_VALUE.</p>
	 */
	private HashMap<String, String> _hashedTag = new HashMap<String, String>();
    
    /**
     * The _tagData holds the raw tag text that is parsed.</p>
     */
    private String _tagData = "";
    
    /**
     * The _tagName holds the name of the tag.</p>
     */
    private String _tagName = "";
    
    /**
     * The _tagText is the text contained between start and end tags,
     * but not including the start and end tags.  IE. <tag>TAGTEXT</tag></p>
     */
    private String _tagText = "";
    
    /**
     * Default blank constructor</P>
     */
    public HTMLGenericTagParser() { }
    
    /**
     * Constructor used to set the tag name that will be processed and 
     * any HTML text.</p>
     * 
     * @param tagName This is the name of the tag without any brackets
     *        or forward slashes. Example Html Tag <TD bgColor='white'>
     *        a tagName of TD is valid.  Example with end Tag <TD>TEST here<BR /></TD>
     *        a tag name of TD is valid.
     *        
     * @param tagData This is the text used to set the _tagData variable that will
     *        be parsed into attributes and text.
     */
    public HTMLGenericTagParser(final String tagName, final String tagData)
    {
        // Name and data are trimmed first, and tag text and attributes are then derived from the
        // stored, trimmed fields, so this order matters. A null tagName or tagData throws
        // NullPointerException from trim().
        setTagName(tagName);
        setTagData(tagData);
        setTagText(getTagValue(getTagData(), getTagName()));
        rehashTagData();
    } // end Constructor with arguments
    
    /**
     * This implements toString for debugging purpose only.  It
     * isn't pretty it just dumps all the printable formatted data
     * used by the class out to a string for viewing. May be called
     * by any suitable function, but should only be used for
     * debugging purpose.</p>
     * @return String containing the class data in a printable format.
     */
    public String toString()
    {
        // Attributes appear in HashMap iteration order, which is unspecified.
        StringBuffer sb = new StringBuffer();
        
        sb.append("HTMLGenericTagParser{");
        sb.append("string _tagData=" + this._tagData);
        sb.append(";string _tagName=" + this._tagName);
        sb.append(";string _tagText=" + this._tagText);
        
        // Key set is the set of attributes.
        Set tableKeys = this._hashedTag.keySet();
        sb.append(";HashMap _hashedTag{");
 
        //  This is needed to create a reference to the iterator.
        String keyName = "";
        
        // Iterator used to read the attributes.
        Iterator tableKeysIt = tableKeys.iterator();
        
        // Iterate through the key set to display the elements and attributes.
        while (tableKeysIt.hasNext()) {
            // Get the key value.
            keyName = (String)tableKeysIt.next();
            sb.append(";(string Key=" + keyName);
            sb.append(";string Value=" + this._hashedTag.get(keyName) + ")");
        } // end while iterating through Iterator.
        
        sb.append("}}");
        return(sb.toString());        
    } // end toString
    
    /**
     * This is a shortcut call to returning the value of a true/false attribute, 
     * example BACKGROUND = TRUE. This allows you to check for an attribute and
     * get a boolean value for that attribute.</p>
     * @param attributeName This is the name of the attribute to check true or false.
     * @return Attribute value for attributeName. Returns false if name doesn't exist.
     */
    public boolean getTagBooleanAttribute(String attributeName)
    {
    		boolean bValue = false;
    		try
    		{
    			// Keys are stored trimmed and in uppercase. The value must be TRUE in that
    			// case. A missing key makes get return null, and the NullPointerException is
    			// caught as false.
    			bValue = (_hashedTag.get(attributeName.trim().toUpperCase()).equals("TRUE"));
    		}
    		catch(Exception e)
    		{
    			bValue = false;
    		} // end try/catch.
    		return(bValue);
    } // end getTagBooleanAttribute
    
    /**
     * Sets a BooleanTag attribute to a TRUE value. The attribute 
     * will be deleted if setting to false. Tag name trimmed and
     * converted to uppercase.</p>
     * @param attributeName This is the attribute string to be set.
     * @param value The TRUE or FALSE value of the attribute.
     */
    public void setTagBooleanAttribute(String attributeName, boolean value)
    {
    		if(value)
    		{
    			// Trimmed and uppercased to match the keys hashTagValues stores.
    			_hashedTag.put(attributeName.trim().toUpperCase(), "TRUE");
    		}
    		else
    		{
    			_hashedTag.remove(attributeName.trim().toUpperCase());
    		} // end if we are adding or removing.
    		
    } // end setTagBooleanAttribute
    
    /**
     * Sets the attribute value of a tag.</p>
     * @param attributeName This is the attribute string to be set.
     * @param attributeValue This is the attribute value to be set.
     */
    public void setTagAttribute(String attributeName, String attributeValue)
    {
    		// Trimmed and uppercased to match the keys hashTagValues stores.
    		_hashedTag.put(attributeName.trim().toUpperCase(), attributeValue);
    } // end setTagAttribute
    
    /**
     * Gets the attribute value from a hashed tag.</p>
     * @param attributeName This is the attribute string to be retrieved
     *        from the tag.
     * @return This is the attribute value retrieved from the hashed
     *         attribute. If the attribute is not found a blank string
     *         is returned.
     */
    public String getTagAttribute(String attributeName)
    {
        // Return value, blank if the attribute isn't found.
        String sValue = null;
        
        // The lookup uses the uppercase name, matching the keys hashTagValues stores. A missing
        // attribute or a null name gives an empty string.
        try
        {
            // Get the value from the HashMap and store.
            sValue = _hashedTag.get(attributeName.toUpperCase());
            if(sValue == null)
                sValue = "";
        }    
        catch(Exception e)
        {
            sValue = "";
        } // end try/catch.
        
        return(sValue);
    } // end getTagAttribute
    
    /**
     * This method sets the tag data to a new value.</p>
     * @param tagData Text that contains the HTML tag value and attibutes.
     */
    public void setTagData(String tagData)
    {
        // Null throws NullPointerException. Tag text and attributes are not recomputed here.
        _tagData = tagData.trim();
    } // end setTagData
    
    /**
     * Returns the tag data that was set initially in the constructor.
     */
    public String getTagData()
    {
        return(_tagData);
    } // end getTagData
    
    /**
     * This sets the HTML text value found between a start and end tag.</p>
     * @param tagText This is the plain text value found between start and end tags.
     */
    public void setTagText(String tagText)
    {
        _tagText = tagText.trim();
    } // end setTagText
    
    /**
     * Gets the HTML text value found between the start and end tags.</p>
     * @return This is the plain text value as described in setTagText.
     */
    public String getTagText()
    {
        return(_tagText);
    } // end getTagText
    
    /**
     * Will set the tag name after the class has been constructed.
     * @param tagName This is the name of the tag.
     */
    public void setTagName(String tagName)
    {
        // Null throws NullPointerException from trim().
        _tagName = tagName.trim();
    } // end setTagName
    
    /**
     * This returns the name of the HTML tag.
     */
    public String getTagName()
    {
        return(_tagName);
    } // end getTagName
    
	/**
	 * This method will re-parse the tag data 
	 * so that it can be used by the convenience
	 * methods.</p>
	 * 
	 */
	public void rehashTagData()
    {
        // Replaces the whole map, so attributes added through the setters are lost. The tag text
        // is not recomputed.
        _hashedTag = hashTagValues(getTagData(), getTagName());
    } // end rehashTagData
    
    /**
     * This is a convenience method used to parse
     * attributes from HTML text.</p>
     * 
     * @param text The text from which the attribute is to be pulled.
     *        An example would be <img src='mysrc.gif' onmouseover=''></img>
     * 
     * @param attrib This is a string that represents the attribute name
     *        that is to be parsed from tag. In the example of text above
     *        you could pass in SRC and it would parse the string mysrc.gif
     * 
     * @return This returns the value of the attribute parsed from text.
     */
    public static String getTagAttribute(String text, String tagname, String attrib)
    {
    	// This is the variable that will be returned at the end of the method.
        String result = "";
        
        // This is used to hold temporary string data.
        String working = "";
        String testing = "";
        
        // Verify that they are using the attribute in the string.
        try {
            // The search for a space plus the name ignores case and trims attrib. A name at the
            // very start of text has no space before it, so it is not found and the result is
            // empty.
            // Only a whole name counts, so "src" does not find "srcset".
            int start = indexOfName(text.toUpperCase(), " " + attrib.trim().toUpperCase());
            if(start >= 0)
            {
                // working begins just after the attribute name. Example: for text <a href='x'> and
                // attrib href, " href" is at 2, so working starts at 2 + 4 + 1 = 7 and is ='x'>.
                working = text.substring(start + attrib.trim().length() + 1, text.length());
                
                // This variable will stay false until we encounter an '=' sign, then we
                // will start parsing the data.  It is purposely set to 'false'.
                boolean foundEquals = false;
                
                // Loop through the string to pull the attribute.
                for(int i = 0; i < working.length(); i++)
                {
                    testing = working.substring(i,i+1);
                    
                    // Line breaks before the value are skipped, so name=\n\r 'value' still finds
                    // the value.
                    if(testing.equals("\r") || testing.equals("\n"))
                    {
                        // Do nothing here just go to the next character.
                    }
                    else
                    {
                        
                        // Check to see if they have a multi word string.
                        if( foundEquals == false && testing.equals("'"))
                        {
                            result = working.substring(i,working.indexOf("'",i+1));
                            break;
                        }
                        else if( foundEquals == false && testing.equals("\""))
                        {
                            result = working.substring(i,working.indexOf("\"",i+1));
                            break;
                        }
                        else if(testing.equals(" "))
                        {
                            // Do nothing here because they could be using formatting 
                            // i.e. a = b, as well as a=b.
                        }
                        else if(testing.equals("="))
                        {
                            // After '=', the next character that is not a space or line break
                            // begins the value. From then on, a quote is read by the scope loop
                            // below, not by the quick quote cases above.
                            foundEquals = true;
                        }
                        else if(foundEquals)
                        {
                        	// Build up the return string.
                        	StringBuffer sb = new StringBuffer("");
                        	
                            if(foundEquals)
                            {	
                            		/*
                            		 * We ignore any '(', ')', "'", and '"' as long as 
                            		 * they have a \ in front of them.
                            		 */ 
                            		String sToken = "";
                            		String sTokenBefore = "";
                            	
                            		// Multi-word argument.
                            		boolean inSingleQuote = false;
                            		// Multi-word argument.
                            		boolean inDoubleQuote = false;
                            		// checking for function references.
                            		boolean inParen       = false;
                            		
                                // count is the number of open scopes. Each unescaped '(' adds one
                                // and each ')' removes one, and a quote adds one when it opens and
                                // removes one when it closes. A '>' or a space ends the value only
                                // when count is not above zero, so someFunction(a b) is read
                                // whole.
                                int count = 0;
                                
                                // Peal out the string.
                                for(int x=i; x < working.length(); x++)
                                {
                                		// Get the character before the current one (if possible).
                                		if(x > 0)
                                			sTokenBefore = working.substring(x-1,x);
                                		else
                                			sTokenBefore = "";
                                	
                                		// Get the character at the current position.
                                    sToken = working.substring(x, x+1);
                                    
                                    // Line breaks are dropped from the value, so
                                    // someFunction\n\r(...) reads as someFunction(...).
                                    if(sToken.equals("\r") || sToken.equals("\n"))
                                    {
                                    		;
                                    }
                                    // Check for a parenthesis and make sure it wasn't escaped.
                                    else if(sToken.equals("(") && !sTokenBefore.equals("\\"))
                                    {
                                    		// Unescaped parentheses open and close a scope and are
                                    		// kept in the value.
                                    		sb.append(sToken);
                                    		count++;
                                    }
                                    else if(sToken.equals(")") && !sTokenBefore.equals("\\"))
                                    {
                                    		sb.append(sToken);
                                    		count--;
                                    }
                                    // Check for single quotation mark and make sure it wasn't escaped.
                                    else if(sToken.equals("'") && !sTokenBefore.equals("\\"))
                                    {
                                    		// Check to see if we're finishing a set or starting a set.
                                    		if(inSingleQuote)
                                    			// We are finishing.
                                    		{
                                    			// Quotes are kept in the value and toggle a scope. A
                                    			// single quote inside double quotes toggles the
                                    			// single-quote scope as well.
                                    			inSingleQuote = false;
                                    			count--;
                                    		}
                                		else
                                			// We are starting.
                                		{
                                			inSingleQuote = true;
                                			count++;
                                		} // end if we are starting or finishing.
                                    		
                                    		sb.append(sToken);
                                    }
                                    // Check for a double quotation mark and make sure it wasn't escaped.
                                    else if(sToken.equals("\"") && !sTokenBefore.equals("\\"))
                                    {
                                    		// Check to see if we're finishing a set or starting a set.
                                    		if(inDoubleQuote)
                                    			// We are finishing.
                                    		{
                                    			inDoubleQuote = false;
                                    			count--;
                                    		}
                                		else
                                			// We are starting.
                                		{
                                			inDoubleQuote = true;
                                			count++;
                                		} // end if we are starting or finishing.
                                    	
                                    		sb.append(sToken);
                                    }
                                    // Check for the end tag of the name.
                                    else if(sToken.equals(">"))
                                    {
                                        // A '>' inside quotes or parentheses is part of the value.
                                        // Otherwise it is the end of the tag and ends the value.
                                        if(count> 0)
                                        	// We are still inside of a sentence or paren.
                                        {
                                    			sb.append(sToken);
                                        }
                                        else
                                        {
                                        		// The sentence or parameterized value is ended.
                                            break;
                                        } // end if count > 0, else not.
                                    }
                                    // Look at the space and handle accordingly.
                                    else if(sToken.equals(" "))
                                    {
                                        // Outside every scope, a space either ends the value or
                                        // only separates it from a following '(' or quote.
                                        // Example: someFunction (x) is returned as
                                        // someFunction(x). Inside a scope the space is kept as is.
                                        if(count <= 0)
                                        	// We are not inside of a parenthesis, 
                                        	// quoted string, single quoted string
                                        	// or function reference of some sort.
                                        {
                                            // Need to do further checking of value next to the space.
                                            // Must be able to handle these items. 
                                        		// [STRING] = [VALUE], [STRING]=[VALUE],
                                        		// [STRING] =[VALUE], and [STRING] = [VALUE].
                                        		// [STRING]= [VALUE], any of this with
                                        		// parenthesis around the [VALUE] or
                                        		// quotes around the [VALUE] where 
                                        		// quotes can be a single or double.
                                        		// Data MAY need to be unescaped before
                                        		// it is returned from this method.
                                        		// Note that when inside of a parenthesis
                                        		// that most of this checking will be 
                                        		// skipped.
                                        		if(sb.toString().trim().length() > 0)
                                        			// Data vector has data.
                                        		{
                                                // Loop ahead until they hit a non-space character,either ( or '.
                                          		while
                                          			(working.length() >= x+1 &&
                                          			(working.trim().substring(x, x+1).equals(" ") || 
                                          			working.trim().substring(x, x+1).equals("\r") || 
                                          			working.trim().substring(x, x+1).equals("\n")))
                                            	{
                                               // Skips the run of spaces and line breaks after the
                                               // first word of the value, leaving x on the next
                                               // character.
                                               x++;
                                            }
                                            // After the gap, a '(' or quote keeps the value going.
                                            // It is appended here because the for loop's x++ then
                                            // steps past it. Each '(' met this way toggles
                                            // inParen: the first appends '(' and opens a scope,
                                            // the next appends ')' and closes it. Any other
                                            // character ends the value while no scope is open.
                                            if((working.length() >= x+1) &&
                                            	working.trim().substring(x, x+1).equals("("))
                                            	// Found an opening paren.
                                          	{
                                          		if(inParen)
                                          		{
                                          			inParen = false;
                                          			// Removes the counter for our opening paren.
                                          			count--;
                                          			// We'll treat the EXTERIOR parenthesis as
                                          			// part of the return data. Example, test.getData((data))
                                          			// will return (data).
                                          			sb.append(")");
                                          		}
                                          		else 
                                          		{
                                          			inParen = true;
                                          			// Increment the counter for our opening paren.
                                          			count++;
                                          			// We'll treat the EXTERIOR parenthesis as
                                          			// part of the return data. Example, test.getData((data))
                                          			// will return (data).
                                          			sb.append("(");
                                          		}
                                          	} 
                                            	else if(working.trim().substring(x, x+1).equals("'"))
                                            	{
                                            		// Same toggle for a quote met after the gap. The
                                            		// quote is appended here because x++ steps past it.
                                            		if(inSingleQuote)
                                          		{
                                          			inSingleQuote = false;
                                          			// Removes the counter for our opening quote.
                                          			count--;
                                          			sb.append("'");
                                          		}
                                          		else 
                                          		{
                                          			inSingleQuote = true;
                                          			// Increment the counter for our opening quote.
                                          			count++;
                                          			sb.append("'");
                                          		}
                                          	} 
                                          	else if(working.trim().substring(x, x+1).equals("\""))
                                          	{
                                          		if(inDoubleQuote)
                                          		{
                                          			inDoubleQuote = false;
                                          			// Removes the counter for our opening quote.
                                          			count--;
                                          			sb.append("\"");
                                            }
                                            else
                                            {
                                           		inDoubleQuote = true;
                                          			// Increment the counter for our opening quote.
                                          			count++;
                                          			sb.append("\"");
                                            }
                                          	} 
                                          	else 
                                          	{                      
                                          		// A space ends the value once data has been pulled;
                                          		// any other character ends it when no scope is open.
                                          		if(working.trim().substring(x, x+1).equals(" ") ? sb.length() > 0 : count == 0)
                                          		{	
                                          			// It probably was [STRING] = [VALUE] or, in any possible combination
                                          			// of spaces around the '=' symbol.
                                    				 	break;
                                          		} // end if the value has ended.
                                          			
                                          	} // end if character is '(', else not.
                                        		}
                                        		else
                                        		{
                                        			// A space before any data is kept; leading spaces
                                        			// are stripped from the result at the end.
                                        			sb.append(" ");
                                        		}
                                        }
                                        else
                                        {
                                            // If we reach this point then the spaces must be part of
                                        		// the Group's scope (inside '(', '\"', or function reference (calls with arguments). 
                                        		sb.append(" ");
                                        } // end if spaces.
                                    }
                                    else
                                    {
                                    		// Check to see if they have some unnecessary scopings in the value.
                                    		if("()\"'".indexOf(sToken) >= 0 && sTokenBefore.equals("\\"))
                                    		{
                                    			// The backslash was appended on the previous pass,
                                    			// so it is overwritten by the escaped character. The
                                    			// value keeps the literal character, and it opens or
                                    			// closes no scope. Example: a\(b becomes a(b, with
                                    			// count unchanged.
                                    			sb.setCharAt(sb.length()-1, sToken.charAt(0));
                                    		}
                                    		else
                                    		{
                                    			sb.append(sToken);
                                    		} // end if we have any unnecessary escaping.
                                    } // end if token is open or close scoping character.
                                } // end loop through values after and reference.
                                
                                // Only the first value found is returned; the outer scan stops
                                // here.
                                result = sb.toString();  
                                break;
                            }
                        }
                        else
                        {
                            // Any other character before '=' leaves result empty, and scanning
                            // still goes on to the following characters.
                            result = "";
                        } // end if we've found an equals or not.
                    }
                } // end loop through elements.
            }
            else
            {
                result = "";
            } // end if we found the attribute or not.
        }
        catch(Exception e)
        {
            // Any exception, such as a null argument or an index past the end of a string, gives
            // an empty result.
            result = "";
        } // end if we had an error.
        
        // Remove any extra beginning spaces.
        result = StringUtil.removeBeginningSpaces(result);
        
        // One quote is removed from each end, either kind, and the two ends are checked
        // separately. So 'somepage' becomes somepage, and 'f("a")' becomes f("a").
        if(result.startsWith("'") || result.startsWith("\""))
            result = result.substring(1, result.length());
        if(result.endsWith("'") || result.endsWith("\""))
            result = result.substring(0, result.length() - 1);
        
        return(result);
    }
    
    /**
     * This is a convenience method used to parse
     * a tag value from HTML text.  This method is
     * typically used to parse HTML text found
     * between start and end tags. Does NOT use
     * recursion.</p>
     * 
     * <p>In order to use this method, you must pass in 
     * the text to parse and the tag that will be used to parse
     * the text out of the tag.  This a a robust method can
     * handle embedded HTML tags within the HTML tag text.</p>
     * 
     * @param text The text from which the tag is to be pulled.
     * 
     * @param tag This is a string that represents the tag
     *        that is to be parsed from text. In the example of text
     *        you could pass in TD and it would parse the string
     *        test here.
     * 
     * @return This returns the value of the tag isolated from the 
     *         text that was passed into the method.
     */
    public static String getTagValue(String text, String tag)
    {
        String result = "";
        try
        {
            tag = tag.toUpperCase();
            // The opening tag is found in any case, as '<' and the whole name.
            int start = indexOfName(text.toUpperCase(), "<" + tag);
            if(start >= 0)
            {
                String temp = text.substring(start + tag.length() + 1);
                // start is the index just past the first '>' after the name. With no '>', indexOf
                // gives -1, so start becomes 0, the check below passes and temp is kept whole.
                start = (temp.toUpperCase().indexOf(">") + 1);
                if(start >= 0)
                {
                    temp = temp.substring(start);
                    // The next closing tag ends the value. Example: for <TD a=1>hi</TD> and TD,
                    // temp is hi</TD>, end is 2 and the value is hi. Without a closing tag the
                    // result is empty.
                    int end = indexOfName(temp.toUpperCase(), "</" + tag);
                    if(end >= 0)
                    {
                        temp = temp.substring(0, end);
                        result = temp;
                    } // end if end tag was found.
                } // end if we can actually pull the tag value. 
            } // end if tag portion is found. 
        } // end try
        catch(Exception e)
        {
            // Any exception, including a null text or tag, gives an empty string.
            result = "";    
        } // end try/catch.    
        return(result);
        
    } // end getTagValue
    
    /**
     * This method parses tagData and creates
     * a table containing the attributes.
     * It can be used generically by simply having
     * the _tagData set to the HTML fragment, the _hashedTag
     * will contain all of the atributes for the gven tag.
     * 
     * @param text This is the tag text.
     * @param tagName This is the name of the tag.
     * 
     * @return This is the HashMap containing the attribute values,
     *         keyed by the uppercase attribute name.
     */
    public static HashMap<String, String> hashTagValues(String text, String tagName)
    {
        // This is a string buffer to parse all the characters into.
        StringBuffer sb = null;
        
        // Keys are uppercase attribute names. Parsing starts just past '<' + name + ' ', matched
        // in any case: for <appref pagename=x> that is 0 + 6 + 2 = 8, the p. If that sequence is
        // missing, indexOf gives -1 and parsing starts at tagName.length() + 1.
        HashMap<String, String> retHash = new HashMap<String, String>();
        
        // Get the first tag text, trimmed like the rest after each attribute.
        String tagData = text.substring(text.toUpperCase().indexOf("<" + tagName.trim().toUpperCase() + " ") + tagName.length() + 2, text.length()).trim();
        
        // Variable to hold a character substring.
        String sTemp = "";
        
        // Guard: at most tagData.length() + 10 passes of the scan below, and none once tagData is
        // empty.
        for(int infiniteLoopStop = tagData.length() + 10 ; infiniteLoopStop > 0 && tagData.length() > 0; infiniteLoopStop--) 
        {
            // If tagData wasn't empty, step through and get tag values.
            
            // Initialize the stringbuffer for all the characters.  Can be used
            // as is for values that have no attribute.
            sb = new StringBuffer();
            
            // Characters other than space, line break, '=' and '>' build the attribute name in sb.
            // At '=' the name goes to getTagAttribute with '<' + tagName + ' ' put in front, so a
            // name at the start of tagData still has the space that search needs. tagData is then
            // cut past the value, and i = -1 restarts the scan at 0.
            for(int i = 0; i < tagData.length(); i++)
            {
                // Get a one character substring.
                sTemp = tagData.substring(i,i+1);
                
                // Our tag has ended.
                if(sTemp.equals(">"))
                {
                    // End of the opening tag. Emptying tagData also ends the outer loop. A name
                    // still in sb here has no '=' and is stored as TRUE.
                    if(sb.length() > 0)
                        retHash.put(sb.toString().toUpperCase(), "TRUE");
                    tagData = "";
                    break;
                } // End if at the end of the tag.
                // Check the character that 'possibly' starts off a value, then get the value.
                else if(sTemp.equals("="))
                {
                	// Get the range.
                	sTemp = getTagAttribute("<" + tagName + " " + tagData, tagName, sb.toString());           
                    // Add the elements.
                    retHash.put(sb.toString().toUpperCase(), sTemp);                    
                    // Trim the attribute: cut after the value found past the '=', and its closing quote.
                    int end = tagData.indexOf(sTemp, i) + sTemp.length();
                    tagData = tagData.substring(end + ("'\"".indexOf(tagData.charAt(end)) >= 0 ? 1 : 0), tagData.length()).trim();
                    // Reset the i so we initialize and start over again, forming the new attribute.
                    i = -1;
                    // Reinitialize the stringbuffer so that we can reparse.
                    sb = new StringBuffer();
                } // end if we hit an end tag (not the closing </tag> type),
                  // or if we hit an equals, else not.
                else if(sTemp.equals(" ") || 
                        sTemp.equals("\r") || 
                        sTemp.equals("\n"))
                {
                    // If we don't have an equals then it must be a boolean type attribute.
                    //  added here because this element delimiter can end a boolean, item.
                    
	                    // Find the next element
	                    int increment = 0;
	                    String sFindEquals = "";
	                    
	                    // A name followed, after spaces, by another name had no '=' and is stored
	                    // as TRUE, which getTagBooleanAttribute reads. If the next character is
	                    // '=', as in name = value, sb keeps the name for the '=' branch.
	                    while(i + increment + 1 < tagData.length())
	                    {
	                    		
		                    // The look-ahead starts at the space itself, so the first character
		                    // checked is always that space.
		                    sFindEquals = tagData.substring(i+increment,i+increment+1);	                    
		                    // Skip over spaces.
		                    if(sFindEquals.equals(" "))
		                    {
		                    		increment = increment + 1;
		                    }
		                    else if( !sFindEquals.equals("\r") && 
		                    	!sFindEquals.equals("\n") && 
		                    	!sFindEquals.equals("=") && 
		                    	sb.length() > 0)
		                    {
		                    		// Add the item as a tag type element.
		                    		retHash.put(sb.toString().toUpperCase(), "TRUE");
		                    		// Trim our tag Date.
		                    		tagData = tagData.substring(tagData.indexOf(sTemp)+sTemp.length(), tagData.length()).trim();
		                    		// Reinitialize the stringbuffer so that we can reparse.
		                    		sb = new StringBuffer();
		                    		// Start over again on the new tag data.
		                    		i = -1;
		                    		break;
		                    }
		                    else
		                    {
		                    		// An '=', a line break or an empty sb leaves sb as it is, and
		                    		// scanning goes on from the next character.
		                    		break;
		                    }
	                    }
                } // end if equals or space.
                else
                {
                     // The character appears to be part of an attribute name. Just keep going.
                     sb.append(sTemp);
                } // End if we hit a space/return.
            
            } // end loop.
        } // end Loop for the purpose of checking for infinite blocks (this shouldn't happen).
        
        // Values are as getTagAttribute returns them, with outer quotes removed. Names without a
        // value map to TRUE.
        return(retHash);
    } // end hashTagValues
    
    /**
     * This is a convenience method used to split HTML text
     * into the text found outside of a given tag and the
     * complete tag elements. This method does NOT use
     * recursion when doing the parsing.</p>
     * 
     * @param text The text from which the tags are to be pulled.
     * 
     * @param token This is the name of the tag that is to be
     *        split out of text.
     * 
     * @return This returns the list of alternating text and
     *         tag elements, followed by any trailing text.
     */
    public static ArrayList<String> parseTagText(String text, String token)
    {
        // The list alternates the text found before a tag and the whole tag, then ends with any
        // trailing text. Example: a<x>b</x>c with token x gives a, <x>b</x>, c.
        ArrayList<String> result = new ArrayList<String>();
        
        // Local variables hold the start and end tokens.
        String starttoken = "<" + token;
        String endtoken = "</" + token + ">";
        
        // Local variables maintain the start end pointers.
        int start = 0;
        // Tags are matched in any case. A text element is empty when a tag starts the text or
        // directly follows another.
        int end = text.toUpperCase().indexOf(starttoken.toUpperCase());
        
        // Text with no such tag comes back as a one-element list holding the whole text.
        if(end >= 0)
        {
            // First thing we do is loop until we can no longer find another matching tag.
            while(end >= 0)
            {
                String textelement = "";
                String linkelement = "";
                
                textelement = text.substring(start, end);
                
                // Get the end pointer.
                int temp = text.toUpperCase().indexOf(endtoken.toUpperCase(), end);
                
                // With no closing tag, the tag element is empty and an error message is appended
                // to the text before it. Scanning resumes after the next '>', or ends with none.
                if(temp < 0)
                {    
                    linkelement = "";
                    textelement = textelement + "<br/><br/><br/>ERROR PROCESSING CONTENT, CONTENT MISSING END APPLICATION TAG, PLEASE CONTACT WEBMASTER<br/><br/><br/>";
                    
                    // Get the position of the end > if the end tag is missing, else the end of text.
                    temp = text.toUpperCase().indexOf(">", end)+1;
                    if(temp == 0)
                        temp = text.length();
                }
                else
                {
                    temp+= endtoken.length();
                    // The tag element runs from the opening '<' through the closing tag.
                    linkelement = text.substring(end, temp);
                } // end if there is no end tag.
                
                // Get the new start and end pointers.
                start = temp;
                end = text.toUpperCase().indexOf(starttoken.toUpperCase(), start);
                result.add(textelement);
                result.add(linkelement);
          }
          
          String textelement = text.substring(start);
          // Trailing text is added only when not empty, so the list may end on a tag element.
          if(!textelement.equals(""))
            result.add(textelement);
           
        }
        else
            result.add(text);
        
        return(result);
        
    } // end parseTagText
    
    /**
     * Index of name in text, skipping places where a letter, digit, '-', '_' or ':' follows it,
     * so only a whole name is found; -1 if there is none.
     */
    private static int indexOfName(String text, String name)
    {
        int index = text.indexOf(name);
        while(index >= 0 && index + name.length() < text.length() &&
              (Character.isLetterOrDigit(text.charAt(index + name.length())) || "-_:".indexOf(text.charAt(index + name.length())) >= 0))
            index = text.indexOf(name, index + 1);
        return(index);
    } // end indexOfName
    
    /**
     * This is for testing purposes only.</p>
     * @param args This is the argument list for the main
     *        method, not currently used for this method.
     */
    public static void main(String[] args)
    {
        // Demonstration runs over attribute spacing, quoting and line breaks; output goes to
        // standard out.
        System.out.println("\n\n\t\tHTMLGenericTagParser main.\n\n");
        String test = "";
        
        System.out.println("\tAttribute retrieval test************************\n\n");
        test = "<appref pagename=somepage onMouseOut=someFunction()>This is the link</appref>";
        String appref = "appref";
        System.out.println("test beginning with: " + test);
        HTMLGenericTagParser gtp = new HTMLGenericTagParser(appref, test);
        System.out.println("appref Tag Text == " + gtp.getTagText());
        System.out.println("pagename == " + gtp.getTagAttribute("pagename"));
        System.out.println("onMouseOut == " + gtp.getTagAttribute("onMouseOut"));
        System.out.println("**************************************************");
        
        test = "<appref pagename=\"somepage\" onMouseOut='someFunction()'><IMG src=\"somewhere.gif\"></appref>";
        System.out.println("test beginning with: " + test);
        gtp = new HTMLGenericTagParser(appref, test);
        System.out.println("appref Tag Text == " + gtp.getTagText());
        System.out.println("pagename == " + gtp.getTagAttribute("pagename"));
        System.out.println("onMouseOut == " + gtp.getTagAttribute("onMouseOut"));
        System.out.println("**************************************************");
        
        test = "<appref pagename= somepage onMouseOut= 'someFunction()'>Help me!!!</appref>";
        System.out.println("test beginning with: " + test);
        gtp = new HTMLGenericTagParser(appref, test);
        System.out.println("appref Tag Text == " + gtp.getTagText());
        System.out.println("pagename == " + gtp.getTagAttribute("pagename"));
        System.out.println("onMouseOut == " + gtp.getTagAttribute("onMouseOut"));
        System.out.println("**************************************************");
        
        test = "<appref pagename= 'somepage' onMouseOut='someFunction(\"argument\")'>Arrrgggghhhhhhh. Whew, I feel better.</appref>";
        System.out.println("test beginning with: " + test);
        HTMLGenericTagParser gtp2 = new HTMLGenericTagParser("APPREF", test);
        System.out.println("appref Tag Text == " + gtp2.getTagText());
        System.out.println("pagename == " + gtp2.getTagAttribute("pagename"));
        System.out.println("onMouseOut == " + gtp2.getTagAttribute("onMouseOut"));
        System.out.println("**************************************************");
        
        test = "<appref pagename= 'somepage' onMouseOut=\n\r 'someFunction(\"argument\")'>Arrrgggghhhhhhh. Whew, I feel better.</appref>";
        System.out.println("test beginning with: " + test);
        gtp2 = new HTMLGenericTagParser("APPREF", test);
        System.out.println("appref Tag Text == " + gtp2.getTagText());
        System.out.println("pagename == " + gtp2.getTagAttribute("pagename"));
        System.out.println("onMouseOut == " + gtp2.getTagAttribute("onMouseOut"));
        System.out.println("**************************************************");
        
        test = "<appref pagename= 'somepage' onMouseOut=\n\r 'someFunction\n\r(\"argument\")'>Arrrgggghhhhhhh. Whew, I feel better.</appref>";
        System.out.println("test beginning with: " + test);
        gtp2 = new HTMLGenericTagParser("APPREF", test);
        System.out.println("appref Tag Text == " + gtp2.getTagText());
        System.out.println("pagename == " + gtp2.getTagAttribute("pagename"));
        System.out.println("onMouseOut == " + gtp2.getTagAttribute("onMouseOut"));
        System.out.println("**************************************************");
        
        test = "<APPREF url='http://www.sample.example/news12/Automotive/autoindex.htm' src = '\\home\\search.gif'>Automotive News</APPREF>";
        System.out.println("test beginning with: " + test);
        gtp2 = new HTMLGenericTagParser("APPREF", test);
        System.out.println("appref Tag Text == " + gtp2.getTagText());
        System.out.println("url == " + gtp2.getTagAttribute("url"));
        System.out.println("src == " + gtp2.getTagAttribute("src"));
        System.out.println("**************************************************");
        
        test = "<appref pagename =    'somepage' onMouseOut=\n\r 'someFunction\n\r(\"argument\")'>Arrrgggghhhhhhh. Whew, I feel better.</appref>";
        System.out.println("test beginning with: " + test);
        gtp2 = new HTMLGenericTagParser("APPREF", test);
        System.out.println("appref Tag Text == " + gtp2.getTagText());
        System.out.println("pagename == " + gtp2.getTagAttribute("pagename"));
        System.out.println("onMouseOut == " + gtp2.getTagAttribute("onMouseOut"));
        System.out.println("**************************************************");
        
        test = "<appref pagename     \n\r=    \n\r'somepage' onMouseOut=\n\r 'someFunction\n\r(\"argument\")'>Arrrgggghhhhhhh. Whew, I feel better.</appref>";
        System.out.println("test beginning with: " + test);
        gtp2 = new HTMLGenericTagParser("APPREF", test);
        System.out.println("appref Tag Text == " + gtp2.getTagText());
        System.out.println("pagename == " + gtp2.getTagAttribute("pagename"));
        System.out.println("onMouseOut == " + gtp2.getTagAttribute("onMouseOut"));
        System.out.println("**************************************************");
        
        test = "<appref \n\r pagename     \n\r=    \n\r'somepage' onMouseOut=\n\r 'someFunction\n\r(\"argument\")'>Arrrgggghhhhhhh. Whew, I feel better.</appref>";
        System.out.println("test beginning with: " + test);
        gtp2 = new HTMLGenericTagParser("APPREF", test);
        System.out.println("appref Tag Text == " + gtp2.getTagText());
        System.out.println("pagename == " + gtp2.getTagAttribute("pagename"));
        System.out.println("onMouseOut == " + gtp2.getTagAttribute("onMouseOut"));
        System.out.println("**************************************************");
        
        test = "<appref \n\rsrc='this is the source'>Arrrgggghhhhhhh. Whew, I feel better.</appref>";
        System.out.println("test beginning with: " + test);
        gtp2 = new HTMLGenericTagParser("APPREF", test);
        System.out.println("appref Tag Text == " + gtp2.getTagText());
        System.out.println("src == " + gtp2.getTagAttribute("src"));
        System.out.println("**************************************************");
        
    } // end main
} // end HTMLGenericTagParser
