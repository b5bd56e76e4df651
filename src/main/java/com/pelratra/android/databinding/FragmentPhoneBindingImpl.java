/*
 * Fills the phone binding from a FrameLayout root. mapBindings uses the two-entry table to put the
 * Dialer in slot 1 and the call button in slot 2 of a three-slot array. The private constructor
 * passes them up, takes the root from slot 0, and calls invalidateAll. Since no value is bound,
 * executeBindings just zeroes the flags.
 */
package com.pelratra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelratra.android.R;
import com.pelratra.android.common.views.Dialer;

public class FragmentPhoneBindingImpl extends FragmentPhoneBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.dialer, 1);
		sViewsWithIds.put(R.id.buttonCallFab, 2);
	}
	// views
	@NonNull
	private final FrameLayout mboundView0;
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	public FragmentPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private FragmentPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The call button, slot 2, is passed before the Dialer, slot 1, to match the superclass
		// parameter order.
		super(bindingComponent, root, 0
			, (FloatingActionButton) bindings[2]
			, (Dialer) bindings[1]
			);
		this.mboundView0 = (FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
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
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	/**
	 * Zero local fields were registered in the super call, so no observed change can ever mark the
	 * binding dirty.
	 */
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
}
