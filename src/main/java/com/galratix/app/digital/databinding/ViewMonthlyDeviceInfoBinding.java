/*
 * Attaches the view_monthly_device_info layout directly into a caller-supplied parent, then looks
 * up each required child of that parent by id. bind can also be pointed at any view that already
 * holds those children. Each found view is stored in a public final field, so callers reach the
 * icon, title, row and spinner views without their own findViewById calls. bind is the only path
 * into the private constructor. It either returns a binding with every field filled or throws an
 * exception naming the first id it could not find.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.store.TvDeviceSpinner;

import java.util.Objects;

/**
 * Unlike bindings that own their layout root, this one holds a plain View root because the
 * layout's views are added to an existing parent, and it has no one-argument inflate and no
 * attachToParent flag.
 */
public final class ViewMonthlyDeviceInfoBinding implements ViewBinding {
  /**
   * Set to the parent given to inflate, or to whatever view was passed to bind; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView attentionTitle;

  @NonNull
  public final RelativeLayout deviceInfoDescriptionChromeCast;

  @NonNull
  public final ImageView deviceInfoDescriptionChromeCastArrow;

  @NonNull
  public final TextView deviceInfoDescriptionChromeCastDescription;

  @NonNull
  public final TextView deviceInfoDescriptionChromeCastDot;

  @NonNull
  public final RelativeLayout deviceInfoDescriptionTv;

  @NonNull
  public final TextView deviceInfoDescriptionTvDescription;

  @NonNull
  public final TextView deviceInfoDescriptionTvDot;

  @NonNull
  public final TextView deviceInfoDescriptionTvTitle;

  @NonNull
  public final TextView deviceTitle;

  /**
   * Each icon ImageView here is paired by name with a TextView ending in Dashed. Both halves are
   * looked up separately, so if either one is missing from the layout, bind throws.
   */
  @NonNull
  public final ImageView iconDownload;

  @NonNull
  public final TextView iconDownloadDashed;

  @NonNull
  public final ImageView iconHdDownload;

  @NonNull
  public final TextView iconHdDownloadDashed;

  @NonNull
  public final ImageView iconHdStreaming;

  @NonNull
  public final TextView iconHdStreamingDashed;

  @NonNull
  public final ImageView iconStreaming;

  @NonNull
  public final TextView iconStreamingDashed;

  @NonNull
  public final TextView monthlyDetailDeviceCopyrightPs;

  @NonNull
  public final TextView monthlyDeviceInfoChromeCastDescription;

  @NonNull
  public final TextView monthlyDeviceInfoTvDescription;

  @NonNull
  public final RelativeLayout rateView;

  @NonNull
  public final TextView sub2DeviceTitle;

  @NonNull
  public final RelativeLayout sub2RateView;

  @NonNull
  public final TextView subDeviceHtml5tvTitle;

  @NonNull
  public final TextView subDeviceTitle;

  @NonNull
  public final RelativeLayout subRateView;

  @NonNull
  public final TextView tvDeviceAttention;

  @NonNull
  public final TextView tvDeviceNameList;

  @NonNull
  public final LinearLayout tvOptionLayout;

  @NonNull
  public final TextView tvOptionTitle;

