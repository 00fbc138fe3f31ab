/*
 * Inflates or wraps the store top layout, a FrameLayout root whose nineteen required descendants
 * are exposed as typed public fields. These include a scroll view, a banner, an announcement view,
 * a navigation view, header containers, and several recommend, pickup, ranking and search areas.
 * Both inflate overloads end in bind, which looks up each descendant in field order and builds the
 * binding only when every lookup succeeds. The first absent child stops the scan, so a layout
 * missing several views reports only the earliest one in this order.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.ObservableScrollView;
import com.galratix.app.vplayer.parts.banner.BannerView;
import com.galratix.app.vplayer.parts.search.navigation.StoreTopNavigationView;
import com.galratix.app.vplayer.parts.store.AnnounceView;
import com.galratix.app.vplayer.parts.store.PickupArea;
import com.galratix.app.vplayer.parts.store.RankingArea;
import com.galratix.app.vplayer.parts.store.RecommendActressArea;
import com.galratix.app.vplayer.parts.store.RecommendArea;
import com.galratix.app.vplayer.parts.store.SearchFloorArea;
import com.galratix.app.vplayer.parts.store.SearchListArea;
import com.galratix.app.vplayer.parts.store.SearchMenuArea;

public final class ActivityStoreTopR18Binding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the view passed to bind, cast to FrameLayout.
   */
  private final FrameLayout rootView;

  public final RecommendActressArea actressItem;

  public final BannerView bannerView;

  public final ObservableScrollView contentsListScrollView;

  /**
   * favoriteItem, genreItem, historyItem, likeItem, limitedTimeSaleItem, recentReleaseItem and
   * recommendItem share the RecommendArea type, so they differ only by the id each was found under
   * in bind.
   */
  public final RecommendArea favoriteItem;

  public final RecommendArea genreItem;

  public final RecommendArea historyItem;

  public final RecommendArea likeItem;

  public final RecommendArea limitedTimeSaleItem;

  public final PickupArea pickupItem;

  public final RankingArea rankingItem;

  public final RecommendArea recentReleaseItem;

  public final RecommendArea recommendItem;

  public final SearchFloorArea searchFloorArea;

  public final SearchListArea searchListArea;

  public final SearchMenuArea searchMenuArea;

  /**
   * Found under R.id.store_top_, and that trailing underscore must match the layout's id exactly.
   */
  public final LinearLayout storeTop;

  public final AnnounceView storeTopAnnounce;

  public final LinearLayout storeTopHeader;

  public final StoreTopNavigationView storeTopNavigationView;

  /**
   * Private, so instances come only from bind, which passes in every view after checking that it
   * is non-null.
   */
  private ActivityStoreTopR18Binding(FrameLayout rootView,
      RecommendActressArea actressItem, BannerView bannerView,
      ObservableScrollView contentsListScrollView, RecommendArea favoriteItem,
      RecommendArea genreItem, RecommendArea historyItem,
      RecommendArea likeItem, RecommendArea limitedTimeSaleItem,
      PickupArea pickupItem, RankingArea rankingItem,
      RecommendArea recentReleaseItem, RecommendArea recommendItem,
      SearchFloorArea searchFloorArea, SearchListArea searchListArea,
      SearchMenuArea searchMenuArea, LinearLayout storeTop,
      AnnounceView storeTopAnnounce, LinearLayout storeTopHeader,
      StoreTopNavigationView storeTopNavigationView) {
    this.rootView = rootView;
    this.actressItem = actressItem;
    this.bannerView = bannerView;
    this.contentsListScrollView = contentsListScrollView;
    this.favoriteItem = favoriteItem;
    this.genreItem = genreItem;
    this.historyItem = historyItem;
    this.likeItem = likeItem;
    this.limitedTimeSaleItem = limitedTimeSaleItem;
    this.pickupItem = pickupItem;
    this.rankingItem = rankingItem;
    this.recentReleaseItem = recentReleaseItem;
    this.recommendItem = recommendItem;
    this.searchFloorArea = searchFloorArea;
    this.searchListArea = searchListArea;
    this.searchMenuArea = searchMenuArea;
    this.storeTop = storeTop;
    this.storeTopAnnounce = storeTopAnnounce;
    this.storeTopHeader = storeTopHeader;
    this.storeTopNavigationView = storeTopNavigationView;
  }

  /**
   * Returns the same FrameLayout on each call; the covariant return type lets callers use
   * FrameLayout methods without casting.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is left unattached for
   * the caller to place.
   */
  public static ActivityStoreTopR18Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityStoreTopR18Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; with attachToParent true, the addView below does it
    // once, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_store_top_r18, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityStoreTopR18Binding bind(View rootView) {
    // id is assigned only on the failure paths and is read only after the labeled block is left by
    // a break.
    int id;
    // Each step below tries one id; on null it stores that id and breaks out, so reaching the
    // return means all nineteen views were found.
    missingId: {
      // findChildViewById searches the descendants of rootView but not rootView itself; a view
      // with the right id but the wrong class fails the generic cast with ClassCastException
      // rather than yielding null.
      RecommendActressArea actressItem = ViewBindings.findChildViewById(rootView, R.id.actress_item);
      if (actressItem == null) {
        id = R.id.actress_item;
        break missingId;
      }

      BannerView bannerView = ViewBindings.findChildViewById(rootView, R.id.bannerView);
      if (bannerView == null) {
        id = R.id.bannerView;
        break missingId;
      }

      ObservableScrollView contentsListScrollView = ViewBindings.findChildViewById(rootView, R.id.contents_list_scroll_view);
      if (contentsListScrollView == null) {
        id = R.id.contents_list_scroll_view;
        break missingId;
      }

      RecommendArea favoriteItem = ViewBindings.findChildViewById(rootView, R.id.favorite_item);
      if (favoriteItem == null) {
        id = R.id.favorite_item;
        break missingId;
      }

      RecommendArea genreItem = ViewBindings.findChildViewById(rootView, R.id.genre_item);
      if (genreItem == null) {
        id = R.id.genre_item;
        break missingId;
      }

      RecommendArea historyItem = ViewBindings.findChildViewById(rootView, R.id.history_item);
      if (historyItem == null) {
        id = R.id.history_item;
        break missingId;
      }

      RecommendArea likeItem = ViewBindings.findChildViewById(rootView, R.id.like_item);
      if (likeItem == null) {
        id = R.id.like_item;
        break missingId;
      }

      RecommendArea limitedTimeSaleItem = ViewBindings.findChildViewById(rootView, R.id.limited_time_sale_item);
      if (limitedTimeSaleItem == null) {
        id = R.id.limited_time_sale_item;
        break missingId;
      }

      PickupArea pickupItem = ViewBindings.findChildViewById(rootView, R.id.pickup_item);
      if (pickupItem == null) {
        id = R.id.pickup_item;
        break missingId;
      }

      RankingArea rankingItem = ViewBindings.findChildViewById(rootView, R.id.ranking_item);
      if (rankingItem == null) {
        id = R.id.ranking_item;
        break missingId;
      }

      RecommendArea recentReleaseItem = ViewBindings.findChildViewById(rootView, R.id.recent_release_item);
      if (recentReleaseItem == null) {
        id = R.id.recent_release_item;
        break missingId;
      }

      RecommendArea recommendItem = ViewBindings.findChildViewById(rootView, R.id.recommend_item);
      if (recommendItem == null) {
        id = R.id.recommend_item;
        break missingId;
      }

      SearchFloorArea searchFloorArea = ViewBindings.findChildViewById(rootView, R.id.search_floor_area);
      if (searchFloorArea == null) {
        id = R.id.search_floor_area;
        break missingId;
      }

      SearchListArea searchListArea = ViewBindings.findChildViewById(rootView, R.id.search_list_area);
      if (searchListArea == null) {
        id = R.id.search_list_area;
        break missingId;
      }

      SearchMenuArea searchMenuArea = ViewBindings.findChildViewById(rootView, R.id.search_menu_area);
      if (searchMenuArea == null) {
        id = R.id.search_menu_area;
        break missingId;
      }

      LinearLayout storeTop = ViewBindings.findChildViewById(rootView, R.id.store_top_);
      if (storeTop == null) {
        id = R.id.store_top_;
        break missingId;
      }

      AnnounceView storeTopAnnounce = ViewBindings.findChildViewById(rootView, R.id.store_top_announce);
      if (storeTopAnnounce == null) {
        id = R.id.store_top_announce;
        break missingId;
      }

      LinearLayout storeTopHeader = ViewBindings.findChildViewById(rootView, R.id.store_top_header);
      if (storeTopHeader == null) {
        id = R.id.store_top_header;
        break missingId;
      }

      StoreTopNavigationView storeTopNavigationView = ViewBindings.findChildViewById(rootView, R.id.store_top_navigation_view);
      if (storeTopNavigationView == null) {
        id = R.id.store_top_navigation_view;
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException even after all nineteen children were found.
      return new ActivityStoreTopR18Binding((FrameLayout) rootView, actressItem, bannerView,
          contentsListScrollView, favoriteItem, genreItem, historyItem, likeItem,
          limitedTimeSaleItem, pickupItem, rankingItem, recentReleaseItem, recommendItem,
          searchFloorArea, searchListArea, searchMenuArea, storeTop, storeTopAnnounce,
          storeTopHeader, storeTopNavigationView);
    }
    // Example: if both pickup_item and search_list_area are missing, the scan stops at pickup_item
    // first, so the message ends with its package-qualified name, "…:id/pickup_item".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws here instead of returning null, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
