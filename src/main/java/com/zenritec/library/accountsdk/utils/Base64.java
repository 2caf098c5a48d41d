package com.zenritec.library.accountsdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64 {
    static private char[] legalChars = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ"
            + "abcdefghijklmnopqrstuvwxyz"
            + "0123456789" + "+/").toCharArray();

    static private int decode(char c) {
        if (c >= 'A' && c <= 'Z')
            return c - 'A';
        if (c >= 'a' && c <= 'z')
            return c - 'a' + 26;
        if (c >= '0' && c <= '9')
            return c - '0' + 26 + 26;
        switch (c) {
            case '+':
                return 62;
            case '/':
                return 63;
            case '=':
                return 0;
            default:
                throw new RuntimeException("unexpected code: " + c);
        }
    }

    /**
     * Decodes the given Base64 string and writes the data bytes to the given stream.
     *
     * @param s  The Base64 string
     * @param os The stream receiving the decoded data bytes
     */
    static private void decode(String s, OutputStream os) throws IOException {
        int i = 0;

        int len = s.length();

        while (true) {
            // Skip whitespace
            while (i < len && s.charAt(i) <= ' ')
                i++;

            // No need to be too strict about trailing =
            if (i == len)
                break;

            int tri = (decode(s.charAt(i)) << 18)
                    + (decode(s.charAt(i + 1)) << 12)
                    + (decode(s.charAt(i + 2)) << 6)
                    + (decode(s.charAt(i + 3)));

            os.write((tri >> 16) & 255);

            // No need to be too strict about trailing =
            if (s.charAt(i + 2) == '=')
                break;

            os.write((tri >> 8) & 255);

            // No need to be too strict about trailing =
            if (s.charAt(i + 3) == '=')
                break;

            os.write(tri & 255);

            i += 4;
        }
    }

    /**
     * Decodes the given Base64 string into a byte array.
     *
     * @param s The Base64 string
     * @return A byte array containing the decoded data bytes.
     */
    static public byte[] decode(String s) {
        ByteArrayOutputStream os = null;
        try {
            os = new ByteArrayOutputStream();
            decode(s, os);
            return os.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    static public String encode(byte[] orig) {
        int origIndex = 0;
        int origSize = orig.length;
        int end = origSize - 3;
        int groupCount = 0;

        StringBuffer retBuf = new StringBuffer(orig.length * 3 / 2);

        final String LINE_BREAK = " ";
        final char EQUAL = '=';

        while (origIndex <= end) {
            int tri = ((0xff & orig[origIndex]) << 16)
                    | ((0xff & orig[origIndex + 1]) << 8)
                    | (0xff & orig[origIndex + 2]);

            retBuf.append(legalChars[(tri >> 18) & 0x3f]);
            retBuf.append(legalChars[(tri >> 12) & 0x3f]);
            retBuf.append(legalChars[(tri >> 6) & 0x3f]);
            retBuf.append(legalChars[tri & 0x3f]);
            origIndex += 3;

            // A space follows every 15 groups of four characters
            if (groupCount++ >= 14) {
                groupCount = 0;
                retBuf.append(LINE_BREAK);
            }
        }

        if (origIndex == origSize - 2) {
            int remainder = (0xff & orig[origIndex]) << 16;
            origIndex++;
            remainder |= (0xff & orig[origIndex]) << 8;
            retBuf.append(legalChars[(remainder >> 18) & 0x3f]);
            retBuf.append(legalChars[(remainder >> 12) & 0x3f]);
            retBuf.append(legalChars[(remainder >> 6) & 0x3f]);
            retBuf.append(EQUAL);
        } else if (origIndex == origSize - 1) {
            int remainder = (0xff & orig[origIndex]) << 16;
            retBuf.append(legalChars[(remainder >> 18) & 0x3f]);
            retBuf.append(legalChars[(remainder >> 12) & 0x3f]);
            retBuf.append(EQUAL);
            retBuf.append(EQUAL);
        }
        return retBuf.toString();
    }
}
