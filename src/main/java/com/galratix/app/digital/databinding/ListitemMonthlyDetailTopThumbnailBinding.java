/*
 * Inflates or binds a layout whose root is a LinearLayout, finds fourteen required child views by
 * ID and exposes them as public final fields. Control runs from the one-argument inflate, to the
 * three-argument inflate, to bind, and then to the private constructor. Callers that already hold
 * an inflated view can enter at bind directly. bind checks every lookup before it constructs
 * anything, so a built instance never holds a null field. The first missing ID aborts with a
 * NullPointerException that names it, and instances keep no state beyond these view references.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

/** Type: LinearLayout. From: listitem_monthly_detail_top_thumbnail.xml. */
@SuppressWarnings("checkstyle:ParameterName")
public final class ListitemMonthlyDetailTopThumbnailBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot; bind casts it to LinearLayout before it gets here,
   * so its type is fixed.
   */
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once, by the constructor that only bind calls after a non-null
   * check on every lookup, so none of them is ever null. Field names follow the layout IDs with
   * underscores turned into camel case; for example, digital_detail_induction_area becomes
   * digitalDetailInductionArea.
   */
  public final RelativeLayout digitalDetailInductionArea;

  public final RelativeLayout digitalDetailInductionEndArea;

  public final Button digitalDetailInductionEndBtn;

  public final LinearLayout digitalDetailThumbnailList;

  public final HorizontalScrollView digitalDetailThumbnailListContainer;

  public final TextView digitalDetailThumbnailListNotice;

  public final TextView digitalDetailThumbnailListTitle;

  public final LinearLayout digitalDetailThumbnailMore;

  public final ImageView iconDigitalDetailInduction;

  public final ImageView iconDigitalDetailInductionArrow;

  public final ImageView iconDigitalDetailInductionEndArrow;

  public final ImageButton monthlyDetailSampleBtn;

  public final TextView monthlyDetailSampleDescription;

  public final TextView monthlyDetailSampleTitle;

  /**
   * Private so that the only way to get an instance is through bind, which guarantees every
   * argument has been found.
   */
  private ListitemMonthlyDetailTopThumbnailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout digitalDetailInductionArea,
      @NonNull RelativeLayout digitalDetailInductionEndArea,
      @NonNull Button digitalDetailInductionEndBtn,
      @NonNull LinearLayout digitalDetailThumbnailList,
      @NonNull HorizontalScrollView digitalDetailThumbnailListContainer,
      @NonNull TextView digitalDetailThumbnailListNotice, @NonNull TextView digitalDetailThumbnailListTitle,
      @NonNull LinearLayout digitalDetailThumbnailMore, @NonNull ImageView iconDigitalDetailInduction,
      @NonNull ImageView iconDigitalDetailInductionArrow,
      @NonNull ImageView iconDigitalDetailInductionEndArrow, @NonNull ImageButton monthlyDetailSampleBtn,
      @NonNull TextView monthlyDetailSampleDescription, @NonNull TextView monthlyDetailSampleTitle) {
    this.rootView = rootView;
    this.digitalDetailInductionArea = digitalDetailInductionArea;
    this.digitalDetailInductionEndArea = digitalDetailInductionEndArea;
    this.digitalDetailInductionEndBtn = digitalDetailInductionEndBtn;
    this.digitalDetailThumbnailList = digitalDetailThumbnailList;
    this.digitalDetailThumbnailListContainer = digitalDetailThumbnailListContainer;
    this.digitalDetailThumbnailListNotice = digitalDetailThumbnailListNotice;
    this.digitalDetailThumbnailListTitle = digitalDetailThumbnailListTitle;
    this.digitalDetailThumbnailMore = digitalDetailThumbnailMore;
    this.iconDigitalDetailInduction = iconDigitalDetailInduction;
    this.iconDigitalDetailInductionArrow = iconDigitalDetailInductionArrow;
    this.iconDigitalDetailInductionEndArrow = iconDigitalDetailInductionEndArrow;
    this.monthlyDetailSampleBtn = monthlyDetailSampleBtn;
    this.monthlyDetailSampleDescription = monthlyDetailSampleDescription;
    this.monthlyDetailSampleTitle = monthlyDetailSampleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, which callers use as the list item's view.
    return rootView;
  }

  @NonNull
  public static ListitemMonthlyDetailTopThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater creates no layout params from the root element's
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMonthlyDetailTopThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false to LayoutInflater, whose attaching form would return the parent
    // instead of the inflated root, and then bind would search the wrong view. The parent is still
    // passed so LayoutInflater can build layout params that fit it.
    View root = inflater.inflate(R.layout.listitem_monthly_detail_top_thumbnail, parent, false);
    // Attaching calls addView on parent directly, so a true attachToParent needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMonthlyDetailTopThumbnailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Any break skips the return and falls through to the error path below. The label and the
    // later local String of the same name don't clash, because Java keeps labels in their own
    // namespace.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView. The lookups run in
      // this fixed order, so when several views are missing, only the first one is reported.
      id = R.id.digital_detail_induction_area;
      RelativeLayout digitalDetailInductionArea = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailInductionArea == null) {
        break missingId;
      }

      id = R.id.digital_detail_induction_end_area;
      RelativeLayout digitalDetailInductionEndArea = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailInductionEndArea == null) {
        break missingId;
      }

      id = R.id.digital_detail_induction_end_btn;
      Button digitalDetailInductionEndBtn = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailInductionEndBtn == null) {
        break missingId;
      }

      id = R.id.digital_detail_thumbnail_list;
      LinearLayout digitalDetailThumbnailList = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailThumbnailList == null) {
        break missingId;
      }

      id = R.id.digital_detail_thumbnail_list_container;
      HorizontalScrollView digitalDetailThumbnailListContainer = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailThumbnailListContainer == null) {
        break missingId;
      }

      id = R.id.digital_detail_thumbnail_list_notice;
      TextView digitalDetailThumbnailListNotice = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailThumbnailListNotice == null) {
        break missingId;
      }

      id = R.id.digital_detail_thumbnail_list_title;
      TextView digitalDetailThumbnailListTitle = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailThumbnailListTitle == null) {
        break missingId;
      }

      id = R.id.digital_detail_thumbnail_more;
      LinearLayout digitalDetailThumbnailMore = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailThumbnailMore == null) {
        break missingId;
      }

      id = R.id.icon_digital_detail_induction;
      ImageView iconDigitalDetailInduction = ViewBindings.findChildViewById(rootView, id);
      if (iconDigitalDetailInduction == null) {
        break missingId;
      }

      id = R.id.icon_digital_detail_induction_arrow;
      ImageView iconDigitalDetailInductionArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconDigitalDetailInductionArrow == null) {
        break missingId;
      }

      id = R.id.icon_digital_detail_induction_end_arrow;
      ImageView iconDigitalDetailInductionEndArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconDigitalDetailInductionEndArrow == null) {
        break missingId;
      }

      id = R.id.monthly_detail_sample_btn;
      ImageButton monthlyDetailSampleBtn = ViewBindings.findChildViewById(rootView, id);
      if (monthlyDetailSampleBtn == null) {
        break missingId;
      }

      id = R.id.monthly_detail_sample_description;
      TextView monthlyDetailSampleDescription = ViewBindings.findChildViewById(rootView, id);
      if (monthlyDetailSampleDescription == null) {
        break missingId;
      }

      id = R.id.monthly_detail_sample_title;
      TextView monthlyDetailSampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthlyDetailSampleTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout. Arguments must
      // follow the constructor's parameter order; two RelativeLayouts, four TextViews and three
      // ImageViews share types, so swapping any of them still compiles but wires the wrong views.
      return new ListitemMonthlyDetailTopThumbnailBinding((LinearLayout) rootView,
          digitalDetailInductionArea, digitalDetailInductionEndArea, digitalDetailInductionEndBtn,
          digitalDetailThumbnailList, digitalDetailThumbnailListContainer,
          digitalDetailThumbnailListNotice, digitalDetailThumbnailListTitle,
          digitalDetailThumbnailMore, iconDigitalDetailInduction, iconDigitalDetailInductionArrow,
          iconDigitalDetailInductionEndArrow, monthlyDetailSampleBtn, monthlyDetailSampleDescription,
          monthlyDetailSampleTitle);
    }
    // getResourceName turns the numeric ID into a package:type/entry name. For example, if only
    // monthly_detail_sample_title is absent, the first thirteen lookups succeed and the fourteenth
    // breaks with id set to it, giving "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps both inflate methods and bind in line with
    // their @NonNull results.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
