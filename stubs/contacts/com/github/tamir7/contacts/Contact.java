package com.github.tamir7.contacts;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (see Contacts): one device contact with its display name, company and phone numbers.
 */
public class Contact {

    /**
     * Only PhoneNormalizedNumber exists here; the library's Field lists many more fields.
     */
    public enum Field {
        PhoneNormalizedNumber
    }

    private final long id;
    private final String displayName;
    String companyName;
    final List<PhoneNumber> phoneNumbers = new ArrayList<>();

    Contact(long id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }
}
