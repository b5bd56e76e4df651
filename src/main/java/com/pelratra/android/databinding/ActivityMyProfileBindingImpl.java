/*
 * Populates ActivityMyProfileBinding from a LinearLayout root and seven child views. mapBindings
 * walks the tree once into an eight-slot array placed by sViewsWithIds. The private constructor
 * casts each slot, passes them up, prepares the root, and invalidates so a first pass runs. The
 * binding observes nothing and binds no expressions, so its only state is the dirty flag.
 */
package com.pelratra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelratra.android.R;

public class ActivityMyProfileBindingImpl extends ActivityMyProfileBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots run from toolbar at 1 through saveButton at 7; slot 0 is the root.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.fullNameLabel, 2);
		sViewsWithIds.put(R.id.emailAddressLabel, 3);
		sViewsWithIds.put(R.id.firstNameEditText, 4);
		sViewsWithIds.put(R.id.lastNameEditText, 5);
		sViewsWithIds.put(R.id.emailAddressEditText, 6);
		sViewsWithIds.put(R.id.saveButton, 7);
	}
	// views
	@NonNull
	private final LinearLayout mboundView0;
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityMyProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	private ActivityMyProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Casts read the slots out of order to fit the parameter list: emailAddressEditText comes
		// from slot 6 and toolbar from slot 1.
		super(bindingComponent, root, 0
			, (EditText) bindings[6]
			, (TextView) bindings[3]
			, (EditText) bindings[4]
			, (TextView) bindings[2]
			, (EditText) bindings[5]
			, (Button) bindings[7]
			, (Toolbar) bindings[1]
			);
		this.mboundView0 = (LinearLayout) bindings[0];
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
		// No variable is stored; every id is reported as set.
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
