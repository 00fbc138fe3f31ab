/*
 * Binds the parts_store_monthly_top_channel_item layout, holding its LinearLayout root and twelve
 * child views: ten TextViews, one ImageView and one ImageViewLoader. Views come either from
 * inflate, which builds the tree and calls bind, or from a direct bind call on an existing view.
 * bind resolves the children by ID in the fixed order of the labeled block and leaves at the first
 * null result, so the exception names exactly one ID even when several are missing. Once
 * constructed, every field is final and non-null. The binding only holds references to the views
 * and sets no text or images itself.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.loader.ImageViewLoader;

public final class PartsStoreMonthlyTopChannelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView storeMonthlyAll;

  @NonNull
  public final TextView storeMonthlyAllCount;

  @NonNull
  public final TextView storeMonthlyAllCountFormat;

  @NonNull
  public final TextView storeMonthlySlash;

  @NonNull
  public final TextView storeMonthlyTopChannelItemCampaignPrice;

  /**
   * Declared as a plain ImageView, unlike the pickup image below, so bind accepts any ImageView
   * subclass under this ID.
   */
  @NonNull
  public final ImageView storeMonthlyTopChannelItemLogoImage;

  @NonNull
  public final TextView storeMonthlyTopChannelItemNotice;

  /**
   * Typed as ImageViewLoader; bind casts the found view to this class.
   */
  @NonNull
  public final ImageViewLoader storeMonthlyTopChannelItemPickupImage;

  @NonNull
  public final TextView storeMonthlyTopChannelItemPrice;

  @NonNull
  public final TextView storeMonthlyUpdate;

  @NonNull
  public final TextView storeMonthlyUpdateAbout;

  @NonNull
  public final TextView storeMonthlyUpdateCountFormat;

  /**
   * Private; only bind calls it, after all twelve lookups succeed. The argument order must match
   * the field list, because most parameters share the TextView type and a swap would still
   * compile.
   */
  private PartsStoreMonthlyTopChannelItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView storeMonthlyAll, @NonNull TextView storeMonthlyAllCount,
      @NonNull TextView storeMonthlyAllCountFormat, @NonNull TextView storeMonthlySlash,
      @NonNull TextView storeMonthlyTopChannelItemCampaignPrice,
      @NonNull ImageView storeMonthlyTopChannelItemLogoImage,
      @NonNull TextView storeMonthlyTopChannelItemNotice,
      @NonNull ImageViewLoader storeMonthlyTopChannelItemPickupImage,
      @NonNull TextView storeMonthlyTopChannelItemPrice, @NonNull TextView storeMonthlyUpdate,
      @NonNull TextView storeMonthlyUpdateAbout, @NonNull TextView storeMonthlyUpdateCountFormat) {
    this.rootView = rootView;
    this.storeMonthlyAll = storeMonthlyAll;
    this.storeMonthlyAllCount = storeMonthlyAllCount;
    this.storeMonthlyAllCountFormat = storeMonthlyAllCountFormat;
    this.storeMonthlySlash = storeMonthlySlash;
    this.storeMonthlyTopChannelItemCampaignPrice = storeMonthlyTopChannelItemCampaignPrice;
    this.storeMonthlyTopChannelItemLogoImage = storeMonthlyTopChannelItemLogoImage;
    this.storeMonthlyTopChannelItemNotice = storeMonthlyTopChannelItemNotice;
    this.storeMonthlyTopChannelItemPickupImage = storeMonthlyTopChannelItemPickupImage;
    this.storeMonthlyTopChannelItemPrice = storeMonthlyTopChannelItemPrice;
    this.storeMonthlyUpdate = storeMonthlyUpdate;
    this.storeMonthlyUpdateAbout = storeMonthlyUpdateAbout;
    this.storeMonthlyUpdateCountFormat = storeMonthlyUpdateCountFormat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsStoreMonthlyTopChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsStoreMonthlyTopChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root for bind; the parent
    // contributes only layout parameters.
    View root = inflater.inflate(R.layout.parts_store_monthly_top_channel_item, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsStoreMonthlyTopChannelItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.store_monthly_all;
      // findChildViewById searches the descendants of rootView, never rootView itself. The generic
      // result is cast to TextView here, so a view of another class under this ID throws
      // ClassCastException rather than breaking out.
      TextView storeMonthlyAll = ViewBindings.findChildViewById(rootView, id);
      if (storeMonthlyAll == null) {
        break missingId;
      }

      id = R.id.store_monthly_all_count;
      TextView storeMonthlyAllCount = ViewBindings.findChildViewById(rootView, id);
      if (storeMonthlyAllCount == null) {
        break missingId;
      }

      id = R.id.store_monthly_all_count_format;
      TextView storeMonthlyAllCountFormat = ViewBindings.findChildViewById(rootView, id);
      if (storeMonthlyAllCountFormat == null) {
        break missingId;
      }

      id = R.id.store_monthly_slash;
      TextView storeMonthlySlash = ViewBindings.findChildViewById(rootView, id);
      if (storeMonthlySlash == null) {
        break missingId;
      }

      id = R.id.store_monthly_top_channel_item_campaign_price;
      TextView storeMonthlyTopChannelItemCampaignPrice = ViewBindings.findChildViewById(rootView, id);
      if (storeMonthlyTopChannelItemCampaignPrice == null) {
        break missingId;
      }

      id = R.id.store_monthly_top_channel_item_logo_image;
      ImageView storeMonthlyTopChannelItemLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (storeMonthlyTopChannelItemLogoImage == null) {
        break missingId;
      }

      id = R.id.store_monthly_top_channel_item_notice;
      TextView storeMonthlyTopChannelItemNotice = ViewBindings.findChildViewById(rootView, id);
      if (storeMonthlyTopChannelItemNotice == null) {
        break missingId;
      }

      id = R.id.store_monthly_top_channel_item_pickup_image;
      // Cast to ImageViewLoader on assignment; a view of another class under this ID throws
      // ClassCastException, as with the TextView lookups.
      ImageViewLoader storeMonthlyTopChannelItemPickupImage = ViewBindings.findChildViewById(rootView, id);
      if (storeMonthlyTopChannelItemPickupImage == null) {
        break missingId;
      }

      id = R.id.store_monthly_top_channel_item_price;
      TextView storeMonthlyTopChannelItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (storeMonthlyTopChannelItemPrice == null) {
        break missingId;
      }

      id = R.id.store_monthly_update;
      TextView storeMonthlyUpdate = ViewBindings.findChildViewById(rootView, id);
      if (storeMonthlyUpdate == null) {
        break missingId;
      }

      id = R.id.store_monthly_update_about;
      TextView storeMonthlyUpdateAbout = ViewBindings.findChildViewById(rootView, id);
      if (storeMonthlyUpdateAbout == null) {
        break missingId;
      }

      id = R.id.store_monthly_update_count_format;
      TextView storeMonthlyUpdateCountFormat = ViewBindings.findChildViewById(rootView, id);
      if (storeMonthlyUpdateCountFormat == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass, so a missing child is reported before a
      // wrong root type. A root that is not a LinearLayout throws ClassCastException here.
      return new PartsStoreMonthlyTopChannelItemBinding((LinearLayout) rootView, storeMonthlyAll,
          storeMonthlyAllCount, storeMonthlyAllCountFormat, storeMonthlySlash,
          storeMonthlyTopChannelItemCampaignPrice, storeMonthlyTopChannelItemLogoImage,
          storeMonthlyTopChannelItemNotice, storeMonthlyTopChannelItemPickupImage,
          storeMonthlyTopChannelItemPrice, storeMonthlyUpdate, storeMonthlyUpdateAbout,
          storeMonthlyUpdateCountFormat);
    }
    // Reached only through a break, with id still set to the first failed lookup. For example, if
    // store_monthly_slash and store_monthly_update are both absent, the fourth lookup breaks with
    // the slash ID and the update lookup never runs. getResourceName turns that integer into the
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
