/*
 * Builds a key from two TextViews stacked vertically and centred, reading the digit and the
 * letters from XML attributes once in the constructor. The digit is kept for getDigit, which
 * KeyPadView reads on each click.
 */
package com.pelratra.android.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelratra.android.R;

/**
 * One key of the key pad: its digit (app:digit) above its letters (app:letters).
 */
public class DialpadButton extends LinearLayout {
    private final String digit;

    public DialpadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DialpadButton);
        // Null when the attribute is missing, and then getDigit also returns null.
        digit = a.getString(R.styleable.DialpadButton_digit);
        String letters = a.getString(R.styleable.DialpadButton_letters);
        // The TypedArray must be recycled; both strings are read before this point, so they stay
        // valid afterwards.
        a.recycle();
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Lets the whole key, not just its text, take the presses that KeyPadView listens for.
        setClickable(true);
        TextView digitView = new TextView(context);
        digitView.setText(digit);
        digitView.setTextSize(28);
        addView(digitView);
        TextView lettersView = new TextView(context);
        lettersView.setText(letters);
        addView(lettersView);
    }

    public String getDigit() {
        return digit;
    }
}
