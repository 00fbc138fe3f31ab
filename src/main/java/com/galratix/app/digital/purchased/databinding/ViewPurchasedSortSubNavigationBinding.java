/*
 * Inflates or binds the view_purchased_sort_sub_navigation layout. Its RelativeLayout root holds a
 * decide button, sort and search-list cards with their inner layouts, a sort value label, and
 * several content and spacing views. The inflate overloads funnel into bind, which looks up eleven
 * child ids in a fixed order and passes them to the private constructor. If any lookup returns
 * null, bind stops at that id and throws, so a binding object exists only when every child was
 * found.
 */
package com.galratix.app.digital.purchased.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.purchased.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Every field is final and set once in the constructor, so a binding reflects the view tree as it
 * was at bind time. A child view swapped out later stays referenced here as the old instance.
 */
public final class ViewPurchasedSortSubNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDecide;

  @NonNull
  public final MaterialCardView btnSearchList;

  @NonNull
  public final LinearLayout btnSearchListView;

  @NonNull
  public final MaterialCardView btnSort;

  @NonNull
  public final LinearLayout btnSortView;

  @NonNull
  public final View centerView;

  @NonNull
  public final RelativeLayout contentsArea;

  @NonNull
  public final View contentsAreaAdjustView;

  @NonNull
  public final LinearLayout contentsRefineArea;

  @NonNull
  public final TextView marginBottom;

  @NonNull
  public final TextView sortValueTextView;

  private ViewPurchasedSortSubNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDecide, @NonNull MaterialCardView btnSearchList,
      @NonNull LinearLayout btnSearchListView, @NonNull MaterialCardView btnSort,
      @NonNull LinearLayout btnSortView, @NonNull View centerView,
      @NonNull RelativeLayout contentsArea, @NonNull View contentsAreaAdjustView,
      @NonNull LinearLayout contentsRefineArea, @NonNull TextView marginBottom,
      @NonNull TextView sortValueTextView) {
    this.rootView = rootView;
    this.btnDecide = btnDecide;
    this.btnSearchList = btnSearchList;
    this.btnSearchListView = btnSearchListView;
    this.btnSort = btnSort;
    this.btnSortView = btnSortView;
    this.centerView = centerView;
    this.contentsArea = contentsArea;
    this.contentsAreaAdjustView = contentsAreaAdjustView;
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
  public static ViewPurchasedSortSubNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPurchasedSortSubNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false applies its layout parameters to the root
    // without adding it. The add happens just below only when asked, and then the parent must not
    // be null.
    View root = inflater.inflate(R.layout.view_purchased_sort_sub_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPurchasedSortSubNavigationBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup fails, the code after the labeled block
    // knows which one was missing.
    int id;
    // Each break leaves this labeled block early and skips the constructor call. Reaching the
    // return at the end of the block means all eleven lookups succeeded.
    missingId: {
      id = R.id.btn_decide;
      // ViewBindings.findChildViewById returns null when no view with this id is found under
      // rootView, and that null triggers the break.
      Button btnDecide = ViewBindings.findChildViewById(rootView, id);
      if (btnDecide == null) {
        break missingId;
      }

      id = R.id.btn_search_list;
      MaterialCardView btnSearchList = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchList == null) {
        break missingId;
      }

      id = R.id.btn_search_list_view;
      LinearLayout btnSearchListView = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchListView == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      MaterialCardView btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.btn_sort_view;
      LinearLayout btnSortView = ViewBindings.findChildViewById(rootView, id);
      if (btnSortView == null) {
        break missingId;
      }

      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.contents_area;
      RelativeLayout contentsArea = ViewBindings.findChildViewById(rootView, id);
      if (contentsArea == null) {
        break missingId;
      }

      id = R.id.contents_area_adjust_view;
      View contentsAreaAdjustView = ViewBindings.findChildViewById(rootView, id);
      if (contentsAreaAdjustView == null) {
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

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException even when all ids were found.
      return new ViewPurchasedSortSubNavigationBinding((RelativeLayout) rootView, btnDecide,
          btnSearchList, btnSearchListView, btnSort, btnSortView, centerView, contentsArea,
          contentsAreaAdjustView, contentsRefineArea, marginBottom, sortValueTextView);
    }
    // Example: if btn_sort is absent, id was last set to R.id.btn_sort, so the exception message
    // ends with that resource's full name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
