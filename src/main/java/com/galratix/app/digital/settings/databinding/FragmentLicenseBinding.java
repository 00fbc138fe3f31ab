/*
 * Base type for the fragment_license binding: it holds the one WebView and provides static
 * factories that inflate the layout or bind an existing view, leaving the binding work to the
 * subclass. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those call inflateInternal or bind with R.layout.fragment_license.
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
 * Holds the web view of fragment_license, which shows the bundled licence page.
 */
public abstract class FragmentLicenseBinding extends ViewDataBinding {
  @NonNull
  public final WebView licenseWebView;

  protected FragmentLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView licenseWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licenseWebView = licenseWebView;
  }

  @NonNull
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLicenseBinding>inflateInternal(inflater, R.layout.fragment_license, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null as the parent and false for attach returns the inflated tree detached, with no
    // layout parameters from a parent.
    return ViewDataBinding.<FragmentLicenseBinding>inflateInternal(inflater, R.layout.fragment_license, null, false, component);
  }

  @NonNull
  public static FragmentLicenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLicenseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to build for this view, and the result is
    // cast to this type.
    return (FragmentLicenseBinding)bind(component, view, R.layout.fragment_license);
  }
}
