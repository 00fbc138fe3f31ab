/*
 * Binds the review layout: a LinearLayout root whose seven required descendants, among them a
 * DigitalDetailReviewStarView, become public final fields. Both inflate overloads inflate
 * R.layout.view_digital_detail_review and pass the root to bind. Bind checks each ID in a fixed
 * order and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first absent ID.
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
import com.galratix.app.vplayer.parts.detail.parts.DigitalDetailReviewStarView;

public final class ViewDigitalDetailReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailReviewAverageReviewPoint;

  /**
   * Typed as the app's star view, so the element at this ID must be that class, or bind fails with
   * a ClassCastException on assignment.
   */
  @NonNull
  public final DigitalDetailReviewStarView detailReviewAverageReviewStars;

  @NonNull
  public final LinearLayout detailReviewContainer;

  @NonNull
  public final TextView detailReviewEmpty;

  @NonNull
  public final TextView detailReviewMoreText;

  @NonNull
  public final LinearLayout detailReviewMoreTextContainer;

  @NonNull
  public final TextView detailReviewTotalReviewCount;

  /**
   * Only stores references; bind is its sole caller and has already ensured none are null.
   */
  private ViewDigitalDetailReviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailReviewAverageReviewPoint,
      @NonNull DigitalDetailReviewStarView detailReviewAverageReviewStars,
      @NonNull LinearLayout detailReviewContainer, @NonNull TextView detailReviewEmpty,
      @NonNull TextView detailReviewMoreText,
      @NonNull LinearLayout detailReviewMoreTextContainer,
      @NonNull TextView detailReviewTotalReviewCount) {
    this.rootView = rootView;
    this.detailReviewAverageReviewPoint = detailReviewAverageReviewPoint;
    this.detailReviewAverageReviewStars = detailReviewAverageReviewStars;
    this.detailReviewContainer = detailReviewContainer;
    this.detailReviewEmpty = detailReviewEmpty;
    this.detailReviewMoreText = detailReviewMoreText;
    this.detailReviewMoreTextContainer = detailReviewMoreTextContainer;
    this.detailReviewTotalReviewCount = detailReviewTotalReviewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is inflated without parent layout parameters and returned unattached.
   */
  @NonNull
  public static ViewDigitalDetailReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it unchecked.
   */
  @NonNull
  public static ViewDigitalDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout parameters while
    // still returning the root itself.
    View root = inflater.inflate(R.layout.view_digital_detail_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDigitalDetailReviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    // id sits outside the block so the error path knows which lookup failed. For example, if the
    // empty-state text is missing, the message names detail_review_empty even when later IDs are
    // missing too, because checking stops at the first gap.
    missingId: {
      id = R.id.detail_review_average_review_point;
      TextView detailReviewAverageReviewPoint = ViewBindings.findChildViewById(rootView, id);
      if (detailReviewAverageReviewPoint == null) {
        break missingId;
      }

      id = R.id.detail_review_average_review_stars;
      DigitalDetailReviewStarView detailReviewAverageReviewStars = ViewBindings.findChildViewById(rootView, id);
      if (detailReviewAverageReviewStars == null) {
        break missingId;
      }

      id = R.id.detail_review_container;
      LinearLayout detailReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailReviewContainer == null) {
        break missingId;
      }

      id = R.id.detail_review_empty;
      TextView detailReviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (detailReviewEmpty == null) {
        break missingId;
      }

      id = R.id.detail_review_more_text;
      TextView detailReviewMoreText = ViewBindings.findChildViewById(rootView, id);
      if (detailReviewMoreText == null) {
        break missingId;
      }

      id = R.id.detail_review_more_text_container;
      LinearLayout detailReviewMoreTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailReviewMoreTextContainer == null) {
        break missingId;
      }

      id = R.id.detail_review_total_review_count;
      TextView detailReviewTotalReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (detailReviewTotalReviewCount == null) {
        break missingId;
      }

      // Four TextView arguments sit among the other views here, so the order must match the
      // constructor's parameters, or fields would be swapped silently.
      return new ViewDigitalDetailReviewBinding((LinearLayout) rootView,
          detailReviewAverageReviewPoint, detailReviewAverageReviewStars, detailReviewContainer,
          detailReviewEmpty, detailReviewMoreText, detailReviewMoreTextContainer,
          detailReviewTotalReviewCount);
    }
    // Resolves the failing ID to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that lacks a required ID surfaces as a crash at bind time, not later
    // when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
