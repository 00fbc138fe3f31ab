/*
 * Binds the parts_store_monthly_channel_top_deals_point layout, keeping its LinearLayout root plus
 * a detail TextView, an ImageViewLoader and a title TextView. inflate creates the tree and passes
 * it to bind, and bind can also be given an existing view. bind resolves the three children by ID
 * in the order detail, image, title. At the first one absent it throws a NullPointerException
 * naming it, so a returned binding never holds a null field.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.loader.ImageViewLoader;

public final class PartsStoreMonthlyChannelTopDealsPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView storeMonthlyChannelTopDealsPointDetail;

  @NonNull
  public final ImageViewLoader storeMonthlyChannelTopDealsPointImage;

  @NonNull
  public final TextView storeMonthlyChannelTopDealsPointTitle;

  private PartsStoreMonthlyChannelTopDealsPointBinding(@NonNull LinearLayout rootView,
      @NonNull TextView storeMonthlyChannelTopDealsPointDetail,
      @NonNull ImageViewLoader storeMonthlyChannelTopDealsPointImage,
      @NonNull TextView storeMonthlyChannelTopDealsPointTitle) {
    this.rootView = rootView;
    this.storeMonthlyChannelTopDealsPointDetail = storeMonthlyChannelTopDealsPointDetail;
    this.storeMonthlyChannelTopDealsPointImage = storeMonthlyChannelTopDealsPointImage;
    this.storeMonthlyChannelTopDealsPointTitle = storeMonthlyChannelTopDealsPointTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsStoreMonthlyChannelTopDealsPointBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsStoreMonthlyChannelTopDealsPointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent; the parent's role
    // is limited to layout parameters.
    View root = inflater.inflate(R.layout.parts_store_monthly_channel_top_deals_point, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsStoreMonthlyChannelTopDealsPointBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.store_monthly_channel_top_deals_point_detail;
      TextView storeMonthlyChannelTopDealsPointDetail = ViewBindings.findChildViewById(rootView, id);
      if (storeMonthlyChannelTopDealsPointDetail == null) {
        break missingId;
      }

      id = R.id.store_monthly_channel_top_deals_point_image;
      // The lookup result is cast to ImageViewLoader at this assignment, so a view of another
      // class under this ID throws ClassCastException.
      ImageViewLoader storeMonthlyChannelTopDealsPointImage = ViewBindings.findChildViewById(rootView, id);
      if (storeMonthlyChannelTopDealsPointImage == null) {
        break missingId;
      }

      id = R.id.store_monthly_channel_top_deals_point_title;
      TextView storeMonthlyChannelTopDealsPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeMonthlyChannelTopDealsPointTitle == null) {
        break missingId;
      }

      return new PartsStoreMonthlyChannelTopDealsPointBinding((LinearLayout) rootView,
          storeMonthlyChannelTopDealsPointDetail, storeMonthlyChannelTopDealsPointImage,
          storeMonthlyChannelTopDealsPointTitle);
    }
    // Only reached through a break, with id set to the lookup that came back null. For example, a
    // layout lacking the image view reports store_monthly_channel_top_deals_point_image even if
    // the title is also missing, since detail and image are checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
