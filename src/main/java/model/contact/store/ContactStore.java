/*
 * Keeps contacts in memory in two maps: contact id to entity, and E.164 phone number to contact
 * id. setContactList adds or overwrites entries, indexing both the personal and the work phone,
 * and number lookups resolve through the id map. Each operation does its work only when
 * subscribed, so nothing is read or changed until a caller subscribes. clear swaps in fresh maps
 * instead of emptying the existing ones.
 */
package model.contact.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Singleton;

import model.common.utils.PhoneNumbersUtil;
import model.contact.entity.ContactEntity;

import rx.Observable;

@Singleton
public class ContactStore {

    private HashMap<String, ContactEntity> contactListById = new HashMap<>();

    private HashMap<String, String> contactListByPhoneNumber = new HashMap<>();

    public Observable<ContactEntity> getContactById(String id) {
        return Observable.create(subscriber -> {
            subscriber.onNext(contactListById.get(id));
            subscriber.onCompleted();
        });
    }

    public Observable<ContactEntity> getContactByPhoneNumber(String phoneNumber) {
        return Observable.create(subscriber -> {
            // An unknown number gives a null id, and HashMap.get(null) returns null, so the
            // subscriber receives null rather than an error.
            String contactId = contactListByPhoneNumber.get(phoneNumber);

            subscriber.onNext(contactListById.get(contactId));
            subscriber.onCompleted();
        });
    }

    public Observable<List<ContactEntity>> getContacts() {
        return Observable.create(subscriber -> {
            // Copies the values into a new list so callers don't hold a live view of the map.
            subscriber.onNext(new ArrayList<>(contactListById.values()));
            subscriber.onCompleted();
        });
    }

    public Observable<Boolean> setContactList(List<ContactEntity> contacts, String countryCode) {
        return Observable.create(subscriber -> {
            for (ContactEntity contact : contacts) {
                contactListById.put(contact.getId(), contact);

                if (contact.getPhone() != null && !contact.getPhone().equals("")) {
                    // Both numbers point to the same id; if two contacts share a number, the later
                    // one in the list wins the key.
                    contactListByPhoneNumber.put(PhoneNumbersUtil.phoneNumberToE164(contact.getPhone(), countryCode), contact.getId());
                }

                if (contact.getWorkPhone() != null && !contact.getWorkPhone().equals("")) {
                    contactListByPhoneNumber.put(PhoneNumbersUtil.phoneNumberToE164(contact.getWorkPhone(), countryCode), contact.getId());
                }
            }

            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }

    public Observable<Boolean> clear() {
        return Observable.create(subscriber -> {
            contactListById = new HashMap<>();
            contactListByPhoneNumber = new HashMap<>();

            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }

}
