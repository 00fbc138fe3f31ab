/*
 * Declares the abstract binding for the fragment_ja_order_search layout. It holds the layout's
 * EpoxyRecyclerView and FrameLayout as final fields and offers static inflate and bind factories.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * overloads that take one. Those call the ViewDataBinding helpers with this layout id and return
 * the concrete subclass, FragmentJaOrderSearchBindingImpl, as this type.
 */
package com.galratix.app.digital.purchased.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galratix.app.digital.purchased.R;

public abstract class FragmentJaOrderSearchBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final FrameLayout searchListFragment;

  /**
   * Only stores the child views the subclass has already located. _localFieldCount goes to the
   * base class, which tracks that many observable fields.
   */
  protected FragmentJaOrderSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView recyclerView, FrameLayout searchListFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchListFragment = searchListFragment;
  }

  @NonNull
  public static FragmentJaOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJaOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters for the new root view.
    return ViewDataBinding.<FragmentJaOrderSearchBinding>inflateInternal(inflater, R.layout.fragment_ja_order_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJaOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJaOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // the caller adds it to one.
    return ViewDataBinding.<FragmentJaOrderSearchBinding>inflateInternal(inflater, R.layout.fragment_ja_order_search, null, false, component);
  }

  public static FragmentJaOrderSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJaOrderSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_ja_order_search layout.
    return (FragmentJaOrderSearchBinding)bind(component, view, R.layout.fragment_ja_order_search);
  }
}
