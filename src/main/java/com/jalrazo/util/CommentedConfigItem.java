package com.jalrazo.util;

import java.util.ArrayList;

/**
 * CommentedConfigItem is the base class that provides storage for comment lines
 * read from the Cowsnet configuration file. All config type objects (section
 * headers, key value pairs, etc.) should be derivied from this class to 
 * support storage of comments associated with the config items.
 *
 */
class CommentedConfigItem
{
    private ArrayList _comments = null;
    
    /**
	 * Sets the array of comments associated with this config item.
	 * @param comments ArrayList of comment strings.
	 */
	void setComments( ArrayList comments )
    {
        // Stores the caller's list itself, not a copy. Null is allowed and reads as no comments.
        _comments = comments;
    }
    
    /**
	 * Appends an ArrayList of comments to the comment strings 
     * associated with this config item.
	 * @param comments ArrayList of comment strings.
	 */
	void appendComments( ArrayList comments )
    {
        if ( _comments == null )
        {
            // The list is created lazily because items parsed without comments hold null.
            _comments = new ArrayList();
        }
        
        _comments.addAll( comments );
    }
    
    /**
     * Adds a comment string to those associated with this config item.
     * @param comment String containing the comment associated with this config item.
     */
    void addCommentLine( String comment )
    {
        if ( _comments == null )
        {
            _comments = new ArrayList();
        }
        
        _comments.add( comment );
    }
    
	/**
	 * Returns a string containing concatenated comment lines, seperated by 
     * end of line characters.
	 * @return String containing concatenated comment lines, seperated by 
     * end of line characters.
	 */
	String comments()
    {
        StringBuffer sb = new StringBuffer();
        
        if (_comments != null)
        {
            int size = _comments.size();
            
            for (int i = 0; i < size; i++)
            {
                sb.append( _comments.get( i ) );
                // Every line, the last included, ends with the platform line separator, so the
                // text sits directly above a header or key line. Null or empty comments give "".
                sb.append( System.getProperty( "line.separator" ) );
            }
        }
        
        return sb.toString();
    }
    
    /**
     * Returns an ArrayList containing the comment lines associated with this
     * config item.
     * @return ArrayList containing the comment lines associated with this config 
     * item. */
    ArrayList clonedComments()
    {
        return _comments == null ? null : (ArrayList)_comments.clone();
    }
    
    /**
     * Clears the array of comment strings associated with this config item.
     *
     */
    void clear()
    {
        // Leaves an empty list rather than null; comments() returns "" either way.
        _comments = new ArrayList();
    }
}
