/*
 * Wires a FrameLayout root, a WebView and a ProgressBar into the fields of ActivityAuthSsoBinding.
 * The public constructor walks the view tree once into an array whose slots come from
 * sViewsWithIds. The private constructor casts each slot to its view type for the superclass, then
 * tags the root and schedules a first rebind. With no variables or expressions, the dirty flag
 * only records that a rebind is pending, and executeBindings just clears it.
 */
package com.pelratra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelratra.android.R;

public class ActivityAuthSsoBindingImpl extends ActivityAuthSsoBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slot 0 always holds the root, so the two ids take slots 1 and 2.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.webView, 1);
		sViewsWithIds.put(R.id.loadingView, 2);
	}
	// views
	@NonNull
	private final FrameLayout mboundView0;
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityAuthSsoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ActivityAuthSsoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ProgressBar) bindings[2]
			, (WebView) bindings[1]
			);
		this.mboundView0 = (FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Runs last, after every view field has been set.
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
