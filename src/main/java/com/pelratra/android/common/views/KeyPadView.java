/*
 * Inflates view_key_pad and attaches one click listener to each of its twelve DialpadButtons. A
 * click reads that button's digit and passes it to the single listener, which Dialer sets so that
 * it can append the digit.
 */
package com.pelratra.android.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pelratra.android.databinding.ViewKeyPadBinding;

/**
 * The twelve keys of view_key_pad; each press hands the key's digit to the listener.
 */
public class KeyPadView extends FrameLayout {
    public interface Listener {
        void keyWasPressed(String digit);
    }

    private Listener listener;

    public KeyPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewKeyPadBinding binding = ViewKeyPadBinding.inflate(LayoutInflater.from(context), this, true);
        // Any key left out of this array gets no click listener, so a key added to the layout must
        // also be added here.
        DialpadButton[] buttons = {binding.dialpadButton0, binding.dialpadButton1, binding.dialpadButton2,
                binding.dialpadButton3, binding.dialpadButton4, binding.dialpadButton5, binding.dialpadButton6,
                binding.dialpadButton7, binding.dialpadButton8, binding.dialpadButton9,
                binding.dialpadButtonStar, binding.dialpadButtonPound};
        for (DialpadButton button : buttons) {
            button.setOnClickListener(v -> {
                // The listener is read at click time, so one set after construction still gets
                // presses; with none set, presses are dropped.
                if (listener != null) {
                    listener.keyWasPressed(button.getDigit());
                }
            });
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
