/*
 * Wraps the view_purchased_sort_sub_item layout, whose root is a single TextView exposed both as
 * item and through getRoot. inflate always routes through bind, which casts the root to TextView.
 */
package com.galratix.app.digital.purchased.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galratix.app.digital.purchased.R;

import java.util.Objects;

public final class ViewPurchasedSortSubItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView item;

  private ViewPurchasedSortSubItemBinding(@NonNull TextView rootView, @NonNull TextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPurchasedSortSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPurchasedSortSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with a real parent still lets the parent supply layout
    // parameters. When attachToParent is true the parent must not be null for the explicit addView
    // below.
    View root = inflater.inflate(R.layout.view_purchased_sort_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPurchasedSortSubItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A root that is not a TextView fails here with ClassCastException, after the null check above
    // has passed.
    TextView item = (TextView) rootView;
    return new ViewPurchasedSortSubItemBinding((TextView) rootView, item);
  }
}
