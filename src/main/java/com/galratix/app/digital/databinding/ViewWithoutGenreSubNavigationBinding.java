/*
 * Holds typed references to the nine child views of a RelativeLayout-rooted layout: sort and
 * decide buttons, a sort value label, content containers and spacer views. inflate creates the
 * layout without attaching it, then adds it to the parent only on request. bind then looks up each
 * child by id in a fixed order. It builds the object only when all nine are found, and otherwise
 * throws an exception that names the first missing id.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

/**
 * A view binding class for the {@code view_without_genre_sub_navigation} layout.
 */
public final class ViewWithoutGenreSubNavigationBinding implements ViewBinding {
  /**
   * Kept as RelativeLayout because bind casts the given view to that type; getRoot returns it as
   * such.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final Button btnDecide;

  @NonNull
  public final ImageButton btnSort;

  @NonNull
  public final View centerView;

  @NonNull
  public final View contentAreaMarginBottom;

  @NonNull
  public final RelativeLayout contentsArea;

  @NonNull
  public final LinearLayout contentsRefineArea;

  @NonNull
  public final TextView marginBottom;

  @NonNull
  public final TextView sortValueTextView;

  private ViewWithoutGenreSubNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomView, @NonNull Button btnDecide, @NonNull ImageButton btnSort,
      @NonNull View centerView, @NonNull View contentAreaMarginBottom,
      @NonNull RelativeLayout contentsArea, @NonNull LinearLayout contentsRefineArea,
      @NonNull TextView marginBottom, @NonNull TextView sortValueTextView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnDecide = btnDecide;
    this.btnSort = btnSort;
    this.centerView = centerView;
    this.contentAreaMarginBottom = contentAreaMarginBottom;
    this.contentsArea = contentsArea;
    this.contentsRefineArea = contentsRefineArea;
    this.marginBottom = marginBottom;
    this.sortValueTextView = sortValueTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWithoutGenreSubNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWithoutGenreSubNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout's own top view rather
    // than the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_without_genre_sub_navigation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds against the layout's own root, so lookups search only that subtree.
    return bind(root);
  }

  @NonNull
  public static ViewWithoutGenreSubNavigationBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id in "id".
    int id;
    // Lookups run in field order; if both btn_sort and margin_bottom are absent, the exception
    // names btn_sort, the earlier one.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_decide;
      Button btnDecide = ViewBindings.findChildViewById(rootView, id);
      if (btnDecide == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      ImageButton btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.content_area_margin_bottom;
      View contentAreaMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (contentAreaMarginBottom == null) {
        break missingId;
      }

      id = R.id.contents_area;
      RelativeLayout contentsArea = ViewBindings.findChildViewById(rootView, id);
      if (contentsArea == null) {
        break missingId;
      }

      id = R.id.contents_refine_area;
      LinearLayout contentsRefineArea = ViewBindings.findChildViewById(rootView, id);
      if (contentsRefineArea == null) {
        break missingId;
      }

      id = R.id.margin_bottom;
      TextView marginBottom = ViewBindings.findChildViewById(rootView, id);
      if (marginBottom == null) {
        break missingId;
      }

      id = R.id.sort_value_text_view;
      TextView sortValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortValueTextView == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a RelativeLayout fails with
      // ClassCastException even after every child is found.
      return new ViewWithoutGenreSubNavigationBinding((RelativeLayout) rootView, bottomView,
          btnDecide, btnSort, centerView, contentAreaMarginBottom, contentsArea,
          contentsRefineArea, marginBottom, sortValueTextView);
    }
    // getResourceName gives the package-qualified name for the id, which goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
