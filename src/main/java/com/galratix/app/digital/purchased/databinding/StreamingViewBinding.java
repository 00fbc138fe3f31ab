/*
 * Declares the abstract binding for the streaming_view layout. It holds the layout's info4kButton,
 * streamTitleText and streamingPartList views as final fields, each set once in the constructor.
 * The inflate and bind factories go through the ViewDataBinding helpers with this layout id,
 * filling in DataBindingUtil.getDefaultComponent() when no component is given. Both
 * purchased-detail bindings include this layout and hold an instance as their streamingView field.
 */
package com.galratix.app.digital.purchased.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galratix.app.digital.purchased.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class StreamingViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton info4kButton;

  @NonNull
  public final MaterialTextView streamTitleText;

  @NonNull
  public final RecyclerView streamingPartList;

  /**
   * Only stores views the subclass has already located. Nothing is looked up here.
   */
  protected StreamingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton info4kButton, MaterialTextView streamTitleText,
      RecyclerView streamingPartList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.info4kButton = info4kButton;
    this.streamTitleText = streamTitleText;
    this.streamingPartList = streamingPartList;
  }

  @NonNull
  public static StreamingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StreamingViewBinding>inflateInternal(inflater, R.layout.streaming_view, root, attachToRoot, component);
  }

  @NonNull
  public static StreamingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the layout is inflated detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<StreamingViewBinding>inflateInternal(inflater, R.layout.streaming_view, null, false, component);
  }

  public static StreamingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StreamingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a streaming_view layout.
    return (StreamingViewBinding)bind(component, view, R.layout.streaming_view);
  }
}
