/*
 * Links the view_dialer layout to ViewDialerBinding. One mapBindings pass over root fills a
 * five-slot array, with the root FrameLayout in slot 0 and the four id-mapped views after it. The
 * private constructor reorders those slots into the parent's parameter order. Nothing is bound to
 * data, so executeBindings only clears the dirty flags that invalidateAll sets.
 */
package com.pelratra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelratra.android.R;

public class ViewDialerBindingImpl extends ViewDialerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow the put order here. Slot 0 has no entry and holds the root.
        sViewsWithIds.put(R.id.number_input_edit_text, 1);
        sViewsWithIds.put(R.id.key_pad_container, 2);
        sViewsWithIds.put(R.id.key_pad_view, 3);
        sViewsWithIds.put(R.id.button_call, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewDialerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers the root and four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewDialerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes button, container, keypad and input, so slots are passed in the order
        // 4, 2, 3, 1. For example, buttonCall comes from slot 4, the last id registered.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.pelratra.android.common.views.KeyPadView) bindings[3]
            , (com.pelratra.android.common.views.NumberInputView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the rebind it requests sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
