/*
 * Exposes the incoming call layout's accept and decline ImageButtons and its two caller id
 * TextViews as public final fields. inflate builds the views from R.layout.activity_incoming_call.
 * bind wraps a root already inflated from that layout. Both route through ViewDataBinding with the
 * layout id and cast the result to this type.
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

public abstract class ActivityIncomingCallBinding extends ViewDataBinding {
	@NonNull
	public final ImageButton buttonAccept;
	@NonNull
	public final ImageButton buttonDecline;
	@NonNull
	public final TextView callerIdNumber;
	@NonNull
	public final TextView callerIdTitle;

	/**
	 * The parameter order is buttonAccept, buttonDecline, callerIdNumber, callerIdTitle, and it
	 * decides which view each field gets.
	 */
	protected ActivityIncomingCallBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton buttonAccept, ImageButton buttonDecline, TextView callerIdNumber, TextView callerIdTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.buttonAccept = buttonAccept;
		this.buttonDecline = buttonDecline;
		this.callerIdNumber = callerIdNumber;
		this.callerIdTitle = callerIdTitle;
	}

	public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The root is attached to parent only when attachToParent is true.
	 */
	@Deprecated
	public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<ActivityIncomingCallBinding>inflateInternal(inflater, R.layout.activity_incoming_call, parent, attachToParent, component);
	}

	public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates without a parent and without attaching, so the caller adds the root wherever it is
	 * shown.
	 */
	@Deprecated
	public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ActivityIncomingCallBinding>inflateInternal(inflater, R.layout.activity_incoming_call, null, false, component);
	}

	public static ActivityIncomingCallBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The cast narrows the base result. view is expected to be the root of activity_incoming_call.
	 */
	@Deprecated
	public static ActivityIncomingCallBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityIncomingCallBinding)bind(component, view, R.layout.activity_incoming_call);
	}
}
