/*
 * Wraps an inflated purchase layout whose root is a LinearLayout and exposes twenty of its
 * descendants as typed, final public fields. Two of those fields are
 * PartsDetailPurchaseNormalButtonBinding objects rather than views. Both inflate overloads build
 * the tree from R.layout.view_digital_detail_normal_purchase and pass its root to bind. Bind finds
 * every required child by ID, wraps the two button sub-views and hands everything to the private
 * constructor. If any child is absent, bind stops with a NullPointerException that names the
 * resource, so a returned instance holds no null field. Instances keep no mutable state of their
 * own; the fields only point into the view tree they were found in.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.detail.parts.DigitalDetailPurchaseItemPointView;

/**
 * Immutable after construction: every field is final, and instances come only from bind through
 * the private constructor.
 */
public final class ViewDigitalDetailNormalPurchaseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind obtains it by casting the view it is given, so
   * the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailNormalBefore4kAttention;

  @NonNull
  public final LinearLayout detailNormalBeforePurchase;

  @NonNull
  public final LinearLayout detailNormalBeforePurchase4k;

  @NonNull
  public final TextView detailNormalBeforeVrAttention;

  /**
   * Holds a nested binding, not a view: bind finds the child with this ID and passes it to
   * PartsDetailPurchaseNormalButtonBinding.bind, and callers reach the button's parts through the
   * object it returns.
   */
  @NonNull
  public final PartsDetailPurchaseNormalButtonBinding detailNormalPurchaseAddFavorite;

  @NonNull
  public final TextView detailNormalPurchaseApiNotice;

  @NonNull
  public final TextView detailNormalPurchaseCampaign;

  @NonNull
  public final TextView detailNormalPurchaseComingSoon;

  @NonNull
  public final LinearLayout detailNormalPurchaseContainer;

  @NonNull
  public final LinearLayout detailNormalPurchaseContents;

  /**
   * The only TableLayout here; the typed assignment in bind needs the view at this ID to be a
   * TableLayout or a subclass of it.
   */
  @NonNull
  public final TableLayout detailNormalPurchaseContentsContainer;

  @NonNull
  public final TextView detailNormalPurchaseDeliveryCompletionContainer;

  @NonNull
  public final TextView detailNormalPurchaseNotice;

  /**
   * Built the same way as the add-favorite field: the found child view is used only to create this
   * nested button binding, which is what gets stored.
   */
  @NonNull
  public final PartsDetailPurchaseNormalButtonBinding detailNormalPurchasePlayFreeVideo;

  @NonNull
  public final LinearLayout detailNormalPurchasePlayFreeVideoContainer;

  /**
   * Declared as the app's own view class, so the element at this ID must be that class; otherwise
   * the assignment in bind raises a ClassCastException.
   */
  @NonNull
  public final DigitalDetailPurchaseItemPointView detailNormalPurchasePoint;

  @NonNull
  public final TextView detailNormalPurchasePurchase;

  @NonNull
  public final LinearLayout detailNormalPurchaseSpLink;

  @NonNull
  public final LinearLayout detailNormalPurchaseUnavailablePurchaseContainer;

  @NonNull
  public final TextView detailNormalPurchaseUnavailablePurchaseFromApp;

  /**
   * Only stores references; bind, its sole caller, has already null-checked every argument, so
   * nothing is validated again here.
   */
  private ViewDigitalDetailNormalPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailNormalBefore4kAttention,
      @NonNull LinearLayout detailNormalBeforePurchase,
      @NonNull LinearLayout detailNormalBeforePurchase4k,
      @NonNull TextView detailNormalBeforeVrAttention,
      @NonNull PartsDetailPurchaseNormalButtonBinding detailNormalPurchaseAddFavorite,
      @NonNull TextView detailNormalPurchaseApiNotice, @NonNull TextView detailNormalPurchaseCampaign,
      @NonNull TextView detailNormalPurchaseComingSoon,
      @NonNull LinearLayout detailNormalPurchaseContainer,
      @NonNull LinearLayout detailNormalPurchaseContents,
      @NonNull TableLayout detailNormalPurchaseContentsContainer,
      @NonNull TextView detailNormalPurchaseDeliveryCompletionContainer,
      @NonNull TextView detailNormalPurchaseNotice,
      @NonNull PartsDetailPurchaseNormalButtonBinding detailNormalPurchasePlayFreeVideo,
      @NonNull LinearLayout detailNormalPurchasePlayFreeVideoContainer,
      @NonNull DigitalDetailPurchaseItemPointView detailNormalPurchasePoint,
      @NonNull TextView detailNormalPurchasePurchase,
      @NonNull LinearLayout detailNormalPurchaseSpLink,
      @NonNull LinearLayout detailNormalPurchaseUnavailablePurchaseContainer,
      @NonNull TextView detailNormalPurchaseUnavailablePurchaseFromApp) {
    this.rootView = rootView;
    this.detailNormalBefore4kAttention = detailNormalBefore4kAttention;
    this.detailNormalBeforePurchase = detailNormalBeforePurchase;
    this.detailNormalBeforePurchase4k = detailNormalBeforePurchase4k;
    this.detailNormalBeforeVrAttention = detailNormalBeforeVrAttention;
    this.detailNormalPurchaseAddFavorite = detailNormalPurchaseAddFavorite;
    this.detailNormalPurchaseApiNotice = detailNormalPurchaseApiNotice;
    this.detailNormalPurchaseCampaign = detailNormalPurchaseCampaign;
    this.detailNormalPurchaseComingSoon = detailNormalPurchaseComingSoon;
    this.detailNormalPurchaseContainer = detailNormalPurchaseContainer;
    this.detailNormalPurchaseContents = detailNormalPurchaseContents;
    this.detailNormalPurchaseContentsContainer = detailNormalPurchaseContentsContainer;
    this.detailNormalPurchaseDeliveryCompletionContainer = detailNormalPurchaseDeliveryCompletionContainer;
    this.detailNormalPurchaseNotice = detailNormalPurchaseNotice;
    this.detailNormalPurchasePlayFreeVideo = detailNormalPurchasePlayFreeVideo;
    this.detailNormalPurchasePlayFreeVideoContainer = detailNormalPurchasePlayFreeVideoContainer;
    this.detailNormalPurchasePoint = detailNormalPurchasePoint;
    this.detailNormalPurchasePurchase = detailNormalPurchasePurchase;
    this.detailNormalPurchaseSpLink = detailNormalPurchaseSpLink;
    this.detailNormalPurchaseUnavailablePurchaseContainer = detailNormalPurchaseUnavailablePurchaseContainer;
    this.detailNormalPurchaseUnavailablePurchaseFromApp = detailNormalPurchaseUnavailablePurchaseFromApp;
  }

  /**
   * Returns the same LinearLayout that bind received; it is never replaced after construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a parent and comes back
   * unattached; the caller must add it to a hierarchy to show it.
   */
  @NonNull
  public static ViewDigitalDetailNormalPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it without a check.
   */
  @NonNull
  public static ViewDigitalDetailNormalPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater give the root layout parameters
    // generated by that parent while still returning the root itself; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.view_digital_detail_normal_purchase, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so when the flag is set the root is already a child of
      // parent by the time the binding exists.
      parent.addView(root);
    }
    // If the layout lacks a required ID this throws, and a root added just above stays attached to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs. ViewBindings.findChildViewById searches
   * the root's children and their descendants, not the root itself, and the final cast requires
   * the root to be a LinearLayout.
   */
  @NonNull
  public static ViewDigitalDetailNormalPurchaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the ID being
    // looked up. For example, if the campaign text is missing, id equals
    // R.id.detail_normal_purchase_campaign when control reaches the error code below.
    missingId: {
      id = R.id.detail_normal_before_4k_attention;
      TextView detailNormalBefore4kAttention = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalBefore4kAttention == null) {
        break missingId;
      }

      id = R.id.detail_normal_before_purchase;
      LinearLayout detailNormalBeforePurchase = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalBeforePurchase == null) {
        break missingId;
      }

      id = R.id.detail_normal_before_purchase_4k;
      LinearLayout detailNormalBeforePurchase4k = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalBeforePurchase4k == null) {
        break missingId;
      }

      id = R.id.detail_normal_before_vr_attention;
      TextView detailNormalBeforeVrAttention = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalBeforeVrAttention == null) {
        break missingId;
      }

      id = R.id.detail_normal_purchase_add_favorite;
      View detailNormalPurchaseAddFavorite = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalPurchaseAddFavorite == null) {
        break missingId;
      }
      // Only the nested binding is kept; the raw View reference goes no further than this call.
      PartsDetailPurchaseNormalButtonBinding binding_detailNormalPurchaseAddFavorite = PartsDetailPurchaseNormalButtonBinding.bind(detailNormalPurchaseAddFavorite);

      id = R.id.detail_normal_purchase_api_notice;
      TextView detailNormalPurchaseApiNotice = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalPurchaseApiNotice == null) {
        break missingId;
      }

      id = R.id.detail_normal_purchase_campaign;
      TextView detailNormalPurchaseCampaign = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalPurchaseCampaign == null) {
        break missingId;
      }

      id = R.id.detail_normal_purchase_coming_soon;
      TextView detailNormalPurchaseComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalPurchaseComingSoon == null) {
        break missingId;
      }

      id = R.id.detail_normal_purchase_container;
      LinearLayout detailNormalPurchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalPurchaseContainer == null) {
        break missingId;
      }

      id = R.id.detail_normal_purchase_contents;
      LinearLayout detailNormalPurchaseContents = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalPurchaseContents == null) {
        break missingId;
      }

      id = R.id.detail_normal_purchase_contents_container;
      TableLayout detailNormalPurchaseContentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalPurchaseContentsContainer == null) {
        break missingId;
      }

      id = R.id.detail_normal_purchase_delivery_completion_container;
      TextView detailNormalPurchaseDeliveryCompletionContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalPurchaseDeliveryCompletionContainer == null) {
        break missingId;
      }

      id = R.id.detail_normal_purchase_notice;
      TextView detailNormalPurchaseNotice = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalPurchaseNotice == null) {
        break missingId;
      }

      id = R.id.detail_normal_purchase_play_free_video;
      View detailNormalPurchasePlayFreeVideo = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalPurchasePlayFreeVideo == null) {
        break missingId;
      }
      // Same pattern as the add-favorite button: the found View serves only to build the nested
      // binding that is passed to the constructor.
      PartsDetailPurchaseNormalButtonBinding binding_detailNormalPurchasePlayFreeVideo = PartsDetailPurchaseNormalButtonBinding.bind(detailNormalPurchasePlayFreeVideo);

      id = R.id.detail_normal_purchase_play_free_video_container;
      LinearLayout detailNormalPurchasePlayFreeVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalPurchasePlayFreeVideoContainer == null) {
        break missingId;
      }

      id = R.id.detail_normal_purchase_point;
      DigitalDetailPurchaseItemPointView detailNormalPurchasePoint = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalPurchasePoint == null) {
        break missingId;
      }

      id = R.id.detail_normal_purchase_purchase;
      TextView detailNormalPurchasePurchase = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalPurchasePurchase == null) {
        break missingId;
      }

      id = R.id.detail_normal_purchase_sp_link;
      LinearLayout detailNormalPurchaseSpLink = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalPurchaseSpLink == null) {
        break missingId;
      }

      id = R.id.detail_normal_purchase_unavailable_purchase_container;
      LinearLayout detailNormalPurchaseUnavailablePurchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalPurchaseUnavailablePurchaseContainer == null) {
        break missingId;
      }

      id = R.id.detail_normal_purchase_unavailable_purchase_from_app;
      TextView detailNormalPurchaseUnavailablePurchaseFromApp = ViewBindings.findChildViewById(rootView, id);
      if (detailNormalPurchaseUnavailablePurchaseFromApp == null) {
        break missingId;
      }

      // Reached only when all twenty lookups have succeeded. Argument order must match the
      // constructor exactly, because many neighbours share a type (TextView, LinearLayout), and a
      // swap would still compile but fill the wrong fields.
      return new ViewDigitalDetailNormalPurchaseBinding((LinearLayout) rootView,
          detailNormalBefore4kAttention, detailNormalBeforePurchase, detailNormalBeforePurchase4k,
          detailNormalBeforeVrAttention, binding_detailNormalPurchaseAddFavorite,
          detailNormalPurchaseApiNotice, detailNormalPurchaseCampaign, detailNormalPurchaseComingSoon,
          detailNormalPurchaseContainer, detailNormalPurchaseContents, detailNormalPurchaseContentsContainer,
          detailNormalPurchaseDeliveryCompletionContainer, detailNormalPurchaseNotice, binding_detailNormalPurchasePlayFreeVideo,
          detailNormalPurchasePlayFreeVideoContainer, detailNormalPurchasePoint,
          detailNormalPurchasePurchase, detailNormalPurchaseSpLink, detailNormalPurchaseUnavailablePurchaseContainer,
          detailNormalPurchaseUnavailablePurchaseFromApp);
    }
    // Converts the numeric ID into its package:id/name form. For example, a missing notice text
    // yields a message ending in id/detail_normal_purchase_notice rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and a mismatch between layout and
    // binding appears at bind time rather than at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
