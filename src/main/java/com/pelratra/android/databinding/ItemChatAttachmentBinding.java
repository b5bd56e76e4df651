/*
 * Declares the binding type for the item_chat_attachment layout and gives callers static ways to
 * create one. The inflate and bind overloads without a component argument add DataBindingUtil's
 * default component and forward to the deprecated overloads. Those call inflateInternal or bind
 * with R.layout.item_chat_attachment. No view fields are declared, so callers reach the layout
 * only through the root view.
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

public abstract class ItemChatAttachmentBinding extends ViewDataBinding {
	protected ItemChatAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public static ItemChatAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemChatAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		// The parent and attachToParent are passed through unchanged; when attachToParent is true
		// the root is added to parent as part of inflation.
		return ViewDataBinding.<ItemChatAttachmentBinding>inflateInternal(inflater, R.layout.item_chat_attachment, parent, attachToParent, component);
	}

	public static ItemChatAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemChatAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Passes a null parent and false, so the returned root is detached and the caller must add
		// it to a hierarchy itself.
		return ViewDataBinding.<ItemChatAttachmentBinding>inflateInternal(inflater, R.layout.item_chat_attachment, null, false, component);
	}

	public static ItemChatAttachmentBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemChatAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
		// The layout id lets the library choose the matching binding class; the cast holds only if
		// the view was inflated from item_chat_attachment.
		return (ItemChatAttachmentBinding)bind(component, view, R.layout.item_chat_attachment);
	}
}
