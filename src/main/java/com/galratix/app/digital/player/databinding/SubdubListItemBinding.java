/*
 * Wraps the subdub_list_item layout, whose only exposed view is a CheckBox, in a typed binding.
 * The inflate and bind overloads either take a component or fill in DataBindingUtil's default one.
 * All of them end in ViewDataBinding calls keyed by R.layout.subdub_list_item, either inflating
 * the layout fresh or binding a view already made from it.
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

public abstract class SubdubListItemBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox checkbox;

  /**
   * Passes the component, root and local field count up to ViewDataBinding, then keeps the
   * checkbox in a final field.
   */
  protected SubdubListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  @NonNull
  public static SubdubListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubdubListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses whether the new view joins root; root itself may be null.
    return ViewDataBinding.<SubdubListItemBinding>inflateInternal(inflater, R.layout.subdub_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SubdubListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubdubListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving the caller to add the returned root to a
    // container.
    return ViewDataBinding.<SubdubListItemBinding>inflateInternal(inflater, R.layout.subdub_list_item, null, false, component);
  }

  public static SubdubListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubdubListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view has to be an instance of subdub_list_item for the cast result to be
    // meaningful.
    return (SubdubListItemBinding)bind(component, view, R.layout.subdub_list_item);
  }
}
