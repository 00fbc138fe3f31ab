/*
 * Base type for the fragment_faq binding: it exposes the single web view and offers static
 * factories that inflate the layout or attach to an existing view, leaving the binding work to
 * subclasses. The overloads without a component delegate to the ones with it, passing
 * DataBindingUtil's default component. Every path therefore ends in inflateInternal or bind with
 * R.layout.fragment_faq.
 */
package com.galratix.app.digital.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galratix.android.lib.auth.view.DMMWebView;
import com.galratix.app.digital.settings.R;

/**
 * Holds the web view of fragment_faq, where the help page opens with the signed-in session.
 */
public abstract class FragmentFaqBinding extends ViewDataBinding {
  @NonNull
  public final DMMWebView faqWebView;

  protected FragmentFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DMMWebView faqWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqWebView = faqWebView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it. With root null, nothing is attached.
    return ViewDataBinding.<FragmentFaqBinding>inflateInternal(inflater, R.layout.fragment_faq, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFaqBinding>inflateInternal(inflater, R.layout.fragment_faq, null, false, component);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells the binding lookup which class to build for this view, and
    // the result is cast to this type.
    return (FragmentFaqBinding)bind(component, view, R.layout.fragment_faq);
  }
}
