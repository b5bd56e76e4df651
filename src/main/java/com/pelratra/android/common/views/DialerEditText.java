/*
 * Edit field that keeps the soft keyboard hidden while still taking focus and touches. After every
 * focus change and every touch it asks the InputMethodManager to hide the keyboard, but only when
 * this view is the active input target.
 */
package com.pelratra.android.common.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class DialerEditText extends AppCompatEditText {
    public DialerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The isActive check keeps a field that has just taken focus elsewhere from losing its
        // keyboard.
        if (imm != null && imm.isActive(this)) {
            imm.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The normal handling, including cursor placement and any keyboard request, runs first, so
        // the hide that follows wins.
        boolean returnValue = super.onTouchEvent(event);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive(this)) {
            imm.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
        }
        return returnValue;
    }
}
