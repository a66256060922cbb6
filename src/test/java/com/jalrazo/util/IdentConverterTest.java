/*
 * Round-trips four bytes, among them 0x00, 0x7F and values with the sign bit set, through
 * identityToString and stringToIdentity. Each byte becomes two upper-case hex digits.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IdentConverterTest {

    @Test
    public void convertsBytesToHexAndBack() {
        byte[] ident = {0x00, 0x7F, (byte) 0xAB, (byte) 0xFF};
        assertEquals("007FABFF", IdentConverter.identityToString(ident));
        assertArrayEquals(ident, IdentConverter.stringToIdentity("007FABFF"));
    }
}
