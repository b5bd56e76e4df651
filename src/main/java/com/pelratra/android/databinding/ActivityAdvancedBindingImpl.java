/*
 * Concrete binding that finds the activity_advanced views once, at construction. The layout has no
 * variables or expressions, so nothing is bound afterwards. sViewsWithIds gives each view id its
 * slot in the bindings array, and slot 0 is the root LinearLayout. mapBindings fills that array,
 * the private constructor hands the slots to the base class, and the dirty flag only records
 * whether a rebind is pending.
 */
package com.pelratra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelratra.android.R;

public class ActivityAdvancedBindingImpl extends ActivityAdvancedBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots run from 1 to 9, so the count of 10 passed to mapBindings must stay one more than the
	 * highest slot.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.use4GSwitchButton, 2);
		sViewsWithIds.put(R.id.useGSMSwitchButton, 3);
		sViewsWithIds.put(R.id.stunEnabledButton, 4);
		sViewsWithIds.put(R.id.callForwardingNumber, 5);
		sViewsWithIds.put(R.id.saveButton, 6);
		sViewsWithIds.put(R.id.makeDefaultDialerButton, 7);
		sViewsWithIds.put(R.id.batteryOptimizationButton, 8);
		sViewsWithIds.put(R.id.systemAlertButton, 9);
	}
	// views
	@NonNull
	private final LinearLayout mboundView0;
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityAdvancedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	private ActivityAdvancedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 0 local fields means no observable is watched, so onFieldChange never has anything to
		// handle.
		super(bindingComponent, root, 0
			, (Button) bindings[8]
			, (EditText) bindings[5]
			, (Button) bindings[7]
			, (Button) bindings[6]
			, (Switch) bindings[4]
			, (Button) bindings[9]
			, (Toolbar) bindings[1]
			, (Switch) bindings[2]
			, (Switch) bindings[3]
			);
		this.mboundView0 = (LinearLayout) bindings[0];
		// Clears the tag the root carried while mapping; setRootTag then stores this binding on
		// the root so that a later bind can find it again.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// A single dirty bit stands for the whole binding; requestRebind schedules
				// executeBindings, which only clears it.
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
		// Accepts any variable id and stores nothing, because the layout declares no variables.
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
