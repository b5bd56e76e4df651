/*
 * Exposes the two views of the item_contact layout, a full-name TextView and a presence ImageView,
 * together with static ways to create or attach the binding. The plain inflate and bind overloads
 * add DataBindingUtil's default component and forward to the deprecated ones. Those call
 * inflateInternal or bind with R.layout.item_contact. The subclass constructor fills the view
 * fields once, and being final they are never reassigned.
 */
package com.pelratra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelratra.android.R;

public abstract class ItemContactBinding extends ViewDataBinding {
	@NonNull
	public final TextView fullNameLabel;
	@NonNull
	public final ImageView userPresenceIcon;

	/**
	 * The views arrive already looked up; this constructor only stores them and passes the local
	 * field count on to ViewDataBinding.
	 */
	protected ItemContactBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView fullNameLabel, ImageView userPresenceIcon) {
		super(_bindingComponent, _root, _localFieldCount);
		this.fullNameLabel = fullNameLabel;
		this.userPresenceIcon = userPresenceIcon;
	}

	public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		// Forwards parent and attachToParent as given, so attaching, and any layout params from
		// parent, follow LayoutInflater's rules.
		return ViewDataBinding.<ItemContactBinding>inflateInternal(inflater, R.layout.item_contact, parent, attachToParent, component);
	}

	public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent with false returns a detached root that the caller must place into a
		// hierarchy.
		return ViewDataBinding.<ItemContactBinding>inflateInternal(inflater, R.layout.item_contact, null, false, component);
	}

	public static ItemContactBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemContactBinding bind(@NonNull View view, @Nullable Object component) {
		// Casts whatever bind returns for item_contact; it holds only for a view inflated from
		// that layout.
		return (ItemContactBinding)bind(component, view, R.layout.item_contact);
	}
}
