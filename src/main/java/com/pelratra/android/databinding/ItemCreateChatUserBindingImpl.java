/*
 * Builds the chat-user row binding. The id table puts profileImageIcon in slot 1, fullNameLabel in
 * slot 2 and selectedIcon in slot 3, and mapBindings fills 4 slots including the root. The
 * constructor passes these to the superclass in parameter order, clears the root's tag and
 * schedules a pass. That pass only resets mDirtyFlags, because no variables are bound.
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

public class ItemCreateChatUserBindingImpl extends ItemCreateChatUserBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Three ids plus the root in slot 0 give the 4 slots requested below.
		sViewsWithIds.put(R.id.profileImageIcon, 1);
		sViewsWithIds.put(R.id.fullNameLabel, 2);
		sViewsWithIds.put(R.id.selectedIcon, 3);
	}
	@NonNull
	private final LinearLayout mboundView0;
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ItemCreateChatUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private ItemCreateChatUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Parameter order differs from slot order: slot 2 supplies fullNameLabel, slot 1
		// profileImageIcon and slot 3 selectedIcon.
		super(bindingComponent, root, 0
			, (TextView) bindings[2]
			, (TextView) bindings[1]
			, (ImageView) bindings[3]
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
			// True from construction until executeBindings zeroes the flags, then false until
			// invalidateAll sets them again.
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
			// There is nothing to write to the views, so a pass only marks the binding clean.
			mDirtyFlags = 0;
		}
	}
}
