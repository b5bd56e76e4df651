/*
 * Normalises a phone number to E.164 with libphonenumber, using the region code to interpret
 * numbers written without an international prefix.
 */
package model.common.utils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

public class PhoneNumbersUtil {
    public static String phoneNumberToE164(String phoneNumber, String regionCode) {
        final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        try {
            // The region only matters when the number has no leading plus; "+44…" keeps its own
            // country code whatever region is passed.
            PhoneNumber number = phoneUtil.parse(phoneNumber, regionCode);

            phoneNumber = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (Exception e) {
            // unparsable numbers are returned unchanged
        }

        return phoneNumber;
    }
}
