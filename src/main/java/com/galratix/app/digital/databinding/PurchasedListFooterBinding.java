/*
 * Wraps the purchased_list_footer layout, whose only bound view is its LinearLayout root; no child
 * views are looked up.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galratix.app.digital.R;

import java.util.Objects;

public final class PurchasedListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PurchasedListFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasedListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the footer unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasedListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the inflated root as the return value; addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.purchased_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasedListFooterBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check. A null rootView throws
    // NullPointerException with the message rootView, and a root that is not a LinearLayout fails
    // the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new PurchasedListFooterBinding((LinearLayout) rootView);
  }
}
