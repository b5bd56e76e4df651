/*
 * Binds the item_setting row layout to typed view fields. Every inflate and bind variant ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.item_setting, and the overloads without
 * a component pass DataBindingUtil's default component. The result exposes the row's name label
 * and settings icon button.
 */
package com.pelratra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelratra.android.R;

/**
 * Abstract, so instances only come from the inflate and bind methods below, which return the data
 * binding library's concrete binding for item_setting.
 */
public abstract class ItemSettingBinding extends ViewDataBinding {
	@NonNull
	public final TextView nameLabel;
	@NonNull
	public final ImageButton settingsIcon;

	protected ItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameLabel, ImageButton settingsIcon) {
		super(_bindingComponent, _root, _localFieldCount);
		this.nameLabel = nameLabel;
		this.settingsIcon = settingsIcon;
	}

	/**
	 * parent supplies the layout params the root is inflated with; attachToParent true also adds
	 * the row to parent at once.
	 */
	public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<ItemSettingBinding>inflateInternal(inflater, R.layout.item_setting, parent, attachToParent, component);
	}

	public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// With no parent and attachToParent false, the root is inflated detached and the caller
		// must add it to a hierarchy.
		return ViewDataBinding.<ItemSettingBinding>inflateInternal(inflater, R.layout.item_setting, null, false, component);
	}

	public static ItemSettingBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemSettingBinding bind(@NonNull View view, @Nullable Object component) {
		// The view must be the root of an item_setting layout for the cast to hold.
		return (ItemSettingBinding)bind(component, view, R.layout.item_setting);
	}
}
