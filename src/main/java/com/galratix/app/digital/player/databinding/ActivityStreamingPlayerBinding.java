/*
 * Typed holder for the activity_streaming_player layout, whose single exposed view is a
 * FragmentContainerView. The inflate overloads create a new view tree, and the bind overloads wrap
 * one that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants. Those call ViewDataBinding
 * directly with R.layout.activity_streaming_player. A subclass passes in the view it found through
 * the protected constructor.
 */
package com.galratix.app.digital.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.galratix.app.digital.player.R;

public abstract class ActivityStreamingPlayerBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView playerFragment;

  protected ActivityStreamingPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView playerFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once and final, so it refers to the same view for the binding's whole life.
    this.playerFragment = playerFragment;
  }

  @NonNull
  public static ActivityStreamingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStreamingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStreamingPlayerBinding>inflateInternal(inflater, R.layout.activity_streaming_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStreamingPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStreamingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates the layout on its own, attached to nothing.
    return ViewDataBinding.<ActivityStreamingPlayerBinding>inflateInternal(inflater, R.layout.activity_streaming_player, null, false, component);
  }

  public static ActivityStreamingPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStreamingPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an activity_streaming_player tree, since that layout id is what
    // the binding is built for.
    return (ActivityStreamingPlayerBinding)bind(component, view, R.layout.activity_streaming_player);
  }
}
