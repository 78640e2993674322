/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters, or null if hashing fails, a null input included.
 */
package com.peltemex.hotelpro.util;

import android.util.Log;

import java.security.MessageDigest;

public final class Md5Util {

    public static String md5(String input) {
        char[] hexDigits = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'
        };
        try {
            MessageDigest md5Digest = MessageDigest.getInstance("MD5");
            md5Digest.update(input.toString().getBytes("UTF-8"));
            byte[] md5Bytes = md5Digest.digest();

            char[] charArray = new char[32];
            int index = 0;

            for (int i = 0; i < 16; i++) {
                byte b = md5Bytes[i];
                // Shift binds tighter than &, so this reads (b >>> 4) & 0xF, and the mask drops
                // the sign-extended bits; e.g. byte 0xA3 yields 'a' then '3'.
                charArray[index++] = hexDigits[(0xF & b >>> 4)];
                charArray[index++] = hexDigits[(b & 0xF)];
            }
            return new String(charArray);
        } catch (Exception e) {
            Log.e("MD5", "MD5 Exception", e);
            return null;
        }
    }
}
