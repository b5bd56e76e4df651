/*
 * Fills the task list binding from a LinearLayout root. The static table puts the toolbar, tab
 * strip, refresh container and list in slots 1 to 4, and mapBindings gathers them into a five-slot
 * array. The private constructor forwards them in superclass order and keeps slot 0 as the root. A
 * first pass is scheduled at construction and only clears the dirty flags.
 */
package com.pelratra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.pelratra.android.R;

public class FragmentTaskListBindingImpl extends FragmentTaskListBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.tabLayoutContacts, 2);
		sViewsWithIds.put(R.id.refreshLayout, 3);
		sViewsWithIds.put(R.id.recyclerView, 4);
	}
	@NonNull
	private final LinearLayout mboundView0;
	private long mDirtyFlags = 0xffffffffffffffffL;

	public FragmentTaskListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private FragmentTaskListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots go in reverse, 4, 3, 2, 1, because the superclass takes the list first and the
		// toolbar last.
		super(bindingComponent, root, 0
			, (RecyclerView) bindings[4]
			, (SwipeRefreshLayout) bindings[3]
			, (TabLayout) bindings[2]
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
		// Reads the flags under the same lock that invalidateAll and executeBindings use when
		// writing them.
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
		// There is nothing to bind, so clearing the flags is all the pass does; hasPendingBindings
		// turns false afterwards.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
