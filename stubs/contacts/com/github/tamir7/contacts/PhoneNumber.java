package com.github.tamir7.contacts;

import android.provider.ContactsContract.CommonDataKinds.Phone;

/**
 * Stand-in (see Contacts): one number of a device contact, with its type.
 */
public class PhoneNumber {

    public enum Type {
        WORK, WORK_MOBILE, COMPANY_MAIN, OTHER;

        /**
         * Home, mobile and other types that the library keeps apart all become OTHER here.
         */
        static Type of(int phoneType) {
            switch (phoneType) {
                case Phone.TYPE_WORK: return WORK;
                case Phone.TYPE_WORK_MOBILE: return WORK_MOBILE;
                case Phone.TYPE_COMPANY_MAIN: return COMPANY_MAIN;
                default: return OTHER;
            }
        }
    }

    private final String number;
    private final Type type;
    final String normalizedNumber;

    PhoneNumber(String number, Type type, String normalizedNumber) {
        this.number = number;
        this.type = type;
        this.normalizedNumber = normalizedNumber;
    }

    public String getNumber() {
        return number;
    }

    public Type getType() {
        return type;
    }
}
