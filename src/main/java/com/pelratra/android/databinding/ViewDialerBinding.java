/*
 * Exposes the views of the view_dialer layout as public final fields, including the custom
 * KeyPadView and NumberInputView types. The static inflate and bind overloads all resolve to
 * R.layout.view_dialer. Those without a component argument use DataBindingUtil's default one.
 * Callers therefore get the same binding type whether they inflate fresh views or wrap a view
 * already inflated from that layout.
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

public abstract class ViewDialerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton buttonCall;

  @NonNull
  public final android.widget.LinearLayout keyPadContainer;

  @NonNull
  public final com.pelratra.android.common.views.KeyPadView keyPadView;

  @NonNull
  public final com.pelratra.android.common.views.NumberInputView numberInputEditText;

  /**
   * The subclass passes views already cast to these types, and they are stored here without
   * further checks.
   */
  protected ViewDialerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton buttonCall, android.widget.LinearLayout keyPadContainer,
      com.pelratra.android.common.views.KeyPadView keyPadView,
      com.pelratra.android.common.views.NumberInputView numberInputEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCall = buttonCall;
    this.keyPadContainer = keyPadContainer;
    this.keyPadView = keyPadView;
    this.numberInputEditText = numberInputEditText;
  }

  @NonNull
  public static ViewDialerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload so that both paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDialerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root. With false, root only
    // supplies layout parameters, and a null root gives neither.
    return ViewDataBinding.<ViewDialerBinding>inflateInternal(inflater, R.layout.view_dialer, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDialerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDialerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent, and the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ViewDialerBinding>inflateInternal(inflater, R.layout.view_dialer, null, false, component);
  }

  public static ViewDialerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the library builds for view, so view must have been
    // inflated from view_dialer for the cast to hold.
    return (ViewDialerBinding)bind(component, view, R.layout.view_dialer);
  }
}
