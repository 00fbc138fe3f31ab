/*
 * Wraps one inflated TableRow and keeps a typed reference to its single title TextView. Both
 * inflate overloads end in bind, and bind can also be called directly on a row that already
 * exists. bind looks the title up once, so later code reads the field instead of searching again,
 * and it throws at once if the title is absent.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ListitemDialogDigitalDetailDeviceRateTitleBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView digitalDetailDeviceRateTitle;

  private ListitemDialogDigitalDetailDeviceRateTitleBinding(@NonNull TableRow rootView,
      @NonNull TextView digitalDetailDeviceRateTitle) {
    this.rootView = rootView;
    this.digitalDetailDeviceRateTitle = digitalDetailDeviceRateTitle;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDialogDigitalDetailDeviceRateTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the row, and the row is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemDialogDigitalDetailDeviceRateTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it; attaching
    // happens by hand below, so passing true with a null parent fails.
    View root = inflater.inflate(R.layout.listitem_dialog_digital_detail_device_rate_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDialogDigitalDetailDeviceRateTitleBinding bind(@NonNull View rootView) {
    TextView digitalDetailDeviceRateTitle = ViewBindings.findChildViewById(rootView, R.id.digital_detail_device_rate_title);
    if (digitalDetailDeviceRateTitle == null) {
      // The missing id's resource name goes into the message, which identifies the broken layout
      // instead of leaving a bare null.
      String missingId = rootView.getResources().getResourceName(R.id.digital_detail_device_rate_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ListitemDialogDigitalDetailDeviceRateTitleBinding((TableRow) rootView,
        digitalDetailDeviceRateTitle);
  }
}
