/*
 * tidyTdrHtml must reduce a paragraph to one empty p tag, escape bare ampersands only, and give
 * empty text for null.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HtmlUtilTest {

    @Test
    public void tidiesParagraphsAndLoneAmpersands() {
        assertEquals("<p />A &amp; B &amp; C &lt; &#38;",
                HtmlUtil.tidyTdrHtml("<p>A & B &amp; C &lt; &#38;</p>"));
        assertEquals("", HtmlUtil.tidyTdrHtml(null));
    }
}
