package com.pelratra.android.common.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * The dialer's number field: a DialerEditText, which keeps the soft keyboard away.
 */
public class NumberInputView extends FrameLayout {
    private final DialerEditText editText;

    public NumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new DialerEditText(context, null);
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setGravity(Gravity.CENTER);
        editText.setTextSize(28);
        addView(editText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public EditText getEditText() {
        return editText;
    }
}
