/*
 * Image button for call actions with two independent visual states. enable/disable flip the view's
 * activated flag and fade it to half opacity. activate/deactivate tint the icon with the primary
 * color and the background white, or remove both tints; each boolean overload just picks one side.
 */
package com.pelratra.android.common.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.pelratra.android.R;

public class CallActionButton extends AppCompatImageView {
    public static final float DISABLED_ALPHA = 0.5f;
    public static final float ENABLED_ALPHA = 1.0f;

    public CallActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
        // Only the activated flag and alpha change; setEnabled is never called, so a disabled
        // button still receives clicks.
        setActivated(true);
        setAlpha(ENABLED_ALPHA);
    }

    public void disable() {
        setActivated(false);
        setAlpha(DISABLED_ALPHA);
    }

    public void enable(boolean enabled) {
        if (enabled) {
            enable();
        } else {
            disable();
        }
    }

    public void activate() {
        setColorFilter(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        Drawable buttonBackground = getBackground();
        DrawableCompat.setTint(buttonBackground, Color.WHITE);
        setBackground(buttonBackground);
    }

    public void deactivate() {
        clearColorFilter();
        Drawable buttonBackground = getBackground();
        // A null tint list removes the tint, restoring the background drawable's own colors.
        DrawableCompat.setTintList(buttonBackground, null);
        setBackground(buttonBackground);
    }

    public void activate(boolean activated) {
        if (activated) {
            activate();
        } else {
            deactivate();
        }
    }
}
