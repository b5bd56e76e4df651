/*
 * Builds the settings binding from a LinearLayout root. The static table assigns slots 1 to 5 to
 * fullNameLabel, phoneNumberLabel, emailAddressLabel, doNotDisturbIcon and recyclerView, and
 * mapBindings fills a six-slot array. The private constructor maps those slots onto the superclass
 * fields. The root takes slot 0 and is tagged with this binding, then a first pass is requested;
 * that pass only clears the dirty flags.
 */
package com.pelratra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratra.android.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.fullNameLabel, 1);
		sViewsWithIds.put(R.id.phoneNumberLabel, 2);
		sViewsWithIds.put(R.id.emailAddressLabel, 3);
		sViewsWithIds.put(R.id.doNotDisturbIcon, 4);
		sViewsWithIds.put(R.id.recyclerView, 5);
	}
	// views
	@NonNull
	private final LinearLayout mboundView0;
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are reordered for the superclass: doNotDisturbIcon from slot 4 comes first. Slots
		// 3, 1 and 2 follow for the email, name and phone labels, and slot 5 supplies the list.
		super(bindingComponent, root, 0
			, (ImageView) bindings[4]
			, (TextView) bindings[3]
			, (TextView) bindings[1]
			, (TextView) bindings[2]
			, (RecyclerView) bindings[5]
			);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Resets the flags to one bit rather than all bits; either way hasPendingBindings sees a
	 * non-zero value.
	 */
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
