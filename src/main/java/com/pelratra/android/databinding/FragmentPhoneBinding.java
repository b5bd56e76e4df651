/*
 * Holds the phone layout's call button and Dialer view as non-null fields and provides static ways
 * to inflate or bind R.layout.fragment_phone. The protected constructor receives both views from a
 * subclass that has located them. All factories converge on two calls: inflateInternal for new
 * views and the ViewDataBinding bind lookup for existing ones.
 * DataBindingUtil.getDefaultComponent() fills in when no component is given.
 */
package com.pelratra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelratra.android.R;
import com.pelratra.android.common.views.Dialer;

public abstract class FragmentPhoneBinding extends ViewDataBinding {
	@NonNull
	public final FloatingActionButton buttonCallFab;
	@NonNull
	public final Dialer dialer;

	protected FragmentPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton buttonCallFab, Dialer dialer) {
		super(_bindingComponent, _root, _localFieldCount);
		this.buttonCallFab = buttonCallFab;
		this.dialer = dialer;
	}

	/**
	 * parent may be null; with attachToParent false the root is returned without being added to
	 * it.
	 */
	public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<FragmentPhoneBinding>inflateInternal(inflater, R.layout.fragment_phone, parent, attachToParent, component);
	}

	public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<FragmentPhoneBinding>inflateInternal(inflater, R.layout.fragment_phone, null, false, component);
	}

	/**
	 * The view must come from fragment_phone, as the result is cast to this type.
	 */
	public static FragmentPhoneBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentPhoneBinding bind(@NonNull View view, @Nullable Object component) {
		return (FragmentPhoneBinding)bind(component, view, R.layout.fragment_phone);
	}
}
