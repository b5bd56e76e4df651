/*
 * Handles a ringing call. Accept sends ACTION_ANSWER, decline uses the base hang-up, and the
 * screen then waits for the state broadcast. On CONFIRMED it hands over to CallActivity with its
 * own extras plus the state and finishes; on DISCONNECTED it only finishes.
 */
package com.pelratra.android.module.phone.activity;

import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pelratra.android.Application;
import com.pelratra.android.R;
import com.pelratra.android.common.sip.SipService;
import com.pelratra.android.databinding.ActivityIncomingCallBinding;

import javax.inject.Inject;

import org.pjsip.pjsua2.pjsip_inv_state;

import model.authenticate.repository.AuthRepository;

/**
 * A ringing call: accept answers it and opens the call screen once it is connected, decline ends
 * it. Closes when the call ends.
 */
public class IncomingCallActivity extends BaseCallActivity {

    @Inject
    KeyguardManager mKeyguardManager;
    @Inject
    AuthRepository authRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Application.get().getEyloComponent().inject(this);
        super.onCreate(savedInstanceState);
        ActivityIncomingCallBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_incoming_call);
        // This screen has no caller icon, so null is passed.
        showCaller(binding.callerIdTitle, binding.callerIdNumber, null);
        binding.buttonAccept.setOnClickListener(v -> answer());
        binding.buttonDecline.setOnClickListener(v -> hangUp());
    }

    /**
     * Overrides the base's empty answer, so the headset call key also answers here.
     */
    @Override
    protected void answer() {
        SipService.send(this, new Intent(SipService.ACTION_ANSWER));
    }

    @Override
    protected void onCallStateChanged(int state) {
        if (state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
            // The copied extras carry the number and name, so CallActivity shows the same caller.
            // EXTRA_STATE makes it open as answered instead of calling.
            startActivity(new Intent(this, CallActivity.class).putExtras(getIntent()).putExtra(SipService.EXTRA_STATE, state));
            finish();
        } else if (state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            finish();
        }
    }
}
