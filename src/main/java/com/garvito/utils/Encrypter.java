/*
 * Returns the lowercase hex MD5 digest of a string's UTF-8 bytes. It returns an empty string for
 * null or empty input, or when the encoding or the MD5 algorithm is unavailable.
 */
package com.garvito.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Encrypter {

    public static String doMD5Encode(String str) {
        String md5Str = "";
        if(TextUtils.isEmpty(str)){
            return md5Str;
        }
        MessageDigest digester = null;
        try {
            digester = MessageDigest.getInstance("MD5");
            digester.reset();
            digester.update(str.getBytes("utf-8"));

        } catch (UnsupportedEncodingException e) {
            return md5Str;
        } catch (NoSuchAlgorithmException e) {
            return md5Str;
        }
        byte[] byte_arr = digester.digest();
        StringBuilder md5StrBuff = new StringBuilder();
        for (int i = 0; i < byte_arr.length; i++) {
            // 0xFF & turns the signed byte into 0 to 255, so -1 becomes "ff". toHexString drops
            // leading zeros, so 0x0A gives "a" and needs a "0" prefix. The 16-byte digest
            // therefore always yields 32 characters.
            if (Integer.toHexString(0xFF & byte_arr[i]).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byte_arr[i]));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & byte_arr[i]));
            }
        }
        return md5StrBuff.toString();
    }
}
