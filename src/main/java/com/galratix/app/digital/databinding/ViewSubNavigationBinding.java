/*
 * Wraps the sub navigation layout, which carries decide, genre search and sort buttons plus
 * several area and margin views, behind typed fields. inflate and bind share one path: the layout
 * root goes through bind. bind checks nine ids in turn and calls the private constructor only once
 * all nine resolve. The binding holds no other state, so callers read or change the views directly
 * through the public fields.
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

public final class ViewSubNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final Button btnDecide;

  @NonNull
  public final ImageButton btnSearchGenre;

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

  /**
   * Bound as a TextView, so the view with id margin_bottom must be a TextView or a subclass. A
   * different view type makes bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TextView marginBottom;

  private ViewSubNavigationBinding(@NonNull RelativeLayout rootView, @NonNull View bottomView,
      @NonNull Button btnDecide, @NonNull ImageButton btnSearchGenre, @NonNull ImageButton btnSort,
      @NonNull View centerView, @NonNull View contentAreaMarginBottom,
      @NonNull RelativeLayout contentsArea, @NonNull LinearLayout contentsRefineArea,
      @NonNull TextView marginBottom) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnDecide = btnDecide;
    this.btnSearchGenre = btnSearchGenre;
    this.btnSort = btnSort;
    this.centerView = centerView;
    this.contentAreaMarginBottom = contentAreaMarginBottom;
    this.contentsArea = contentsArea;
    this.contentsRefineArea = contentsRefineArea;
    this.marginBottom = marginBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent LayoutParams; the caller adds it to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sub_navigation, parent, false);
    // parent must be non-null here: with attachToParent true and a null parent, addView is called
    // on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubNavigationBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // The nine lookups run in field order; the first null jumps past the return, with id left at
    // that view's id. If only margin_bottom is missing, all eight earlier lookups succeed and the
    // message names margin_bottom.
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

      id = R.id.btn_search_genre;
      ImageButton btnSearchGenre = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchGenre == null) {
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
      // Declared as View, so, unlike marginBottom, this id is accepted on any view type.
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

      // Needs a RelativeLayout root; the cast fails for any other root type.
      return new ViewSubNavigationBinding((RelativeLayout) rootView, bottomView, btnDecide,
          btnSearchGenre, btnSort, centerView, contentAreaMarginBottom, contentsArea,
          contentsRefineArea, marginBottom);
    }
    // Reached only through a break, so id always holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
