/*
 * Binds R.layout.activity_splash without exposing any child views, so callers get only the root
 * through the binding. inflate makes a new tree and bind wraps one that exists; the short
 * overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated ones.
 */
package com.pelratra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelratra.android.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {

	/**
	 * No view parameters: only the component, root and observed-field count are passed on.
	 */
	protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, parent, attachToParent, component);
	}

	public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Null parent and attachToParent false leave the new tree detached.
		return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
	}

	public static ActivitySplashBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
		// Narrows the binding found for this view and layout id to this type.
		return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
	}
}
