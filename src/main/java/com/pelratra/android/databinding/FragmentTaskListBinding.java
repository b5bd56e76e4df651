/*
 * Offers the task list layout's RecyclerView, SwipeRefreshLayout, TabLayout and Toolbar as
 * non-null fields, plus static factories for R.layout.fragment_task_list. The tab strip keeps the
 * name tabLayoutContacts. The protected constructor stores views that a subclass has already
 * mapped. Inflation runs through inflateInternal, and wrapping an existing view goes through the
 * ViewDataBinding bind lookup. The overloads without a component substitute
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

import com.google.android.material.tabs.TabLayout;
import com.pelratra.android.R;

public abstract class FragmentTaskListBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final SwipeRefreshLayout refreshLayout;
	@NonNull
	public final TabLayout tabLayoutContacts;
	@NonNull
	public final Toolbar toolbar;

	protected FragmentTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TabLayout tabLayoutContacts, Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
		this.tabLayoutContacts = tabLayoutContacts;
		this.toolbar = toolbar;
	}

	/**
	 * The parent, when given, resolves the root's layout params; attachToParent decides whether
	 * the root is also added to it.
	 */
	public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<FragmentTaskListBinding>inflateInternal(inflater, R.layout.fragment_task_list, parent, attachToParent, component);
	}

	public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<FragmentTaskListBinding>inflateInternal(inflater, R.layout.fragment_task_list, null, false, component);
	}

	/**
	 * Works only on a view from fragment_task_list; the result is cast to this type.
	 */
	public static FragmentTaskListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Deprecated, but it is where the non-deprecated bind lands after supplying the default
	 * component.
	 */
	@Deprecated
	public static FragmentTaskListBinding bind(@NonNull View view, @Nullable Object component) {
		return (FragmentTaskListBinding)bind(component, view, R.layout.fragment_task_list);
	}
}
