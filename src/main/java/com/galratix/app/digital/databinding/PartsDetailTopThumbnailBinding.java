/*
 * Binds the parts_detail_top_thumbnail layout, whose root is a Volley NetworkImageView, so the
 * binding holds no children and bind needs no id lookups. inflate builds the view and forwards to
 * bind, which checks for null and casts.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.digital.R;

public final class PartsDetailTopThumbnailBinding implements ViewBinding {
  @NonNull
  private final NetworkImageView rootView;

  @NonNull
  public final NetworkImageView partsDetailTopThumbnail;

  private PartsDetailTopThumbnailBinding(@NonNull NetworkImageView rootView,
      @NonNull NetworkImageView partsDetailTopThumbnail) {
    this.rootView = rootView;
    this.partsDetailTopThumbnail = partsDetailTopThumbnail;
  }

  @Override
  @NonNull
  public NetworkImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsDetailTopThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsDetailTopThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so the inflater only uses parent for layout params; a null
    // parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.parts_detail_top_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsDetailTopThumbnailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a layout whose root is a plain ImageView would fail this cast.
    NetworkImageView partsDetailTopThumbnail = (NetworkImageView) rootView;

    return new PartsDetailTopThumbnailBinding((NetworkImageView) rootView,
        partsDetailTopThumbnail);
  }
}
