/*
 * String helpers: a hex MD5 digest, a printable run of random bytes, extraction of regex capture
 * groups from the first match, and a two-letter abbreviation of a name.
 */
package com.pelratra.android.common.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    public static final String stringToMD5(String string) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII text can hash differently
            // across platforms; a null string throws NullPointerException.
            messageDigest.update(string.getBytes());
            byte[] digest = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking turns the signed byte into 0..255 (-1 becomes 255, "ff"), and the
                // padding turns 10 ("a") into "0a", so the digest is always 32 hex characters.
                String hexString = Integer.toHexString(b & 0xff);
                while (hexString.length() < 2) {
                    hexString = "0" + hexString;
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String randomString(int numBytes) {
        try {
            // Arrays.toString renders the bytes as signed decimals in brackets, so three bytes
            // come out like "[12, -5, 97]", not as a compact token.
            return Arrays.toString(SecureRandom.getInstance("SHA1PRNG").generateSeed(numBytes));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String extractFirstCaptureGroupFromString(String str, String REGEX) {
        // Throws IndexOutOfBoundsException when nothing matches or the first group is unset, and
        // NullPointerException for a null string.
        return extractCaptureGroups(str, REGEX).get(0);
    }

    public static ArrayList<String> extractCaptureGroups(String str, String REGEX) {
        if (str == null) {
            return null;
        }
        Matcher m = Pattern.compile(REGEX).matcher(str);
        // Only the first match is examined; later matches are ignored.
        if (!m.find()) {
            return new ArrayList<>();
        }
        ArrayList<String> groups = new ArrayList<>();
        int i = 1;
        // Collect groups until one is missing or the index runs past the group count
        while (true) {
            try {
                String group = m.group(i);
                // An unset optional group stops collection and drops every later group, so
                // "(a)?(b)" on "b" yields an empty list.
                if (group == null) {
                    break;
                }
                groups.add(group);
                i++;
            } catch (Exception e) {
                return groups;
            }
        }
        return groups;
    }

    /**
     * "Ada Lovelace" gives "AL" and "Ada" gives "Aa"; spaces around the name count as no word. A
     * name of at most one character (an unnamed chat has "") is returned unchanged.
     */
    public static String stringToAbbr(String name) {
        String[] split = name.trim().split(" ");
        if (name.length() <= 1) {
            return name;
        }
        // trim() keeps the first and last tokens non-empty, and extra inner spaces only add empty
        // middle tokens, so "Ada  B" gives "AB".
        if (split.length > 1) {
            String firstName = split[0];
            String lastName = split[split.length - 1];
            return String.format("%s%s", firstName.charAt(0), lastName.charAt(0));
        }
        return String.format("%s%s", name.charAt(0), name.charAt(name.length() - 1));
    }
}
