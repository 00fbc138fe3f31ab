/*
 * Wraps the view_purchased_sort_sub_title layout, whose root is a lone TextView exposed as title
 * and through getRoot. Both inflate overloads end in bind, which checks the root for null and
 * casts it.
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

public final class ViewPurchasedSortSubTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private ViewPurchasedSortSubTitleBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPurchasedSortSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPurchasedSortSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attach stays false. When attachToParent is true
    // the parent must be non-null for the explicit addView.
    View root = inflater.inflate(R.layout.view_purchased_sort_sub_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPurchasedSortSubTitleBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A root that is not a TextView throws ClassCastException here, after the null check has
    // passed.
    TextView title = (TextView) rootView;
    return new ViewPurchasedSortSubTitleBinding((TextView) rootView, title);
  }
}
