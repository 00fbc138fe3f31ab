/*
 * Binds the fragment_store_monthly layout through the data binding library and exposes its
 * FrameLayout root as a public field. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind, so the concrete subclass is created inside the library call rather than
 * here. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.R;

public abstract class FragmentStoreMonthlyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout storeMonthlyRoot;

  /**
   * Protected, so only a subclass builds this; _localFieldCount is passed through unchanged and
   * tells the library how many observable fields that subclass tracks.
   */
  protected FragmentStoreMonthlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout storeMonthlyRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeMonthlyRoot = storeMonthlyRoot;
  }

  @NonNull
  public static FragmentStoreMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root and returns the binding the library makes for
    // it, typed to this class.
    return ViewDataBinding.<FragmentStoreMonthlyBinding>inflateInternal(inflater, R.layout.fragment_store_monthly, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated view gets no container layout params and is never attached, so
    // the caller must add it.
    return ViewDataBinding.<FragmentStoreMonthlyBinding>inflateInternal(inflater, R.layout.fragment_store_monthly, null, false, component);
  }

  public static FragmentStoreMonthlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreMonthlyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned for this layout id to this class.
    return (FragmentStoreMonthlyBinding)bind(component, view, R.layout.fragment_store_monthly);
  }
}
