/*
 * Holds direct references to the nineteen views of the activity_expanded_controller layout and
 * offers static entry points that create such a holder. Each inflate overload either inflates the
 * layout with the default component or with a passed one, and all of them end in
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads wrap a view tree that
 * already exists instead of inflating a new one. The constructor is protected, so a concrete
 * subclass supplies the views in the fixed parameter order and this class only stores them.
 */
package com.galratix.app.chromecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.chromecast.R;
import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityExpandedControllerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final AppCompatImageButton backwardButton;

  @NonNull
  public final AppCompatImageView blurredBackgroundImageView;

  @NonNull
  public final TextView dummySubtitleView;

  @NonNull
  public final MaterialTextView durationText;

  @NonNull
  public final AppCompatImageButton forwardButton;

  @NonNull
  public final MaterialTextView liveText;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final AppCompatImageButton playPauseButton;

  @NonNull
  public final FrameLayout playPauseButtonWrapper;

  @NonNull
  public final MaterialTextView positionText;

  @NonNull
  public final FrameLayout previewFrameLayout;

  @NonNull
  public final PreviewTimeBar seekBar;

  @NonNull
  public final TextView seekPositionView;

  @NonNull
  public final ImageView seekThumbnailImageView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton volumeDownButton;

  @NonNull
  public final AppCompatImageButton volumeUpButton;

  /**
   * The view parameters follow the alphabetical order of the fields, not the order of their slots
   * in the subclass's bindings array, so a subclass must pass each view in exactly this position;
   * _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected ActivityExpandedControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backgroundImageView, AppCompatImageButton backwardButton,
      AppCompatImageView blurredBackgroundImageView, TextView dummySubtitleView,
      MaterialTextView durationText, AppCompatImageButton forwardButton,
      MaterialTextView liveText, ProgressBar loadingIndicator, AppCompatImageButton playPauseButton,
      FrameLayout playPauseButtonWrapper, MaterialTextView positionText,
      FrameLayout previewFrameLayout, PreviewTimeBar seekBar, TextView seekPositionView,
      ImageView seekThumbnailImageView, TextView statusText, Toolbar toolbar,
      AppCompatImageButton volumeDownButton, AppCompatImageButton volumeUpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.backwardButton = backwardButton;
    this.blurredBackgroundImageView = blurredBackgroundImageView;
    this.dummySubtitleView = dummySubtitleView;
    this.durationText = durationText;
    this.forwardButton = forwardButton;
    this.liveText = liveText;
    this.loadingIndicator = loadingIndicator;
    this.playPauseButton = playPauseButton;
    this.playPauseButtonWrapper = playPauseButtonWrapper;
    this.positionText = positionText;
    this.previewFrameLayout = previewFrameLayout;
    this.seekBar = seekBar;
    this.seekPositionView = seekPositionView;
    this.seekThumbnailImageView = seekThumbnailImageView;
    this.statusText = statusText;
    this.toolbar = toolbar;
    this.volumeDownButton = volumeDownButton;
    this.volumeUpButton = volumeUpButton;
  }

  /**
   * Inflates the layout under root with the default component; as with LayoutInflater,
   * attachToRoot true adds the new view to root, while false only uses root to build the layout
   * parameters.
   */
  @NonNull
  public static ActivityExpandedControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever component was set globally, which may
    // be null, and the overload below accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityExpandedControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_expanded_controller through DataBindingUtil and
    // returns the binding for that layout, typed by the explicit type argument.
    return ViewDataBinding.<ActivityExpandedControllerBinding>inflateInternal(inflater, R.layout.activity_expanded_controller, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpandedControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityExpandedControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false the inflated tree stands alone, so the caller must add
    // it itself, e.g. with setContentView(binding.getRoot()) in an activity.
    return ViewDataBinding.<ActivityExpandedControllerBinding>inflateInternal(inflater, R.layout.activity_expanded_controller, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  @NonNull
  public static ActivityExpandedControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityExpandedControllerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for the given view and layout id; the result comes
    // back as ViewDataBinding, so the cast narrows it to this type.
    return (ActivityExpandedControllerBinding)bind(component, view, R.layout.activity_expanded_controller);
  }
}
