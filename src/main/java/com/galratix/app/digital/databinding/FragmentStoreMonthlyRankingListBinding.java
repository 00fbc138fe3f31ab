/*
 * View binding for fragment_store_monthly_ranking_list: a LinearLayout root with one required
 * ListView. The inflate overloads inflate the layout and call bind on its root. bind looks the
 * ListView up by id and throws a NullPointerException with the id's resource name when it is
 * missing.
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

public final class FragmentStoreMonthlyRankingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView storeMonthlyRankingListView;

  private FragmentStoreMonthlyRankingListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView storeMonthlyRankingListView) {
    this.rootView = rootView;
    this.storeMonthlyRankingListView = storeMonthlyRankingListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreMonthlyRankingListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and attach false keep the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreMonthlyRankingListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes the returned view the layout root; attachment comes from addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_monthly_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreMonthlyRankingListBinding bind(@NonNull View rootView) {
    // Looks for the list id among the views under rootView.
    ListView storeMonthlyRankingListView = ViewBindings.findChildViewById(rootView, R.id.store_monthly_ranking_list_view);
    if (storeMonthlyRankingListView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.store_monthly_ranking_list_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new FragmentStoreMonthlyRankingListBinding((LinearLayout) rootView,
        storeMonthlyRankingListView);
  }
}
