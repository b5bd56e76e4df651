/*
 * Builds the sent-message binding. Ids put nameLabel in slot 1, attachmentContainer in slot 2,
 * messageContainer in slot 3, messageTextView in slot 4 and dateTextView in slot 5, and
 * mapBindings fills 6 slots counting the root. The constructor reorders these for the superclass,
 * clears the root's tag, stores the binding on the root and schedules a pass. That pass only
 * clears mDirtyFlags.
 */
package com.pelratra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelratra.android.R;

public class ItemMessageSentBindingImpl extends ItemMessageSentBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Five ids plus the root in slot 0 give the 6 slots requested below.
		sViewsWithIds.put(R.id.nameLabel, 1);
		sViewsWithIds.put(R.id.attachmentContainer, 2);
		sViewsWithIds.put(R.id.messageContainer, 3);
		sViewsWithIds.put(R.id.messageTextView, 4);
		sViewsWithIds.put(R.id.dateTextView, 5);
	}
	@NonNull
	private final LinearLayout mboundView0;
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ItemMessageSentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private ItemMessageSentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 2 becomes attachmentContainer, slot 5 dateTextView, slot 3 messageContainer, slot 4
		// messageTextView and slot 1 nameLabel.
		super(bindingComponent, root, 0
			, (FrameLayout) bindings[2]
			, (TextView) bindings[5]
			, (LinearLayout) bindings[3]
			, (TextView) bindings[4]
			, (TextView) bindings[1]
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
		// No variables are declared, so any id is accepted, nothing is kept, and true is returned.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// Only the flag reset happens under the lock; no view is written because nothing is bound.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
