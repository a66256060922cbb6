/*
 * Checks StringUtil's text helpers by example: whole-number tests, replacement, splitting, casing,
 * currency trimming, quote and HTML entity handling, mailto escaping and query parsing. It also
 * tests the command-line entry, whose printed result runMain extracts.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Hashtable;

import org.junit.Test;

public class StringUtilTest {

    /**
     * System.out is swapped for a buffer and restored in finally, so a failing main cannot leave
     * later output going into the buffer. The result is the text after the "]to[" marker with the
     * last printed character dropped. For example, a line ending in ]to[abcde plus one closing
     * character yields abcde.
     */
    private static String runMain(String... args) {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            StringUtil.main(args);
        } finally {
            System.setOut(out);
        }
        String printed = buf.toString().trim();
        return printed.substring(printed.indexOf("]to[") + 4, printed.length() - 1);
    }

    @Test
    public void mainEncryptsThenDecryptsBack() {
        // Mode 2 is fed mode 1's printed output with the same second argument and must give back
        // the original first argument, 12345.
        String encrypted = runMain("1", "12345", "abcde");
        assertEquals("abcde", encrypted);
        assertEquals("12345", runMain("2", encrypted, "abcde"));
    }

    @Test
    public void textCalls() {
        assertTrue(StringUtil.isAWholeNumber("-5"));
        assertFalse(StringUtil.isAWholeNumber("19.99"));
        // The three-argument form matches regardless of case, since the capital A is replaced as
        // well.
        assertEquals("x-x-b", StringUtil.replaceString("a-A-b", "a", "x"));
        assertEquals("a''b''", StringUtil.replaceString("a'b'", "'", "''", true));
        assertArrayEquals(new String[] {"555-555-5555", "Extension 123"},
                StringUtil.splitString("555-555-5555 Extension 123", " "));
        assertEquals("John Smith, MD", StringUtil.convertToMixedCase("JOHN SMITH, MD", true));
        assertEquals("1650.99", StringUtil.trimCurrency("$1,650.99"));
        assertEquals("Who's", StringUtil.unStripQuote(StringUtil.stripQuote("Who's")));
        assertEquals("&lt;b&gt; &#233;", StringUtil.escapeHtml("<b> \u00e9"));
        assertEquals("<b> \u00e9", StringUtil.unescapeHtml("&lt;b&gt; &#233;"));
        assertEquals("1-800-555-1234", StringUtil.formatPhoneNumber("1800 555 1234"));
        assertEquals("005", StringUtil.formatClub("5"));
    }

    @Test
    public void splitsFieldsAndMultiCharacterDelimiters() {
        // Adjacent delimiters yield an empty field rather than being merged, and a two-character
        // delimiter is matched as a whole.
        assertArrayEquals(new String[] {"a", "", "b"}, StringUtil.makeTokens("a,,b", ","));
        assertArrayEquals(new String[] {"a", "b", "c"}, StringUtil.makeTokens("a::b::c", "::"));
        // The end value is looked for after the token, not inside it.
        assertEquals("k=&w&z", StringUtil.replaceString("k=&v&z", "=&", "=&w", "&"));
    }

    @Test
    public void decodesAndEscapesEntities() {
        // stripNamedEntities decodes one level only, so &amp;lt; ends as &lt;. unescapeHtml
        // accepts a numeric entity without its semicolon, both at the end of the text and before a
        // space, and reads hex as well as decimal forms.
        assertEquals("&lt;", StringUtil.stripNamedEntities("&amp;lt;"));
        assertEquals("A", StringUtil.unescapeHtml("&#65"));
        assertEquals("A b", StringUtil.unescapeHtml("&#65 b"));
        assertEquals("AB", StringUtil.unescapeHtml("&#x41;&#66;"));
        assertEquals("a%0ab", StringUtil.escapeMailToParam("a\nb"));
    }

    @Test
    public void parsesEveryQueryPair() {
        // The expected table shows the parsing rules. Keys come back upper-cased. A value keeps
        // everything after the first '=', as in b=x=y. A pair without '=' (c) is dropped. Anything
        // before '?' is ignored, so both URLs give the same table.
        Hashtable<String, String> expected = new Hashtable<String, String>();
        expected.put("A", "1");
        expected.put("B", "x=y");
        expected.put("D", "4");
        assertEquals(expected, StringUtil.parseURL("?a=1&b=x=y&c&d=4"));
        assertEquals(expected, StringUtil.parseURL("page?a=1&b=x=y&c&d=4"));
    }
}
