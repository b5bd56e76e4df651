/*
 * Exposes the conversation list layout's RecyclerView, SwipeRefreshLayout and Toolbar as non-null
 * fields and offers static factories for that layout. The fields are set once by the protected
 * constructor from views a subclass has mapped. Inflating goes through inflateInternal with
 * R.layout.fragment_conversation_list, and binding an existing view goes through the
 * ViewDataBinding bind lookup with the same id. The component-free overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelratra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelratra.android.R;

public abstract class FragmentConversationListBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final SwipeRefreshLayout refreshLayout;
	@NonNull
	public final Toolbar toolbar;

	protected FragmentConversationListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
		this.toolbar = toolbar;
	}

	/**
	 * When attachToParent is true the root is added to parent; either way a non-null parent shapes
	 * the root's layout params.
	 */
	public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<FragmentConversationListBinding>inflateInternal(inflater, R.layout.fragment_conversation_list, parent, attachToParent, component);
	}

	/**
	 * No parent is given, so the root comes back detached.
	 */
	public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<FragmentConversationListBinding>inflateInternal(inflater, R.layout.fragment_conversation_list, null, false, component);
	}

	/**
	 * Expects a view inflated from fragment_conversation_list; the result is cast to this binding
	 * type.
	 */
	public static FragmentConversationListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentConversationListBinding bind(@NonNull View view, @Nullable Object component) {
		return (FragmentConversationListBinding)bind(component, view, R.layout.fragment_conversation_list);
	}
}
