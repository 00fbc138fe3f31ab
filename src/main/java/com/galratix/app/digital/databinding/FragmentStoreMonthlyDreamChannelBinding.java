/*
 * View binding for fragment_store_monthly_dream_channel, whose LinearLayout root must contain one
 * ListView. inflate builds the view tree and passes its root to bind, so both entry points share a
 * single check. A missing list view becomes a NullPointerException carrying the resource name of
 * the id, not a null field.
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

public final class FragmentStoreMonthlyDreamChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView storeMonthlyDreamChannelListView;

  private FragmentStoreMonthlyDreamChannelBinding(@NonNull LinearLayout rootView,
      @NonNull ListView storeMonthlyDreamChannelListView) {
    this.rootView = rootView;
    this.storeMonthlyDreamChannelListView = storeMonthlyDreamChannelListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreMonthlyDreamChannelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root stays detached and gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreMonthlyDreamChannelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root; attachment is done by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_monthly_dream_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreMonthlyDreamChannelBinding bind(@NonNull View rootView) {
    // The lookup covers the views under rootView.
    ListView storeMonthlyDreamChannelListView = ViewBindings.findChildViewById(rootView, R.id.store_monthly_dream_channel_list_view);
    if (storeMonthlyDreamChannelListView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.store_monthly_dream_channel_list_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new FragmentStoreMonthlyDreamChannelBinding((LinearLayout) rootView,
        storeMonthlyDreamChannelListView);
  }
}
