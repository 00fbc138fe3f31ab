/*
 * Wraps the parts_banner layout, whose root is itself a ViewPager, so the binding holds only that
 * root and looks up no children.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galratix.app.digital.R;

public final class PartsBannerBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  private PartsBannerBinding(@NonNull ViewPager rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens separately so the value passed to bind stays the ViewPager, not the
    // parent.
    View root = inflater.inflate(R.layout.parts_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsBannerBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; a non-ViewPager root fails at
    // the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PartsBannerBinding((ViewPager) rootView);
  }
}
