/*
 * Exposes the four TextViews of the item_conversation layout and the static ways to create or
 * attach the binding. The default-component overloads look up DataBindingUtil's component and
 * forward to the deprecated overloads. Those call inflateInternal or bind with
 * R.layout.item_conversation. All four fields are final and set once by the subclass constructor.
 * Note that profileImageIcon is a TextView, not an ImageView.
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

public abstract class ItemConversationBinding extends ViewDataBinding {
	@NonNull
	public final TextView lastMessageLabel;
	@NonNull
	public final TextView nameLabel;
	@NonNull
	public final TextView profileImageIcon;
	@NonNull
	public final TextView readLabel;

	/**
	 * The parameters follow field name order, not the order of views in the layout, so callers
	 * must match by name.
	 */
	protected ItemConversationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView lastMessageLabel, TextView nameLabel, TextView profileImageIcon, TextView readLabel) {
		super(_bindingComponent, _root, _localFieldCount);
		this.lastMessageLabel = lastMessageLabel;
		this.nameLabel = nameLabel;
		this.profileImageIcon = profileImageIcon;
		this.readLabel = readLabel;
	}

	public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Uses the default component, so this and the four-argument overload yield the same
		// binding for the same inputs.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<ItemConversationBinding>inflateInternal(inflater, R.layout.item_conversation, parent, attachToParent, component);
	}

	public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent and false return a detached root with no layout params taken from a
		// parent.
		return ViewDataBinding.<ItemConversationBinding>inflateInternal(inflater, R.layout.item_conversation, null, false, component);
	}

	public static ItemConversationBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemConversationBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only if the view was inflated from item_conversation.
		return (ItemConversationBinding)bind(component, view, R.layout.item_conversation);
	}
}
