/*
 * Wraps view_purchased_listview_header, a LinearLayout whose only required child is a title
 * TextView. inflate builds and optionally attaches the layout, then bind fetches that child or
 * throws.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ViewPurchasedListviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView topTitleTextView;

  private ViewPurchasedListviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView topTitleTextView) {
    this.rootView = rootView;
    this.topTitleTextView = topTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPurchasedListviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPurchasedListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_purchased_listview_header, parent, false);
    // Attachment happens after inflation, so with attachToParent true a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPurchasedListviewHeaderBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the failure is handled inline, right where
    // the null is seen.
    int id = R.id.topTitleTextView;
    TextView topTitleTextView = ViewBindings.findChildViewById(rootView, id);
    if (topTitleTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs a LinearLayout root; a root of any other class that still contains
    // topTitleTextView throws ClassCastException here.
    return new ViewPurchasedListviewHeaderBinding((LinearLayout) rootView, topTitleTextView);
  }
}
