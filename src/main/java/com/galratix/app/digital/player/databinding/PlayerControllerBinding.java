/*
 * Gives typed access to the player controller layout. The constructor keeps each view that the
 * concrete binding found, and every inflate and bind overload ends in one ViewDataBinding call
 * keyed by R.layout.player_controller. Overloads without a component argument forward
 * DataBindingUtil's default component, so all paths meet in the forms that take one.
 */
package com.galratix.app.digital.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.mediarouter.app.MediaRouteButton;
import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;

import com.galratix.app.digital.player.R;

/**
 * Typed references to the views of player_controller, the PlayerView controller: title, time bar with its seek thumbnail, times and the settings and cast buttons.
 */
public abstract class PlayerControllerBinding extends ViewDataBinding {
  @NonNull
  public final MediaRouteButton buttonCast;

  @NonNull
  public final ImageButton buttonSetting;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final PreviewTimeBar exoProgress;

  @NonNull
  public final FrameLayout playerControls;

  @NonNull
  public final FrameLayout previewFrameLayout;

  @NonNull
  public final ImageView seekThumbnailImageView;

  @NonNull
  public final TextView textTitle;

  protected PlayerControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediaRouteButton buttonCast, ImageButton buttonSetting, TextView exoDuration, TextView exoPosition, PreviewTimeBar exoProgress, FrameLayout playerControls, FrameLayout previewFrameLayout, ImageView seekThumbnailImageView, TextView textTitle) {
    // The concrete binding passes its count of observed fields, which goes unchanged to the base
    // class.
    super(_bindingComponent, _root, _localFieldCount);
    // The views are stored once, in the order the concrete binding passes them. The fields are
    // final and marked NonNull, so each view must exist in the layout.
    this.buttonCast = buttonCast;
    this.buttonSetting = buttonSetting;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.playerControls = playerControls;
    this.previewFrameLayout = previewFrameLayout;
    this.seekThumbnailImageView = seekThumbnailImageView;
    this.textTitle = textTitle;
  }

  @NonNull
  public static PlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component so that this form and the four-argument one share a single
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the tree its layout parameters and, when attachToRoot is true, becomes its
    // parent.
    return ViewDataBinding.<PlayerControllerBinding>inflateInternal(inflater, R.layout.player_controller, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree is inflated detached, for the caller to
    // add to a parent.
    return ViewDataBinding.<PlayerControllerBinding>inflateInternal(inflater, R.layout.player_controller, null, false, component);
  }

  public static PlayerControllerBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, such as an included controller; nothing is inflated
    // here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of player_controller.
    return (PlayerControllerBinding)bind(component, view, R.layout.player_controller);
  }
}
