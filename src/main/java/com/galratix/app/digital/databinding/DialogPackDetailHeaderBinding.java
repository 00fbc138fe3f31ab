/*
 * Holds typed references to the LinearLayout root and eighteen child views of the
 * dialog_pack_detail_header layout. Both inflate methods inflate the tree and hand it to bind.
 * bind looks up every child by ID, fails on the first one it cannot find, and is the only caller
 * of the private constructor. Each reference is final, so an instance stays tied to the single
 * tree it was built from.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.digital.R;

public final class DialogPackDetailHeaderBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryDate;

  @NonNull
  public final LinearLayout detailStreamArea;

  @NonNull
  public final RelativeLayout detailStreamAreaTitle;

  @NonNull
  public final LinearLayout detailStreamDispArea;

  @NonNull
  public final ImageView detailStreamIcon;

  @NonNull
  public final ListView detailStreamList;

  /**
   * Typed as Volley's NetworkImageView, so bind requires the view with this ID to be that class
   * rather than a plain ImageView.
   */
  @NonNull
  public final NetworkImageView detailThumbnail;

  @NonNull
  public final LinearLayout detailThumbnailArea;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final ImageView fanzaTvPlusIcon;

  @NonNull
  public final TextView fanzatvPlusUpgradeButton;

  @NonNull
  public final TextView fanzatvPlusUpgradeDescription;

  /**
   * A ConstraintLayout from androidx, so bind rejects a view of any other layout class under this
   * ID.
   */
  @NonNull
  public final ConstraintLayout fanzatvPlusUpgradeLayout;

  @NonNull
  public final TextView fanzatvPlusUpgradeTitle;

  /**
   * Typed TextView despite its name, so bind requires the view with this ID to be a TextView.
   */
  @NonNull
  public final TextView hdStreamingIcon;

  @NonNull
  public final TextView hdStreamingStartDateMsg;

  @NonNull
  public final ImageView marking;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Private, so every instance comes from bind, where all eighteen views were checked for null
   * first.
   */
  private DialogPackDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryDate, @NonNull LinearLayout detailStreamArea,
      @NonNull RelativeLayout detailStreamAreaTitle, @NonNull LinearLayout detailStreamDispArea,
      @NonNull ImageView detailStreamIcon, @NonNull ListView detailStreamList,
      @NonNull NetworkImageView detailThumbnail, @NonNull LinearLayout detailThumbnailArea,
      @NonNull TextView detailTitle, @NonNull ImageView fanzaTvPlusIcon,
      @NonNull TextView fanzatvPlusUpgradeButton, @NonNull TextView fanzatvPlusUpgradeDescription,
      @NonNull ConstraintLayout fanzatvPlusUpgradeLayout, @NonNull TextView fanzatvPlusUpgradeTitle,
      @NonNull TextView hdStreamingIcon, @NonNull TextView hdStreamingStartDateMsg,
      @NonNull ImageView marking, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.deliveryDate = deliveryDate;
    this.detailStreamArea = detailStreamArea;
    this.detailStreamAreaTitle = detailStreamAreaTitle;
    this.detailStreamDispArea = detailStreamDispArea;
    this.detailStreamIcon = detailStreamIcon;
    this.detailStreamList = detailStreamList;
    this.detailThumbnail = detailThumbnail;
    this.detailThumbnailArea = detailThumbnailArea;
    this.detailTitle = detailTitle;
    this.fanzaTvPlusIcon = fanzaTvPlusIcon;
    this.fanzatvPlusUpgradeButton = fanzatvPlusUpgradeButton;
    this.fanzatvPlusUpgradeDescription = fanzatvPlusUpgradeDescription;
    this.fanzatvPlusUpgradeLayout = fanzatvPlusUpgradeLayout;
    this.fanzatvPlusUpgradeTitle = fanzatvPlusUpgradeTitle;
    this.hdStreamingIcon = hdStreamingIcon;
    this.hdStreamingStartDateMsg = hdStreamingStartDateMsg;
    this.marking = marking;
    this.titleContainer = titleContainer;
  }

  /**
   * Returns the root typed as LinearLayout instead of View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPackDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and must be attached
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPackDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, because it would then return the parent, and bind needs
    // the layout root. The parent, if given, still provides layout params.
    View root = inflater.inflate(R.layout.dialog_pack_detail_header, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPackDetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below follows the same pattern: set id, search, and break out on null. This
    // keeps id pointing at the failed view for the message after the block.
    missingId: {
      id = R.id.delivery_date;
      // The search covers rootView's children and their descendants, not rootView itself. A
      // matching view that is not a TextView throws ClassCastException on assignment.
      TextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.detailStreamArea;
      LinearLayout detailStreamArea = ViewBindings.findChildViewById(rootView, id);
      if (detailStreamArea == null) {
        break missingId;
      }

      id = R.id.detailStreamAreaTitle;
      RelativeLayout detailStreamAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailStreamAreaTitle == null) {
        break missingId;
      }

      id = R.id.detailStreamDispArea;
      LinearLayout detailStreamDispArea = ViewBindings.findChildViewById(rootView, id);
      if (detailStreamDispArea == null) {
        break missingId;
      }

      id = R.id.detailStreamIcon;
      ImageView detailStreamIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailStreamIcon == null) {
        break missingId;
      }

      id = R.id.detailStreamList;
      ListView detailStreamList = ViewBindings.findChildViewById(rootView, id);
      if (detailStreamList == null) {
        break missingId;
      }

      id = R.id.detailThumbnail;
      NetworkImageView detailThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (detailThumbnail == null) {
        break missingId;
      }

      id = R.id.detailThumbnailArea;
      LinearLayout detailThumbnailArea = ViewBindings.findChildViewById(rootView, id);
      if (detailThumbnailArea == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.fanza_tv_plus_icon;
      ImageView fanzaTvPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (fanzaTvPlusIcon == null) {
        break missingId;
      }

      id = R.id.fanzatv_plus_upgrade_button;
      TextView fanzatvPlusUpgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (fanzatvPlusUpgradeButton == null) {
        break missingId;
      }

      id = R.id.fanzatv_plus_upgrade_description;
      TextView fanzatvPlusUpgradeDescription = ViewBindings.findChildViewById(rootView, id);
      if (fanzatvPlusUpgradeDescription == null) {
        break missingId;
      }

      id = R.id.fanzatv_plus_upgrade_layout;
      // The declared type makes this a ConstraintLayout, so a plain layout with this ID fails the
      // assignment cast.
      ConstraintLayout fanzatvPlusUpgradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fanzatvPlusUpgradeLayout == null) {
        break missingId;
      }

      id = R.id.fanzatv_plus_upgrade_title;
      TextView fanzatvPlusUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fanzatvPlusUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.hd_streaming_icon;
      TextView hdStreamingIcon = ViewBindings.findChildViewById(rootView, id);
      if (hdStreamingIcon == null) {
        break missingId;
      }

      id = R.id.hd_streaming_start_date_msg;
      TextView hdStreamingStartDateMsg = ViewBindings.findChildViewById(rootView, id);
      if (hdStreamingStartDateMsg == null) {
        break missingId;
      }

      id = R.id.marking;
      ImageView marking = ViewBindings.findChildViewById(rootView, id);
      if (marking == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. The root cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new DialogPackDetailHeaderBinding((LinearLayout) rootView, deliveryDate,
          detailStreamArea, detailStreamAreaTitle, detailStreamDispArea, detailStreamIcon,
          detailStreamList, detailThumbnail, detailThumbnailArea, detailTitle, fanzaTvPlusIcon,
          fanzatvPlusUpgradeButton, fanzatvPlusUpgradeDescription, fanzatvPlusUpgradeLayout,
          fanzatvPlusUpgradeTitle, hdStreamingIcon, hdStreamingStartDateMsg, marking, titleContainer);
    }
    // The message reports just the first missing view in lookup order. For example, if marking and
    // titleContainer are both absent, id stops at R.id.marking, so only that name appears, and
    // titleContainer is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
