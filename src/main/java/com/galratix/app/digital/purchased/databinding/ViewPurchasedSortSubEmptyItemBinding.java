/*
 * Wraps the view_purchased_sort_sub_empty_item layout, whose root view is also the only exposed
 * child, so item and getRoot always return the same View. Every inflation ends in bind, which
 * null-checks the root and stores it in both fields.
 */
package com.galratix.app.digital.purchased.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galratix.app.digital.purchased.R;

import java.util.Objects;

public final class ViewPurchasedSortSubEmptyItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View item;

  private ViewPurchasedSortSubEmptyItemBinding(@NonNull View rootView, @NonNull View item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPurchasedSortSubEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPurchasedSortSubEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so that its layout parameters apply to the root, and
    // adding happens explicitly below. When attachToParent is true the parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.view_purchased_sort_sub_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPurchasedSortSubEmptyItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    View item = rootView;
    return new ViewPurchasedSortSubEmptyItemBinding((View) rootView, item);
  }
}
