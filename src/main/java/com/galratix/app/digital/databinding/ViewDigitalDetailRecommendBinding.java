/*
 * Binds the recommend layout: a LinearLayout root with one required FrameLayout and one required
 * LinearLayout among its descendants. Both inflate paths go through bind, which throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ViewDigitalDetailRecommendBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout detailRecommendCheckHistory;

  @NonNull
  public final LinearLayout detailRecommendContainer;

  private ViewDigitalDetailRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout detailRecommendCheckHistory,
      @NonNull LinearLayout detailRecommendContainer) {
    this.rootView = rootView;
    this.detailRecommendCheckHistory = detailRecommendCheckHistory;
    this.detailRecommendContainer = detailRecommendContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDigitalDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDigitalDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters during inflation, but attaching waits for the explicit
    // addView below.
    View root = inflater.inflate(R.layout.view_digital_detail_recommend, parent, false);
    // Needs a non-null parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDigitalDetailRecommendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    // Lookups run in declaration order, so if both children are absent the error names
    // detail_recommend_check_history, the first one tried.
    missingId: {
      id = R.id.detail_recommend_check_history;
      FrameLayout detailRecommendCheckHistory = ViewBindings.findChildViewById(rootView, id);
      if (detailRecommendCheckHistory == null) {
        break missingId;
      }

      id = R.id.detail_recommend_container;
      LinearLayout detailRecommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailRecommendContainer == null) {
        break missingId;
      }

      return new ViewDigitalDetailRecommendBinding((LinearLayout) rootView,
          detailRecommendCheckHistory, detailRecommendContainer);
    }
    // Reached only after a break, with id still set to the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
