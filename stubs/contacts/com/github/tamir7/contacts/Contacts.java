package com.github.tamir7.contacts;

import android.content.Context;

/**
 * Stand-in for the phone-contacts library com.github.tamir7.contacts (not served): queries the
 * device's contacts through ContactsContract. The Application calls initialize once at start.
 */
public final class Contacts {

    private static Context context;

    private Contacts() {
    }

    public static void initialize(Context context) {
        Contacts.context = context.getApplicationContext();
    }

    public static Query getQuery() {
        return new Query(context);
    }
}
