/*
 * Gives typed access to the create conversation layout: a group name EditText, a RecyclerView and
 * a Toolbar, held as public final fields. inflate creates the views from
 * R.layout.activity_create_conversation, and bind wraps an existing root of that layout. Both hand
 * the layout id to ViewDataBinding and cast what it returns. Overloads without a component forward
 * using DataBindingUtil.getDefaultComponent().
 */
package com.pelratra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratra.android.R;

public abstract class ActivityCreateConversationBinding extends ViewDataBinding {
	@NonNull
	public final EditText groupName;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final Toolbar toolbar;

	/**
	 * The views arrive in the order groupName, recyclerView, toolbar and are fixed once stored.
	 */
	protected ActivityCreateConversationBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText groupName, RecyclerView recyclerView, Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.groupName = groupName;
		this.recyclerView = recyclerView;
		this.toolbar = toolbar;
	}

	public static ActivityCreateConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * attachToParent decides whether the root is added to parent; parent may be null.
	 */
	@Deprecated
	public static ActivityCreateConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<ActivityCreateConversationBinding>inflateInternal(inflater, R.layout.activity_create_conversation, parent, attachToParent, component);
	}

	public static ActivityCreateConversationBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The parent is null and attach is false, so the caller receives a detached root.
	 */
	@Deprecated
	public static ActivityCreateConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ActivityCreateConversationBinding>inflateInternal(inflater, R.layout.activity_create_conversation, null, false, component);
	}

	public static ActivityCreateConversationBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * view should be the root of an inflated activity_create_conversation layout; the cast narrows
	 * the result.
	 */
	@Deprecated
	public static ActivityCreateConversationBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityCreateConversationBinding)bind(component, view, R.layout.activity_create_conversation);
	}
}
