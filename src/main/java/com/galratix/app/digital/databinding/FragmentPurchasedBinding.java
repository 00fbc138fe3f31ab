/*
 * Holds typed references to three containers in the fragment_purchased layout, a list container
 * and two navigation layouts, as an abstract ViewDataBinding. Each static inflate and bind call
 * supplies the layout ID and a binding component to ViewDataBinding and casts what it returns.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that take one.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.R;

public abstract class FragmentPurchasedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout purchasedListContainer;

  @NonNull
  public final LinearLayout subNavigationViewContainer;

  @NonNull
  public final LinearLayout topNavigationLinearLayout;

  protected FragmentPurchasedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout purchasedListContainer, LinearLayout subNavigationViewContainer,
      LinearLayout topNavigationLinearLayout) {
    // The base class receives the component, root and local field count. The three container
    // fields are final and set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.purchasedListContainer = purchasedListContainer;
    this.subNavigationViewContainer = subNavigationViewContainer;
    this.topNavigationLinearLayout = topNavigationLinearLayout;
  }

  @NonNull
  public static FragmentPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_purchased, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_purchased into root, attaching only when attachToRoot is
    // true. The cast throws ClassCastException if the library's binding for that layout is not
    // this type.
    return (FragmentPurchasedBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_purchased, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_purchased, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPurchasedBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_purchased, null, false, component);
  }

  @NonNull
  public static FragmentPurchasedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static FragmentPurchasedBinding bind(@NonNull View view, @Nullable Object component) {
    // With the component first and the layout ID last, this resolves to the inherited
    // ViewDataBinding.bind, not to this class's two-argument bind, so there is no recursion.
    return (FragmentPurchasedBinding)bind(component, view, R.layout.fragment_purchased);
  }
}
