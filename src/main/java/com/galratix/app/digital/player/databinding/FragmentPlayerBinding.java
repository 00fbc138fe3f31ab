/*
 * Typed holder for the fragment_player layout, exposing three views: the RecyclerView listPart, an
 * ExoPlayer PlayerView and the TextView textPartSelection. The inflate overloads build the layout
 * fresh; the bind overloads wrap an existing tree. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding with
 * R.layout.fragment_player. A subclass passes in all three found views through the protected
 * constructor, in that order.
 */
package com.galratix.app.digital.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galratix.app.digital.player.R;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class FragmentPlayerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listPart;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView textPartSelection;

  protected FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listPart, PlayerView playerView, TextView textPartSelection) {
    // Stores each view in a final field, so the references never change after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.listPart = listPart;
    this.playerView = playerView;
    this.textPartSelection = textPartSelection;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the inflated tree to root, false only takes
    // root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates the fragment layout standalone, leaving attachment to the
    // caller.
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, null, false, component);
  }

  public static FragmentPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_player tree, since this layout id is what the binding
    // maps.
    return (FragmentPlayerBinding)bind(component, view, R.layout.fragment_player);
  }
}
