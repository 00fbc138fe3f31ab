/*
 * Abstract data binding for the contents_top layout, exposing ten of its views as public fields.
 * The static inflate and bind methods pass R.layout.contents_top to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The data-binding runtime then reaches
 * this module's DataBinderMapperImpl, which checks the root tag and builds ContentsTopBindingImpl.
 * Overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.galratix.app.digital.purchased.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.purchased.R;
import com.galratix.app.view.ExpandableTextView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public abstract class ContentsTopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentsTopConstraintLayout;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final MaterialCheckBox favoriteCheck;

  @NonNull
  public final FrameLayout packageImageOverlay;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final MaterialTextView time;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final ExpandableTextView title;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final View whiteBackground;

  /**
   * _localFieldCount sizes ViewDataBinding's tracking of observable fields; ContentsTopBindingImpl
   * passes 0. The view arguments come in the order the subclass reads them from its bindings
   * array.
   */
  protected ContentsTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentsTopConstraintLayout, MaterialTextView date,
      MaterialCheckBox favoriteCheck, FrameLayout packageImageOverlay,
      RelativeLayout relativeLayout, MaterialTextView time, RelativeLayout timeLayout,
      ExpandableTextView title, FrameLayout titleContainer, View whiteBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentsTopConstraintLayout = contentsTopConstraintLayout;
    this.date = date;
    this.favoriteCheck = favoriteCheck;
    this.packageImageOverlay = packageImageOverlay;
    this.relativeLayout = relativeLayout;
    this.time = time;
    this.timeLayout = timeLayout;
    this.title = title;
    this.titleContainer = titleContainer;
    this.whiteBackground = whiteBackground;
  }

  @NonNull
  public static ContentsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules. When attachToRoot is true, root must be a
    // real parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds the result through the mapper, so the concrete
    // instance is whatever DataBinderMapperImpl picks for the tag.
    return ViewDataBinding.<ContentsTopBinding>inflateInternal(inflater, R.layout.contents_top, root, attachToRoot, component);
  }

  @NonNull
  public static ContentsTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil; it may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attaching leaves the inflated view detached, to be added by the caller.
    return ViewDataBinding.<ContentsTopBinding>inflateInternal(inflater, R.layout.contents_top, null, false, component);
  }

  /**
   * view must be the root inflated from contents_top and carry its "layout/contents_top_0" tag.
   * Any other tag throws IllegalArgumentException in the mapper.
   */
  public static ContentsTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a ContentsTopBindingImpl for R.layout.contents_top.
    // An unknown layout would give null, not a binding.
    return (ContentsTopBinding)bind(component, view, R.layout.contents_top);
  }
}
