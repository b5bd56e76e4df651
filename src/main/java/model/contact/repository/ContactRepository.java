/*
 * Coordinates contact data between the network client and the in-memory contact store, using the
 * current account's id and country. Plain reads go straight to the store. updateContacts fetches
 * the account's contacts remotely, writes them into the store, then emits the fetched list. Phone
 * lookups are normalised to E.164 with the account's country so they match the keys the store
 * built when indexing the same contacts.
 */
package model.contact.repository;

import java.util.List;

import model.account.entity.AccountEntity;
import model.account.store.AccountStore;
import model.common.network.NetworkClientInterface;
import model.common.network.response.ArrayResponse;
import model.common.utils.PhoneNumbersUtil;
import model.contact.entity.ContactEntity;
import model.contact.store.ContactStore;

import rx.Observable;

public class ContactRepository {

    private ContactStore contactStore;
    private AccountStore accountStore;
    private NetworkClientInterface networkClient;

    public ContactRepository(ContactStore contactStore, AccountStore accountStore, NetworkClientInterface networkClient) {
        this.contactStore = contactStore;
        this.accountStore = accountStore;
        this.networkClient = networkClient;
    }

    public Observable<List<ContactEntity>> getContacts() {
        return contactStore.getContacts();
    }

    public Observable<ContactEntity> getContactByPhoneNumber(String phoneNumber) {
        return Observable.create(subscriber -> {
            // The account is read inside create, so it is taken at subscription time, not when the
            // Observable is built.
            String e164PhoneNumber = PhoneNumbersUtil.phoneNumberToE164(phoneNumber, accountStore.getCurrentAccount().getCountry());

            contactStore.getContactByPhoneNumber(e164PhoneNumber).subscribe(contact -> {
                subscriber.onNext(contact);
                subscriber.onCompleted();
            }, subscriber::onError);
        });
    }

    public Observable<List<ContactEntity>> updateContacts() {
        return Observable.create(subscriber -> {
            AccountEntity currentAccount = accountStore.getCurrentAccount();

            networkClient.getContacts(currentAccount.getId())
                    .map(ArrayResponse::getItems)
                    .subscribe(contacts -> {
                        // The store's create body runs synchronously on subscribe, so the phone
                        // and id indexes are filled before the list is emitted downstream.
                        contactStore.setContactList(contacts, currentAccount.getCountry()).subscribe();

                        subscriber.onNext(contacts);
                        subscriber.onCompleted();
                    }, subscriber::onError);
        });
    }
}
