/*
 * Binds the conversation info layout, exposing a group name EditText, a RecyclerView and a Toolbar
 * as public final fields. The inflate overloads inflate R.layout.activity_conversation_info, with
 * or without a parent. bind instead wraps a view already inflated from that layout. Each path runs
 * through ViewDataBinding with the layout id, and the result is cast to this type.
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

public abstract class ActivityConversationInfoBinding extends ViewDataBinding {
	@NonNull
	public final EditText groupName;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final Toolbar toolbar;

	/**
	 * A subclass supplies the views in the order groupName, recyclerView, toolbar; the final
	 * fields keep them fixed afterwards.
	 */
	protected ActivityConversationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText groupName, RecyclerView recyclerView, Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.groupName = groupName;
		this.recyclerView = recyclerView;
		this.toolbar = toolbar;
	}

	public static ActivityConversationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The root is added to parent only when attachToParent is true; with a null parent it is
	 * returned standalone.
	 */
	@Deprecated
	public static ActivityConversationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<ActivityConversationInfoBinding>inflateInternal(inflater, R.layout.activity_conversation_info, parent, attachToParent, component);
	}

	public static ActivityConversationInfoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Always inflates detached: the parent is null and attach is false.
	 */
	@Deprecated
	public static ActivityConversationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ActivityConversationInfoBinding>inflateInternal(inflater, R.layout.activity_conversation_info, null, false, component);
	}

	public static ActivityConversationInfoBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The cast turns the base ViewDataBinding into this type. view is expected to come from
	 * activity_conversation_info.
	 */
	@Deprecated
	public static ActivityConversationInfoBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityConversationInfoBinding)bind(component, view, R.layout.activity_conversation_info);
	}
}
