/*
 * Abstract binding type for view_version_item. It exposes two text views, one for the version name
 * and one for new-version text, plus a bindable OtherItemType model. A subclass selected by the
 * data binding library for R.layout.view_version_item applies the model to these views. Each
 * inflate and bind overload ends in that library, and the shorter forms add DataBindingUtil's
 * default component.
 */
package com.galratix.app.digital.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.settings.R;
import com.galratix.app.digital.settings.ui.others.bindingmodel.OtherItemType;

public abstract class ViewVersionItemBinding extends ViewDataBinding {
  /**
   * Public view reference fixed at construction, so callers can use it directly without a lookup.
   */
  @NonNull
  public final TextView newVersionTextView;

  @NonNull
  public final TextView versionNameTextView;

  /**
   * Model passed to setBindingModel, possibly null, and read by the implementing subclass when it
   * binds.
   */
  @Bindable
  protected OtherItemType mBindingModel;

  protected ViewVersionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView newVersionTextView, TextView versionNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newVersionTextView = newVersionTextView;
    this.versionNameTextView = versionNameTextView;
  }

  /**
   * The views are not updated during this call; the implementing subclass applies the model when
   * it binds.
   */
  public abstract void setBindingModel(@Nullable OtherItemType bindingModel);

  @Nullable
  public OtherItemType getBindingModel() {
    return mBindingModel;
  }

  @NonNull
  public static ViewVersionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVersionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVersionItemBinding>inflateInternal(inflater, R.layout.view_version_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVersionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVersionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root starts outside any hierarchy.
    return ViewDataBinding.<ViewVersionItemBinding>inflateInternal(inflater, R.layout.view_version_item, null, false, component);
  }

  @NonNull
  public static ViewVersionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVersionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from view_version_item, because the library
    // resolves the binding from that layout id.
    return (ViewVersionItemBinding)bind(component, view, R.layout.view_version_item);
  }
}
