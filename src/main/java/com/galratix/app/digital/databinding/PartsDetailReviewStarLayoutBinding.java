/*
 * Binds the parts_detail_review_star_layout tree: a LinearLayout root holding a
 * DigitalDetailReviewStarView and a TextView, both fetched once in bind and kept as public final
 * fields. inflate builds the view tree and then delegates to bind, so every binding goes through
 * the same required-view checks.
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

public final class PartsDetailReviewStarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DigitalDetailReviewStarView digitalDetailReviewStars;

  @NonNull
  public final TextView digitalDetailReviewTotal;

  @NonNull
  public final LinearLayout partsDetailReviewStars;

  private PartsDetailReviewStarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DigitalDetailReviewStarView digitalDetailReviewStars,
      @NonNull TextView digitalDetailReviewTotal, @NonNull LinearLayout partsDetailReviewStars) {
    this.rootView = rootView;
    this.digitalDetailReviewStars = digitalDetailReviewStars;
    this.digitalDetailReviewTotal = digitalDetailReviewTotal;
    this.partsDetailReviewStars = partsDetailReviewStars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsDetailReviewStarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsDetailReviewStarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens below through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.parts_detail_review_star_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsDetailReviewStarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block to the throw below with id still naming the
    // view that failed; reaching the return means both children were found.
    missingId: {
      id = R.id.digital_detail_review_stars;
      DigitalDetailReviewStarView digitalDetailReviewStars = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailReviewStars == null) {
        break missingId;
      }

      id = R.id.digital_detail_review_total;
      TextView digitalDetailReviewTotal = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailReviewTotal == null) {
        break missingId;
      }

      // The root doubles as partsDetailReviewStars, so this field and getRoot return the same
      // LinearLayout object.
      LinearLayout partsDetailReviewStars = (LinearLayout) rootView;

      return new PartsDetailReviewStarLayoutBinding((LinearLayout) rootView,
          digitalDetailReviewStars, digitalDetailReviewTotal, partsDetailReviewStars);
    }
    // getResourceName turns the id into a package:type/name string, for example one ending in
    // id/digital_detail_review_total when only the total text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
