/*
 * Links the view_key_pad layout to ViewKeyPadBinding. One mapBindings pass over root fills a
 * thirteen-slot array: the root FrameLayout in slot 0 and the twelve buttons in the slots listed
 * in sViewsWithIds. The private constructor then reorders those slots into the parent's field
 * order. No data is bound, so the dirty flags only record whether a rebind was requested, and
 * executeBindings simply clears them.
 */
package com.pelratra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelratra.android.R;

public class ViewKeyPadBindingImpl extends ViewKeyPadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow keypad reading order: 1 to 9, then star at 10, 0 at 11 and pound at
        // 12. Slot 0 has no entry and holds the root.
        sViewsWithIds.put(R.id.dialpadButton1, 1);
        sViewsWithIds.put(R.id.dialpadButton2, 2);
        sViewsWithIds.put(R.id.dialpadButton3, 3);
        sViewsWithIds.put(R.id.dialpadButton4, 4);
        sViewsWithIds.put(R.id.dialpadButton5, 5);
        sViewsWithIds.put(R.id.dialpadButton6, 6);
        sViewsWithIds.put(R.id.dialpadButton7, 7);
        sViewsWithIds.put(R.id.dialpadButton8, 8);
        sViewsWithIds.put(R.id.dialpadButton9, 9);
        sViewsWithIds.put(R.id.dialpadButtonStar, 10);
        sViewsWithIds.put(R.id.dialpadButton0, 11);
        sViewsWithIds.put(R.id.dialpadButtonPound, 12);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewKeyPadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots hold the root plus twelve buttons. The size must stay above the largest slot
        // number registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewKeyPadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are mapped into the parent's field order. dialpadButton0 takes bindings[11],
        // buttons 1 to 9 take matching slots, pound takes slot 12 and star takes slot 10. For
        // example, the second-to-last argument is the pound button, so it reads bindings[12].
        super(bindingComponent, root, 0
            , (com.pelratra.android.common.views.DialpadButton) bindings[11]
            , (com.pelratra.android.common.views.DialpadButton) bindings[1]
            , (com.pelratra.android.common.views.DialpadButton) bindings[2]
            , (com.pelratra.android.common.views.DialpadButton) bindings[3]
            , (com.pelratra.android.common.views.DialpadButton) bindings[4]
            , (com.pelratra.android.common.views.DialpadButton) bindings[5]
            , (com.pelratra.android.common.views.DialpadButton) bindings[6]
            , (com.pelratra.android.common.views.DialpadButton) bindings[7]
            , (com.pelratra.android.common.views.DialpadButton) bindings[8]
            , (com.pelratra.android.common.views.DialpadButton) bindings[9]
            , (com.pelratra.android.common.views.DialpadButton) bindings[12]
            , (com.pelratra.android.common.views.DialpadButton) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag links this binding to root so it can be
        // fetched from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks the single rebind bit. Any nonzero value makes
                // hasPendingBindings return true until executeBindings resets the flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is kept, and every variableId reports true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
