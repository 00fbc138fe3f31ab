/*
 * View binding for fragment_store_monthly_list, whose FrameLayout root is also exposed as the
 * channel list frame, next to a ListView, a LinearLayout header and two ImageViews. inflate
 * produces the root and passes it to bind. bind checks four child ids in a fixed order inside a
 * labeled block; the first missing one breaks out to a shared NullPointerException naming that id,
 * and the binding is built only when all four are found.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class FragmentStoreMonthlyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout storeMonthlyChannelListFrame;

  @NonNull
  public final ListView storeMonthlyChannelListView;

  @NonNull
  public final ImageView storeMonthlyListGenreSearch;

  @NonNull
  public final LinearLayout storeMonthlyListSearchHeader;

  @NonNull
  public final ImageView storeMonthlyListSort;

  private FragmentStoreMonthlyListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout storeMonthlyChannelListFrame,
      @NonNull ListView storeMonthlyChannelListView,
      @NonNull ImageView storeMonthlyListGenreSearch,
      @NonNull LinearLayout storeMonthlyListSearchHeader, @NonNull ImageView storeMonthlyListSort) {
    this.rootView = rootView;
    this.storeMonthlyChannelListFrame = storeMonthlyChannelListFrame;
    this.storeMonthlyChannelListView = storeMonthlyChannelListView;
    this.storeMonthlyListGenreSearch = storeMonthlyListGenreSearch;
    this.storeMonthlyListSearchHeader = storeMonthlyListSearchHeader;
    this.storeMonthlyListSort = storeMonthlyListSort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreMonthlyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreMonthlyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the layout root; with attachToParent true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_store_monthly_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreMonthlyListBinding bind(@NonNull View rootView) {
    // Holds the id of the last looked-up view, reported if it is missing
    int id;
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before any child lookup.
      FrameLayout storeMonthlyChannelListFrame = (FrameLayout) rootView;

      // The order of checks decides which id the error names: with both the list view and the sort
      // icon missing, the first check fails and the message names store_monthly_channel_list_view.
      id = R.id.store_monthly_channel_list_view;
      ListView storeMonthlyChannelListView = ViewBindings.findChildViewById(rootView, id);
      if (storeMonthlyChannelListView == null) {
        break missingId;
      }

      id = R.id.store_monthly_list_genre_search;
      ImageView storeMonthlyListGenreSearch = ViewBindings.findChildViewById(rootView, id);
      if (storeMonthlyListGenreSearch == null) {
        break missingId;
      }

      id = R.id.store_monthly_list_search_header;
      LinearLayout storeMonthlyListSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (storeMonthlyListSearchHeader == null) {
        break missingId;
      }

      id = R.id.store_monthly_list_sort;
      ImageView storeMonthlyListSort = ViewBindings.findChildViewById(rootView, id);
      if (storeMonthlyListSort == null) {
        break missingId;
      }

      // The later lookups are skipped once one fails, so this line runs only when all four views
      // were found.
      return new FragmentStoreMonthlyListBinding((FrameLayout) rootView, storeMonthlyChannelListFrame,
          storeMonthlyChannelListView, storeMonthlyListGenreSearch, storeMonthlyListSearchHeader,
          storeMonthlyListSort);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
