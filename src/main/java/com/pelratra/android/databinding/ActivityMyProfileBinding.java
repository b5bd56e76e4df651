/*
 * Gives the profile screen's toolbar, name and email labels, three EditTexts and save button as
 * final fields, filled once by the constructor. inflate creates a new tree from
 * R.layout.activity_my_profile, and bind adopts an existing one. Every short overload supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated form that takes a
 * component.
 */
package com.pelratra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelratra.android.R;

public abstract class ActivityMyProfileBinding extends ViewDataBinding {
	@NonNull
	public final EditText emailAddressEditText;
	@NonNull
	public final TextView emailAddressLabel;
	@NonNull
	public final EditText firstNameEditText;
	@NonNull
	public final TextView fullNameLabel;
	@NonNull
	public final EditText lastNameEditText;
	@NonNull
	public final Button saveButton;
	@NonNull
	public final Toolbar toolbar;

	/**
	 * Views bind by position, so a subclass must map its slots to these parameters one by one;
	 * swapping two of the three EditTexts still compiles but binds the wrong views.
	 */
	protected ActivityMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText emailAddressEditText, TextView emailAddressLabel, EditText firstNameEditText, TextView fullNameLabel, EditText lastNameEditText, Button saveButton, Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.emailAddressEditText = emailAddressEditText;
		this.emailAddressLabel = emailAddressLabel;
		this.firstNameEditText = firstNameEditText;
		this.fullNameLabel = fullNameLabel;
		this.lastNameEditText = lastNameEditText;
		this.saveButton = saveButton;
		this.toolbar = toolbar;
	}

	public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// parent may be null, as in the one-argument overload, which also passes attachToParent
		// false.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<ActivityMyProfileBinding>inflateInternal(inflater, R.layout.activity_my_profile, parent, attachToParent, component);
	}

	public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
		// Returns a tree not attached to any parent.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ActivityMyProfileBinding>inflateInternal(inflater, R.layout.activity_my_profile, null, false, component);
	}

	public static ActivityMyProfileBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
		// The layout id picks which binding the library builds; the cast narrows it to this class.
		return (ActivityMyProfileBinding)bind(component, view, R.layout.activity_my_profile);
	}
}
