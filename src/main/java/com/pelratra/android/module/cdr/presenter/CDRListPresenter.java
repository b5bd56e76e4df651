/*
 * Keeps the call record list for the history screen and turns repository entities into view models
 * for its view. Records come in two ways: the constructor subscribes to the repository's record
 * stream, and refreshCDRItems reloads contacts and then records, clearing the list first. Both
 * paths go through processCdrEntities, which sorts newest first, filters by the selected tab and
 * the current user, and then pushes the list to the view if one is attached. A row click opens a
 * call-back dialog, which can also play the record's first recording through one shared
 * MediaPlayer.
 */
package com.pelratra.android.module.cdr.presenter;

import android.app.AlertDialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.pelratra.android.R;
import com.pelratra.android.common.activity.Activity;
import com.pelratra.android.common.di.PerActivity;
import com.pelratra.android.common.presenter.BasePresenter;
import com.pelratra.android.common.utils.DialHelper;
import com.pelratra.android.module.cdr.viewmodel.CDRViewModel;
import com.pelratra.android.router.RouterInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import model.account.repository.AccountRepository;
import model.authenticate.repository.AuthRepository;
import model.cdr.entity.CDREntity;
import model.cdr.repository.CDRRepository;
import model.contact.repository.ContactRepository;
import model.user.entity.UserEntity;
import model.user.repository.UserRepository;

@PerActivity
public class CDRListPresenter extends BasePresenter<CDRListPresenter.ViewInterface> {

    private static final String TAG = "Phone";

    public interface ViewInterface extends BasePresenter.ViewInterface {
        void setItems(List<CDRViewModel> items);
        Activity getContext();
    }

    AccountRepository accountRepository;

    CDRRepository cdrRepository;
    ContactRepository contactRepository;
    UserRepository userRepository;
    AuthRepository authRepository;

    /**
     * Indexes must match adapter positions, since didClickCDRItem looks rows up by position.
     */
    private List<CDRViewModel> cdrItems;

    /**
     * One player is reused for every recording, and playAudioFromUri resets it before each use.
     */
    MediaPlayer mediaPlayer;

    /**
     * The tab index as reported by the view. Index 1 turns off the per-user filter.
     */
    private int selectedTabIndex = 0;

    @Inject
    public CDRListPresenter(
            RouterInterface router,
            AccountRepository accountRepository,
            CDRRepository cdrRepository,
            ContactRepository contactRepository,
            UserRepository userRepository,
            AuthRepository authRepository
    ) {
        super(router);

        this.cdrItems = new ArrayList<>();

        this.accountRepository = accountRepository;
        this.cdrRepository = cdrRepository;
        this.contactRepository = contactRepository;
        this.userRepository = userRepository;
        this.authRepository = authRepository;

        this.mediaPlayer = new MediaPlayer();

        // This subscription appends records to cdrItems without clearing it. Records that arrive
        // before a view is attached are kept and only reach the view on a later update.
        this.cdrRepository.getCDRInteractions().subscribe(this::processCdrEntities);
    }

    public void updateView() {
        // Does nothing while no view is attached; the list is kept for the next update.
        if (getView() == null) {
            return;
        }

        getView().setItems(cdrItems);
    }

    public void didClickCDRItem(int position) {
        CDRViewModel cdrViewModel = cdrItems.get(position);
        if (cdrViewModel == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getView().getParentActivity());
        builder
            .setMessage(R.string.dialog_call_history_callback_message)
            .setTitle(R.string.dialog_call_history_callback_title)
            .setPositiveButton(R.string.dialog_call_history_callback, (dialog, id) -> {
                // An inbound call is returned to the caller's number and an outbound call to the
                // callee's. Any other direction leaves the number empty, and nothing is dialed.
                String callDirection = cdrViewModel.getCallDirection();
                String calleeNumber = "";

                if (callDirection.equals("inbound")) {
                    calleeNumber = cdrViewModel.getCallerIdNumber();
                } else if (callDirection.equals("outbound")) {
                    calleeNumber = cdrViewModel.getCalleeIdNumber();
                }

                if (! calleeNumber.equals("")) {
                    DialHelper.fromActivity(getView().getContext())
                        .callNumber(calleeNumber, "");

                    // After the call is placed, the number is saved under "last_dialed" in the
                    // default shared preferences.
                    PreferenceManager.getDefaultSharedPreferences(getView().getContext()).edit().putString("last_dialed", calleeNumber).apply();
                }
            });

        // The play button appears only when the record has at least one recording, and only the
        // first recording is played.
        if (cdrViewModel.getMediaRecordings().size() > 0) {
            builder.setNeutralButton(R.string.dialog_call_history_play_media_recording,
                    (dialog, id) -> playAudioFromUri(cdrViewModel.getMediaRecordings().get(0)));
        }

        builder.create().show();
    }

