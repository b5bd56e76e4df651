/*
 * Builds the row in code: an EditText that takes all spare width and a delete button at its
 * natural size. Dialer reaches the field through getEditText to append digits and watch for
 * changes. The delete button edits the same Editable, so its removals reach those watchers too.
 */
package com.pelratra.android.common.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelratra.android.R;

/**
 * The dialer's number field: a DialerEditText, which keeps the soft keyboard away, and beside it a
 * delete key that removes the last character.
 */
public class NumberInputView extends LinearLayout {
    private final DialerEditText editText;

    public NumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new DialerEditText(context, null);
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setGravity(Gravity.CENTER);
        editText.setTextSize(28);
        // Zero width with weight 1 makes the field fill whatever space the delete button leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        Button delete = new Button(context);
        delete.setId(R.id.number_delete_button);
        delete.setText(R.string.dialer_delete);
        delete.setOnClickListener(v -> {
            Editable number = editText.getText();
            // Does nothing on an empty field; otherwise it removes one character from the end, so
            // "123" becomes "12".
            if (number.length() > 0) {
                number.delete(number.length() - 1, number.length());
            }
        });
        addView(delete, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public EditText getEditText() {
        return editText;
    }
}
