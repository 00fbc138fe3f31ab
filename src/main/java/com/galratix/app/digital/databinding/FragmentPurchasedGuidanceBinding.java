/*
 * Binds the fragment_purchased_guidance layout: a RelativeLayout root holding a ViewPager and a
 * ViewPagerIndicator. inflate inflates the layout unattached, adds it to the parent when asked and
 * calls bind. bind resolves the indicator first and then the pager, throwing for the first one
 * that is missing.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.banner.ViewPagerIndicator;

public final class FragmentPurchasedGuidanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPagerIndicator guidanceIndicator;

  @NonNull
  public final ViewPager purchasedGuidancePager;

  private FragmentPurchasedGuidanceBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPagerIndicator guidanceIndicator, @NonNull ViewPager purchasedGuidancePager) {
    this.rootView = rootView;
    this.guidanceIndicator = guidanceIndicator;
    this.purchasedGuidancePager = purchasedGuidancePager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasedGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasedGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true needs a non-null parent, or a
    // NullPointerException is thrown.
    View root = inflater.inflate(R.layout.fragment_purchased_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasedGuidanceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guidance_indicator;
      ViewPagerIndicator guidanceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guidanceIndicator == null) {
        break missingId;
      }

      id = R.id.purchased_guidance_pager;
      ViewPager purchasedGuidancePager = ViewBindings.findChildViewById(rootView, id);
      if (purchasedGuidancePager == null) {
        break missingId;
      }

      // Reached only when both lookups found a view. Casting the root throws ClassCastException if
      // it is not a RelativeLayout.
      return new FragmentPurchasedGuidanceBinding((RelativeLayout) rootView, guidanceIndicator,
          purchasedGuidancePager);
    }
    // id names whichever lookup failed. With both views absent it is guidance_indicator, because
    // the pager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
