package com.github.tamir7.contacts;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (see Contacts): reads the phone and organization rows of the contacts data table and
 * groups them per contact, keeping the contacts that match the conditions set.
 */
public class Query {

    private static final String[] COLUMNS = {Data.CONTACT_ID, Data.DISPLAY_NAME, Data.MIMETYPE,
            Data.DATA1, Phone.TYPE, Phone.NORMALIZED_NUMBER};

    private final Context context;
    private boolean hasPhoneNumber;
    private String normalizedNumber;

    Query(Context context) {
        this.context = context;
    }

    public Query hasPhoneNumber() {
        hasPhoneNumber = true;
        return this;
    }

    /**
     * The field is ignored and the value always filters on normalized number, unlike the library,
     * which uses the given field.
     */
    public Query whereEqualTo(Contact.Field field, Object value) {
        normalizedNumber = String.valueOf(value);
        return this;
    }

    public List<Contact> find() {
        Map<Long, Contact> contacts = new LinkedHashMap<>();
        // Only phone and organization rows are read, so emails and other data the library loads
        // stay absent.
        try (Cursor c = context.getContentResolver().query(Data.CONTENT_URI, COLUMNS,
                Data.MIMETYPE + " IN (?, ?)", new String[]{Phone.CONTENT_ITEM_TYPE, Organization.CONTENT_ITEM_TYPE}, null)) {
            while (c != null && c.moveToNext()) {
                Contact contact = contacts.computeIfAbsent(c.getLong(0), id -> new Contact(id, c.getString(1)));
                if (Phone.CONTENT_ITEM_TYPE.equals(c.getString(2))) {
                    contact.phoneNumbers.add(new PhoneNumber(c.getString(3), PhoneNumber.Type.of(c.getInt(4)), c.getString(5)));
                } else if (Organization.CONTENT_ITEM_TYPE.equals(c.getString(2))) {
                    contact.companyName = c.getString(3);
                }
            }
        }
        List<Contact> found = new ArrayList<>();
        for (Contact contact : contacts.values()) {
            if ((!hasPhoneNumber || !contact.phoneNumbers.isEmpty()) && (normalizedNumber == null
                    || contact.phoneNumbers.stream().anyMatch(n -> normalizedNumber.equals(n.normalizedNumber)))) {
                found.add(contact);
            }
        }
        return found;
    }
}
