/*
 * Gives typed access to the griditem_store_actress layout: its LinearLayout root, an
 * ImageViewLoader image and a name TextView. The inflate overloads create the tree and call bind.
 * bind resolves both children in a fixed order and stops at the first one missing. It then throws
 * a NullPointerException naming that ID, so a binding exists only when every child was found.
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
import com.galratix.app.vplayer.loader.ImageViewLoader;

/**
 * {@link ViewBinding} class for {@code griditem_store_actress.xml}.
 */
public final class GriditemStoreActressBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the bound root cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field {@code R.id.store_actress_image} cached as {@code storeActressImage}.
   */
  @NonNull
  public final ImageViewLoader storeActressImage;

  /**
   * The field {@code R.id.store_actress_name} cached as {@code storeActressName}.
   */
  @NonNull
  public final TextView storeActressName;

  private GriditemStoreActressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageViewLoader storeActressImage, @NonNull TextView storeActressName) {
    this.rootView = rootView;
    this.storeActressImage = storeActressImage;
    this.storeActressName = storeActressName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GriditemStoreActressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GriditemStoreActressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.griditem_store_actress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GriditemStoreActressBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Each step stores its ID in id before the lookup, and a break skips the return to reach the
    // throw. For example, if the image is found but the name is not, id holds store_actress_name
    // when the break runs, and that is the name reported.
    missingId: {
      id = R.id.store_actress_image;
      ImageViewLoader storeActressImage = ViewBindings.findChildViewById(rootView, id);
      if (storeActressImage == null) {
        break missingId;
      }

      id = R.id.store_actress_name;
      TextView storeActressName = ViewBindings.findChildViewById(rootView, id);
      if (storeActressName == null) {
        break missingId;
      }

      // Reached only after both lookups succeeded; the root must be a LinearLayout for the cast to
      // pass.
      return new GriditemStoreActressBinding((LinearLayout) rootView, storeActressImage,
          storeActressName);
    }
    // id still holds whichever lookup failed, so the message names that view rather than the first
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
