/*
 * Binds the parts_search_candidate layout, a LinearLayout root holding a candidate grid, a title
 * and a headline image. It is used on its own and also nested inside PartsSearchBinding. Inflation
 * passes the root to bind, which looks up three required children and throws a
 * NullPointerException naming the first missing id. The root appears twice, as getRoot() and as
 * searchCandidateLinearLayout.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.header.parts.ExpandHeightGridView;

public final class PartsSearchCandidateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandHeightGridView gridView;

  /**
   * Alias of rootView, set by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout searchCandidateLinearLayout;

  @NonNull
  public final TextView searchCandidateTitle;

  @NonNull
  public final ImageView searchKeywordHeadlineImage;

  private PartsSearchCandidateBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandHeightGridView gridView,
      @NonNull LinearLayout searchCandidateLinearLayout, @NonNull TextView searchCandidateTitle,
      @NonNull ImageView searchKeywordHeadlineImage) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.searchCandidateLinearLayout = searchCandidateLinearLayout;
    this.searchCandidateTitle = searchCandidateTitle;
    this.searchKeywordHeadlineImage = searchKeywordHeadlineImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsSearchCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsSearchCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching is a separate step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.parts_search_candidate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsSearchCandidateBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookup order is gridView, then title, then headline image. A break leaves id on the first
    // absent view for the message below.
    missingId: {
      id = R.id.gridView;
      ExpandHeightGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // Because this cast sits between lookups, a non-LinearLayout root throws ClassCastException
      // only once gridView has been found. If gridView is missing, the NullPointerException comes
      // first.
      LinearLayout searchCandidateLinearLayout = (LinearLayout) rootView;

      id = R.id.search_candidate_title;
      TextView searchCandidateTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchCandidateTitle == null) {
        break missingId;
      }

      id = R.id.search_keyword_headline_image;
      ImageView searchKeywordHeadlineImage = ViewBindings.findChildViewById(rootView, id);
      if (searchKeywordHeadlineImage == null) {
        break missingId;
      }

      return new PartsSearchCandidateBinding((LinearLayout) rootView, gridView,
          searchCandidateLinearLayout, searchCandidateTitle, searchKeywordHeadlineImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
