/*
 * Wraps the top-contents layout, whose root is a LinearLayout, and exposes seven of its
 * descendants as typed public fields, two of them the app's DigitalDetailPrevNextStoryView and
 * DigitalDetailReviewView. The inflate overloads build the tree from
 * R.layout.view_digital_detail_normal_top_contents and pass its root to bind. Bind looks up every
 * ID in a fixed order and calls the private constructor only when all of them are found. A missing
 * ID ends bind with a NullPointerException naming that resource, so a returned binding has no null
 * fields.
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
import com.galratix.app.vplayer.parts.detail.parts.DigitalDetailPrevNextStoryView;
import com.galratix.app.vplayer.parts.detail.parts.DigitalDetailReviewView;

public final class ViewDigitalDetailNormalTopContentsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailNormalTopContentsArticle;

  @NonNull
  public final TextView detailNormalTopContentsBookmark;

  @NonNull
  public final TextView detailNormalTopContentsSubTitle;

  @NonNull
  public final TextView detailNormalTopContentsUnsupportedDevice;

  @NonNull
  public final TextView detailNormalTopDeliveryBegin;

  /**
   * Declared as the custom view class, so the element at this ID must be that class, or the
   * assignment in bind throws ClassCastException; the review field below follows the same rule.
   */
  @NonNull
  public final DigitalDetailPrevNextStoryView detailNormalTopNextPrevStory;

  @NonNull
  public final DigitalDetailReviewView detailNormalTopReview;

  /**
   * Stores references only; bind has already done all null checking before calling it.
   */
  private ViewDigitalDetailNormalTopContentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailNormalTopContentsArticle,
      @NonNull TextView detailNormalTopContentsBookmark,
      @NonNull TextView detailNormalTopContentsSubTitle,
      @NonNull TextView detailNormalTopContentsUnsupportedDevice,
      @NonNull TextView detailNormalTopDeliveryBegin,
      @NonNull DigitalDetailPrevNextStoryView detailNormalTopNextPrevStory,
      @NonNull DigitalDetailReviewView detailNormalTopReview) {
    this.rootView = rootView;
    this.detailNormalTopContentsArticle = detailNormalTopContentsArticle;
    this.detailNormalTopContentsBookmark = detailNormalTopContentsBookmark;
    this.detailNormalTopContentsSubTitle = detailNormalTopContentsSubTitle;
    this.detailNormalTopContentsUnsupportedDevice = detailNormalTopContentsUnsupportedDevice;
    this.detailNormalTopDeliveryBegin = detailNormalTopDeliveryBegin;
    this.detailNormalTopNextPrevStory = detailNormalTopNextPrevStory;
    this.detailNormalTopReview = detailNormalTopReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent layout parameters and comes back unattached.
   */
  @NonNull
  public static ViewDigitalDetailNormalTopContentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ViewDigitalDetailNormalTopContentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout parameters from parent,
    // while bind still receives the root itself rather than parent.
    View root = inflater.inflate(R.layout.view_digital_detail_normal_top_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDigitalDetailNormalTopContentsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    // id lives outside the block so the throw below can report which lookup broke out. For
    // example, if only the review view is missing, id is left at R.id.detail_normal_top_review.
    missingId: {
      id = R.id.detail_normal_top_contents_article;
      TextView detailNormalTopContentsArticle = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalTopContentsArticle == null) {
        break missingId;
      }

      id = R.id.detail_normal_top_contents_bookmark;
      TextView detailNormalTopContentsBookmark = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalTopContentsBookmark == null) {
        break missingId;
      }

      id = R.id.detail_normal_top_contents_sub_title;
      TextView detailNormalTopContentsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalTopContentsSubTitle == null) {
        break missingId;
      }

      id = R.id.detail_normal_top_contents_unsupported_device;
      TextView detailNormalTopContentsUnsupportedDevice = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalTopContentsUnsupportedDevice == null) {
        break missingId;
      }

      id = R.id.detail_normal_top_delivery_begin;
      TextView detailNormalTopDeliveryBegin = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalTopDeliveryBegin == null) {
        break missingId;
      }

      id = R.id.detail_normal_top_next_prev_story;
      DigitalDetailPrevNextStoryView detailNormalTopNextPrevStory = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalTopNextPrevStory == null) {
        break missingId;
      }

      id = R.id.detail_normal_top_review;
      DigitalDetailReviewView detailNormalTopReview = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalTopReview == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. Five arguments are TextViews, so their
      // order must follow the constructor's parameters, or the fields get swapped with no compile
      // error.
      return new ViewDigitalDetailNormalTopContentsBinding((LinearLayout) rootView,
          detailNormalTopContentsArticle, detailNormalTopContentsBookmark,
          detailNormalTopContentsSubTitle, detailNormalTopContentsUnsupportedDevice,
          detailNormalTopDeliveryBegin, detailNormalTopNextPrevStory, detailNormalTopReview);
    }
    // getResourceName gives the package:id/name form, so the message names the layout ID instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
