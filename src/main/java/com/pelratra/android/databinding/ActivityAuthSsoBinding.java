/*
 * Abstract binding for the activity_auth_sso layout, holding its WebView and the ProgressBar shown
 * while loading. The static inflate forms pass the activity_auth_sso layout id to inflateInternal,
 * and the bind forms cast the base bind's result. The overloads without a component pass
 * DataBindingUtil's default component, and the component variants are deprecated.
 */
package com.pelratra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelratra.android.R;

public abstract class ActivityAuthSsoBinding extends ViewDataBinding {
	@NonNull
	public final ProgressBar loadingView;
	@NonNull
	public final WebView webView;

	/**
	 * Parameters follow the alphabetical order of the field names, so loadingView comes before
	 * webView.
	 */
	protected ActivityAuthSsoBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar loadingView, WebView webView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.loadingView = loadingView;
		this.webView = webView;
	}

	public static ActivityAuthSsoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// A null parent leaves the root unattached and without layout params from a parent.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityAuthSsoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<ActivityAuthSsoBinding>inflateInternal(inflater, R.layout.activity_auth_sso, parent, attachToParent, component);
	}

	public static ActivityAuthSsoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityAuthSsoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and no attachment, so the caller must add the returned root
		// itself.
		return ViewDataBinding.<ActivityAuthSsoBinding>inflateInternal(inflater, R.layout.activity_auth_sso, null, false, component);
	}

	public static ActivityAuthSsoBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityAuthSsoBinding bind(@NonNull View view, @Nullable Object component) {
		// The view must be the root of an inflated activity_auth_sso layout, or the base bind
		// finds no matching binding for that id.
		return (ActivityAuthSsoBinding)bind(component, view, R.layout.activity_auth_sso);
	}
}
