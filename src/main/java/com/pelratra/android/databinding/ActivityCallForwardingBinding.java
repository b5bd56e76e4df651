/*
 * Exposes the six views of the call forwarding layout as public final fields on a ViewDataBinding:
 * a number field, three switches, a save button and a toolbar. Callers get an instance in one of
 * two ways. The static inflate overloads inflate R.layout.activity_call_forwarding, and bind wraps
 * a view that is already inflated. Both paths pass the layout id to ViewDataBinding and cast the
 * result to this type. The constructor is protected, so only a subclass supplies the views, in the
 * fixed order of its parameters.
 */
package com.pelratra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelratra.android.R;

public abstract class ActivityCallForwardingBinding extends ViewDataBinding {
	@NonNull
	public final EditText callForwardingNumber;
	@NonNull
	public final Switch enableCallForwardingSwitchButton;
	@NonNull
	public final Switch keepOriginalCallerIdSwitchButton;
	@NonNull
	public final Switch requireKeyPressSwitchButton;
	@NonNull
	public final Button saveButton;
	@NonNull
	public final Toolbar toolbar;

	/**
	 * Each view is stored once in a final field, so a binding never points at a different view.
	 * _localFieldCount goes to ViewDataBinding as the number of observed fields.
	 */
	protected ActivityCallForwardingBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText callForwardingNumber, Switch enableCallForwardingSwitchButton, Switch keepOriginalCallerIdSwitchButton, Switch requireKeyPressSwitchButton, Button saveButton, Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.callForwardingNumber = callForwardingNumber;
		this.enableCallForwardingSwitchButton = enableCallForwardingSwitchButton;
		this.keepOriginalCallerIdSwitchButton = keepOriginalCallerIdSwitchButton;
		this.requireKeyPressSwitchButton = requireKeyPressSwitchButton;
		this.saveButton = saveButton;
		this.toolbar = toolbar;
	}

	/**
	 * Forwards to the component-taking overload with DataBindingUtil.getDefaultComponent(). The
	 * root is added to parent only when attachToParent is true.
	 */
	public static ActivityCallForwardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityCallForwardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<ActivityCallForwardingBinding>inflateInternal(inflater, R.layout.activity_call_forwarding, parent, attachToParent, component);
	}

	/**
	 * Use this form when no parent is known yet; it forwards with the default component.
	 */
	public static ActivityCallForwardingBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityCallForwardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent and false attach mean the root comes back detached, so the caller must add
		// it to a hierarchy itself.
		return ViewDataBinding.<ActivityCallForwardingBinding>inflateInternal(inflater, R.layout.activity_call_forwarding, null, false, component);
	}

	public static ActivityCallForwardingBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityCallForwardingBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast narrows the base ViewDataBinding result. view is expected to be the root of an
		// inflated activity_call_forwarding layout.
		return (ActivityCallForwardingBinding)bind(component, view, R.layout.activity_call_forwarding);
	}
}
