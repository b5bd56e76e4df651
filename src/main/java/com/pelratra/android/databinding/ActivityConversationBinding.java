/*
 * Wraps the conversation layout so callers reach its text input, list, send button and toolbar as
 * public final fields instead of looking them up by id. Instances come from two places. The static
 * inflate overloads inflate R.layout.activity_conversation, and bind attaches to a view already
 * inflated from that layout. In both cases ViewDataBinding does the work and the result is cast to
 * this type. Overloads without a component forward using DataBindingUtil.getDefaultComponent().
 */
package com.pelratra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratra.android.R;

public abstract class ActivityConversationBinding extends ViewDataBinding {
	@NonNull
	public final EditText editText;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final ImageButton sendButton;
	@NonNull
	public final Toolbar toolbar;

	/**
	 * The parameter order fixes which view lands in which field. A subclass must pass editText,
	 * recyclerView, sendButton, toolbar in that order.
	 */
	protected ActivityConversationBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, RecyclerView recyclerView, ImageButton sendButton, Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.editText = editText;
		this.recyclerView = recyclerView;
		this.sendButton = sendButton;
		this.toolbar = toolbar;
	}

	public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates under parent, attaching the root only when attachToParent is true; parent may be
	 * null.
	 */
	@Deprecated
	public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<ActivityConversationBinding>inflateInternal(inflater, R.layout.activity_conversation, parent, attachToParent, component);
	}

	public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Passes a null parent and false, so the root comes back unattached and the caller places it.
	 */
	@Deprecated
	public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ActivityConversationBinding>inflateInternal(inflater, R.layout.activity_conversation, null, false, component);
	}

	public static ActivityConversationBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * view should be the root of an inflated activity_conversation layout. The cast narrows the
	 * base ViewDataBinding result.
	 */
	@Deprecated
	public static ActivityConversationBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityConversationBinding)bind(component, view, R.layout.activity_conversation);
	}
}
