/*
 * Holds typed references to the icon and label views of the preference_list_item layout, so
 * callers need not look them up by id. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and forward it to the deprecated overloads. Those pass
 * R.layout.preference_list_item to ViewDataBinding, which does the inflating or binding. The class
 * is abstract and its constructor protected, so instances come only from a subclass.
 */
package com.galratix.app.digital.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.player.R;

public abstract class PreferenceListItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Hands the binding component, root view and count of observed local fields to ViewDataBinding
   * before storing the two views; both fields are final and set only here.
   */
  protected PreferenceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  @NonNull
  public static PreferenceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreferenceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the inflated view is added to root or
    // only returned.
    return ViewDataBinding.<PreferenceListItemBinding>inflateInternal(inflater, R.layout.preference_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PreferenceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreferenceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is attached nowhere and the caller must
    // add it to a parent.
    return ViewDataBinding.<PreferenceListItemBinding>inflateInternal(inflater, R.layout.preference_list_item, null, false, component);
  }

  public static PreferenceListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from preference_list_item; the cast narrows ViewDataBinding's untyped
    // result to this type.
    return (PreferenceListItemBinding)bind(component, view, R.layout.preference_list_item);
  }
}
