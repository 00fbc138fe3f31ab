/*
 * Binds the list_item_search_candidate layout: a LinearLayout root holding an arrow ImageView, a
 * divider View and a title TextView. inflate builds the view tree and hands its root to bind,
 * which looks up the three children in a fixed order and either stores them in final public fields
 * or throws for the first one that is missing.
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

public final class ListItemSearchCandidateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchCandidateArrow;

  @NonNull
  public final View searchCandidateDivider;

  @NonNull
  public final TextView searchCandidateTitle;

  /**
   * Called only from bind, once every child reference has passed its null check, so no field of a
   * returned binding is null.
   */
  private ListItemSearchCandidateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchCandidateArrow, @NonNull View searchCandidateDivider,
      @NonNull TextView searchCandidateTitle) {
    this.rootView = rootView;
    this.searchCandidateArrow = searchCandidateArrow;
    this.searchCandidateDivider = searchCandidateDivider;
    this.searchCandidateTitle = searchCandidateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from its XML layout_ attributes until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens below so that bind receives the
    // inflated root rather than parent.
    View root = inflater.inflate(R.layout.list_item_search_candidate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchCandidateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      // Lookups run arrow, divider, title; when several are absent only the first in this order is
      // named, so a missing divider and title report search_candidate_divider.
      id = R.id.search_candidate_arrow;
      ImageView searchCandidateArrow = ViewBindings.findChildViewById(rootView, id);
      if (searchCandidateArrow == null) {
        break missingId;
      }

      id = R.id.search_candidate_divider;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View searchCandidateDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchCandidateDivider == null) {
        break missingId;
      }

      id = R.id.search_candidate_title;
      TextView searchCandidateTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchCandidateTitle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemSearchCandidateBinding((LinearLayout) rootView, searchCandidateArrow,
          searchCandidateDivider, searchCandidateTitle);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
