/*
 * Gives typed access to the activity_download_player layout: the FragmentContainerView that hosts
 * the player and the root ConstraintLayout. The inflate overloads build a new view tree, and the
 * bind overloads wrap a tree that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call ViewDataBinding with
 * R.layout.activity_download_player. A subclass passes in the views it has found through the
 * protected constructor.
 */
package com.galratix.app.digital.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.galratix.app.digital.player.R;

public abstract class ActivityDownloadPlayerBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView playerFragmentContainerView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * The views are found before this runs and stored in final fields, so they stay fixed for the
   * life of the binding.
   */
  protected ActivityDownloadPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView playerFragmentContainerView, ConstraintLayout rootConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerFragmentContainerView = playerFragmentContainerView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @NonNull
  public static ActivityDownloadPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the new tree is added to root, when false
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadPlayerBinding>inflateInternal(inflater, R.layout.activity_download_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDownloadPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadPlayerBinding>inflateInternal(inflater, R.layout.activity_download_player, null, false, component);
  }

  public static ActivityDownloadPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from activity_download_player, because this
    // layout id decides what the binding maps.
    return (ActivityDownloadPlayerBinding)bind(component, view, R.layout.activity_download_player);
  }
}
