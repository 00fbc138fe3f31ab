/*
 * Holds typed references to the RelativeLayout root and eight child views of the
 * dialog_monthly_pack_detail layout. Both inflate methods inflate the tree and end in bind. bind
 * looks up each child by ID and is the only caller of the private constructor. A caller holding an
 * already inflated root can call bind directly and skip inflation.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class DialogMonthlyPackDetailBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentsArea;

  @NonNull
  public final Button detailCloseBtn;

  @NonNull
  public final LinearLayout dialogPackDetail48Area;

  @NonNull
  public final ScrollView dialogPackDetailScrollView;

  @NonNull
  public final TextView hdStreamingStartDateMsg;

  @NonNull
  public final LinearLayout packList;

  @NonNull
  public final TextView sdStreamingStartDateMsg;

  @NonNull
  public final Button streaming48Button;

  private DialogMonthlyPackDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentsArea, @NonNull Button detailCloseBtn,
      @NonNull LinearLayout dialogPackDetail48Area, @NonNull ScrollView dialogPackDetailScrollView,
      @NonNull TextView hdStreamingStartDateMsg, @NonNull LinearLayout packList,
      @NonNull TextView sdStreamingStartDateMsg, @NonNull Button streaming48Button) {
    this.rootView = rootView;
    this.contentsArea = contentsArea;
    this.detailCloseBtn = detailCloseBtn;
    this.dialogPackDetail48Area = dialogPackDetail48Area;
    this.dialogPackDetailScrollView = dialogPackDetailScrollView;
    this.hdStreamingStartDateMsg = hdStreamingStartDateMsg;
    this.packList = packList;
    this.sdStreamingStartDateMsg = sdStreamingStartDateMsg;
    this.streaming48Button = streaming48Button;
  }

  /**
   * Returns the root as RelativeLayout, narrower than View, so no cast is needed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonthlyPackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonthlyPackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root itself rather than the
    // parent. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_monthly_pack_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonthlyPackDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any failed lookup lands after this block, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.contents_area;
      // The search covers rootView's descendants but not rootView itself. A matching view of a
      // different class throws ClassCastException on this assignment.
      LinearLayout contentsArea = ViewBindings.findChildViewById(rootView, id);
      if (contentsArea == null) {
        break missingId;
      }

      id = R.id.detailCloseBtn;
      Button detailCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_pack_detail_48_area;
      LinearLayout dialogPackDetail48Area = ViewBindings.findChildViewById(rootView, id);
      if (dialogPackDetail48Area == null) {
        break missingId;
      }

      id = R.id.dialog_pack_detail_scroll_view;
      ScrollView dialogPackDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dialogPackDetailScrollView == null) {
        break missingId;
      }

      id = R.id.hd_streaming_start_date_msg;
      TextView hdStreamingStartDateMsg = ViewBindings.findChildViewById(rootView, id);
      if (hdStreamingStartDateMsg == null) {
        break missingId;
      }

      id = R.id.packList;
      LinearLayout packList = ViewBindings.findChildViewById(rootView, id);
      if (packList == null) {
        break missingId;
      }

      id = R.id.sd_streaming_start_date_msg;
      TextView sdStreamingStartDateMsg = ViewBindings.findChildViewById(rootView, id);
      if (sdStreamingStartDateMsg == null) {
        break missingId;
      }

      id = R.id.streaming_48_Button;
      Button streaming48Button = ViewBindings.findChildViewById(rootView, id);
      if (streaming48Button == null) {
        break missingId;
      }

      // Runs only when all eight lookups found a view. The cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new DialogMonthlyPackDetailBinding((RelativeLayout) rootView, contentsArea,
          detailCloseBtn, dialogPackDetail48Area, dialogPackDetailScrollView,
          hdStreamingStartDateMsg, packList, sdStreamingStartDateMsg, streaming48Button);
    }
    // Only the first missing ID, in lookup order, is reported. If both
    // dialog_pack_detail_scroll_view and packList are absent, the message names only
    // dialog_pack_detail_scroll_view, because the checks stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
