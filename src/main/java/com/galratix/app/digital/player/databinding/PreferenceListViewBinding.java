/*
 * Exposes the preferenceList RecyclerView of the preference_list_view layout as a typed field.
 * Each public inflate or bind overload without a component supplies DataBindingUtil's default
 * component and forwards it to its deprecated twin. The twin names R.layout.preference_list_view
 * and lets ViewDataBinding inflate the layout, or attach to a view that is already inflated.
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

public abstract class PreferenceListViewBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView preferenceList;

  /**
   * Stores the RecyclerView only after the ViewDataBinding superclass has been set up with the
   * root view and local field count.
   */
  protected PreferenceListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView preferenceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preferenceList = preferenceList;
  }

  @NonNull
  public static PreferenceListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreferenceListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the layout is still inflated against root when root is given, but it
    // is only returned, not added.
    return ViewDataBinding.<PreferenceListViewBinding>inflateInternal(inflater, R.layout.preference_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static PreferenceListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreferenceListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the caller receives a detached root view and places it in the
    // hierarchy itself.
    return ViewDataBinding.<PreferenceListViewBinding>inflateInternal(inflater, R.layout.preference_list_view, null, false, component);
  }

  public static PreferenceListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // bind expects a view built from preference_list_view; the cast returns it typed as this
    // class.
    return (PreferenceListViewBinding)bind(component, view, R.layout.preference_list_view);
  }
}
