/*
 * Typed holder for one orientation_list_item row, exposing its CheckBox. The inflate overloads
 * create the row and the bind overloads wrap a row that already exists. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * variants. Those reach ViewDataBinding with R.layout.orientation_list_item.
 */
package com.galratix.app.digital.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.player.R;

public abstract class OrientationListItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  protected OrientationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    // Kept final, so the CheckBox reference is fixed for as long as the row's binding lives.
    this.checkbox = checkbox;
  }

  @NonNull
  public static OrientationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller decides
    // where the row goes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrientationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrientationListItemBinding>inflateInternal(inflater, R.layout.orientation_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrientationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrientationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attaching, so the row gets no layout parameters from a
    // parent.
    return ViewDataBinding.<OrientationListItemBinding>inflateInternal(inflater, R.layout.orientation_list_item, null, false, component);
  }

  public static OrientationListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrientationListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an orientation_list_item tree, because that layout id decides
    // what the binding maps.
    return (OrientationListItemBinding)bind(component, view, R.layout.orientation_list_item);
  }
}
