/*
 * Holds typed references to the views of the supported-device detail layout so callers avoid
 * repeated id lookups. inflate builds the layout and hands its root to bind, and bind can also be
 * called on a view that is already inflated. bind checks each required id in turn and throws with
 * the resource name of the first one it cannot find. The root LinearLayout doubles as the device
 * container, and the title is wrapped in its own nested binding.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ViewDigitalDetailSupportedDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView digitalDetailDeviceChrome;

  @NonNull
  public final LinearLayout digitalDetailDeviceContainer;

  @NonNull
  public final ImageView digitalDetailSupportedDeviceArrow;

  /**
   * Binding for the included title layout, so its children are reached through this object instead
   * of the raw view.
   */
  @NonNull
  public final PartsDetailCommonInfoTitleBinding digitalDetailSupportedDeviceTitle;

  private ViewDigitalDetailSupportedDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView digitalDetailDeviceChrome,
      @NonNull LinearLayout digitalDetailDeviceContainer,
      @NonNull ImageView digitalDetailSupportedDeviceArrow,
      @NonNull PartsDetailCommonInfoTitleBinding digitalDetailSupportedDeviceTitle) {
    this.rootView = rootView;
    this.digitalDetailDeviceChrome = digitalDetailDeviceChrome;
    this.digitalDetailDeviceContainer = digitalDetailDeviceContainer;
    this.digitalDetailSupportedDeviceArrow = digitalDetailSupportedDeviceArrow;
    this.digitalDetailSupportedDeviceTitle = digitalDetailSupportedDeviceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDigitalDetailSupportedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDigitalDetailSupportedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, with the parent used only for layout params; attaching is done
    // below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.view_digital_detail_supported_device, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDigitalDetailSupportedDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was not
    // found, so only a full run reaches the return.
    missingId: {
      id = R.id.digital_detail_device_chrome;
      ImageView digitalDetailDeviceChrome = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailDeviceChrome == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup is needed; a root that is not a
      // LinearLayout fails this cast with ClassCastException.
      LinearLayout digitalDetailDeviceContainer = (LinearLayout) rootView;

      id = R.id.digital_detail_supported_device_arrow;
      ImageView digitalDetailSupportedDeviceArrow = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailSupportedDeviceArrow == null) {
        break missingId;
      }

      id = R.id.digital_detail_supported_device_title;
      View digitalDetailSupportedDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailSupportedDeviceTitle == null) {
        break missingId;
      }
      PartsDetailCommonInfoTitleBinding binding_digitalDetailSupportedDeviceTitle = PartsDetailCommonInfoTitleBinding.bind(digitalDetailSupportedDeviceTitle);

      return new ViewDigitalDetailSupportedDeviceBinding((LinearLayout) rootView,
          digitalDetailDeviceChrome, digitalDetailDeviceContainer,
          digitalDetailSupportedDeviceArrow, binding_digitalDetailSupportedDeviceTitle);
    }
    // Turns the int id into its full name in the form package:id/entry, so a missing arrow gives a
    // message ending in id/digital_detail_supported_device_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
