/*
 * Declares the data-binding shape of a drop-down row holding one CheckedTextView and a bindable
 * TvDevice variable. The class is abstract: setTvDevice has no body here, so a concrete subclass
 * supplies it. Each inflate and bind overload funnels into ViewDataBinding's inflateInternal or
 * bind with this layout id. The non-deprecated forms pass DataBindingUtil's default component.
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

public abstract class ViewTvListDropDownViewBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView text;

  @Bindable
  protected TvDevice mTvDevice;

  protected ViewTvListDropDownViewBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull CheckedTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setTvDevice(@Nullable TvDevice tvDevice);

  @Nullable
  public TvDevice getTvDevice() {
    return mTvDevice;
  }

  @NonNull
  public static ViewTvListDropDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTvListDropDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTvListDropDownViewBinding>inflateInternal(inflater, R.layout.view_tv_list_drop_down_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTvListDropDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTvListDropDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal is given a null root and attachToRoot false, so the returned binding's root
    // is detached.
    return ViewDataBinding.<ViewTvListDropDownViewBinding>inflateInternal(inflater, R.layout.view_tv_list_drop_down_view, null, false, component);
  }

  public static ViewTvListDropDownViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTvListDropDownViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the generic result to this
    // type.
    return (ViewTvListDropDownViewBinding)bind(component, view, R.layout.view_tv_list_drop_down_view);
  }
}
