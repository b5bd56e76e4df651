/*
 * Exposes the main screen's TabLayout and ViewPager as final fields and supplies factory methods
 * for them: inflate builds a new tree from R.layout.activity_main, and bind wraps an existing one.
 * The short overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that take an explicit component.
 */
package com.pelratra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelratra.android.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
	@NonNull
	public final TabLayout tabLayout;
	@NonNull
	public final ViewPager viewPager;

	/**
	 * A subclass must find both views before calling this, since the fields cannot change
	 * afterward.
	 */
	protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}

	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		// When attachToParent is true the inflated root is added to parent; otherwise it is
		// returned detached.
		return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, component);
	}

	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
	}

	public static ActivityMainBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
		// Narrows the binding the library finds for this view and layout id.
		return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
	}
}
