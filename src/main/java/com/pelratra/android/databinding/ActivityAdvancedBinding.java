/*
 * Abstract binding for the activity_advanced layout: it holds a typed reference to each view with
 * an id and offers static inflate and bind factories. Every inflate form ends in inflateInternal
 * with the activity_advanced layout id, and both bind forms cast the result of the base bind.
 * ActivityAdvancedBindingImpl passes the concrete views in through the protected constructor. The
 * deprecated overloads take an explicit component, and the others pass DataBindingUtil's default
 * component.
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

public abstract class ActivityAdvancedBinding extends ViewDataBinding {
	@NonNull
	public final Button batteryOptimizationButton;
	@NonNull
	public final EditText callForwardingNumber;
	@NonNull
	public final Button makeDefaultDialerButton;
	@NonNull
	public final Button saveButton;
	@NonNull
	public final Switch stunEnabledButton;
	@NonNull
	public final Button systemAlertButton;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final Switch use4GSwitchButton;
	@NonNull
	public final Switch useGSMSwitchButton;

	/**
	 * The views come in alphabetical order of field name, not layout order.
	 * ActivityAdvancedBindingImpl maps its bindings array into these positions, so
	 * batteryOptimizationButton comes first although it is slot 8.
	 */
	protected ActivityAdvancedBinding(Object _bindingComponent, View _root, int _localFieldCount, Button batteryOptimizationButton, EditText callForwardingNumber, Button makeDefaultDialerButton, Button saveButton, Switch stunEnabledButton, Button systemAlertButton, Toolbar toolbar, Switch use4GSwitchButton, Switch useGSMSwitchButton) {
		// _localFieldCount tells the base class how many observable fields to track, and the Impl
		// passes 0.
		super(_bindingComponent, _root, _localFieldCount);
		this.batteryOptimizationButton = batteryOptimizationButton;
		this.callForwardingNumber = callForwardingNumber;
		this.makeDefaultDialerButton = makeDefaultDialerButton;
		this.saveButton = saveButton;
		this.stunEnabledButton = stunEnabledButton;
		this.systemAlertButton = systemAlertButton;
		this.toolbar = toolbar;
		this.use4GSwitchButton = use4GSwitchButton;
		this.useGSMSwitchButton = useGSMSwitchButton;
	}

	public static ActivityAdvancedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// With a null parent the root is not attached, and it takes no layout params from a
		// parent.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityAdvancedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		// inflateInternal inflates through DataBindingUtil, which builds the binding class
		// registered for this layout id.
		return ViewDataBinding.<ActivityAdvancedBinding>inflateInternal(inflater, R.layout.activity_advanced, parent, attachToParent, component);
	}

	public static ActivityAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityAdvancedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and no attachment, so the caller must add the returned root view
		// itself.
		return ViewDataBinding.<ActivityAdvancedBinding>inflateInternal(inflater, R.layout.activity_advanced, null, false, component);
	}

	public static ActivityAdvancedBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityAdvancedBinding bind(@NonNull View view, @Nullable Object component) {
		// The view must be the root of an inflated activity_advanced layout, because the base bind
		// looks up the binding by that layout id before the cast.
		return (ActivityAdvancedBinding)bind(component, view, R.layout.activity_advanced);
	}
}
