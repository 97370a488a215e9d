/*
 * Hashes a string with MD5 into lowercase hex, returning an empty string for empty input or when
 * MD5 is unavailable.
 */
package com.welrirel.fxc.cocoro.tools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Encryption {
    public static String md5(String str) {
        if (str.isEmpty()) {
            return "";
        }

        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // across platforms.
            byte[] md5Bytes = md5.digest(str.getBytes());
            String md5Str = "";
            for (byte md5Byte : md5Bytes) {
                // Masking with 0xff maps the signed byte to 0–255, e.g. -1 gives "ff" rather than
                // "ffffffff".
                String hex = Integer.toHexString(md5Byte & 0xff);
                // Pads single digits, e.g. 0x0a gives "0a", keeping output at 32 characters.
                if (hex.length() == 1) {
                    hex = '0' + hex;
                }
                md5Str = md5Str + hex;
            }
            return md5Str;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
