/*
 * Exposes the views of the item_message_sent layout plus static factories. The views are an
 * attachment FrameLayout, a date TextView, a message LinearLayout, a message TextView and a name
 * TextView. Overloads without a component use DataBindingUtil's default and forward to the
 * deprecated ones. Those pass R.layout.item_message_sent to inflateInternal or bind. Every field
 * is final and set once by the subclass constructor, so callers fill the views directly.
 */
package com.pelratra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelratra.android.R;

public abstract class ItemMessageSentBinding extends ViewDataBinding {
	@NonNull
	public final FrameLayout attachmentContainer;
	@NonNull
	public final TextView dateTextView;
	@NonNull
	public final LinearLayout messageContainer;
	@NonNull
	public final TextView messageTextView;
	@NonNull
	public final TextView nameLabel;

	/**
	 * The five views come already looked up; only the root and field count go on to
	 * ViewDataBinding.
	 */
	protected ItemMessageSentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout attachmentContainer, TextView dateTextView, LinearLayout messageContainer, TextView messageTextView, TextView nameLabel) {
		super(_bindingComponent, _root, _localFieldCount);
		this.attachmentContainer = attachmentContainer;
		this.dateTextView = dateTextView;
		this.messageContainer = messageContainer;
		this.messageTextView = messageTextView;
		this.nameLabel = nameLabel;
	}

	public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Adds DataBindingUtil's default component and changes nothing else.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<ItemMessageSentBinding>inflateInternal(inflater, R.layout.item_message_sent, parent, attachToParent, component);
	}

	public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent and false leave the returned root detached and without parent layout
		// params.
		return ViewDataBinding.<ItemMessageSentBinding>inflateInternal(inflater, R.layout.item_message_sent, null, false, component);
	}

	public static ItemMessageSentBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemMessageSentBinding bind(@NonNull View view, @Nullable Object component) {
		// The library picks the binding class from the layout id; the cast holds only for a view
		// inflated from item_message_sent.
		return (ItemMessageSentBinding)bind(component, view, R.layout.item_message_sent);
	}
}
