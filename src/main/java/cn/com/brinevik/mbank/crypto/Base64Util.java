/*
 * Encodes bytes to standard Base64 text with = padding and decodes such text back, mapping each
 * character to its 6-bit value through decodeChar. decode streams the result into a
 * ByteArrayOutputStream via decodeTo and turns an IOException into a RuntimeException.
 */
package cn.com.brinevik.mbank.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Base64Util {
    private static final char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * Maps A-Z to 0-25, a-z to 26-51, digits to 52-61, + to 62 and / to 63. The pad character =
     * yields 0, so a padded group still decodes, and any other character throws.
     */
    private static int decodeChar(char c) {
        int value;
        if(c >= 65 && c <= 90) {
            value = c - 65;
        } else if(c >= 97 && c <= 122) {
            value = c - 97 + 26;
        } else if(c >= 48 && c <= 57) {
            value = c - 48 + 26 + 26;
        } else {
            switch(c) {
            case 43:
                value = 62;
                break;
            case 47:
                value = 63;
                break;
            case 61:
                value = 0;
                break;
            default:
                throw new RuntimeException("unexpected code: " + c);
            }
        }

        return value;
    }

    public static String encode(byte[] data) {
        int i = 0;
        int length = data.length;
        // Capacity is only a starting size; the output is four characters per three input bytes,
        // and the buffer grows as needed.
        StringBuffer buffer = new StringBuffer(data.length * 3 / 2);

        int triple;
        // Each full group of three bytes becomes one 24-bit value split into four 6-bit indexes.
        // For bytes 0x4D 0x61 0x6E the indexes are 19, 22, 5 and 46, giving "TWFu".
        for(int limit = length - 3; i <= limit; i += 3) {
            triple = (data[i] & 255) << 16 | (data[i + 1] & 255) << 8 | data[i + 2] & 255;
            buffer.append(alphabet[triple >> 18 & 63]);
            buffer.append(alphabet[triple >> 12 & 63]);
            buffer.append(alphabet[triple >> 6 & 63]);
            buffer.append(alphabet[triple & 63]);
        }

        // pad the trailing one or two bytes
        if(i == 0 + length - 2) {
            triple = (data[i] & 255) << 16 | (data[i + 1] & 255) << 8;
            buffer.append(alphabet[triple >> 18 & 63]);
            buffer.append(alphabet[triple >> 12 & 63]);
            buffer.append(alphabet[triple >> 6 & 63]);
            buffer.append("=");
        } else if(i == 0 + length - 1) {
            triple = (data[i] & 255) << 16;
            buffer.append(alphabet[triple >> 18 & 63]);
            buffer.append(alphabet[triple >> 12 & 63]);
            buffer.append("==");
        }

        return buffer.toString();
    }

    private static void decodeTo(String text, OutputStream out) throws IOException {
        int i = 0;
        int length = text.length();

        // Expects groups of four non-whitespace characters. Whitespace is skipped only between
        // groups, and a trailing group shorter than four characters throws
        // StringIndexOutOfBoundsException.
        while(true) {
            // skip whitespace and control characters
            while(i < length && text.charAt(i) <= 32) {
                ++i;
            }

            if(i == length) {
                return;
            }

            int triple = (decodeChar(text.charAt(i)) << 18) + (decodeChar(text.charAt(i + 1)) << 12) + (decodeChar(text.charAt(i + 2)) << 6) + decodeChar(text.charAt(i + 3));
            out.write(triple >> 16 & 255);
            // A pad at the third or fourth position ends decoding after one or two bytes, so any
            // text after the first padded group is ignored.
            if(text.charAt(i + 2) == 61) {
                return;
            }

            out.write(triple >> 8 & 255);
            if(text.charAt(i + 3) == 61) {
                return;
            }

            out.write(triple & 255);
            i += 4;
        }
    }

    public static byte[] decode(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            decodeTo(text, out);
        } catch (IOException e) {
            throw new RuntimeException();
        }

        byte[] bytes = out.toByteArray();

        try {
            out.close();
        } catch (IOException e) {
            System.err.println("Error while decoding BASE64: " + e.toString());
        }

        return bytes;
    }
}
