/*
 * Concrete binding for the create conversation layout. mapBindings builds a four-slot array with
 * the root LinearLayout at slot 0 and three views with ids after it. These are cast and handed to
 * the superclass. A single dirty flag tracks whether a rebind is owed. It is set by invalidateAll
 * during construction and cleared by executeBindings, which has nothing else to do.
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

public class ActivityCreateConversationBindingImpl extends ActivityCreateConversationBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids to slots 1 to 3 of the bindings array, after the root at slot 0.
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

	public ActivityCreateConversationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Size 4 covers the root plus three views. For example, R.id.recyclerView is put at slot
		// 3, so bindings[3] is cast to the RecyclerView.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private ActivityCreateConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (EditText) bindings[2]
			, (RecyclerView) bindings[3]
			, (Toolbar) bindings[1]
			);
		this.mboundView0 = (LinearLayout) bindings[0];
		// Clears the root's tag; setRootTag then associates this binding with the root.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Sets the flag to 1 and requests a rebind, leaving one pass pending.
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
			// The flag is read under the same lock that invalidateAll and executeBindings use to
			// write it.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// No variable fields exist, so any id is reported as set.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With 0 observed fields, no change notification can require a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Clears the flag; there is nothing to evaluate.
			mDirtyFlags = 0;
		}
	}
}
