/*
 * Finds the three views of the fragment_store_series_list layout under a FrameLayout root: a
 * search header, a sort image and a ListView. inflate builds the layout and calls bind, which
 * looks up each id in order and throws naming the first one that is absent.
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

public final class FragmentStoreSeriesListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout storeSeriesListSearchHeader;

  @NonNull
  public final ImageView storeSeriesListSort;

  @NonNull
  public final ListView storeSeriesListView;

  private FragmentStoreSeriesListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout storeSeriesListSearchHeader, @NonNull ImageView storeSeriesListSort,
      @NonNull ListView storeSeriesListView) {
    this.rootView = rootView;
    this.storeSeriesListSearchHeader = storeSeriesListSearchHeader;
    this.storeSeriesListSort = storeSeriesListSort;
    this.storeSeriesListView = storeSeriesListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreSeriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreSeriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand. A null parent with attachToParent true
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_store_series_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreSeriesListBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it names the missing view.
    missingId: {
      id = R.id.store_series_list_search_header;
      LinearLayout storeSeriesListSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (storeSeriesListSearchHeader == null) {
        break missingId;
      }

      id = R.id.store_series_list_sort;
      ImageView storeSeriesListSort = ViewBindings.findChildViewById(rootView, id);
      if (storeSeriesListSort == null) {
        break missingId;
      }

      id = R.id.store_series_list_view;
      ListView storeSeriesListView = ViewBindings.findChildViewById(rootView, id);
      if (storeSeriesListView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three lookups succeed.
      return new FragmentStoreSeriesListBinding((FrameLayout) rootView, storeSeriesListSearchHeader,
          storeSeriesListSort, storeSeriesListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
