/*
 * Concrete binding for the conversation info layout. mapBindings fills a four-slot array whose
 * slots 1 to 3 are cast to the toolbar, group name field and list. The root LinearLayout is kept
 * at slot 0. A single dirty flag, starting at 1 through invalidateAll, is cleared by
 * executeBindings because there is no data to bind.
 */
package com.pelratra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratra.android.R;

public class ActivityConversationInfoBindingImpl extends ActivityConversationInfoBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids to array slots 1 to 3; slot 0 is taken by the root.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.groupName, 2);
		sViewsWithIds.put(R.id.recyclerView, 3);
	}
	// views
	@NonNull
	private final LinearLayout mboundView0;
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityConversationInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Size 4 covers the root plus three views. For example, R.id.groupName is put at slot 2,
		// so bindings[2] becomes the EditText.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private ActivityConversationInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (EditText) bindings[2]
			, (RecyclerView) bindings[3]
			, (Toolbar) bindings[1]
			);
		this.mboundView0 = (LinearLayout) bindings[0];
		// Clears the root's tag so setRootTag can associate this binding with the root.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Sets the flag to 1 and requests a rebind, so one pass is pending right after
		// construction.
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
			// Any nonzero value counts as pending, including the all-ones initial value before the
			// constructor runs invalidateAll.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// There are no variable fields, so the value is ignored and true is returned.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local field count is 0, so false is always returned and no rebind is scheduled.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Only clears the flag; the layout has no expressions.
			mDirtyFlags = 0;
		}
	}
}
