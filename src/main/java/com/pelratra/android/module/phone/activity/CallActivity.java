/*
 * Runs the active call screen. After injection and the base registration, it binds the layout,
 * shows the caller, wires the four buttons and applies the starting state. Each state broadcast
 * relabels the screen from the call_states array and enables the controls only in the confirmed
 * state. Mute and transfer go to SipService as intents; a transfer first opens the dial pad or the
 * contacts for a result and then sends the number that comes back.
 */
package com.pelratra.android.module.phone.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pelratra.android.Application;
import com.pelratra.android.R;
import com.pelratra.android.common.sip.SipService;
import com.pelratra.android.databinding.ActivityCallBinding;
import com.pelratra.android.module.contact.activity.ContactListActivity;

import org.pjsip.pjsua2.pjsip_inv_state;

/**
 * The call screen: who is called, the call's state, mute, transfer and hang up. Starts in the
 * state of the intent's EXTRA_STATE, calling by default, and closes when the call ends.
 */
public class CallActivity extends BaseCallActivity {

    /**
     * Request code for the transfer picker, matched in onActivityResult.
     */
    private static final int REQUEST_TRANSFER = 1;

    private ActivityCallBinding binding;
    /**
     * Starts false with each new screen and is sent as an absolute value, not as a toggle.
     */
    private boolean mMuted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate, which registers through the injected manager.
        Application.get().getEyloComponent().inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_call);
        // The caller labels are set once from the intent; state changes do not touch them.
        showCaller(binding.callerIdTitle, binding.callerIdNumber, binding.callerIcon);
        binding.buttonHangup.setOnClickListener(v -> hangUp());
        binding.buttonMute.setOnClickListener(v -> toggleMute());
        binding.buttonTransferDialpad.setOnClickListener(v -> pickTransferNumber(PhoneActivity.class));
        binding.buttonTransferContacts.setOnClickListener(v -> pickTransferNumber(ContactListActivity.class));
        // The starting state is applied here directly, because broadcasts sent before the receiver
        // was registered never reach this screen.
        onCallStateChanged(getIntent().getIntExtra(SipService.EXTRA_STATE, pjsip_inv_state.PJSIP_INV_STATE_CALLING));
    }

    /**
     * Mute, transfer and hang up are enabled once the call is answered; hang up works before that too, to
     * cancel the call.
     */
    @Override
    protected void onCallStateChanged(int state) {
        // The state is used as an array index, so call_states needs one label per pjsip_inv_state
        // value, in order; a value past the end throws.
        binding.callStateLabel.setText(getResources().getStringArray(R.array.call_states)[state]);
        boolean answered = state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED;
        binding.buttonMute.enable(answered);
        binding.buttonTransferDialpad.enable(answered);
        binding.buttonTransferContacts.enable(answered);
        binding.buttonHangup.enable(answered);
        // On disconnect the label and buttons are updated first, then the screen closes.
        if (state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            finish();
        }
    }

    private void toggleMute() {
        if (!binding.buttonMute.isActivated()) {
            return;
        }
        mMuted = !mMuted;
        binding.buttonMute.activate(mMuted);
        // EXTRA_MUTE carries the new value: true after the first press, false after the second.
        SipService.send(this, new Intent(SipService.ACTION_MUTE).putExtra(SipService.EXTRA_MUTE, mMuted));
    }

    /**
     * Opens the dial pad or the contacts to pick the number the call is transferred to.
     */
    private void pickTransferNumber(Class<?> screen) {
        // Both transfer buttons check the dial-pad button, so they are gated together.
        if (!binding.buttonTransferDialpad.isActivated()) {
            return;
        }
        // Both picker screens get EXTRA_RETURN_AS_RESULT and answer under REQUEST_TRANSFER.
        startActivityForResult(new Intent(this, screen).putExtra(PhoneActivity.EXTRA_RETURN_AS_RESULT, true),
                REQUEST_TRANSFER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or any other result code sends no transfer.
        if (requestCode == REQUEST_TRANSFER && resultCode == PhoneActivity.RESULT_DIALED_NUMBER) {
            // The number is read from the returned intent under the key "DIALED_NUMBER" and sent
            // with the transfer action.
            SipService.send(this, new Intent(SipService.ACTION_TRANSFER)
                    .putExtra(SipService.EXTRA_NUMBER, data.getStringExtra("DIALED_NUMBER")));
        }
    }
}
