/*
 * Binds the playback-speed layout. Each inflate overload passes R.layout.player_speed_list_view to
 * ViewDataBinding.inflateInternal, each bind overload passes it to ViewDataBinding.bind, and the
 * constructor keeps the slider and the three label views that the concrete binding found. The
 * short overloads fill in DataBindingUtil's default component before forwarding.
 */
package com.galratix.app.digital.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galratix.app.digital.player.playspeed.PlayerSpeedRangeSlider;
import android.widget.TextView;

import com.galratix.app.digital.player.R;

/**
 * Typed references to the speed slider and its start, middle and end labels of player_speed_list_view.
 */
public abstract class PlayerSpeedListViewBinding extends ViewDataBinding {
  @NonNull
  public final PlayerSpeedRangeSlider sliderPlayerSpeed;

  @NonNull
  public final TextView textSpeedLabelEnd;

  @NonNull
  public final TextView textSpeedLabelMiddle;

  @NonNull
  public final TextView textSpeedLabelStart;

  protected PlayerSpeedListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerSpeedRangeSlider sliderPlayerSpeed, TextView textSpeedLabelEnd, TextView textSpeedLabelMiddle, TextView textSpeedLabelStart) {
    // The base class receives the count of fields the concrete binding observes; this class adds
    // no observed state of its own.
    super(_bindingComponent, _root, _localFieldCount);
    // The slider is an app class, so the layout must use PlayerSpeedRangeSlider for this typed
    // field to be filled.
    this.sliderPlayerSpeed = sliderPlayerSpeed;
    this.textSpeedLabelEnd = textSpeedLabelEnd;
    this.textSpeedLabelMiddle = textSpeedLabelMiddle;
    this.textSpeedLabelStart = textSpeedLabelStart;
  }

  @NonNull
  public static PlayerSpeedListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerSpeedListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<PlayerSpeedListViewBinding>inflateInternal(inflater, R.layout.player_speed_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerSpeedListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerSpeedListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the root view wherever the slider is shown.
    return ViewDataBinding.<PlayerSpeedListViewBinding>inflateInternal(inflater, R.layout.player_speed_list_view, null, false, component);
  }

  public static PlayerSpeedListViewBinding bind(@NonNull View view) {
    // For a view already inflated from this layout: the views are found in it rather than created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerSpeedListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of player_speed_list_view.
    return (PlayerSpeedListViewBinding)bind(component, view, R.layout.player_speed_list_view);
  }
}
