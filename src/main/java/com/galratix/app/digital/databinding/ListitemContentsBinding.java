/*
 * Binds the listitem_contents layout, a LinearLayout row with seventeen required children: two
 * ImageButtons, nine TextViews, two LinearLayouts, a RelativeLayout, a PrefixView, an EstimateView
 * and a NetworkImageView thumbnail. inflate creates the view tree and gives its root to bind,
 * which looks each child up by id in a fixed order and throws on the first one absent. Only when
 * all seventeen are found does the private constructor store them in final public fields.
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
 * Only stores view references; filling text, images or handlers is left to whoever holds the
 * binding.
 */
public final class ListitemContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final ImageButton btnSample;

  @NonNull
  public final TextView campaignEndDate;

  @NonNull
  public final TextView contentBookmark;

  @NonNull
  public final TextView contentCampaignName;

  @NonNull
  public final TextView contentCampaignPrice;

  @NonNull
  public final TextView contentCast;

  /**
   * contentEstimate and listItemContentPrice are both LinearLayouts, each reached through its own
   * id.
   */
  @NonNull
  public final LinearLayout contentEstimate;

  @NonNull
  public final TextView contentListThreeSize;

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
  public final LinearLayout listItemContentPrice;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final NetworkImageView rankingThumbnail;

  /**
   * Argument order must match the call in bind; a new child needs a field, a parameter here and a
   * lookup step.
   */
  private ListitemContentsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnFavorite,
      @NonNull ImageButton btnSample, @NonNull TextView campaignEndDate,
      @NonNull TextView contentBookmark, @NonNull TextView contentCampaignName,
      @NonNull TextView contentCampaignPrice, @NonNull TextView contentCast,
      @NonNull LinearLayout contentEstimate, @NonNull TextView contentListThreeSize,
      @NonNull PrefixView contentPrefix, @NonNull TextView contentPrice,
      @NonNull TextView contentTitle, @NonNull RelativeLayout contentTitleView,
      @NonNull EstimateView estimateView, @NonNull LinearLayout listItemContentPrice,
      @NonNull TextView priceTitle, @NonNull NetworkImageView rankingThumbnail) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnSample = btnSample;
    this.campaignEndDate = campaignEndDate;
    this.contentBookmark = contentBookmark;
    this.contentCampaignName = contentCampaignName;
    this.contentCampaignPrice = contentCampaignPrice;
    this.contentCast = contentCast;
    this.contentEstimate = contentEstimate;
    this.contentListThreeSize = contentListThreeSize;
    this.contentPrefix = contentPrefix;
    this.contentPrice = contentPrice;
    this.contentTitle = contentTitle;
    this.contentTitleView = contentTitleView;
    this.estimateView = estimateView;
    this.listItemContentPrice = listItemContentPrice;
    this.priceTitle = priceTitle;
    this.rankingThumbnail = rankingThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its XML layout_ attributes yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is the layout's root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.listitem_contents, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      // Lookups follow id order from btn_favorite to ranking_thumbnail; with campaign_end_date and
      // price_title both absent, only campaign_end_date is named, and later ids are never looked
      // up.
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

      id = R.id.campaign_end_date;
      TextView campaignEndDate = ViewBindings.findChildViewById(rootView, id);
      if (campaignEndDate == null) {
        break missingId;
      }

      id = R.id.content_bookmark;
      TextView contentBookmark = ViewBindings.findChildViewById(rootView, id);
      if (contentBookmark == null) {
        break missingId;
      }

      id = R.id.content_campaign_name;
      TextView contentCampaignName = ViewBindings.findChildViewById(rootView, id);
      if (contentCampaignName == null) {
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

      id = R.id.content_list_three_size;
      // Each lookup's result is cast to the variable's declared type at assignment, so a view of
      // the wrong class under an id throws ClassCastException rather than reaching the break.
      TextView contentListThreeSize = ViewBindings.findChildViewById(rootView, id);
      if (contentListThreeSize == null) {
        break missingId;
      }

      id = R.id.content_prefix;
      // PrefixView must be the class found under content_prefix, or the assignment fails with
      // ClassCastException.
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
      EstimateView estimateView = ViewBindings.findChildViewById(rootView, id);
      if (estimateView == null) {
        break missingId;
      }

      id = R.id.list_item_content_price;
      LinearLayout listItemContentPrice = ViewBindings.findChildViewById(rootView, id);
      if (listItemContentPrice == null) {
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

      // All seventeen references are non-null at this point; a root that is not a LinearLayout
      // fails the cast.
      return new ListitemContentsBinding((LinearLayout) rootView, btnFavorite, btnSample,
          campaignEndDate, contentBookmark, contentCampaignName, contentCampaignPrice, contentCast,
          contentEstimate, contentListThreeSize, contentPrefix, contentPrice, contentTitle,
          contentTitleView, estimateView, listItemContentPrice, priceTitle, rankingThumbnail);
    }
    // Reached only through a break, with id naming the first child not found; getResourceName
    // turns it into package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
