/*
 * Binds the parts_detail_review_star layout, whose whole tree is one ImageView held as the root.
 * inflate builds it and calls bind, which rejects null and otherwise casts without any child
 * lookup.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galratix.app.digital.R;

public final class PartsDetailReviewStarBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private PartsDetailReviewStarBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsDetailReviewStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsDetailReviewStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets the parent's layout params apply; the later addView
    // attaches, and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.parts_detail_review_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsDetailReviewStarBinding bind(@NonNull View rootView) {
    // Without this check a null argument would yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PartsDetailReviewStarBinding((ImageView) rootView);
  }
}
