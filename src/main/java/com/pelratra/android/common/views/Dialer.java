/*
 * Inflates view_dialer, takes the EditText from its number input and wires the key pad to it. A
 * key press first tells the listener the digit and then appends it to the field. The append
 * changes the text, so the TextWatcher then reports the whole new number. Other edits, such as the
 * delete key, report only the new number and no digit.
 */
package com.pelratra.android.common.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.pelratra.android.databinding.ViewDialerBinding;

/**
 * Number field above a key pad (view_dialer). Key presses append to the number; the listener hears
 * each digit and each change of the number.
 */
public class Dialer extends FrameLayout {
    public interface Listener {
        void digitWasPressed(String digit);

        void exitButtonWasPressed();

        void numberWasChanged(String number);
    }

    private final EditText numberInput;
    /**
     * Can be null; every callback checks it, so events that happen before setListener are dropped.
     */
    private Listener listener;

    public Dialer(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewDialerBinding binding = ViewDialerBinding.inflate(LayoutInflater.from(context), this, true);
        numberInput = binding.numberInputEditText.getEditText();
        binding.keyPadView.setListener(digit -> {
            if (listener != null) {
                listener.digitWasPressed(digit);
            }
            // Appending at the end ignores the cursor position, so digits always go after the
            // existing text.
            numberInput.append(digit);
        });
        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.numberWasChanged(s.toString());
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Returns the raw text of the field; it is not passed through PhoneNumberUtils.format.
     */
    public String getNumber() {
        return numberInput.getText().toString();
    }
}
