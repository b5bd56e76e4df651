/*
 * Exposes the contact list layout's toolbar, list, refresh container and tab strip as typed
 * fields, plus static factories that return a binding for that layout. The protected constructor
 * just stores the views that an implementing subclass pulls from the inflated tree. Every inflate
 * overload ends in inflateInternal with R.layout.fragment_contact_list, and every bind overload
 * ends in the ViewDataBinding bind lookup for the same layout. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones, so each pair shares one body.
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

public abstract class FragmentContactListBinding extends ViewDataBinding {
	@NonNull
	public final Toolbar contactListToolbar;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final SwipeRefreshLayout refreshLayout;
	@NonNull
	public final TabLayout tabLayoutContacts;

	protected FragmentContactListBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar contactListToolbar, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TabLayout tabLayoutContacts) {
		super(_bindingComponent, _root, _localFieldCount);
		this.contactListToolbar = contactListToolbar;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
		this.tabLayoutContacts = tabLayoutContacts;
	}

	/**
	 * With attachToParent false the parent only supplies layout params and the returned root stays
	 * detached; true has an effect only with a non-null parent.
	 */
	public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<FragmentContactListBinding>inflateInternal(inflater, R.layout.fragment_contact_list, parent, attachToParent, component);
	}

	public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<FragmentContactListBinding>inflateInternal(inflater, R.layout.fragment_contact_list, null, false, component);
	}

	/**
	 * The view must be a root inflated from fragment_contact_list; the cast assumes the lookup
	 * hands back this binding type.
	 */
	public static FragmentContactListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentContactListBinding bind(@NonNull View view, @Nullable Object component) {
		return (FragmentContactListBinding)bind(component, view, R.layout.fragment_contact_list);
	}
}
