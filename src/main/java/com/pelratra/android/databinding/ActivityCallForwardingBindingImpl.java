/*
 * Concrete binding for the call forwarding layout. It maps the inflated tree into an array, casts
 * the entries that have ids to their widget types, and tracks one dirty flag. The constructor runs
 * mapBindings, passes the views to the superclass and tags the root. It then calls invalidateAll
 * to request a first rebind. The class binds no variables, so executeBindings only clears the
 * flag.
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

public class ActivityCallForwardingBindingImpl extends ActivityCallForwardingBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view id to its slot in the bindings array. Slot 0 holds the root LinearLayout, so
	 * the ids take slots 1 to 6.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.enableCallForwardingSwitchButton, 2);
		sViewsWithIds.put(R.id.callForwardingNumber, 3);
		sViewsWithIds.put(R.id.requireKeyPressSwitchButton, 4);
		sViewsWithIds.put(R.id.keepOriginalCallerIdSwitchButton, 5);
		sViewsWithIds.put(R.id.saveButton, 6);
	}
	// views
	@NonNull
	private final LinearLayout mboundView0;
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityCallForwardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The array size is 7: the root at slot 0 plus six views with ids. For example,
		// R.id.callForwardingNumber is put at slot 3, so bindings[3] becomes the EditText field.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private ActivityCallForwardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (EditText) bindings[3]
			, (Switch) bindings[2]
			, (Switch) bindings[5]
			, (Switch) bindings[4]
			, (Button) bindings[6]
			, (Toolbar) bindings[1]
			);
		this.mboundView0 = (LinearLayout) bindings[0];
		// Clears the root's tag; setRootTag then associates this binding with the root view.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Sets the flag to 1 and requests a rebind, so the binding starts with one pending pass.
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
			// Any nonzero flag means a rebind is still owed. The read holds the same lock as the
			// writes in invalidateAll and executeBindings.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// The class keeps no variable fields, so the value is dropped and true is returned for
		// every variableId.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local field count is 0, so nothing is observed; false tells the base class no rebind
		// is needed.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// There are no expressions to evaluate, so this only resets the flag.
			// hasPendingBindings then reports false until the next invalidateAll.
			mDirtyFlags = 0;
		}
	}
}
