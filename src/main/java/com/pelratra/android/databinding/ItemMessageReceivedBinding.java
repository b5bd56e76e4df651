/*
 * Exposes the views of the item_message_received layout plus static factories. The views are an
 * attachment FrameLayout, a date TextView, a message LinearLayout and a message TextView. The
 * default-component overloads fetch DataBindingUtil's component and forward to the deprecated
 * ones. Those call inflateInternal or bind with R.layout.item_message_received. The fields are
 * final and filled once by the subclass constructor, so callers read the views directly and
 * nothing is bound through variables.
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

public abstract class ItemMessageReceivedBinding extends ViewDataBinding {
	@NonNull
	public final FrameLayout attachmentContainer;
	@NonNull
	public final TextView dateTextView;
	@NonNull
	public final LinearLayout messageContainer;
	@NonNull
	public final TextView messageTextView;

	/**
	 * The superclass receives only the root and field count; the four views are stored here as
	 * given.
	 */
	protected ItemMessageReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout attachmentContainer, TextView dateTextView, LinearLayout messageContainer, TextView messageTextView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.attachmentContainer = attachmentContainer;
		this.dateTextView = dateTextView;
		this.messageContainer = messageContainer;
		this.messageTextView = messageTextView;
	}

	public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The default component is the only thing this overload adds before forwarding.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		// When attachToParent is true the inflated root joins parent immediately; otherwise parent
		// only provides layout params.
		return ViewDataBinding.<ItemMessageReceivedBinding>inflateInternal(inflater, R.layout.item_message_received, parent, attachToParent, component);
	}

	public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent and false return a detached root the caller must add itself.
		return ViewDataBinding.<ItemMessageReceivedBinding>inflateInternal(inflater, R.layout.item_message_received, null, false, component);
	}

	public static ItemMessageReceivedBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemMessageReceivedBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast assumes the view came from item_message_received.
		return (ItemMessageReceivedBinding)bind(component, view, R.layout.item_message_received);
	}
}
