package com.pelratra.android.common.calling;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelratra.android.common.permissions.ContactsPermission;
import com.github.tamir7.contacts.Contact;
import com.github.tamir7.contacts.Contacts;

import java.util.Collections;
import java.util.List;

import model.account.entity.AccountEntity;
import model.account.repository.AccountRepository;
import model.common.utils.PhoneNumbersUtil;
import model.contact.entity.ContactEntity;
import model.contact.repository.ContactRepository;

public class CallActivityHelper {

  private final ContactRepository mContactRepository;
  private final AccountRepository mAccountRepository;
  private final Context mContext;
  private List<Contact> phoneContacts;
  private List<ContactEntity> remoteContacts;


  public CallActivityHelper(ContactRepository contactRepository, Context context, AccountRepository accountRepository) {
    mContactRepository = contactRepository;
    mAccountRepository = accountRepository;
    // Starts empty so that a SecurityException from the query below leaves an empty list rather
    // than null.
    phoneContacts = Collections.emptyList();

    try {
      phoneContacts = Contacts.getQuery().find();
    } catch (SecurityException e) {
      e.printStackTrace();
    }

    mContext = context;
  }

  // Takes a phone number and separately:-
  // a) sets labelName to a user friendly name if available before fallback to just displaying the number passed in.
  // b) sets labelNumber for what to display in the more muted secondary label. This will be the number if
  //    a user friendly name was found, otherwise it will be left empty.
  public void updateLabelsBasedOnPhoneNumber(TextView labelName, TextView labelNumber, String phoneNumber,
                                             String remoteUserName, ImageView iconView) {
    labelName.setText(remoteUserName != null && !remoteUserName.equals("") ? remoteUserName : phoneNumber);
    labelNumber.setText(remoteUserName != null && !remoteUserName.equals("") ? phoneNumber : "");

    AccountEntity account = mAccountRepository.getCurrentAccountDetails();
    // Without an account there is no country code for normalizing, so the name or number set above
    // stays.
    if (account == null) {
      return;
    }

    String countryCode = account.getCountry();
    // Converts to E.164 using the account's country so that local numbers match the normalized
    // numbers in contacts.
    String phoneNumberE164 = PhoneNumbersUtil.phoneNumberToE164(phoneNumber, countryCode);

    if (ContactsPermission.hasPermission(mContext)) {
      List<Contact> contacts = Contacts.getQuery()
          .hasPhoneNumber()
          .whereEqualTo(Contact.Field.PhoneNormalizedNumber, phoneNumberE164)
          .find();

      // A match in the device's contacts takes priority: the first result's name is shown and the
      // remote lookup is skipped.
      if (contacts.size() > 0) {
        labelName.setText(contacts.get(0).getDisplayName());
        labelNumber.setText(phoneNumberE164);
        return;
      }
    }

    // Runs only when the device's contacts gave no match or permission is missing; a null contact
    // or an error leaves the labels unchanged.
    mContactRepository.getContactByPhoneNumber(phoneNumberE164)
        .subscribe(contact -> {
          if (contact != null) {
            labelName.setText(contact.getName());
            labelNumber.setText(phoneNumber);
          }
        }, Throwable::printStackTrace);
  }
}
