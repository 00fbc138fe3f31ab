/*
 * Base type for fragment_other bindings: it exposes the menu RecyclerView and an optional detail
 * container, plus static factories that inflate the layout or bind an existing view. The two
 * subclasses differ in whether they supply otherDetailFragment, so callers must null-check it
 * before using the detail pane. Every factory overload ends in inflateInternal or bind with
 * R.layout.fragment_other, using the default component when none is passed.
 */
package com.galratix.app.digital.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.galratix.app.digital.settings.R;

/**
 * Holds the menu list of fragment_other. Only the sw600dp layout has the detail pane, so otherDetailFragment is null on phones.
 */
public abstract class FragmentOtherBinding extends ViewDataBinding {
  /**
   * Null whenever the subclass passes null, as the default layout variant does. The sw600dp
   * variant fills it from slot 2.
   */
  @Nullable
  public final FrameLayout otherDetailFragment;

  @NonNull
  public final RecyclerView otherRecyclerView;

  /**
   * The detail container comes first and the recycler second. Subclasses pass their slots in this
   * order whatever their slot numbers are.
   */
  protected FragmentOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout otherDetailFragment,
      RecyclerView otherRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otherDetailFragment = otherDetailFragment;
    this.otherRecyclerView = otherRecyclerView;
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtherBinding>inflateInternal(inflater, R.layout.fragment_other, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtherBinding>inflateInternal(inflater, R.layout.fragment_other, null, false, component);
  }

  @NonNull
  public static FragmentOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOtherBinding)bind(component, view, R.layout.fragment_other);
  }
}
