/*
 * Gives typed access to the five TextViews of the item_cdr layout and offers static factories for
 * R.layout.item_cdr. The views are the callee and caller titles plus the date-time, direction and
 * duration labels. The protected constructor stores the views handed in by a subclass. Inflate
 * overloads end in inflateInternal, bind overloads end in the ViewDataBinding bind lookup, and the
 * forms without a component use DataBindingUtil.getDefaultComponent().
 */
package com.pelratra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelratra.android.R;

public abstract class ItemCdrBinding extends ViewDataBinding {
	@NonNull
	public final TextView calleeIdTitle;
	@NonNull
	public final TextView callerIdTitle;
	@NonNull
	public final TextView dateTimeLabel;
	@NonNull
	public final TextView directionLabel;
	@NonNull
	public final TextView durationLabel;

	protected ItemCdrBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView calleeIdTitle, TextView callerIdTitle, TextView dateTimeLabel, TextView directionLabel, TextView durationLabel) {
		super(_bindingComponent, _root, _localFieldCount);
		this.calleeIdTitle = calleeIdTitle;
		this.callerIdTitle = callerIdTitle;
		this.dateTimeLabel = dateTimeLabel;
		this.directionLabel = directionLabel;
		this.durationLabel = durationLabel;
	}

	/**
	 * Passing a parent with attachToParent false gives the root the parent's layout params without
	 * adding it, leaving the container to add it later.
	 */
	public static ItemCdrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemCdrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<ItemCdrBinding>inflateInternal(inflater, R.layout.item_cdr, parent, attachToParent, component);
	}

	public static ItemCdrBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemCdrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ItemCdrBinding>inflateInternal(inflater, R.layout.item_cdr, null, false, component);
	}

	/**
	 * The view must be inflated from item_cdr; the lookup result is cast to this type.
	 */
	public static ItemCdrBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemCdrBinding bind(@NonNull View view, @Nullable Object component) {
		return (ItemCdrBinding)bind(component, view, R.layout.item_cdr);
	}
}
