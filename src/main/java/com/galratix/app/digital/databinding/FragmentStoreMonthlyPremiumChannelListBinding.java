/*
 * View binding for fragment_store_monthly_premium_channel_list, whose LinearLayout root must hold
 * one ListView. Both inflate overloads inflate the layout and pass the root to bind, so the id
 * check lives in one place. If the list is absent, bind throws a NullPointerException whose
 * message carries the resource name of the missing id.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class FragmentStoreMonthlyPremiumChannelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView storeMonthlyPremiumChannelListView;

  private FragmentStoreMonthlyPremiumChannelListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView storeMonthlyPremiumChannelListView) {
    this.rootView = rootView;
    this.storeMonthlyPremiumChannelListView = storeMonthlyPremiumChannelListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreMonthlyPremiumChannelListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreMonthlyPremiumChannelListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; addView attaches it afterwards
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_monthly_premium_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreMonthlyPremiumChannelListBinding bind(@NonNull View rootView) {
    // Searches the views below rootView for the list id.
    ListView storeMonthlyPremiumChannelListView = ViewBindings.findChildViewById(rootView, R.id.store_monthly_premium_channel_list_view);
    if (storeMonthlyPremiumChannelListView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.store_monthly_premium_channel_list_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root has to be a LinearLayout, or this cast throws ClassCastException.
    return new FragmentStoreMonthlyPremiumChannelListBinding((LinearLayout) rootView,
        storeMonthlyPremiumChannelListView);
  }
}
