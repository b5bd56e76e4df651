/*
 * Normalizes a phone number for dialing with a single regular expression.
 */
package com.pelratra.android.common.utils;

public class PhoneNumberUtils {
    /**
     * The number as it is dialed: digits, '*' and '#', and a leading '+'; spaces and separators
     * are dropped.
     */
    public static String format(String number) {
        // The lookahead spares a '+' only at index 0, so "+1 (555) 0#" becomes "+15550#".
        return number.replaceAll("(?!^\\+)[^0-9*#]", "");
    }
}