  /**
   * Typed as the app's own spinner class, so bind's assignment checks the found view against it. A
   * view of another class carrying the tv_spinner id fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final TvDeviceSpinner tvSpinner;

  @NonNull
  public final TextView unsupportedView;

  @NonNull
  public final RelativeLayout viewDownload;

  @NonNull
  public final RelativeLayout viewHdDownload;

  @NonNull
  public final RelativeLayout viewHdStreaming;

  @NonNull
  public final RelativeLayout viewStreaming;

  private ViewMonthlyDeviceInfoBinding(@NonNull View rootView, @NonNull TextView attentionTitle,
      @NonNull RelativeLayout deviceInfoDescriptionChromeCast,
      @NonNull ImageView deviceInfoDescriptionChromeCastArrow,
      @NonNull TextView deviceInfoDescriptionChromeCastDescription,
      @NonNull TextView deviceInfoDescriptionChromeCastDot,
      @NonNull RelativeLayout deviceInfoDescriptionTv,
      @NonNull TextView deviceInfoDescriptionTvDescription,
      @NonNull TextView deviceInfoDescriptionTvDot, @NonNull TextView deviceInfoDescriptionTvTitle,
      @NonNull TextView deviceTitle, @NonNull ImageView iconDownload,
      @NonNull TextView iconDownloadDashed, @NonNull ImageView iconHdDownload,
      @NonNull TextView iconHdDownloadDashed, @NonNull ImageView iconHdStreaming,
      @NonNull TextView iconHdStreamingDashed, @NonNull ImageView iconStreaming,
      @NonNull TextView iconStreamingDashed, @NonNull TextView monthlyDetailDeviceCopyrightPs,
      @NonNull TextView monthlyDeviceInfoChromeCastDescription,
      @NonNull TextView monthlyDeviceInfoTvDescription, @NonNull RelativeLayout rateView,
      @NonNull TextView sub2DeviceTitle, @NonNull RelativeLayout sub2RateView,
      @NonNull TextView subDeviceHtml5tvTitle, @NonNull TextView subDeviceTitle,
      @NonNull RelativeLayout subRateView, @NonNull TextView tvDeviceAttention,
      @NonNull TextView tvDeviceNameList, @NonNull LinearLayout tvOptionLayout,
      @NonNull TextView tvOptionTitle, @NonNull TvDeviceSpinner tvSpinner,
      @NonNull TextView unsupportedView, @NonNull RelativeLayout viewDownload,
      @NonNull RelativeLayout viewHdDownload, @NonNull RelativeLayout viewHdStreaming,
      @NonNull RelativeLayout viewStreaming) {
    this.rootView = rootView;
    this.attentionTitle = attentionTitle;
    this.deviceInfoDescriptionChromeCast = deviceInfoDescriptionChromeCast;
    this.deviceInfoDescriptionChromeCastArrow = deviceInfoDescriptionChromeCastArrow;
    this.deviceInfoDescriptionChromeCastDescription = deviceInfoDescriptionChromeCastDescription;
    this.deviceInfoDescriptionChromeCastDot = deviceInfoDescriptionChromeCastDot;
    this.deviceInfoDescriptionTv = deviceInfoDescriptionTv;
    this.deviceInfoDescriptionTvDescription = deviceInfoDescriptionTvDescription;
    this.deviceInfoDescriptionTvDot = deviceInfoDescriptionTvDot;
    this.deviceInfoDescriptionTvTitle = deviceInfoDescriptionTvTitle;
    this.deviceTitle = deviceTitle;
    this.iconDownload = iconDownload;
    this.iconDownloadDashed = iconDownloadDashed;
    this.iconHdDownload = iconHdDownload;
    this.iconHdDownloadDashed = iconHdDownloadDashed;
    this.iconHdStreaming = iconHdStreaming;
    this.iconHdStreamingDashed = iconHdStreamingDashed;
    this.iconStreaming = iconStreaming;
    this.iconStreamingDashed = iconStreamingDashed;
    this.monthlyDetailDeviceCopyrightPs = monthlyDetailDeviceCopyrightPs;
    this.monthlyDeviceInfoChromeCastDescription = monthlyDeviceInfoChromeCastDescription;
    this.monthlyDeviceInfoTvDescription = monthlyDeviceInfoTvDescription;
    this.rateView = rateView;
    this.sub2DeviceTitle = sub2DeviceTitle;
    this.sub2RateView = sub2RateView;
    this.subDeviceHtml5tvTitle = subDeviceHtml5tvTitle;
    this.subDeviceTitle = subDeviceTitle;
    this.subRateView = subRateView;
    this.tvDeviceAttention = tvDeviceAttention;
    this.tvDeviceNameList = tvDeviceNameList;
    this.tvOptionLayout = tvOptionLayout;
    this.tvOptionTitle = tvOptionTitle;
    this.tvSpinner = tvSpinner;
    this.unsupportedView = unsupportedView;
    this.viewDownload = viewDownload;
    this.viewHdDownload = viewHdDownload;
    this.viewHdStreaming = viewHdStreaming;
    this.viewStreaming = viewStreaming;
  }

  /**
   * Returns the parent the layout was inflated into (or the view handed to bind), which may also
   * contain views that do not belong to this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the layout is added into it rather than returned as a standalone
   * tree. Lookups then run across the whole parent, so an id already used by another child of that
   * parent can resolve to that other view.
   */
  @NonNull
  public static ViewMonthlyDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException whose message is parent, before
    // any inflation or lookup runs against a missing container.
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches the inflated views to parent. Its return value is ignored
    // because the lookups below start from parent itself.
    inflater.inflate(R.layout.view_monthly_device_info, parent);
    return bind(parent);
  }

  /**
   * Looks up each required child id in a fixed order, keeping each result in a local. The first
   * null ends the search, and a binding is built only when all lookups succeed.
   */
  @NonNull
  public static ViewMonthlyDeviceInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed, which the error message below names.
    int id;
    // A labeled block replaces a chain of nested ifs: every failed lookup jumps past the return
    // straight to the throw.
    missingId: {
      id = R.id.attention_title;
      // findChildViewById is generic, so the cast to TextView happens at this assignment: a view
      // with this id but of another class throws ClassCastException here. It searches only the
      // views below rootView, so if rootView is not a ViewGroup this first lookup is null and the
      // error names attention_title.
      TextView attentionTitle = ViewBindings.findChildViewById(rootView, id);
      if (attentionTitle == null) {
        break missingId;
      }

      id = R.id.device_info_description_chrome_cast;
      // Example: if attention_title is found but this lookup returns null, id still equals
      // R.id.device_info_description_chrome_cast when the break runs, so the exception message
      // ends in id/device_info_description_chrome_cast.
      RelativeLayout deviceInfoDescriptionChromeCast = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoDescriptionChromeCast == null) {
        break missingId;
      }

      id = R.id.device_info_description_chrome_cast_arrow;
      ImageView deviceInfoDescriptionChromeCastArrow = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoDescriptionChromeCastArrow == null) {
        break missingId;
      }

      id = R.id.device_info_description_chrome_cast_description;
      TextView deviceInfoDescriptionChromeCastDescription = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoDescriptionChromeCastDescription == null) {
        break missingId;
      }

      id = R.id.device_info_description_chrome_cast_dot;
      TextView deviceInfoDescriptionChromeCastDot = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoDescriptionChromeCastDot == null) {
        break missingId;
      }

      id = R.id.device_info_description_tv;
      RelativeLayout deviceInfoDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoDescriptionTv == null) {
        break missingId;
      }

      id = R.id.device_info_description_tv_description;
      TextView deviceInfoDescriptionTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoDescriptionTvDescription == null) {
        break missingId;
      }

      id = R.id.device_info_description_tv_dot;
      TextView deviceInfoDescriptionTvDot = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoDescriptionTvDot == null) {
        break missingId;
      }

      id = R.id.device_info_description_tv_title;
      TextView deviceInfoDescriptionTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoDescriptionTvTitle == null) {
        break missingId;
      }

      id = R.id.device_title;
      TextView deviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceTitle == null) {
        break missingId;
      }

      id = R.id.icon_download;
      ImageView iconDownload = ViewBindings.findChildViewById(rootView, id);
      if (iconDownload == null) {
        break missingId;
      }

      id = R.id.icon_download_dashed;
      TextView iconDownloadDashed = ViewBindings.findChildViewById(rootView, id);
      if (iconDownloadDashed == null) {
        break missingId;
      }

      id = R.id.icon_hd_download;
      ImageView iconHdDownload = ViewBindings.findChildViewById(rootView, id);
      if (iconHdDownload == null) {
        break missingId;
      }

      id = R.id.icon_hd_download_dashed;
      TextView iconHdDownloadDashed = ViewBindings.findChildViewById(rootView, id);
      if (iconHdDownloadDashed == null) {
        break missingId;
      }

      id = R.id.icon_hd_streaming;
      ImageView iconHdStreaming = ViewBindings.findChildViewById(rootView, id);
      if (iconHdStreaming == null) {
        break missingId;
      }

      id = R.id.icon_hd_streaming_dashed;
      TextView iconHdStreamingDashed = ViewBindings.findChildViewById(rootView, id);
      if (iconHdStreamingDashed == null) {
        break missingId;
      }

      id = R.id.icon_streaming;
      ImageView iconStreaming = ViewBindings.findChildViewById(rootView, id);
      if (iconStreaming == null) {
        break missingId;
      }

      id = R.id.icon_streaming_dashed;
      TextView iconStreamingDashed = ViewBindings.findChildViewById(rootView, id);
      if (iconStreamingDashed == null) {
        break missingId;
      }

      id = R.id.monthly_detail_device_copyright_ps;
      TextView monthlyDetailDeviceCopyrightPs = ViewBindings.findChildViewById(rootView, id);
      if (monthlyDetailDeviceCopyrightPs == null) {
        break missingId;
      }

      id = R.id.monthly_device_info_chrome_cast_description;
      TextView monthlyDeviceInfoChromeCastDescription = ViewBindings.findChildViewById(rootView, id);
      if (monthlyDeviceInfoChromeCastDescription == null) {
        break missingId;
      }

      id = R.id.monthly_device_info_tv_description;
      TextView monthlyDeviceInfoTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (monthlyDeviceInfoTvDescription == null) {
        break missingId;
      }

      id = R.id.rate_view;
      RelativeLayout rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      id = R.id.sub2_device_title;
      TextView sub2DeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (sub2DeviceTitle == null) {
        break missingId;
      }

      id = R.id.sub2_rate_view;
      RelativeLayout sub2RateView = ViewBindings.findChildViewById(rootView, id);
      if (sub2RateView == null) {
        break missingId;
      }

      id = R.id.sub_device_html5tv_title;
      TextView subDeviceHtml5tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (subDeviceHtml5tvTitle == null) {
        break missingId;
      }

      id = R.id.sub_device_title;
      TextView subDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (subDeviceTitle == null) {
        break missingId;
      }

      id = R.id.sub_rate_view;
      RelativeLayout subRateView = ViewBindings.findChildViewById(rootView, id);
      if (subRateView == null) {
        break missingId;
      }

      id = R.id.tv_device_attention;
      TextView tvDeviceAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAttention == null) {
        break missingId;
      }

      id = R.id.tv_device_name_list;
      TextView tvDeviceNameList = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameList == null) {
        break missingId;
      }

      id = R.id.tv_option_layout;
      LinearLayout tvOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionLayout == null) {
        break missingId;
      }

      id = R.id.tv_option_title;
      TextView tvOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_spinner;
      TvDeviceSpinner tvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinner == null) {
        break missingId;
      }

      id = R.id.unsupported_view;
      TextView unsupportedView = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedView == null) {
        break missingId;
      }

      id = R.id.view_download;
      RelativeLayout viewDownload = ViewBindings.findChildViewById(rootView, id);
      if (viewDownload == null) {
        break missingId;
      }

      id = R.id.view_hd_download;
      RelativeLayout viewHdDownload = ViewBindings.findChildViewById(rootView, id);
      if (viewHdDownload == null) {
        break missingId;
      }

      id = R.id.view_hd_streaming;
      RelativeLayout viewHdStreaming = ViewBindings.findChildViewById(rootView, id);
      if (viewHdStreaming == null) {
        break missingId;
      }

      // Last lookup. Lookups run in alphabetical order of id name, so when several views are
      // missing only the earliest in that order is reported, and supplying it may reveal the next
      // one.
      id = R.id.view_streaming;
      RelativeLayout viewStreaming = ViewBindings.findChildViewById(rootView, id);
      if (viewStreaming == null) {
        break missingId;
      }

      // Reached only when every local is non-null. rootView is passed as a plain View, so unlike
      // bindings whose root is a layout class, no cast can fail here.
      return new ViewMonthlyDeviceInfoBinding(rootView, attentionTitle,
          deviceInfoDescriptionChromeCast, deviceInfoDescriptionChromeCastArrow,
          deviceInfoDescriptionChromeCastDescription, deviceInfoDescriptionChromeCastDot,
          deviceInfoDescriptionTv, deviceInfoDescriptionTvDescription, deviceInfoDescriptionTvDot,
          deviceInfoDescriptionTvTitle, deviceTitle, iconDownload, iconDownloadDashed,
          iconHdDownload, iconHdDownloadDashed, iconHdStreaming, iconHdStreamingDashed,
          iconStreaming, iconStreamingDashed, monthlyDetailDeviceCopyrightPs,
          monthlyDeviceInfoChromeCastDescription, monthlyDeviceInfoTvDescription, rateView,
          sub2DeviceTitle, sub2RateView, subDeviceHtml5tvTitle, subDeviceTitle, subRateView,
          tvDeviceAttention, tvDeviceNameList, tvOptionLayout, tvOptionTitle, tvSpinner,
          unsupportedView, viewDownload, viewHdDownload, viewHdStreaming, viewStreaming);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message reads
    // like Missing required view with ID: <package>:id/attention_title instead of showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is created on this path. When reached through inflate, the exception propagates
    // after the layout's views have already been added to parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
