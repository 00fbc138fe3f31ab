/*
 * Binds the parts_store_monthly_channel_top_search_menu layout, whose LinearLayout root holds one
 * required TextView. inflate builds the tree and calls bind, which finds that TextView by ID and
 * throws if it is absent.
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

public final class PartsStoreMonthlyChannelTopSearchMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView storeMonthlyChannelTopSearchMenuText;

  private PartsStoreMonthlyChannelTopSearchMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView storeMonthlyChannelTopSearchMenuText) {
    this.rootView = rootView;
    this.storeMonthlyChannelTopSearchMenuText = storeMonthlyChannelTopSearchMenuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsStoreMonthlyChannelTopSearchMenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsStoreMonthlyChannelTopSearchMenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, comes back. Attaching, when
    // requested, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.parts_store_monthly_channel_top_search_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsStoreMonthlyChannelTopSearchMenuBinding bind(@NonNull View rootView) {
    // With only one lookup, the failure is thrown in place instead of through a labeled block.
    // findChildViewById searches beneath rootView, not rootView itself.
    int id = R.id.store_monthly_channel_top_search_menu_text;
    TextView storeMonthlyChannelTopSearchMenuText = ViewBindings.findChildViewById(rootView, id);
    if (storeMonthlyChannelTopSearchMenuText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new PartsStoreMonthlyChannelTopSearchMenuBinding((LinearLayout) rootView,
        storeMonthlyChannelTopSearchMenuText);
  }
}
