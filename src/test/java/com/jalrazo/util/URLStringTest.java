/*
 * Edits a URLString in place: it replaces host and port, adds, resets and removes parameters, and
 * checks the rebuilt text. Values are percent-encoded in toString, and setParameter keeps q in its
 * first position.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class URLStringTest {

    @Test
    public void editsServerAndParameters() {
        URLString url = new URLString("http://old:80/page");
        url.setServerAndPort("localhost:8080");
        url.addParameter("q", "a b");
        url.addParameter("n", 5);
        url.setParameter("q", "c&d");
        assertEquals("http://localhost:8080/page?q=c%26d&n=5", url.toString());
        assertEquals("c&d", URLString.decode(url.getParameter("q")));
        url.removeParameter("q");
        assertEquals("http://localhost:8080/page?n=5", url.toString());
    }
}
