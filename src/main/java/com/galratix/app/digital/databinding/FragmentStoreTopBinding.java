/*
 * Declares the data-binding base class for the fragment_store_top layout, exposing its single
 * FrameLayout container. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind, keyed to R.layout.fragment_store_top. The overloads without a component pass
 * DataBindingUtil's default component.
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

public abstract class FragmentStoreTopBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout storeFragmentContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 0.
   */
  protected FragmentStoreTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout storeFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeFragmentContainer = storeFragmentContainer;
  }

  @NonNull
  public static FragmentStoreTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class registered for it.
    return ViewDataBinding.<FragmentStoreTopBinding>inflateInternal(inflater, R.layout.fragment_store_top, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentStoreTopBinding>inflateInternal(inflater, R.layout.fragment_store_top, null, false, component);
  }

  public static FragmentStoreTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for this layout is a FragmentStoreTopBinding.
    return (FragmentStoreTopBinding)bind(component, view, R.layout.fragment_store_top);
  }
}
