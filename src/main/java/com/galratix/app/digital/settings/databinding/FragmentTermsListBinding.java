/*
 * Base binding for the terms list layout, holding its RecyclerView. All static factories go
 * through ViewDataBinding.inflateInternal or bind with R.layout.fragment_terms_list. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). Subclasses pass the list in
 * through the protected constructor.
 */
package com.galratix.app.digital.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.galratix.app.digital.settings.R;

/**
 * Holds the list of fragment_terms_list, one row per terms page.
 */
public abstract class FragmentTermsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView termsListRecyclerView;

  protected FragmentTermsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView termsListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsListRecyclerView = termsListRecyclerView;
  }

  @NonNull
  public static FragmentTermsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters for the inflated view, and attachToRoot decides whether the
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsListBinding>inflateInternal(inflater, R.layout.fragment_terms_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so layout parameters from the XML root element are
    // not applied.
    return ViewDataBinding.<FragmentTermsListBinding>inflateInternal(inflater, R.layout.fragment_terms_list, null, false, component);
  }

  @NonNull
  public static FragmentTermsListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from R.layout.fragment_terms_list instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTermsListBinding)bind(component, view, R.layout.fragment_terms_list);
  }
}
