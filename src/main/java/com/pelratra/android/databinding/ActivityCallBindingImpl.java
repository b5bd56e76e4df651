/*
 * Fills the eight view fields of ActivityCallBinding from a LinearLayout-rooted tree. The public
 * constructor has mapBindings collect views into a nine-slot array keyed by sViewsWithIds. The
 * private constructor casts each slot to its type and passes them up, then clears the root's tag,
 * registers itself on the root and calls invalidateAll. Since nothing is bound by expression,
 * executeBindings only resets the dirty flag.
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

import com.pelratra.android.R;
import com.pelratra.android.common.views.CallActionButton;

public class ActivityCallBindingImpl extends ActivityCallBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Each id's value is its array slot, 1 through 8, with 0 kept for the root.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.callerIcon, 1);
		sViewsWithIds.put(R.id.callerIdTitle, 2);
		sViewsWithIds.put(R.id.callerIdNumber, 3);
		sViewsWithIds.put(R.id.callStateLabel, 4);
		sViewsWithIds.put(R.id.buttonMute, 5);
		sViewsWithIds.put(R.id.buttonTransferDialpad, 6);
		sViewsWithIds.put(R.id.buttonTransferContacts, 7);
		sViewsWithIds.put(R.id.buttonHangup, 8);
	}
	// views
	@NonNull
	private final LinearLayout mboundView0;
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private ActivityCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots follow the id map, not the parameter order: buttonHangup is slot 8 and buttonMute
		// slot 5. The 0 says no fields are observed.
		super(bindingComponent, root, 0
			, (CallActionButton) bindings[8]
			, (CallActionButton) bindings[5]
			, (CallActionButton) bindings[7]
			, (CallActionButton) bindings[6]
			, (TextView) bindings[4]
			, (ImageView) bindings[1]
			, (TextView) bindings[3]
			, (TextView) bindings[2]
			);
		this.mboundView0 = (LinearLayout) bindings[0];
		// Drops the plain tag mapBindings used to find the root; setRootTag then stores this
		// binding on the root under its own key.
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