    public void refreshCDRItems() {
        if (getView() == null) {
            return;
        }

        // Contacts load first, so the rows find their names in the contact cache on first open.
        // The call records load whether or not that fetch succeeds.
        this.contactRepository.updateContacts()
                .onErrorReturn(error -> null)
                .flatMap(contacts -> this.cdrRepository.updateCDRInteractions())
                .subscribe(
                cdrs -> {
                    // The list is cleared here and not in processCdrEntities, so a refresh
                    // replaces the whole list while stream updates add to it.
                    cdrItems.clear();
                    processCdrEntities(cdrs);
                }, error -> {
                    // On failure the current list is still pushed, so setItems runs and the
                    // fragment's spinner stops.
                    error.printStackTrace();
                    updateView();
                }
        );
    }

    private void processCdrEntities(List<CDREntity> cdrs) {
        // Sorts the list in place by timestamp, newest first; timestamps 100 and 200 come out as
        // 200, 100.
        Collections.sort(cdrs, (lhs, rhs) -> {
            return rhs.getTimestamp().compareTo(lhs.getTimestamp());
        });

        UserEntity currentUser = userRepository.getCurrentUserDetails();

        for (CDREntity entity : cdrs) {
            // A record involves the user if the user owns it, or if its caller number or dialed
            // number equals the user's presence id.
            boolean relevantEntity = entity.getOwnerId().equals(currentUser.getId())
                    || entity.getCallerIdNumber().equals(currentUser.getPresenceId())
                    || entity.getDialedNumber().equals(currentUser.getPresenceId());

            // Tab 1 lists every call; other tabs only calls involving the current user
            if ((this.selectedTabIndex == 1) || (relevantEntity)) {
                cdrItems.add(createViewModelForCDRItem(entity));
            }
        }

        updateView();
    }

    private CDRViewModel createViewModelForCDRItem(CDREntity entity) {
        // The current account id and auth token are read again for each view model as it is
        // created.
        return new CDRViewModel(
                entity,
                contactRepository,
                accountRepository.getCurrentAccountDetails().getId(),
                authRepository.getToken());
    }

    public void showScreenForUri(Uri uri) {
        getRouter().openUri(getView().getParentActivity(), uri);
    }

    public void didChangeTab(int selectedTabIndex) {
        // The index is stored before the refresh because processCdrEntities reads it. If no view
        // is attached the refresh returns at once and the new index only takes effect on the next
        // refresh.
        this.selectedTabIndex = selectedTabIndex;
        this.refreshCDRItems();
    }

    private void playAudioFromUri(String mediaRecordingURL) {
        // Return the shared player to the idle state so a new source can be set
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // prepareAsync() loads the source off the main thread and playback starts once it is
        // prepared. A failure to set the source is only printed, and no dialog appears.
        try {
            mediaPlayer.setDataSource(mediaRecordingURL);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();

            // The playback dialog reuses the call-back title and message strings, with pause and
            // stop buttons.
            AlertDialog.Builder builder = new AlertDialog.Builder(getView().getParentActivity());
            builder
                .setMessage(R.string.dialog_call_history_callback_message)
                .setTitle(R.string.dialog_call_history_callback_title)
                .setPositiveButton(R.string.dialog_call_history_pause_media_recording, (dialog, id) -> {
                    mediaPlayer.pause();
                })
                .setNegativeButton(R.string.dialog_call_history_stop_media_recording, (dialog, id) -> {
                    mediaPlayer.stop();
                    dialog.dismiss();
                });

            AlertDialog alertDialog = builder.create();

            // When playback ends, the player is stopped and the dialog closed. A stopped player
            // can only play again after the reset at the top of this method.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.stop();
                    alertDialog.dismiss();
                }
            });

            alertDialog.show();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
