/*
 * Produces random 32-character lowercase hex strings by hashing a random UUID's text with MD5.
 */
package model.common.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class StringUtil {

    public static String randomString() {
        return stringToMD5(UUID.randomUUID().toString());
    }

    private static String stringToMD5(String string) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes());
            byte[] mdbytes = md.digest();

            // convert the bytes to two-digit hex
            StringBuilder sb = new StringBuilder();
            for (byte mdbyte : mdbytes)
                sb.append(Integer.toString((mdbyte & 0xff) + 0x100, 16).substring(1));
            return sb.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

}
