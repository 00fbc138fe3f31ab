/*
 * Binds the fragment_digital_detail_normal screen, a ScrollView root holding ten section views:
 * nine of custom layout classes and one plain FrameLayout footer container. inflate builds the
 * tree and passes it to bind, which resolves each section by id in a fixed order and stops at the
 * first one missing. Every section field is final and non-null once a binding exists, so callers
 * can use any section without null checks. This class only locates the sections; it sets no data
 * or listeners on them.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.banner.BannerView;
import com.galratix.app.vplayer.parts.detail.common.DigitalDetailCommentLayout;
import com.galratix.app.vplayer.parts.detail.common.DigitalDetailRecommendLayout;
import com.galratix.app.vplayer.parts.detail.common.DigitalDetailReviewLayout;
import com.galratix.app.vplayer.parts.detail.common.DigitalDetailSupportedDeviceLayout;
import com.galratix.app.vplayer.parts.detail.common.DigitalDetailThumbnailLayout;
import com.galratix.app.vplayer.parts.detail.normal.DigitalDetailNormalContentsInfoLayout;
import com.galratix.app.vplayer.parts.detail.normal.DigitalDetailNormalPurchaseLayout;
import com.galratix.app.vplayer.parts.detail.normal.DigitalDetailNormalTopContentsLayout;

public final class FragmentDigitalDetailNormalBinding implements ViewBinding {
  /**
   * rootView is the ScrollView itself; it is never looked up by id, only cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BannerView viewDigitalDetailNormalBanner;

  @NonNull
  public final DigitalDetailCommentLayout viewDigitalDetailNormalComment;

  @NonNull
  public final DigitalDetailNormalContentsInfoLayout viewDigitalDetailNormalContentInfo;

  /**
   * Unlike the other sections, the footer is a plain FrameLayout, so only the generic FrameLayout
   * API is available through this field.
   */
  @NonNull
  public final FrameLayout viewDigitalDetailNormalFooterContainer;

  @NonNull
  public final DigitalDetailNormalPurchaseLayout viewDigitalDetailNormalPurchase;

  @NonNull
  public final DigitalDetailRecommendLayout viewDigitalDetailNormalRecommend;

  @NonNull
  public final DigitalDetailReviewLayout viewDigitalDetailNormalReview;

  @NonNull
  public final DigitalDetailSupportedDeviceLayout viewDigitalDetailNormalSupportedDevice;

  @NonNull
  public final DigitalDetailThumbnailLayout viewDigitalDetailNormalThumbnail;

  @NonNull
  public final DigitalDetailNormalTopContentsLayout viewDigitalDetailNormalTopContents;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found before
   * construction.
   */
  private FragmentDigitalDetailNormalBinding(@NonNull ScrollView rootView,
      @NonNull BannerView viewDigitalDetailNormalBanner,
      @NonNull DigitalDetailCommentLayout viewDigitalDetailNormalComment,
      @NonNull DigitalDetailNormalContentsInfoLayout viewDigitalDetailNormalContentInfo,
      @NonNull FrameLayout viewDigitalDetailNormalFooterContainer,
      @NonNull DigitalDetailNormalPurchaseLayout viewDigitalDetailNormalPurchase,
      @NonNull DigitalDetailRecommendLayout viewDigitalDetailNormalRecommend,
      @NonNull DigitalDetailReviewLayout viewDigitalDetailNormalReview,
      @NonNull DigitalDetailSupportedDeviceLayout viewDigitalDetailNormalSupportedDevice,
      @NonNull DigitalDetailThumbnailLayout viewDigitalDetailNormalThumbnail,
      @NonNull DigitalDetailNormalTopContentsLayout viewDigitalDetailNormalTopContents) {
    this.rootView = rootView;
    this.viewDigitalDetailNormalBanner = viewDigitalDetailNormalBanner;
    this.viewDigitalDetailNormalComment = viewDigitalDetailNormalComment;
    this.viewDigitalDetailNormalContentInfo = viewDigitalDetailNormalContentInfo;
    this.viewDigitalDetailNormalFooterContainer = viewDigitalDetailNormalFooterContainer;
    this.viewDigitalDetailNormalPurchase = viewDigitalDetailNormalPurchase;
    this.viewDigitalDetailNormalRecommend = viewDigitalDetailNormalRecommend;
    this.viewDigitalDetailNormalReview = viewDigitalDetailNormalReview;
    this.viewDigitalDetailNormalSupportedDevice = viewDigitalDetailNormalSupportedDevice;
    this.viewDigitalDetailNormalThumbnail = viewDigitalDetailNormalThumbnail;
    this.viewDigitalDetailNormalTopContents = viewDigitalDetailNormalTopContents;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalDetailNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalDetailNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own ScrollView rather than the parent,
    // which bind's cast needs; attachment is done by addView below only when asked.
    View root = inflater.inflate(R.layout.fragment_digital_detail_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalDetailNormalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in declaration order. For example, if the banner is found but the comment
      // view is not, id is left as R.id.view_digital_detail_normal_comment, the banner reference
      // is dropped, and the thrown message names the comment view.
      id = R.id.view_digital_detail_normal_banner;
      BannerView viewDigitalDetailNormalBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewDigitalDetailNormalBanner == null) {
        break missingId;
      }

      id = R.id.view_digital_detail_normal_comment;
      DigitalDetailCommentLayout viewDigitalDetailNormalComment = ViewBindings.findChildViewById(rootView, id);
      if (viewDigitalDetailNormalComment == null) {
        break missingId;
      }

      id = R.id.view_digital_detail_normal_content_info;
      DigitalDetailNormalContentsInfoLayout viewDigitalDetailNormalContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewDigitalDetailNormalContentInfo == null) {
        break missingId;
      }

      id = R.id.view_digital_detail_normal_footer_container;
      // The footer container is checked like the custom sections, so a layout without it fails to
      // bind even though its type is generic.
      FrameLayout viewDigitalDetailNormalFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewDigitalDetailNormalFooterContainer == null) {
        break missingId;
      }

      id = R.id.view_digital_detail_normal_purchase;
      DigitalDetailNormalPurchaseLayout viewDigitalDetailNormalPurchase = ViewBindings.findChildViewById(rootView, id);
      if (viewDigitalDetailNormalPurchase == null) {
        break missingId;
      }

      id = R.id.view_digital_detail_normal_recommend;
      DigitalDetailRecommendLayout viewDigitalDetailNormalRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewDigitalDetailNormalRecommend == null) {
        break missingId;
      }

      id = R.id.view_digital_detail_normal_review;
      DigitalDetailReviewLayout viewDigitalDetailNormalReview = ViewBindings.findChildViewById(rootView, id);
      if (viewDigitalDetailNormalReview == null) {
        break missingId;
      }

      id = R.id.view_digital_detail_normal_supported_device;
      DigitalDetailSupportedDeviceLayout viewDigitalDetailNormalSupportedDevice = ViewBindings.findChildViewById(rootView, id);
      if (viewDigitalDetailNormalSupportedDevice == null) {
        break missingId;
      }

      id = R.id.view_digital_detail_normal_thumbnail;
      DigitalDetailThumbnailLayout viewDigitalDetailNormalThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (viewDigitalDetailNormalThumbnail == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all ten were found, and the labeled block
      // returns instead of falling through to the throw.
      id = R.id.view_digital_detail_normal_top_contents;
      DigitalDetailNormalTopContentsLayout viewDigitalDetailNormalTopContents = ViewBindings.findChildViewById(rootView, id);
      if (viewDigitalDetailNormalTopContents == null) {
        break missingId;
      }

      // rootView must be a ScrollView; the cast throws ClassCastException for any other root even
      // when every child was found.
      return new FragmentDigitalDetailNormalBinding((ScrollView) rootView,
          viewDigitalDetailNormalBanner, viewDigitalDetailNormalComment,
          viewDigitalDetailNormalContentInfo, viewDigitalDetailNormalFooterContainer,
          viewDigitalDetailNormalPurchase, viewDigitalDetailNormalRecommend,
          viewDigitalDetailNormalReview, viewDigitalDetailNormalSupportedDevice,
          viewDigitalDetailNormalThumbnail, viewDigitalDetailNormalTopContents);
    }
    // Reached only through a break, so id always holds the resource of a missing view;
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
