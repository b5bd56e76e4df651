/*
 * Provides typed fields for the settings layout, plus static factories for
 * R.layout.fragment_settings. The fields are three TextView labels, a doNotDisturbIcon ImageView
 * and a RecyclerView. A subclass locates the views and hands them to the protected constructor,
 * which stores them once. New views are made through inflateInternal and existing ones are wrapped
 * through the ViewDataBinding bind lookup. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelratra.android.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
	@NonNull
	public final ImageView doNotDisturbIcon;
	@NonNull
	public final TextView emailAddressLabel;
	@NonNull
	public final TextView fullNameLabel;
	@NonNull
	public final TextView phoneNumberLabel;
	@NonNull
	public final RecyclerView recyclerView;

	protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView doNotDisturbIcon, TextView emailAddressLabel, TextView fullNameLabel, TextView phoneNumberLabel, RecyclerView recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.doNotDisturbIcon = doNotDisturbIcon;
		this.emailAddressLabel = emailAddressLabel;
		this.fullNameLabel = fullNameLabel;
		this.phoneNumberLabel = phoneNumberLabel;
		this.recyclerView = recyclerView;
	}

	/**
	 * A non-null parent shapes the root's layout params; the root joins it only when
	 * attachToParent is true.
	 */
	public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, parent, attachToParent, component);
	}

	/**
	 * Same as inflating with a null parent and false: the root is returned on its own.
	 */
	public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
	}

	/**
	 * The view has to be from fragment_settings, as the lookup result is cast to this type.
	 */
	public static FragmentSettingsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
		return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
	}
}
