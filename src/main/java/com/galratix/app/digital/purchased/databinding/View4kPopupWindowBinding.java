/*
 * Inflates or binds the view_4k_popup_window layout through the data binding library and exposes
 * its bubble container and explanatory text view as final fields. Each inflate overload without a
 * component argument delegates to a sibling that passes DataBindingUtil's default component. The
 * overloads that take a component hand the layout id to ViewDataBinding.inflateInternal, and bind
 * goes through ViewDataBinding.bind with the same layout id. The class is abstract, so instances
 * come back from those library calls rather than from a constructor here.
 */
package com.galratix.app.digital.purchased.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daasuu.bl.BubbleLayout;
import com.galratix.app.digital.purchased.R;

public abstract class View4kPopupWindowBinding extends ViewDataBinding {
  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final TextView explain4kTextView;

  /**
   * The caller resolves the child views and passes them in, while _localFieldCount goes straight
   * to ViewDataBinding for its observable-field tracking.
   */
  protected View4kPopupWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleLayout bubbleLayout, TextView explain4kTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleLayout = bubbleLayout;
    this.explain4kTextView = explain4kTextView;
  }

  @NonNull
  public static View4kPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static View4kPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<View4kPopupWindowBinding>inflateInternal(inflater, R.layout.view_4k_popup_window, root, attachToRoot, component);
  }

  @NonNull
  public static View4kPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static View4kPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the inflated root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<View4kPopupWindowBinding>inflateInternal(inflater, R.layout.view_4k_popup_window, null, false, component);
  }

  public static View4kPopupWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static View4kPopupWindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (View4kPopupWindowBinding)bind(component, view, R.layout.view_4k_popup_window);
  }
}
