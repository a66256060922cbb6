/*
 * Checks HTMLGenericTagParser on small tag strings: its self-test output, an instance built from
 * one tag, the static lookups, the attribute map and splitting text at tags.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

public class HTMLGenericTagParserTest {

    @Test
    public void selfTestMainPrintsAttributes() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            HTMLGenericTagParser.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String printed = buf.toString();
        assertTrue(printed.contains("pagename == somepage"));
        assertTrue(printed.contains("onMouseOut == someFunction(\"argument\")"));
        assertTrue(printed.contains("src == this is the source"));
    }

    @Test
    public void parsesTagTextAndAttributes() {
        HTMLGenericTagParser tag = new HTMLGenericTagParser("a",
                "<a HREF='u' checked Title=t>Anchor</a>");
        // Attribute names match in any case and values may be unquoted. A valueless attribute
        // reads as true, and setTagAttribute adds a new one.
        assertEquals("Anchor", tag.getTagText());
        assertEquals("u", tag.getTagAttribute("href"));
        assertEquals("t", tag.getTagAttribute("title"));
        assertTrue(tag.getTagBooleanAttribute("checked"));
        tag.setTagAttribute("size", "5");
        assertEquals("5", tag.getTagAttribute("size"));
    }

    @Test
    public void findsWholeNamesInAnyCase() {
        String img = "<img srcset='big.gif' src='small.gif'>";
        // Names must match whole: srcset must not be taken for src, nor the abbr element for a.
        assertEquals("small.gif", HTMLGenericTagParser.getTagAttribute(img, "img", "src"));
        assertEquals("t", HTMLGenericTagParser.getTagAttribute("<a href='u' Title='t'>", "a", "title"));
        assertEquals("hi", HTMLGenericTagParser.getTagValue("<abbr>x</abbr><a>hi</a>", "a"));
        assertEquals("Anchor", HTMLGenericTagParser.getTagValue("<a>Anchor</a>", "a"));
    }

    @Test
    public void hashesEachAttributeOnce() {
        HashMap<String, String> expected = new HashMap<String, String>();
        expected.put("HREF", "h");
        expected.put("CHECKED", "TRUE");
        expected.put("A", "TRUE");
        expected.put("B", "1");
        expected.put("TITLE", "x");
        // Keys come back upper-case, each attribute once, and an attribute with no value maps to
        // TRUE.
        assertEquals(expected, HTMLGenericTagParser.hashTagValues(
                "<a href=h checked a b=1 title='x'>Anchor text</a>", "a"));
        // a valueless attribute last in the tag
        assertEquals("TRUE", HTMLGenericTagParser.hashTagValues("<input type=x disabled>", "input").get("DISABLED"));
    }

    @Test(timeout = 5000)
    public void splitsTextAtTagsAndStopsAtAnUnclosedTag() {
        // Text around each element stays as its own part. An unclosed tag gives two parts with the
        // first flagged, and the timeout catches a scan that never ends.
        ArrayList<String> parts = HTMLGenericTagParser.parseTagText("a<x>b</x>c", "x");
        assertEquals("[a, <x>b</x>, c]", parts.toString());
        parts = HTMLGenericTagParser.parseTagText("a<x b", "x");
        assertEquals(2, parts.size());
        assertTrue(parts.get(0).contains("MISSING END APPLICATION TAG"));
    }
}
