/*
 * Declares the data-binding base for the view_tv_list_view layout, holding the CheckedTextView and
 * the bindable TvDevice, while a subclass supplies setTvDevice. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind with it. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.adapter.detail.TvDevice;

public abstract class ViewTvListViewBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView text;

  @Bindable
  protected TvDevice mTvDevice;

  protected ViewTvListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  /**
   * Implementations store the device, mark it dirty and request a rebind so that the text follows
   * the new device.
   */
  public abstract void setTvDevice(@Nullable TvDevice tvDevice);

  @Nullable
  public TvDevice getTvDevice() {
    return mTvDevice;
  }

  @NonNull
  public static ViewTvListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewTvListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes the component as Object and passes it straight to inflateInternal together with this
    // layout's id.
    return ViewDataBinding.<ViewTvListViewBinding>inflateInternal(inflater, R.layout.view_tv_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTvListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewTvListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is not attached to any view group.
    return ViewDataBinding.<ViewTvListViewBinding>inflateInternal(inflater, R.layout.view_tv_list_view, null, false, component);
  }

  public static ViewTvListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewTvListViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this view by layout id and casts it to this type.
    return (ViewTvListViewBinding)bind(component, view, R.layout.view_tv_list_view);
  }
}
