/*
 * Wraps one call detail record for display. The constructor copies the numbers, direction, owner
 * and duration from the entity, turns its timestamp into a label, and turns each recording id into
 * a preview URL. It also asks the contact repository for one contact observable per number. The
 * two contact fields start null and change only through their setters, so code that subscribes to
 * the observables can store the resolved contacts there.
 */
package com.pelratra.android.module.cdr.viewmodel;

import com.pelratra.android.common.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

import model.cdr.entity.CDREntity;
import model.contact.entity.ContactEntity;
import model.contact.repository.ContactRepository;

import rx.Observable;

public class CDRViewModel {

    private final String callerIdNumber;
    private final String calleeIdNumber;
    private final String callerIdName;
    private final String dateTimeLabel;
    private final String callDirection;
    private final Observable<ContactEntity> callerIdContactObservable;
    private final Observable<ContactEntity> calleeIdContactObservable;
    private final List<String> mediaRecordings;
    /**
     * Mutable, unlike the other fields, and null until a setter is called.
     */
    private ContactEntity callerIdContact;
    private ContactEntity calleeIdContact;
    private final String ownerId;
    private final int duration;

    public CDRViewModel(CDREntity cdrEntity, ContactRepository contactRepository, String accountId, String apiToken) {

        // The callee falls back to the dialed number when its id is null or empty. For example, a
        // callee id of "" and a dialed number of "200" give calleeIdNumber "200".
        String calleeNumber = cdrEntity.getCalleeIdNumber();
        if (calleeNumber == null || calleeNumber.equals("")) {
            calleeNumber = cdrEntity.getDialedNumber();
        }

        callerIdNumber = cdrEntity.getCallerIdNumber();
        calleeIdNumber = calleeNumber;
        callerIdName = cdrEntity.getCallerIdNumber();
        dateTimeLabel = DateTimeUtil.gregorianTimeStringToTime(cdrEntity.getGregorianTimestamp());
        callDirection = cdrEntity.getDirection();
        ownerId = cdrEntity.getOwnerId();
        duration = cdrEntity.getDurationInSeconds();

        mediaRecordings = new ArrayList<>();
        // A null or empty recording list leaves mediaRecordings empty rather than null, so
        // getMediaRecordings never returns null.
        if (cdrEntity.getMediaRecordings() != null && cdrEntity.getMediaRecordings().size() > 0) {
            cdrEntity.getMediaRecordings().forEach(recordingId -> {
                // Account id, recording id and token fill the three placeholders in that order,
                // and URLs keep the entity's recording order.
                String mediaUrl = String.format("https://recordings.voiceapp.example/v1/accounts/%s/recordings/%s/preview?token=%s", accountId, recordingId, apiToken);
                this.mediaRecordings.add(mediaUrl);
            });
        }

        // Both lookups use the resolved numbers, so the callee contact is searched by the dialed
        // number when the fallback applied.
        callerIdContactObservable = contactRepository.getContactByPhoneNumber(callerIdNumber);
        calleeIdContactObservable = contactRepository.getContactByPhoneNumber(calleeIdNumber);
    }

    public String getCallerIdNumber() {
        return callerIdNumber;
    }

    public String getCalleeIdNumber() {
        return calleeIdNumber;
    }

    public String getCallerIdName() {
        return callerIdName;
    }

    public String getDateTimeLabel() {
        return dateTimeLabel;
    }

    public String getCallDirection() {
        return callDirection;
    }

    /**
     * Returns the list itself, so changes made by a caller are seen by this object.
     */
    public List<String> getMediaRecordings() {
        return mediaRecordings;
    }

    public ContactEntity getCallerIdContact() {
        return callerIdContact;
    }

    public void setCallerIdContact(ContactEntity callerIdContact) {
        this.callerIdContact = callerIdContact;
    }

    public ContactEntity getCalleeIdContact() {
        return calleeIdContact;
    }

    public void setCalleeIdContact(ContactEntity calleeIdContact) {
        this.calleeIdContact = calleeIdContact;
    }

    public Observable<ContactEntity> getCallerIdContactObservable() {
        return callerIdContactObservable;
    }

    public Observable<ContactEntity> getCalleeIdContactObservable() {
        return calleeIdContactObservable;
    }

    public int getDuration() {
        return duration;
    }

    public String getOwnerId() {
        return ownerId;
    }
}
