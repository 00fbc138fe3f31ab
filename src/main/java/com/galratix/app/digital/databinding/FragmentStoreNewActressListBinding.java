/*
 * Finds the views of the fragment_store_new_actress_list layout under its FrameLayout root and
 * holds them as final fields. inflate builds the layout and then calls bind. bind looks up
 * seventeen required ids in a fixed order and either builds the binding or throws, naming the
 * first id it cannot find. The class keeps no mutable state, so fields never change after
 * construction.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.ObservableScrollView;
import com.galratix.app.vplayer.parts.store.ExpandableHeightHeaderGridView;
import com.galratix.app.vplayer.parts.store.HeaderFooterGridView;

/**
 * Holds direct references to the actress-list views, replacing repeated findViewById calls.
 */
public final class FragmentStoreNewActressListBinding implements ViewBinding {
  /**
   * The inflated or supplied root view; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView storeActressHeaderEmpty;

  @NonNull
  public final LinearLayout storeActressListSearchHeader;

  /**
   * Three ExpandableHeightHeaderGridView fields hold the newcomer, ranking and recommend grids.
   */
  @NonNull
  public final ExpandableHeightHeaderGridView storeActressNewcomerGridView;

  @NonNull
  public final LinearLayout storeActressNewcomerTitleView;

  @NonNull
  public final TextView storeActressNewcomerUpdatedDate;

  @NonNull
  public final ExpandableHeightHeaderGridView storeActressRankingGridView;

  @NonNull
  public final TextView storeActressRankingUpdatedDate;

  @NonNull
  public final LinearLayout storeActressRecommend;

  @NonNull
  public final ExpandableHeightHeaderGridView storeActressRecommendGridView;

  @NonNull
  public final LinearLayout storeActressRecommendTitleView;

  @NonNull
  public final TextView storeActressRecommendUpdatedDate;

  /**
   * The scroll container of the screen, an ObservableScrollView from the app's own parts package.
   */
  @NonNull
  public final ObservableScrollView storeActressScrollView;

  @NonNull
  public final ImageView storeActressSortMenu;

  @NonNull
  public final LinearLayout storeActressSortMenuLayout;

  @NonNull
  public final LinearLayout storeActressSortRuby;

  /**
   * The only HeaderFooterGridView in this layout; the other three grids use the expandable type.
   */
  @NonNull
  public final HeaderFooterGridView storeActressSortRubyGridView;

  @NonNull
  public final TextView storeActressSortTypeText;

