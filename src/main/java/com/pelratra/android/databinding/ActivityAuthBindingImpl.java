/*
 * Concrete binding that finds the activity_auth views once, at construction, and binds nothing
 * afterwards because the layout has no variables. sViewsWithIds maps each view id to a slot, with
 * slot 0 for the root LinearLayout. mapBindings fills the array, the private constructor hands the
 * slots to the base class, and the dirty flag only records whether a rebind is pending.
 */
package com.pelratra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelratra.android.R;

public class ActivityAuthBindingImpl extends ActivityAuthBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots run from 1 to 6, so the count of 7 passed to mapBindings must stay one more than the
	 * highest slot.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.usernameTextView, 1);
		sViewsWithIds.put(R.id.passwordTextView, 2);
		sViewsWithIds.put(R.id.accountNameTextView, 3);
		sViewsWithIds.put(R.id.authenticateButton, 4);
		sViewsWithIds.put(R.id.authenticateSSOButton, 5);
		sViewsWithIds.put(R.id.loadingView, 6);
	}
	// views
	@NonNull
	private final LinearLayout mboundView0;
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private ActivityAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are passed in the base constructor's alphabetical order: slot 3,
		// accountNameTextView, goes first, and slot 1, usernameTextView, goes last.
		super(bindingComponent, root, 0
			, (EditText) bindings[3]
			, (Button) bindings[4]
			, (Button) bindings[5]
			, (ProgressBar) bindings[6]
			, (EditText) bindings[2]
			, (EditText) bindings[1]
			);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// A single dirty bit covers the whole binding; executeBindings only clears it.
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
