/*
 * Binds a TableRow whose nine LinearLayout children cover download, streaming and three notice
 * blocks, and stores each as a final field. The inflate overloads build the row and pass it to
 * bind, which is also usable on an existing row. bind walks the nine ids in a fixed order, stops
 * at the first one absent and throws a NullPointerException naming it. Only after all nine succeed
 * does it cast the root to TableRow and call the private constructor, so no binding ever holds a
 * null child.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

/**
 * Instances come only from bind because the constructor is private; the fields are final, so a
 * binding stays tied to the views found when it was built.
 */
public final class ListitemDigitalDetailDeviceRateFooterBinding implements ViewBinding {
  /**
   * Typed as TableRow because bind casts the root to that class; getRoot returns it unchanged.
   */
  @NonNull
  private final TableRow rootView;

  /**
   * All nine child fields share the LinearLayout type; bind fills them in the order download,
   * three notices, then streaming, matching the constructor's parameters.
   */
  @NonNull
  public final LinearLayout digitalDetailDeviceInfoDownload;

  @NonNull
  public final LinearLayout digitalDetailDeviceInfoDownload4k;

  @NonNull
  public final LinearLayout digitalDetailDeviceInfoDownloadHd;

  @NonNull
  public final LinearLayout digitalDetailDeviceInfoHqGearNotice;

  @NonNull
  public final LinearLayout digitalDetailDeviceInfoHqMruNotice;

  @NonNull
  public final LinearLayout digitalDetailDeviceInfoHqNotice;

  @NonNull
  public final LinearLayout digitalDetailDeviceInfoStreaming;

  @NonNull
  public final LinearLayout digitalDetailDeviceInfoStreaming4k;

  @NonNull
  public final LinearLayout digitalDetailDeviceInfoStreamingHd;

  private ListitemDigitalDetailDeviceRateFooterBinding(@NonNull TableRow rootView,
      @NonNull LinearLayout digitalDetailDeviceInfoDownload,
      @NonNull LinearLayout digitalDetailDeviceInfoDownload4k,
      @NonNull LinearLayout digitalDetailDeviceInfoDownloadHd,
      @NonNull LinearLayout digitalDetailDeviceInfoHqGearNotice,
      @NonNull LinearLayout digitalDetailDeviceInfoHqMruNotice,
      @NonNull LinearLayout digitalDetailDeviceInfoHqNotice,
      @NonNull LinearLayout digitalDetailDeviceInfoStreaming,
      @NonNull LinearLayout digitalDetailDeviceInfoStreaming4k,
      @NonNull LinearLayout digitalDetailDeviceInfoStreamingHd) {
    this.rootView = rootView;
    this.digitalDetailDeviceInfoDownload = digitalDetailDeviceInfoDownload;
    this.digitalDetailDeviceInfoDownload4k = digitalDetailDeviceInfoDownload4k;
    this.digitalDetailDeviceInfoDownloadHd = digitalDetailDeviceInfoDownloadHd;
    this.digitalDetailDeviceInfoHqGearNotice = digitalDetailDeviceInfoHqGearNotice;
    this.digitalDetailDeviceInfoHqMruNotice = digitalDetailDeviceInfoHqMruNotice;
    this.digitalDetailDeviceInfoHqNotice = digitalDetailDeviceInfoHqNotice;
    this.digitalDetailDeviceInfoStreaming = digitalDetailDeviceInfoStreaming;
    this.digitalDetailDeviceInfoStreaming4k = digitalDetailDeviceInfoStreaming4k;
    this.digitalDetailDeviceInfoStreamingHd = digitalDetailDeviceInfoStreamingHd;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDigitalDetailDeviceRateFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemDigitalDetailDeviceRateFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it
    // while attaching stays under the caller's control below.
    View root = inflater.inflate(R.layout.listitem_digital_detail_device_rate_footer, parent, false);
    // With attachToParent true, parent must be non-null, as addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDigitalDetailDeviceRateFooterBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each step records its id before the lookup and breaks on null, so one missing child skips
    // the return and the rest are not searched. Example: if
    // digital_detail_device_info_streaming_hd is absent, the first eight lookups succeed, id ends
    // as that id, and the message names it.
    missingId: {
      id = R.id.digital_detail_device_info_download;
      // The generic result is cast to LinearLayout on assignment, so a view of another class under
      // this id throws ClassCastException instead of reaching the null check.
      LinearLayout digitalDetailDeviceInfoDownload = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailDeviceInfoDownload == null) {
        break missingId;
      }

      id = R.id.digital_detail_device_info_download_4k;
      LinearLayout digitalDetailDeviceInfoDownload4k = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailDeviceInfoDownload4k == null) {
        break missingId;
      }

      id = R.id.digital_detail_device_info_download_hd;
      LinearLayout digitalDetailDeviceInfoDownloadHd = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailDeviceInfoDownloadHd == null) {
        break missingId;
      }

      id = R.id.digital_detail_device_info_hq_gear_notice;
      LinearLayout digitalDetailDeviceInfoHqGearNotice = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailDeviceInfoHqGearNotice == null) {
        break missingId;
      }

      id = R.id.digital_detail_device_info_hq_mru_notice;
      LinearLayout digitalDetailDeviceInfoHqMruNotice = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailDeviceInfoHqMruNotice == null) {
        break missingId;
      }

      id = R.id.digital_detail_device_info_hq_notice;
      LinearLayout digitalDetailDeviceInfoHqNotice = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailDeviceInfoHqNotice == null) {
        break missingId;
      }

      id = R.id.digital_detail_device_info_streaming;
      LinearLayout digitalDetailDeviceInfoStreaming = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailDeviceInfoStreaming == null) {
        break missingId;
      }

      id = R.id.digital_detail_device_info_streaming_4k;
      LinearLayout digitalDetailDeviceInfoStreaming4k = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailDeviceInfoStreaming4k == null) {
        break missingId;
      }

      id = R.id.digital_detail_device_info_streaming_hd;
      LinearLayout digitalDetailDeviceInfoStreamingHd = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailDeviceInfoStreamingHd == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a TableRow throws ClassCastException even
      // after all nine children were found.
      return new ListitemDigitalDetailDeviceRateFooterBinding((TableRow) rootView,
          digitalDetailDeviceInfoDownload, digitalDetailDeviceInfoDownload4k,
          digitalDetailDeviceInfoDownloadHd, digitalDetailDeviceInfoHqGearNotice,
          digitalDetailDeviceInfoHqMruNotice, digitalDetailDeviceInfoHqNotice,
          digitalDetailDeviceInfoStreaming, digitalDetailDeviceInfoStreaming4k,
          digitalDetailDeviceInfoStreamingHd);
    }
    // Reached only via a break; getResourceName gives the failing id's package:type/name form,
    // which the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
