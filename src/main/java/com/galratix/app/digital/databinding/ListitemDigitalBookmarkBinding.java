/*
 * Binds one bookmark row whose root is a LinearLayout, exposing its 22 child views, including five
 * separate review star images, as final fields. Callers either inflate the layout through one of
 * the two inflate methods or hand an existing row to bind. bind checks every child in a fixed
 * order before the private constructor runs, so a binding exists only when all views were found.
 * The first missing child stops the search and becomes the subject of the thrown
 * NullPointerException.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.PrefixView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is final
 * and set exactly once.
 */
public final class ListitemDigitalBookmarkBinding implements ViewBinding {
  /**
   * The same object passed to bind, already cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrefixView bookmarkContentPrefix;

  @NonNull
  public final TextView bookmarkContentTitle;

  @NonNull
  public final RelativeLayout bookmarkContentTitleView;

  @NonNull
  public final TextView bookmarkCountTextView;

  @NonNull
  public final TextView bookmarkPriceTextView;

  @NonNull
  public final LinearLayout bookmarkPurchaseLayout;

  /**
   * A Volley NetworkImageView, which shows a bitmap fetched from the URL set on it through
   * setImageUrl with an ImageLoader.
   */
  @NonNull
  public final NetworkImageView bookmarkThumbnail;

  @NonNull
  public final TextView campaignEndDateTimeTextView;

  @NonNull
  public final TextView campaignTextView;

  @NonNull
  public final ImageView digitalBookmarkAddBasketButton;

  @NonNull
  public final ImageView digitalBookmarkConfirmBasketButton;

  @NonNull
  public final LinearLayout evaluateArea;

  @NonNull
  public final CheckBox isDeleteCheckbox;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView purchaseImageButton;

  @NonNull
  public final TextView reviewCountTextView;

  /**
   * The five stars are distinct fields, numbered 1 to 5, and bind looks them up in that same
   * order.
   */
  @NonNull
  public final ImageView reviewStar1;

  @NonNull
  public final ImageView reviewStar2;

  @NonNull
  public final ImageView reviewStar3;

  @NonNull
  public final ImageView reviewStar4;

  @NonNull
  public final ImageView reviewStar5;

  @NonNull
  public final TextView transferTypeTextView;

  private ListitemDigitalBookmarkBinding(@NonNull LinearLayout rootView,
      @NonNull PrefixView bookmarkContentPrefix, @NonNull TextView bookmarkContentTitle,
      @NonNull RelativeLayout bookmarkContentTitleView, @NonNull TextView bookmarkCountTextView,
      @NonNull TextView bookmarkPriceTextView, @NonNull LinearLayout bookmarkPurchaseLayout,
      @NonNull NetworkImageView bookmarkThumbnail, @NonNull TextView campaignEndDateTimeTextView,
      @NonNull TextView campaignTextView, @NonNull ImageView digitalBookmarkAddBasketButton,
      @NonNull ImageView digitalBookmarkConfirmBasketButton, @NonNull LinearLayout evaluateArea,
      @NonNull CheckBox isDeleteCheckbox, @NonNull TextView priceTextView,
      @NonNull TextView purchaseImageButton, @NonNull TextView reviewCountTextView,
      @NonNull ImageView reviewStar1, @NonNull ImageView reviewStar2,
      @NonNull ImageView reviewStar3, @NonNull ImageView reviewStar4,
      @NonNull ImageView reviewStar5, @NonNull TextView transferTypeTextView) {
    this.rootView = rootView;
    this.bookmarkContentPrefix = bookmarkContentPrefix;
    this.bookmarkContentTitle = bookmarkContentTitle;
    this.bookmarkContentTitleView = bookmarkContentTitleView;
    this.bookmarkCountTextView = bookmarkCountTextView;
    this.bookmarkPriceTextView = bookmarkPriceTextView;
    this.bookmarkPurchaseLayout = bookmarkPurchaseLayout;
    this.bookmarkThumbnail = bookmarkThumbnail;
    this.campaignEndDateTimeTextView = campaignEndDateTimeTextView;
    this.campaignTextView = campaignTextView;
    this.digitalBookmarkAddBasketButton = digitalBookmarkAddBasketButton;
    this.digitalBookmarkConfirmBasketButton = digitalBookmarkConfirmBasketButton;
    this.evaluateArea = evaluateArea;
    this.isDeleteCheckbox = isDeleteCheckbox;
    this.priceTextView = priceTextView;
    this.purchaseImageButton = purchaseImageButton;
    this.reviewCountTextView = reviewCountTextView;
    this.reviewStar1 = reviewStar1;
    this.reviewStar2 = reviewStar2;
    this.reviewStar3 = reviewStar3;
    this.reviewStar4 = reviewStar4;
    this.reviewStar5 = reviewStar5;
    this.transferTypeTextView = transferTypeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDigitalBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemDigitalBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only uses the parent for layout params; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.listitem_digital_bookmark, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDigitalBookmarkBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the value set just before a failed lookup survives the
    // break and names the missing view.
    int id;
    // Each step sets id first and then breaks on null, so reaching the return proves all 22 views
    // exist. Example: if review_star_3 is absent, lookups through review_star_2 succeed, id
    // becomes R.id.review_star_3, the break skips the return, and the message names that id.
    missingId: {
      id = R.id.bookmark_content_prefix;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException rather than reaching the null check.
      PrefixView bookmarkContentPrefix = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkContentPrefix == null) {
        break missingId;
      }

      id = R.id.bookmark_content_title;
      TextView bookmarkContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkContentTitle == null) {
        break missingId;
      }

