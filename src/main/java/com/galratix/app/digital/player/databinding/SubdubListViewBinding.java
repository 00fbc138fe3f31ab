/*
 * Gives typed access to the subdubList RecyclerView in the subdub_list_view layout. The overloads
 * without a component look up DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one. Those call ViewDataBinding with R.layout.subdub_list_view, either to
 * inflate the layout or to bind a view already inflated from it.
 */
package com.galratix.app.digital.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galratix.app.digital.player.R;

public abstract class SubdubListViewBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView subdubList;

  /**
   * ViewDataBinding is set up first with the component, root and local field count; the
   * RecyclerView is then stored once in a final field.
   */
  protected SubdubListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView subdubList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subdubList = subdubList;
  }

  @NonNull
  public static SubdubListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubdubListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; the new view is added to root only when attachToRoot is true.
    return ViewDataBinding.<SubdubListViewBinding>inflateInternal(inflater, R.layout.subdub_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static SubdubListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubdubListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the result is detached and must be added to a parent by the
    // caller.
    return ViewDataBinding.<SubdubListViewBinding>inflateInternal(inflater, R.layout.subdub_list_view, null, false, component);
  }

  public static SubdubListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubdubListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be built from subdub_list_view; the cast gives back this concrete
    // type.
    return (SubdubListViewBinding)bind(component, view, R.layout.subdub_list_view);
  }
}
