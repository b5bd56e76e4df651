/*
 * Exposes the three views of the item_create_chat_user layout (a full-name TextView, a
 * profileImageIcon that is a TextView, and a selectedIcon ImageView) plus static factories. The
 * overloads without a component fetch DataBindingUtil's default and forward to the deprecated
 * ones. Those call inflateInternal or bind with R.layout.item_create_chat_user. The fields are
 * final and set only in the constructor.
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

public abstract class ItemCreateChatUserBinding extends ViewDataBinding {
	@NonNull
	public final TextView fullNameLabel;
	@NonNull
	public final TextView profileImageIcon;
	@NonNull
	public final ImageView selectedIcon;

	/**
	 * Stores the views already looked up by the subclass; the parameter order follows field names,
	 * not layout order.
	 */
	protected ItemCreateChatUserBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView fullNameLabel, TextView profileImageIcon, ImageView selectedIcon) {
		super(_bindingComponent, _root, _localFieldCount);
		this.fullNameLabel = fullNameLabel;
		this.profileImageIcon = profileImageIcon;
		this.selectedIcon = selectedIcon;
	}

	public static ItemCreateChatUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passes parent and attachToParent straight through, adding only the default component.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemCreateChatUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<ItemCreateChatUserBinding>inflateInternal(inflater, R.layout.item_create_chat_user, parent, attachToParent, component);
	}

	public static ItemCreateChatUserBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemCreateChatUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// With a null parent and false the root comes back detached and without parent layout
		// params.
		return ViewDataBinding.<ItemCreateChatUserBinding>inflateInternal(inflater, R.layout.item_create_chat_user, null, false, component);
	}

	public static ItemCreateChatUserBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemCreateChatUserBinding bind(@NonNull View view, @Nullable Object component) {
		// Valid only for a view inflated from item_create_chat_user; the library uses the layout
		// id to choose the binding class.
		return (ItemCreateChatUserBinding)bind(component, view, R.layout.item_create_chat_user);
	}
}
