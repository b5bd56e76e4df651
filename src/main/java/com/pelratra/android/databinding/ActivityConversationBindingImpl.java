/*
 * Concrete binding for the conversation layout. It runs mapBindings over the root, casts four
 * slots to an EditText, a RecyclerView, an ImageButton and a Toolbar, and hands them to the
 * superclass. A single dirty flag is set by invalidateAll, read by hasPendingBindings and cleared
 * by executeBindings. The class binds no data, so a rebind only resets that flag.
 */
package com.pelratra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratra.android.R;

public class ActivityConversationBindingImpl extends ActivityConversationBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Holds the view id to array slot mapping for mapBindings. The root always takes slot 0, so
	 * these ids use slots 1 to 4.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.recyclerView, 2);
		sViewsWithIds.put(R.id.editText, 3);
		sViewsWithIds.put(R.id.sendButton, 4);
	}
	// views
	@NonNull
	private final LinearLayout mboundView0;
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityConversationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Size 5 covers the root plus four views. For example, R.id.sendButton is put at slot 4,
		// so bindings[4] is cast to the ImageButton.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private ActivityConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (EditText) bindings[3]
			, (RecyclerView) bindings[2]
			, (ImageButton) bindings[4]
			, (Toolbar) bindings[1]
			);
		this.mboundView0 = (LinearLayout) bindings[0];
		// Drops the root's tag so setRootTag can associate this binding with the root.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Sets the flag to 1 and requests a rebind, so a fresh binding starts with one pending
		// pass.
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
			// A nonzero flag means invalidateAll ran after the last executeBindings.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// The class has no variable fields to store into, so every id reports true.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No fields are observed (count 0), so no change ever triggers a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Resets the flag under the lock; there are no expressions to apply.
			mDirtyFlags = 0;
		}
	}
}
