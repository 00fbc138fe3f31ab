/*
 * Inflates or wraps the search menu dialog layout, giving typed access to its content area,
 * category and recommend wrappers, and a SearchMenu list view. inflate creates the view tree
 * without attaching it, attaches on request, then hands the root to bind. bind may also be called
 * directly on a tree already inflated elsewhere. Lookups run in field order, and the first missing
 * child aborts with a NullPointerException.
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
import com.galratix.app.vplayer.parts.search.SearchMenu;

public final class ActivitySearchMenuDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout contentsArea;

  public final LinearLayout searchCategoryWrapper;

  public final SearchMenu searchMenuList;

  public final LinearLayout searchRecommendWrapper;

  private ActivitySearchMenuDialogBinding(RelativeLayout rootView,
      LinearLayout contentsArea, LinearLayout searchCategoryWrapper,
      SearchMenu searchMenuList, LinearLayout searchRecommendWrapper) {
    this.rootView = rootView;
    this.contentsArea = contentsArea;
    this.searchCategoryWrapper = searchCategoryWrapper;
    this.searchMenuList = searchMenuList;
    this.searchRecommendWrapper = searchRecommendWrapper;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivitySearchMenuDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySearchMenuDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that the addView below is the only place the
    // root joins parent.
    View root = inflater.inflate(R.layout.activity_search_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySearchMenuDialogBinding bind(View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the views beneath rootView, so a matching id on rootView itself
      // is not found here.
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

      SearchMenu searchMenuList = ViewBindings.findChildViewById(rootView, R.id.search_menu_list);
      if (searchMenuList == null) {
        id = R.id.search_menu_list;
        break missingId;
      }

      LinearLayout searchRecommendWrapper = ViewBindings.findChildViewById(rootView, R.id.search_recommend_wrapper);
      if (searchRecommendWrapper == null) {
        id = R.id.search_recommend_wrapper;
        break missingId;
      }

      return new ActivitySearchMenuDialogBinding((RelativeLayout) rootView, contentsArea,
          searchCategoryWrapper, searchMenuList, searchRecommendWrapper);
    }
    // Example: if search_menu_list is absent, id holds R.id.search_menu_list and getResourceName
    // returns its package-qualified "package:id/search_menu_list" form, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
