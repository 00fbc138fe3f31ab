/*
 * Declares the data-binding base for the fragment_free_video layout, exposing three FrameLayout
 * containers as final fields set through the protected constructor. Every static inflate and bind
 * overload resolves a component, defaulting to DataBindingUtil.getDefaultComponent(). It then
 * hands the work to ViewDataBinding with R.layout.fragment_free_video and casts the result to this
 * type. Subclasses supply the binding behaviour.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.R;

public abstract class FragmentFreeVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout freeVideoContainer;

  @NonNull
  public final FrameLayout freeVideoFragmentContainer;

  @NonNull
  public final FrameLayout freeVideoMovieContainer;

  protected FragmentFreeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout freeVideoContainer, FrameLayout freeVideoFragmentContainer,
      FrameLayout freeVideoMovieContainer) {
    // The superclass must be initialised first, so the view fields are assigned after it;
    // _localFieldCount tells it how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.freeVideoContainer = freeVideoContainer;
    this.freeVideoFragmentContainer = freeVideoFragmentContainer;
    this.freeVideoMovieContainer = freeVideoMovieContainer;
  }

  @NonNull
  public static FragmentFreeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument variant below, and both pass the
    // same layout id, so the inflated layout and the binding type stay in step.
    return (FragmentFreeVideoBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_free_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFreeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFreeVideoBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_free_video, null, false, component);
  }

  @NonNull
  public static FragmentFreeVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFreeVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // This resolves to ViewDataBinding's three-argument static bind rather than calling itself,
    // because the argument order (component, view, layout id) matches the superclass method.
    return (FragmentFreeVideoBinding) bind(component, view, R.layout.fragment_free_video);
  }
}
