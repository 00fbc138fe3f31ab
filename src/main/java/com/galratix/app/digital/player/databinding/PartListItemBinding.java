/*
 * Typed holder for one part_list_item row, exposing an ImageView, two ProgressBars and a TextView.
 * The inflate overloads create the row; the bind overloads wrap a row that already exists.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated variants, which call ViewDataBinding with R.layout.part_list_item. A subclass hands
 * the four found views to the protected constructor in declaration order: imageThumbnail,
 * progressLoading, progressPosition, textPartNumber.
 */
package com.galratix.app.digital.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.player.R;

public abstract class PartListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ProgressBar progressPosition;

  @NonNull
  public final TextView textPartNumber;

  protected PartListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageThumbnail, ProgressBar progressLoading, ProgressBar progressPosition,
      TextView textPartNumber) {
    // The two ProgressBar arguments have the same type, so swapping them would compile yet fill
    // the wrong fields; their order must match the parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageThumbnail = imageThumbnail;
    this.progressLoading = progressLoading;
    this.progressPosition = progressPosition;
    this.textPartNumber = textPartNumber;
  }

  @NonNull
  public static PartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and the caller attaches the
    // row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartListItemBinding>inflateInternal(inflater, R.layout.part_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates the row standalone, without parent layout parameters.
    return ViewDataBinding.<PartListItemBinding>inflateInternal(inflater, R.layout.part_list_item, null, false, component);
  }

  public static PartListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a part_list_item tree, because this layout id decides which views
    // the binding maps.
    return (PartListItemBinding)bind(component, view, R.layout.part_list_item);
  }
}
