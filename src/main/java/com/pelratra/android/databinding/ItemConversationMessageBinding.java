/*
 * Declares the binding type for the item_conversation_message layout, with no view fields. Its
 * static factories let callers inflate a new view or attach to an existing one. Overloads without
 * a component use DataBindingUtil's default and forward to the deprecated overloads. Those pass
 * R.layout.item_conversation_message to inflateInternal or bind.
 */
package com.pelratra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelratra.android.R;

public abstract class ItemConversationMessageBinding extends ViewDataBinding {
	protected ItemConversationMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	/**
	 * When attachToParent is true the root is added to parent during inflation; otherwise parent
	 * only supplies layout params.
	 */
	public static ItemConversationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemConversationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<ItemConversationMessageBinding>inflateInternal(inflater, R.layout.item_conversation_message, parent, attachToParent, component);
	}

	public static ItemConversationMessageBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemConversationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Null parent and false yield a root the caller must attach itself.
		return ViewDataBinding.<ItemConversationMessageBinding>inflateInternal(inflater, R.layout.item_conversation_message, null, false, component);
	}

	public static ItemConversationMessageBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemConversationMessageBinding bind(@NonNull View view, @Nullable Object component) {
		// The layout id tells the library which binding class to create; the cast holds only for a
		// view inflated from item_conversation_message.
		return (ItemConversationMessageBinding)bind(component, view, R.layout.item_conversation_message);
	}
}
