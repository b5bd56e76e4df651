/*
 * Abstract binding for the activity_auth layout: it holds typed references to the username,
 * password and account fields, the two sign-in buttons and the progress bar. The inflate forms end
 * in inflateInternal with the activity_auth layout id, and the bind forms cast the base bind's
 * result. ActivityAuthBindingImpl supplies the concrete views through the protected constructor.
 * The overloads without a component pass DataBindingUtil's default component.
 */
package com.pelratra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelratra.android.R;

public abstract class ActivityAuthBinding extends ViewDataBinding {
	@NonNull
	public final EditText accountNameTextView;
	@NonNull
	public final Button authenticateButton;
	@NonNull
	public final Button authenticateSSOButton;
	@NonNull
	public final ProgressBar loadingView;
	@NonNull
	public final EditText passwordTextView;
	@NonNull
	public final EditText usernameTextView;

	/**
	 * Parameters follow the alphabetical order of the field names, so accountNameTextView comes
	 * first although it is slot 3 in the Impl's bindings array. Adding a view changes this order
	 * for every caller.
	 */
	protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText accountNameTextView, Button authenticateButton, Button authenticateSSOButton, ProgressBar loadingView, EditText passwordTextView, EditText usernameTextView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.accountNameTextView = accountNameTextView;
		this.authenticateButton = authenticateButton;
		this.authenticateSSOButton = authenticateSSOButton;
		this.loadingView = loadingView;
		this.passwordTextView = passwordTextView;
		this.usernameTextView = usernameTextView;
	}

	public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToParent decides whether the inflated root is added to parent; with a null parent
		// nothing is attached.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		// DataBindingUtil builds the binding class registered for activity_auth, which is expected
		// to be ActivityAuthBindingImpl.
		return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, parent, attachToParent, component);
	}

	public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and no attachment, so the caller must place the returned root
		// view itself.
		return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, null, false, component);
	}

	public static ActivityAuthBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityAuthBinding bind(@NonNull View view, @Nullable Object component) {
		// The view must be the root of an inflated activity_auth layout, because the base bind
		// looks up the binding for that id before the cast.
		return (ActivityAuthBinding)bind(component, view, R.layout.activity_auth);
	}
}
