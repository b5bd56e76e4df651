/*
 * Exposes the twelve keypad buttons of the view_key_pad layout as public final DialpadButton
 * fields. A subclass fills them through the constructor after locating the views. The static
 * inflate and bind overloads all resolve to R.layout.view_key_pad. Those without a component
 * argument supply DataBindingUtil's default one, and the deprecated forms take it explicitly.
 * Callers can inflate new views or wrap an existing view from that layout and get the same binding
 * type either way.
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

public abstract class ViewKeyPadBinding extends ViewDataBinding {
  /**
   * Each button is named by its key. The fields run 0 to 9, then pound, then star, and the
   * constructor takes them in that same order.
   */
  @NonNull
  public final com.pelratra.android.common.views.DialpadButton dialpadButton0;

  @NonNull
  public final com.pelratra.android.common.views.DialpadButton dialpadButton1;

  @NonNull
  public final com.pelratra.android.common.views.DialpadButton dialpadButton2;

  @NonNull
  public final com.pelratra.android.common.views.DialpadButton dialpadButton3;

  @NonNull
  public final com.pelratra.android.common.views.DialpadButton dialpadButton4;

  @NonNull
  public final com.pelratra.android.common.views.DialpadButton dialpadButton5;

  @NonNull
  public final com.pelratra.android.common.views.DialpadButton dialpadButton6;

  @NonNull
  public final com.pelratra.android.common.views.DialpadButton dialpadButton7;

  @NonNull
  public final com.pelratra.android.common.views.DialpadButton dialpadButton8;

  @NonNull
  public final com.pelratra.android.common.views.DialpadButton dialpadButton9;

  @NonNull
  public final com.pelratra.android.common.views.DialpadButton dialpadButtonPound;

  @NonNull
  public final com.pelratra.android.common.views.DialpadButton dialpadButtonStar;

  /**
   * The twelve buttons arrive in field order: 0 through 9, then pound, then star. All of them
   * share one type, so a subclass that passes them in the wrong order still compiles and silently
   * binds the wrong keys.
   */
  protected ViewKeyPadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.pelratra.android.common.views.DialpadButton dialpadButton0,
      com.pelratra.android.common.views.DialpadButton dialpadButton1,
      com.pelratra.android.common.views.DialpadButton dialpadButton2,
      com.pelratra.android.common.views.DialpadButton dialpadButton3,
      com.pelratra.android.common.views.DialpadButton dialpadButton4,
      com.pelratra.android.common.views.DialpadButton dialpadButton5,
      com.pelratra.android.common.views.DialpadButton dialpadButton6,
      com.pelratra.android.common.views.DialpadButton dialpadButton7,
      com.pelratra.android.common.views.DialpadButton dialpadButton8,
      com.pelratra.android.common.views.DialpadButton dialpadButton9,
      com.pelratra.android.common.views.DialpadButton dialpadButtonPound,
      com.pelratra.android.common.views.DialpadButton dialpadButtonStar) {
    // _localFieldCount goes to the library base unchanged. The subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialpadButton0 = dialpadButton0;
    this.dialpadButton1 = dialpadButton1;
    this.dialpadButton2 = dialpadButton2;
    this.dialpadButton3 = dialpadButton3;
    this.dialpadButton4 = dialpadButton4;
    this.dialpadButton5 = dialpadButton5;
    this.dialpadButton6 = dialpadButton6;
    this.dialpadButton7 = dialpadButton7;
    this.dialpadButton8 = dialpadButton8;
    this.dialpadButton9 = dialpadButton9;
    this.dialpadButtonPound = dialpadButtonPound;
    this.dialpadButtonStar = dialpadButtonStar;
  }

  @NonNull
  public static ViewKeyPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. This gives the same result as calling the deprecated overload
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewKeyPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id appears both here and in the no-parent variant below. Pointing the binding at
    // another layout means changing both calls.
    return ViewDataBinding.<ViewKeyPadBinding>inflateInternal(inflater, R.layout.view_key_pad, root, attachToRoot, component);
  }

  @NonNull
  public static ViewKeyPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the detached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewKeyPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is not attached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ViewKeyPadBinding>inflateInternal(inflater, R.layout.view_key_pad, null, false, component);
  }

  public static ViewKeyPadBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewKeyPadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from view_key_pad, because the layout id decides which
    // binding the library builds.
    return (ViewKeyPadBinding)bind(component, view, R.layout.view_key_pad);
  }
}
