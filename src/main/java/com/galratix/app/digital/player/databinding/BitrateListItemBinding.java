/*
 * Typed holder for one bitrate_list_item row, exposing its CheckBox. Each inflate overload creates
 * the row's views; bind wraps a row already inflated. The component-less overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which go through ViewDataBinding
 * with R.layout.bitrate_list_item.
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

public abstract class BitrateListItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  protected BitrateListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    // The CheckBox comes in already found and is final, so it is fixed for the row's lifetime.
    this.checkbox = checkbox;
  }

  @NonNull
  public static BitrateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root, such as a list parent, only sets layout parameters and the
    // caller attaches the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BitrateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BitrateListItemBinding>inflateInternal(inflater, R.layout.bitrate_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BitrateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BitrateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the row is inflated without layout parameters from a
    // parent.
    return ViewDataBinding.<BitrateListItemBinding>inflateInternal(inflater, R.layout.bitrate_list_item, null, false, component);
  }

  public static BitrateListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BitrateListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a bitrate_list_item tree, since that layout id decides the
    // mapping.
    return (BitrateListItemBinding)bind(component, view, R.layout.bitrate_list_item);
  }
}
