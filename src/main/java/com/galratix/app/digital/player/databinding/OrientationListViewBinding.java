/*
 * Typed holder for the orientation_list_view layout, exposing its RecyclerView orientationList.
 * The inflate overloads build a new tree and the bind overloads wrap an existing one. Every path
 * ends in ViewDataBinding with R.layout.orientation_list_view. Variants without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones. The protected
 * constructor takes the RecyclerView a subclass has already found.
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

public abstract class OrientationListViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView orientationList;

  protected OrientationListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView orientationList) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final field, so later calls always see the same RecyclerView instance.
    this.orientationList = orientationList;
  }

  @NonNull
  public static OrientationListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only to produce layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrientationListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrientationListViewBinding>inflateInternal(inflater, R.layout.orientation_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static OrientationListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrientationListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false inflate the list layout detached from any parent.
    return ViewDataBinding.<OrientationListViewBinding>inflateInternal(inflater, R.layout.orientation_list_view, null, false, component);
  }

  public static OrientationListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrientationListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an orientation_list_view tree, since this layout id is what the
    // binding maps against.
    return (OrientationListViewBinding)bind(component, view, R.layout.orientation_list_view);
  }
}
