/*
 * Concrete binding for the incoming call layout, whose root is a FrameLayout rather than a
 * LinearLayout. mapBindings fills a five-slot array. The two TextViews and two ImageButtons in
 * slots 1 to 4 are cast and passed to the superclass. One dirty flag records a pending rebind;
 * executeBindings just clears it, since no data is bound.
 */
package com.pelratra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelratra.android.R;

public class ActivityIncomingCallBindingImpl extends ActivityIncomingCallBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids to slots 1 to 4; the root sits at slot 0. The ids R.id.button_accept and
	 * R.id.button_decline feed the buttonAccept and buttonDecline fields.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.callerIdTitle, 1);
		sViewsWithIds.put(R.id.callerIdNumber, 2);
		sViewsWithIds.put(R.id.button_accept, 3);
		sViewsWithIds.put(R.id.button_decline, 4);
	}
	// views
	@NonNull
	private final FrameLayout mboundView0;
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityIncomingCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Size 5 covers the root plus four views. For example, R.id.button_accept is put at slot
		// 3, so bindings[3] becomes buttonAccept.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private ActivityIncomingCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ImageButton) bindings[3]
			, (ImageButton) bindings[4]
			, (TextView) bindings[2]
			, (TextView) bindings[1]
			);
		this.mboundView0 = (FrameLayout) bindings[0];
		// Clears the root's tag so setRootTag can associate this binding with the root.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Sets the flag to 1 and requests a rebind, so one pass is pending after construction.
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
			// Nonzero means a rebind is still owed.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Nothing is stored because the class has no variable fields; true is returned for any id.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No fields are observed (count 0), so this always returns false.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Only resets the flag, which ends the pending state.
			mDirtyFlags = 0;
		}
	}
}
