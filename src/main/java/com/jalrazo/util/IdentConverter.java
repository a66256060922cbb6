/*
 * Converts byte arrays to uppercase hexadecimal strings and back, two digits per byte, with one
 * shared digit table serving both directions, so a byte array passed through identityToString and
 * then stringToIdentity comes back unchanged.
 */
package com.jalrazo.util;

/**
 * IdentConverter is a utility program that changes an identity (array of bytes) to a String object and vice versa.
 */
public class IdentConverter {
        static final String[] hexCodes = {"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F"};

        public static String identityToString(byte[] ident) {
                StringBuffer result = new StringBuffer();
                for (int i = 0; i < ident.length; i++) {
                        // The & 0x0F removes the sign bits that >> copies in for a negative byte:
                        // byte -1 shifts to -1, the mask turns that into 15, and the byte prints
                        // as "FF".
                        result.append(hexCodes[(ident[i]>>4) & (byte) 0x0F ]);
                        result.append(hexCodes[ident[i] & (byte) 0x0F]);
                }
                return result.toString();
        }

        public static byte[] stringToIdentity(String ident) {
                byte[] result = new byte[ident.length() / 2];
                for (int i = 0; i < ident.length(); i += 2) {
                        long leftSide = 0;
                        long rightSide = 0;
                        // A digit's value is its index in hexCodes, so only the characters 0-9 and
                        // uppercase A-F match; any other character leaves that side at 0.
                        for (int j = 0; j < hexCodes.length; j++) {
                                if (ident.charAt(i) == hexCodes[j].charAt(0)) {
                                        leftSide = j;
                                        break;
                                }
                        }
                        for (int j = 0; j < hexCodes.length; j++) {
                                if (ident.charAt(i+1) == hexCodes[j].charAt(0)) {
                                        rightSide = j;
                                        break;
                                }
                        }
                        // Example: "A7" gives 10 << 4 | 7 = 167, which the byte cast stores as
                        // -89.
                        result[i/2] = (byte)((leftSide << 4) | rightSide);
                }
                return result;
        }

}
