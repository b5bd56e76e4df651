/*
 * Builds one display record for a contact list from one of three sources: a device address-book
 * contact, a stored contact entity, or a platform user with a presence status. Each constructor
 * maps its source onto the same fields and sets contactType to "phone", the entity's resource
 * type, or "platform-user". No setters exist, so the fields can only be changed by the class
 * itself.
 */
package com.pelratra.android.module.contact.viewmodel;

import com.github.tamir7.contacts.Contact;
import com.github.tamir7.contacts.PhoneNumber;

import model.contact.entity.ContactEntity;
import model.user.entity.UserEntity;

public class ContactViewModel {
    private String contactId;
    private String contactName;
    private String company;

    private String contactType;
    private String phoneNumber;
    private String phoneNumberWork;

    private String presenceStatus = "available";

    public ContactViewModel(Contact contact) {
        this.contactId = String.valueOf(contact.getId());
        this.contactName = contact.getDisplayName();
        this.company = contact.getCompanyName();
        // Each number overwrites its field, so with several work-type or several other numbers the
        // last one in list order wins. With no numbers, both fields stay null.
        for (com.github.tamir7.contacts.PhoneNumber number: contact.getPhoneNumbers()) {
            if (number.getType() == com.github.tamir7.contacts.PhoneNumber.Type.WORK ||
                    number.getType() == com.github.tamir7.contacts.PhoneNumber.Type.WORK_MOBILE ||
                    number.getType() == com.github.tamir7.contacts.PhoneNumber.Type.COMPANY_MAIN) {
                phoneNumberWork = number.getNumber();
            } else {
                this.phoneNumber = number.getNumber();
            }
        }
        this.contactType = "phone";
    }

    public ContactViewModel(ContactEntity contactEntity) {
        this.contactId = contactEntity.getId();
        this.contactName = contactEntity.getName();
        this.company = contactEntity.getCompanyName();
        this.phoneNumber = contactEntity.getPhone();
        this.phoneNumberWork = contactEntity.getWorkPhone();
        this.contactType = contactEntity.getResourceType();
    }

    public ContactViewModel(UserEntity userEntity, String presenceStatus) {
        this.contactId = userEntity.getId();
        this.contactName = userEntity.getName();
        // An empty company keeps getSearchQuery from appending "null" for users. Here phoneNumber
        // holds the presence id and phoneNumberWork stays null.
        this.company = "";
        this.phoneNumber = userEntity.getPresenceId();
        this.contactType = "platform-user";
        // A null status keeps the "available" default and skips the do-not-disturb check.
        // Otherwise do-not-disturb overrides the given status, so "busy" becomes "do_not_disturb".
        if (presenceStatus != null) {
            this.presenceStatus = presenceStatus;
            if (userEntity.doNotDisturbEnabled())
                this.presenceStatus = "do_not_disturb";
        }
    }

    public String getContactId() {
        return contactId;
    }

    public String getContactName() {
        if (contactName == null)
            return "";
        return contactName;
    }

    public String getCompany() {
        return company;
    }

    public String getContactType() {
        return contactType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoneNumberWork() {
        return phoneNumberWork;
    }

    public String getPresenceStatus() {
        return presenceStatus;
    }

    /**
     * Nulls are concatenated as text, e.g. name "Ann" with a null company gives "Ann null". Unlike
     * getContactName, this has no empty-string fallback.
     */
    public String getSearchQuery() {
        return contactName +
                " " +
                company;
    }
}
