/*
 * Wraps view_pickup_area, a LinearLayout root holding a FixedHeightGridView, a title area and an
 * icon image. The inflate overloads create the layout and pass its root to bind, which fetches the
 * three children in order and throws naming the first one absent.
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
import com.galratix.app.vplayer.parts.FixedHeightGridView;

public final class ViewPickupAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedHeightGridView gridPickup;

  @NonNull
  public final LinearLayout pickupTitleArea;

  @NonNull
  public final ImageView textIcon;

  private ViewPickupAreaBinding(@NonNull LinearLayout rootView,
      @NonNull FixedHeightGridView gridPickup, @NonNull LinearLayout pickupTitleArea,
      @NonNull ImageView textIcon) {
    this.rootView = rootView;
    this.gridPickup = gridPickup;
    this.pickupTitleArea = pickupTitleArea;
    this.textIcon = textIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickupAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPickupAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. If attachToParent is true and parent
    // is null, the call fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.view_pickup_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPickupAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grid_pickup;
      // The assignment checks the found view against FixedHeightGridView, so a different view
      // class carrying grid_pickup throws ClassCastException rather than the missing-view error.
      FixedHeightGridView gridPickup = ViewBindings.findChildViewById(rootView, id);
      if (gridPickup == null) {
        break missingId;
      }

      id = R.id.pickup_title_area;
      LinearLayout pickupTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (pickupTitleArea == null) {
        break missingId;
      }

      id = R.id.text_icon;
      ImageView textIcon = ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      return new ViewPickupAreaBinding((LinearLayout) rootView, gridPickup, pickupTitleArea,
          textIcon);
    }
    // Example: if grid_pickup and pickup_title_area are found but text_icon is not, id holds
    // R.id.text_icon and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
