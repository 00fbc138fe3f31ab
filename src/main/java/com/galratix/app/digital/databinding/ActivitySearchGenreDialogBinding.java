/*
 * Inflates or wraps the search genre dialog layout and exposes its content area and three wrapper
 * containers as typed fields. The one-argument inflate delegates with no parent, the
 * three-argument form inflates then optionally attaches, and both finish in bind. bind resolves
 * the four children in field order and stops at the first one absent, so the error names that
 * child even if later ones are also missing.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ActivitySearchGenreDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout contentsArea;

  public final LinearLayout searchCategoryWrapper;

  public final LinearLayout searchGenreWrapper;

  public final LinearLayout searchRecommendWrapper;

  private ActivitySearchGenreDialogBinding(RelativeLayout rootView,
      LinearLayout contentsArea, LinearLayout searchCategoryWrapper,
      LinearLayout searchGenreWrapper, LinearLayout searchRecommendWrapper) {
    this.rootView = rootView;
    this.contentsArea = contentsArea;
    this.searchCategoryWrapper = searchCategoryWrapper;
    this.searchGenreWrapper = searchGenreWrapper;
    this.searchRecommendWrapper = searchRecommendWrapper;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivitySearchGenreDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySearchGenreDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment in the explicit addView below, so the root is added at most
    // once; a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_search_genre_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySearchGenreDialogBinding bind(View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out of this labeled block, skipping the
    // constructor; because the block ends in a return, the code after it runs only after such a
    // break.
    missingId: {
      LinearLayout contentsArea = ViewBindings.findChildViewById(rootView, R.id.contents_area);
      if (contentsArea == null) {
        id = R.id.contents_area;
        break missingId;
      }

      LinearLayout searchCategoryWrapper = ViewBindings.findChildViewById(rootView, R.id.search_category_wrapper);
      if (searchCategoryWrapper == null) {
        id = R.id.search_category_wrapper;
        break missingId;
      }

      LinearLayout searchGenreWrapper = ViewBindings.findChildViewById(rootView, R.id.search_genre_wrapper);
      if (searchGenreWrapper == null) {
        id = R.id.search_genre_wrapper;
        break missingId;
      }

      LinearLayout searchRecommendWrapper = ViewBindings.findChildViewById(rootView, R.id.search_recommend_wrapper);
      if (searchRecommendWrapper == null) {
        id = R.id.search_recommend_wrapper;
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySearchGenreDialogBinding((RelativeLayout) rootView, contentsArea,
          searchCategoryWrapper, searchGenreWrapper, searchRecommendWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
