/*
 * Declares the data-binding type for the parts_popular_channel layout and exposes its channel
 * image and text views. The class is abstract, so concrete instances come from the data-binding
 * library. Each overload without a component supplies DataBindingUtil.getDefaultComponent() and
 * forwards to the deprecated overload that takes one. That overload calls
 * ViewDataBinding.inflateInternal, or the library's bind, with this layout id.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.R;

public abstract class PartsPopularChannelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView storeMonthlyTopPopularChannelImage;

  @NonNull
  public final TextView storeMonthlyTopPopularChannelText;

  /**
   * The base class receives the binding component, the root view and the local field count. The
   * two view fields are stored after it.
   */
  protected PartsPopularChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView storeMonthlyTopPopularChannelImage, TextView storeMonthlyTopPopularChannelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeMonthlyTopPopularChannelImage = storeMonthlyTopPopularChannelImage;
    this.storeMonthlyTopPopularChannelText = storeMonthlyTopPopularChannelText;
  }

  @NonNull
  public static PartsPopularChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartsPopularChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the layout is inflated on its own, unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.parts_popular_channel, null, false, component);
  }

  @NonNull
  public static PartsPopularChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartsPopularChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartsPopularChannelBinding>inflateInternal(inflater, R.layout.parts_popular_channel, root, attachToRoot, component);
  }

  @NonNull
  public static PartsPopularChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartsPopularChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // This is ViewDataBinding's static bind, which takes the component first. The layout id tells
    // it which binding to create for the view.
    return (PartsPopularChannelBinding)bind(component, view, R.layout.parts_popular_channel);
  }
}
