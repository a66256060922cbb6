package com.jalrazo.util;

/**
 * HtmlUtil is a collection of methods for manipulating Html.
 */
public class HtmlUtil {

    /**
     * tidyTdrHtml - takes a String as an arguement and returns the same String with all necessary ampersands &amp;'s converted 
     * to &amp;amp; so that the String displays correctly in an Html environment.  Also closes an open
     * Html paragraph so that paragraphs display one line apart from each other.  If the arguement is
     * null or the empty String, then the empty String is returned.
     *
     * @param html java.lang.String with Html in it
     * @return java.lang.String with "tidied" Html
     */
    public static String tidyTdrHtml(String html) {
        // Blank input gives "" rather than null.
        if (StringUtil.isNotBlank(html)) {
            html = tidyParagraphs(html);
            html = tidyAmpersands(html);
            return html;
        } else {
            return ("");
        }
    }

    /**
     * getEntity - takes a String and an int and returns the text starting at the offset, up to seven
     * characters long, stopping before a space or after a ;.
     * @param html java.lang.String being processed for correct Html
     * @param offset int current position in the String in the processing loop
     * @return java.lang.String entity text read from the offset
     */
    public static String getEntity(String html, int offset) {
        StringBuffer entity = new StringBuffer(10);
        int count = 0;
        // The seven characters include the '&', so "&quot;" (six) fits. A space ends the read
        // early, so "& b" yields just "&".
        for (;(offset < html.length()) && (count<7) ; offset++,count++) {
            char ch = html.charAt(offset);
            if (ch == ' ') {
                break;
            } else {
                entity.append(ch);
                if (ch == ';') {
                    break;
                }
            }
        }
        return (entity.toString());
    }

    /**
     * tidyParagraphs - takes a String as an arguement and returns the same String with all
     * &lt;p&gt; tags replaced by &lt;p /&gt; and all &lt;/p&gt; end tags removed, so that
     * paragraphs look normal.
     *
     * @param html java.lang.String with html in it
     * @return java.lang.String with valid, trimmmed html
     */
    public static String tidyParagraphs(String html) {

        // The patterns hold no regex metacharacters and matching is case-sensitive, so "<P>" and
        // "<p class=x>" are left as they are.
        html = html.replaceAll("<p>","<p />");
        html = html.replaceAll("</p>","");

        return html;
    }


    /**
     * tidyAmpersands - takes a String as an arguement and returns the same String with all necessary ampersands &amp;'s converted 
     * to &amp;amp; so that the String displays correctly in an Html environment.
     *
     * @param html java.lang.String with Html in it
     * @return java.lang.String with "tidied" Html
     */
    public static String tidyAmpersands(String html) {

        StringBuffer buf = new StringBuffer(html.length());
        for (int i = 0;i < html.length(); i++) {
            char ch = html.charAt(i);
            if (ch != '&') {
                buf.append(ch);
            } else { //& found
                String entity = getEntity(html,i);
                if (entity.equals("&lt;")) {
                    // Only the '&' is appended here. The rest of the entity is copied by later
                    // iterations, since i advances one character at a time.
                    buf.append("&");
                } else if (entity.equals("&gt;")) {
                    buf.append("&");
                } else if (entity.equals("&amp;")) {
                    buf.append("&");
                } else if (entity.equals("&quot;")) {
                    buf.append("&");
                } else if ( (entity.length() > 1) && (entity.charAt(1) == '#') ) {
                    buf.append("&");
                } else {
                    // A lone ampersand, as in "A & B", becomes "A &amp; B".
                    buf.append("&amp;"); //bad entry, tidy up.
                }
            }
        }
        return (buf.toString());
    }
}
