/*
 * Base type for the fragment_purchased_cache binding: it exposes the back icon and the cache
 * button, stores the two bindable values isTablet and viewModel, and declares their setters for
 * the concrete binding to implement. Static factories inflate the layout or bind an existing view.
 * Overloads without a component pass DataBindingUtil's default component, and all of them end in
 * inflateInternal or bind with R.layout.fragment_purchased_cache.
 */
package com.galratix.app.digital.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galratix.app.digital.settings.R;
import com.galratix.app.digital.settings.ui.settings.purchasedcache.PurchasedCacheViewModel;

/**
 * Binding of fragment_purchased_cache: the back icon (shown on tablets only), the current caching status and the fetch button.
 */
public abstract class FragmentPurchasedCacheBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icBack;

  @NonNull
  public final Button purchasedCacheButton;

  /**
   * Boxed, so it is null until setIsTablet stores a value, and getIsTablet returns that null as it
   * is.
   */
  @Bindable
  protected Boolean mIsTablet;

  /**
   * Set through setViewModel in the subclass. The getter returns the last value, which is null
   * before any set.
   */
  @Bindable
  protected PurchasedCacheViewModel mViewModel;

  /**
   * The views arrive in parameter order, back icon then button, and are stored once in final
   * fields.
   */
  protected FragmentPurchasedCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icBack,
      Button purchasedCacheButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.purchasedCacheButton = purchasedCacheButton;
  }

  /**
   * Declared here and implemented by the layout's concrete binding, which decides how the value
   * reaches the views.
   */
  public abstract void setIsTablet(@Nullable Boolean isTablet);

  @Nullable
  public Boolean getIsTablet() {
    return mIsTablet;
  }

  public abstract void setViewModel(@Nullable PurchasedCacheViewModel viewModel);

  @Nullable
  public PurchasedCacheViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPurchasedCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchasedCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only uses root, if given, for layout
    // parameters.
    return ViewDataBinding.<FragmentPurchasedCacheBinding>inflateInternal(inflater, R.layout.fragment_purchased_cache, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchasedCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchasedCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchasedCacheBinding>inflateInternal(inflater, R.layout.fragment_purchased_cache, null, false, component);
  }

  @NonNull
  public static FragmentPurchasedCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchasedCacheBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPurchasedCacheBinding)bind(component, view, R.layout.fragment_purchased_cache);
  }
}
