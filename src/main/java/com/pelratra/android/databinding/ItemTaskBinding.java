/*
 * Declares the item_task views that callers reach directly, plus static factories that either
 * inflate that layout or wrap a view already inflated from it. Every overload ends in the
 * library's inflateInternal or bind with R.layout.item_task. The shorter overloads fill in
 * DataBindingUtil's default component. The library, not this class, picks the concrete subclass
 * that is returned.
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

public abstract class ItemTaskBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton taskImageIcon;

  @NonNull
  public final android.widget.ImageButton taskPhoneIcon;

  @NonNull
  public final android.widget.TextView taskSubjectLabel;

  /**
   * Each field is assigned once from a view the subclass has already located and cast.
   * _localFieldCount is passed up unchanged.
   */
  protected ItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton taskImageIcon, android.widget.ImageButton taskPhoneIcon,
      android.widget.TextView taskSubjectLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskImageIcon = taskImageIcon;
    this.taskPhoneIcon = taskPhoneIcon;
    this.taskSubjectLabel = taskSubjectLabel;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the same result as the deprecated four-argument form, with the default component
    // filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, null, false, component);
  }

  public static ItemTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having come from item_task. The layout id tells the library which
    // binding to build for it.
    return (ItemTaskBinding)bind(component, view, R.layout.item_task);
  }
}
