/*
 * Binds the listitem_barcode_search_list layout, a LinearLayout row with fourteen required
 * children: two ImageButtons, seven TextViews, a LinearLayout and a RelativeLayout, a PrefixView,
 * an EstimateView and a NetworkImageView thumbnail. inflate builds the view tree and passes its
 * root to bind, which finds each child by id in a fixed order, stops at the first absent one with
 * an exception naming it, and otherwise hands all fourteen to the private constructor.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.EstimateView;
import com.galratix.app.vplayer.parts.PrefixView;

/**
 * Holds references only; it sets no text, images or listeners, and each public field is final, so
 * the views stay fixed for the binding's lifetime.
 */
public final class ListitemBarcodeSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final ImageButton btnSample;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView contentBookmark;

  @NonNull
  public final TextView contentCampaignPrice;

  @NonNull
  public final TextView contentCast;

  /**
   * A LinearLayout found under content_estimate, distinct from estimateView, which is looked up
   * under its own id.
   */
  @NonNull
  public final LinearLayout contentEstimate;

  @NonNull
  public final PrefixView contentPrefix;

  @NonNull
  public final TextView contentPrice;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final RelativeLayout contentTitleView;

  @NonNull
  public final EstimateView estimateView;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final NetworkImageView rankingThumbnail;

  /**
   * Parameter order matches the single call in bind; adding a view means adding a field, a
   * parameter here and a lookup step in bind.
   */
  private ListitemBarcodeSearchListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnFavorite, @NonNull ImageButton btnSample,
      @NonNull TextView categoryName, @NonNull TextView contentBookmark,
      @NonNull TextView contentCampaignPrice, @NonNull TextView contentCast,
      @NonNull LinearLayout contentEstimate, @NonNull PrefixView contentPrefix,
      @NonNull TextView contentPrice, @NonNull TextView contentTitle,
      @NonNull RelativeLayout contentTitleView, @NonNull EstimateView estimateView,
      @NonNull TextView priceTitle, @NonNull NetworkImageView rankingThumbnail) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnSample = btnSample;
    this.categoryName = categoryName;
    this.contentBookmark = contentBookmark;
    this.contentCampaignPrice = contentCampaignPrice;
    this.contentCast = contentCast;
    this.contentEstimate = contentEstimate;
    this.contentPrefix = contentPrefix;
    this.contentPrice = contentPrice;
    this.contentTitle = contentTitle;
    this.contentTitleView = contentTitleView;
    this.estimateView = estimateView;
    this.priceTitle = priceTitle;
    this.rankingThumbnail = rankingThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemBarcodeSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemBarcodeSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is this layout's root and not parent.
    View root = inflater.inflate(R.layout.listitem_barcode_search_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBarcodeSearchListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      // Lookups run in id order from btn_favorite to ranking_thumbnail; with btn_sample and
      // content_cast both absent, the message names btn_sample only, and later ids are never
      // checked.
      id = R.id.btn_favorite;
      ImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_sample;
      ImageButton btnSample = ViewBindings.findChildViewById(rootView, id);
      if (btnSample == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.content_bookmark;
      TextView contentBookmark = ViewBindings.findChildViewById(rootView, id);
      if (contentBookmark == null) {
        break missingId;
      }

      id = R.id.content_campaign_price;
      TextView contentCampaignPrice = ViewBindings.findChildViewById(rootView, id);
      if (contentCampaignPrice == null) {
        break missingId;
      }

      id = R.id.content_cast;
      TextView contentCast = ViewBindings.findChildViewById(rootView, id);
      if (contentCast == null) {
        break missingId;
      }

      id = R.id.content_estimate;
      LinearLayout contentEstimate = ViewBindings.findChildViewById(rootView, id);
      if (contentEstimate == null) {
        break missingId;
      }

      id = R.id.content_prefix;
      // The result is cast to PrefixView at this assignment, so a view of another class under
      // content_prefix throws ClassCastException instead of taking the null branch.
      PrefixView contentPrefix = ViewBindings.findChildViewById(rootView, id);
      if (contentPrefix == null) {
        break missingId;
      }

      id = R.id.content_price;
      TextView contentPrice = ViewBindings.findChildViewById(rootView, id);
      if (contentPrice == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.content_title_view;
      RelativeLayout contentTitleView = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleView == null) {
        break missingId;
      }

      id = R.id.estimate_view;
      // Same typed lookup: an id that matches a non-EstimateView fails with ClassCastException,
      // not the missing-view message.
      EstimateView estimateView = ViewBindings.findChildViewById(rootView, id);
      if (estimateView == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.ranking_thumbnail;
      NetworkImageView rankingThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rankingThumbnail == null) {
        break missingId;
      }

      // Every reference passed here has been checked non-null; the root itself must be a
      // LinearLayout for the cast.
      return new ListitemBarcodeSearchListBinding((LinearLayout) rootView, btnFavorite, btnSample,
          categoryName, contentBookmark, contentCampaignPrice, contentCast, contentEstimate,
          contentPrefix, contentPrice, contentTitle, contentTitleView, estimateView, priceTitle,
          rankingThumbnail);
    }
    // Reached only through a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