      id = R.id.bookmark_content_title_view;
      RelativeLayout bookmarkContentTitleView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkContentTitleView == null) {
        break missingId;
      }

      id = R.id.bookmarkCountTextView;
      TextView bookmarkCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkCountTextView == null) {
        break missingId;
      }

      id = R.id.bookmarkPriceTextView;
      TextView bookmarkPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkPriceTextView == null) {
        break missingId;
      }

      id = R.id.bookmark_purchase_layout;
      LinearLayout bookmarkPurchaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkPurchaseLayout == null) {
        break missingId;
      }

      id = R.id.bookmark_thumbnail;
      NetworkImageView bookmarkThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkThumbnail == null) {
        break missingId;
      }

      id = R.id.campaignEndDateTimeTextView;
      TextView campaignEndDateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (campaignEndDateTimeTextView == null) {
        break missingId;
      }

      id = R.id.campaignTextView;
      TextView campaignTextView = ViewBindings.findChildViewById(rootView, id);
      if (campaignTextView == null) {
        break missingId;
      }

      id = R.id.digital_bookmark_add_basket_button;
      ImageView digitalBookmarkAddBasketButton = ViewBindings.findChildViewById(rootView, id);
      if (digitalBookmarkAddBasketButton == null) {
        break missingId;
      }

      id = R.id.digital_bookmark_confirm_basket_button;
      ImageView digitalBookmarkConfirmBasketButton = ViewBindings.findChildViewById(rootView, id);
      if (digitalBookmarkConfirmBasketButton == null) {
        break missingId;
      }

      id = R.id.evaluate_area;
      LinearLayout evaluateArea = ViewBindings.findChildViewById(rootView, id);
      if (evaluateArea == null) {
        break missingId;
      }

      id = R.id.isDeleteCheckbox;
      CheckBox isDeleteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (isDeleteCheckbox == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.purchaseImageButton;
      TextView purchaseImageButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseImageButton == null) {
        break missingId;
      }

      id = R.id.reviewCountTextView;
      TextView reviewCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountTextView == null) {
        break missingId;
      }

      id = R.id.review_star_1;
      ImageView reviewStar1 = ViewBindings.findChildViewById(rootView, id);
      if (reviewStar1 == null) {
        break missingId;
      }

      id = R.id.review_star_2;
      ImageView reviewStar2 = ViewBindings.findChildViewById(rootView, id);
      if (reviewStar2 == null) {
        break missingId;
      }

      id = R.id.review_star_3;
      ImageView reviewStar3 = ViewBindings.findChildViewById(rootView, id);
      if (reviewStar3 == null) {
        break missingId;
      }

      id = R.id.review_star_4;
      ImageView reviewStar4 = ViewBindings.findChildViewById(rootView, id);
      if (reviewStar4 == null) {
        break missingId;
      }

      id = R.id.review_star_5;
      ImageView reviewStar5 = ViewBindings.findChildViewById(rootView, id);
      if (reviewStar5 == null) {
        break missingId;
      }

      id = R.id.transferTypeTextView;
      TextView transferTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferTypeTextView == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException even
      // after every child was found.
      return new ListitemDigitalBookmarkBinding((LinearLayout) rootView, bookmarkContentPrefix,
          bookmarkContentTitle, bookmarkContentTitleView, bookmarkCountTextView,
          bookmarkPriceTextView, bookmarkPurchaseLayout, bookmarkThumbnail,
          campaignEndDateTimeTextView, campaignTextView, digitalBookmarkAddBasketButton,
          digitalBookmarkConfirmBasketButton, evaluateArea, isDeleteCheckbox, priceTextView,
          purchaseImageButton, reviewCountTextView, reviewStar1, reviewStar2, reviewStar3,
          reviewStar4, reviewStar5, transferTypeTextView);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
