package com.jalrazo.xml;

/** XML helpers. */
public class Utility
{
    /**
     * Escapes the five characters XML reserves (&lt; &gt; &amp; &quot; &apos;); null gives null.
     */
    public static String makeXMLSafe( String text )
    {
        if ( text == null )
            return null;
        StringBuffer sb = new StringBuffer( text.length() );
        for ( int i = 0; i < text.length(); i++ )
        {
            char c = text.charAt( i );
            switch ( c )
            {
                case '<':  sb.append( "&lt;" ); break;
                case '>':  sb.append( "&gt;" ); break;
                case '&':  sb.append( "&amp;" ); break;
                case '"':  sb.append( "&quot;" ); break;
                case '\'': sb.append( "&apos;" ); break;
                default:   sb.append( c );
            }
        }
        return sb.toString();
    }
}
