/*
 * Checks that stringToAbbr takes the initials of the first and last words, ignores a leading space
 * and gives an empty result for empty input.
 */
package com.pelratra.android.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void abbreviationTakesFirstAndLastWordsInitialsAlsoAfterALeadingSpace() {
        assertEquals("AL", StringUtil.stringToAbbr("Ada Lovelace"));
        assertEquals("AL", StringUtil.stringToAbbr(" Ada Lovelace"));
        assertEquals("", StringUtil.stringToAbbr(""));
    }
}