  /**
   * The constructor is private, so instances come only from bind, which never passes null. Every
   * field is therefore non-null.
   */
  private FragmentStoreNewActressListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView storeActressHeaderEmpty,
      @NonNull LinearLayout storeActressListSearchHeader,
      @NonNull ExpandableHeightHeaderGridView storeActressNewcomerGridView,
      @NonNull LinearLayout storeActressNewcomerTitleView,
      @NonNull TextView storeActressNewcomerUpdatedDate,
      @NonNull ExpandableHeightHeaderGridView storeActressRankingGridView,
      @NonNull TextView storeActressRankingUpdatedDate, @NonNull LinearLayout storeActressRecommend,
      @NonNull ExpandableHeightHeaderGridView storeActressRecommendGridView,
      @NonNull LinearLayout storeActressRecommendTitleView,
      @NonNull TextView storeActressRecommendUpdatedDate,
      @NonNull ObservableScrollView storeActressScrollView,
      @NonNull ImageView storeActressSortMenu,
      @NonNull LinearLayout storeActressSortMenuLayout,
      @NonNull LinearLayout storeActressSortRuby,
      @NonNull HeaderFooterGridView storeActressSortRubyGridView,
      @NonNull TextView storeActressSortTypeText) {
    this.rootView = rootView;
    this.storeActressHeaderEmpty = storeActressHeaderEmpty;
    this.storeActressListSearchHeader = storeActressListSearchHeader;
    this.storeActressNewcomerGridView = storeActressNewcomerGridView;
    this.storeActressNewcomerTitleView = storeActressNewcomerTitleView;
    this.storeActressNewcomerUpdatedDate = storeActressNewcomerUpdatedDate;
    this.storeActressRankingGridView = storeActressRankingGridView;
    this.storeActressRankingUpdatedDate = storeActressRankingUpdatedDate;
    this.storeActressRecommend = storeActressRecommend;
    this.storeActressRecommendGridView = storeActressRecommendGridView;
    this.storeActressRecommendTitleView = storeActressRecommendTitleView;
    this.storeActressRecommendUpdatedDate = storeActressRecommendUpdatedDate;
    this.storeActressScrollView = storeActressScrollView;
    this.storeActressSortMenu = storeActressSortMenu;
    this.storeActressSortMenuLayout = storeActressSortMenuLayout;
    this.storeActressSortRuby = storeActressSortRuby;
    this.storeActressSortRubyGridView = storeActressSortRubyGridView;
    this.storeActressSortTypeText = storeActressSortTypeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreNewActressListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreNewActressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, and attaching is done explicitly
    // afterwards. The parent still supplies layout params. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_store_new_actress_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreNewActressListBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // The labelled block lets every failed lookup jump to the single error path after it.
    missingId: {
      id = R.id.store_actress_header_empty;
      // findChildViewById searches only the descendants of rootView, so an id on the root itself
      // is not matched.
      TextView storeActressHeaderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (storeActressHeaderEmpty == null) {
        break missingId;
      }

      id = R.id.store_actress_list_search_header;
      LinearLayout storeActressListSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (storeActressListSearchHeader == null) {
        break missingId;
      }

      id = R.id.store_actress_newcomer_grid_view;
      ExpandableHeightHeaderGridView storeActressNewcomerGridView = ViewBindings.findChildViewById(rootView, id);
      if (storeActressNewcomerGridView == null) {
        break missingId;
      }

      id = R.id.store_actress_newcomer_title_view;
      LinearLayout storeActressNewcomerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (storeActressNewcomerTitleView == null) {
        break missingId;
      }

      id = R.id.store_actress_newcomer_updated_date;
      TextView storeActressNewcomerUpdatedDate = ViewBindings.findChildViewById(rootView, id);
      if (storeActressNewcomerUpdatedDate == null) {
        break missingId;
      }

      id = R.id.store_actress_ranking_grid_view;
      ExpandableHeightHeaderGridView storeActressRankingGridView = ViewBindings.findChildViewById(rootView, id);
      if (storeActressRankingGridView == null) {
        break missingId;
      }

      id = R.id.store_actress_ranking_updated_date;
      TextView storeActressRankingUpdatedDate = ViewBindings.findChildViewById(rootView, id);
      if (storeActressRankingUpdatedDate == null) {
        break missingId;
      }

      id = R.id.store_actress_recommend;
      LinearLayout storeActressRecommend = ViewBindings.findChildViewById(rootView, id);
      if (storeActressRecommend == null) {
        break missingId;
      }

      id = R.id.store_actress_recommend_grid_view;
      ExpandableHeightHeaderGridView storeActressRecommendGridView = ViewBindings.findChildViewById(rootView, id);
      if (storeActressRecommendGridView == null) {
        break missingId;
      }

      id = R.id.store_actress_recommend_title_view;
      LinearLayout storeActressRecommendTitleView = ViewBindings.findChildViewById(rootView, id);
      if (storeActressRecommendTitleView == null) {
        break missingId;
      }

      id = R.id.store_actress_recommend_updated_date;
      TextView storeActressRecommendUpdatedDate = ViewBindings.findChildViewById(rootView, id);
      if (storeActressRecommendUpdatedDate == null) {
        break missingId;
      }

      id = R.id.store_actress_scroll_view;
      ObservableScrollView storeActressScrollView = ViewBindings.findChildViewById(rootView, id);
      if (storeActressScrollView == null) {
        break missingId;
      }

      id = R.id.store_actress_sort_menu;
      ImageView storeActressSortMenu = ViewBindings.findChildViewById(rootView, id);
      if (storeActressSortMenu == null) {
        break missingId;
      }

      id = R.id.store_actress_sort_menu_layout;
      LinearLayout storeActressSortMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeActressSortMenuLayout == null) {
        break missingId;
      }

      id = R.id.store_actress_sort_ruby;
      LinearLayout storeActressSortRuby = ViewBindings.findChildViewById(rootView, id);
      if (storeActressSortRuby == null) {
        break missingId;
      }

      id = R.id.store_actress_sort_ruby_grid_view;
      HeaderFooterGridView storeActressSortRubyGridView = ViewBindings.findChildViewById(rootView, id);
      if (storeActressSortRubyGridView == null) {
        break missingId;
      }

      id = R.id.store_actress_sort_type_text;
      TextView storeActressSortTypeText = ViewBindings.findChildViewById(rootView, id);
      if (storeActressSortTypeText == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A root that is not a FrameLayout then
      // fails with ClassCastException, not with the missing-view error.
      return new FragmentStoreNewActressListBinding((FrameLayout) rootView, storeActressHeaderEmpty,
          storeActressListSearchHeader, storeActressNewcomerGridView,
          storeActressNewcomerTitleView, storeActressNewcomerUpdatedDate,
          storeActressRankingGridView, storeActressRankingUpdatedDate, storeActressRecommend,
          storeActressRecommendGridView, storeActressRecommendTitleView,
          storeActressRecommendUpdatedDate, storeActressScrollView, storeActressSortMenu,
          storeActressSortMenuLayout, storeActressSortRuby, storeActressSortRubyGridView,
          storeActressSortTypeText);
    }
    // getResourceName returns the full package:type/name form. For example, a missing sort-ruby
    // grid gives a name ending in id/store_actress_sort_ruby_grid_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
