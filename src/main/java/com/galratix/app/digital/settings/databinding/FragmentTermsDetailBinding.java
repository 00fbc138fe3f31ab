/*
 * Base binding for the terms detail layout, holding its web view. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_terms_detail. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). Concrete subclasses supply the
 * web view through the protected constructor.
 */
package com.galratix.app.digital.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galratix.app.digital.settings.R;

/**
 * Holds the web view of fragment_terms_detail, which shows one terms page.
 */
public abstract class FragmentTermsDetailBinding extends ViewDataBinding {
  @NonNull
  public final WebView termsDetailWebView;

  protected FragmentTermsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView termsDetailWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsDetailWebView = termsDetailWebView;
  }

  @NonNull
  public static FragmentTermsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters for the inflated view, and attachToRoot decides whether the
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsDetailBinding>inflateInternal(inflater, R.layout.fragment_terms_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so layout parameters from the XML root element are
    // not applied.
    return ViewDataBinding.<FragmentTermsDetailBinding>inflateInternal(inflater, R.layout.fragment_terms_detail, null, false, component);
  }

  @NonNull
  public static FragmentTermsDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from R.layout.fragment_terms_detail instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTermsDetailBinding)bind(component, view, R.layout.fragment_terms_detail);
  }
}
