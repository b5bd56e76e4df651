/*
 * Holds final references to the call screen's buttons, labels and caller icon. It builds them
 * either by inflating R.layout.activity_call into a new view tree or by binding a tree that
 * already exists. Every non-deprecated overload fetches DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin, which carries the component on to ViewDataBinding. Because the
 * fields are final and set only in the constructor, a concrete subclass must locate all eight
 * views before calling super.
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
import com.pelratra.android.common.views.CallActionButton;

public abstract class ActivityCallBinding extends ViewDataBinding {
	@NonNull
	public final CallActionButton buttonHangup;
	@NonNull
	public final CallActionButton buttonMute;
	@NonNull
	public final CallActionButton buttonTransferContacts;
	@NonNull
	public final CallActionButton buttonTransferDialpad;
	@NonNull
	public final TextView callStateLabel;
	@NonNull
	public final ImageView callerIcon;
	@NonNull
	public final TextView callerIdNumber;
	@NonNull
	public final TextView callerIdTitle;

	/**
	 * The subclass must pass the eight views in exactly this parameter order; _localFieldCount is
	 * forwarded to ViewDataBinding as the number of observed fields.
	 */
	protected ActivityCallBinding(Object _bindingComponent, View _root, int _localFieldCount, CallActionButton buttonHangup, CallActionButton buttonMute, CallActionButton buttonTransferContacts, CallActionButton buttonTransferDialpad, TextView callStateLabel, ImageView callerIcon, TextView callerIdNumber, TextView callerIdTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.buttonHangup = buttonHangup;
		this.buttonMute = buttonMute;
		this.buttonTransferContacts = buttonTransferContacts;
		this.buttonTransferDialpad = buttonTransferDialpad;
		this.callStateLabel = callStateLabel;
		this.callerIcon = callerIcon;
		this.callerIdNumber = callerIdNumber;
		this.callerIdTitle = callerIdTitle;
	}

	public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<ActivityCallBinding>inflateInternal(inflater, R.layout.activity_call, parent, attachToParent, component);
	}

	public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
		// Uses no parent and attachToParent false, so the returned tree is not attached anywhere.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ActivityCallBinding>inflateInternal(inflater, R.layout.activity_call, null, false, component);
	}

	public static ActivityCallBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityCallBinding bind(@NonNull View view, @Nullable Object component) {
		// The layout id tells the library which binding to build for the view; the result is then
		// narrowed to this type.
		return (ActivityCallBinding)bind(component, view, R.layout.activity_call);
	}
}
