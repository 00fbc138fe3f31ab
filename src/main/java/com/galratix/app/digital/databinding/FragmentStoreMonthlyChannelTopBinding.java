/*
 * View binding for fragment_store_monthly_channel_top: a LinearLayout root holding one required
 * ListView. Both inflate overloads inflate the layout and hand the root to bind. bind looks the
 * ListView up by id and throws a NullPointerException naming the id if it is absent.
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

public final class FragmentStoreMonthlyChannelTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView storeMonthlyChannelTopView;

  private FragmentStoreMonthlyChannelTopBinding(@NonNull LinearLayout rootView,
      @NonNull ListView storeMonthlyChannelTopView) {
    this.rootView = rootView;
    this.storeMonthlyChannelTopView = storeMonthlyChannelTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreMonthlyChannelTopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreMonthlyChannelTopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the result the layout root, not the parent, while the
    // parent still supplies layout params; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_store_monthly_channel_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreMonthlyChannelTopBinding bind(@NonNull View rootView) {
    // Searches the views under rootView for the list id.
    ListView storeMonthlyChannelTopView = ViewBindings.findChildViewById(rootView, R.id.store_monthly_channel_top_view);
    if (storeMonthlyChannelTopView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.store_monthly_channel_top_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the given root is not a LinearLayout.
    return new FragmentStoreMonthlyChannelTopBinding((LinearLayout) rootView,
        storeMonthlyChannelTopView);
  }
}
