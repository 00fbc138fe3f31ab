/*
 * View binding for fragment_store_monthly_maker_list: a LinearLayout root with one required
 * ListView. The inflate overloads both end in bind, which finds the list by id and fails with a
 * NullPointerException naming the id if it is missing. After construction the two fields are
 * fixed.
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

public final class FragmentStoreMonthlyMakerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView storeMonthlyMakerListView;

  private FragmentStoreMonthlyMakerListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView storeMonthlyMakerListView) {
    this.rootView = rootView;
    this.storeMonthlyMakerListView = storeMonthlyMakerListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreMonthlyMakerListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent with attach false leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreMonthlyMakerListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the layout root; addView below attaches it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_monthly_maker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreMonthlyMakerListBinding bind(@NonNull View rootView) {
    // Looks under rootView for the list id.
    ListView storeMonthlyMakerListView = ViewBindings.findChildViewById(rootView, R.id.store_monthly_maker_list_view);
    if (storeMonthlyMakerListView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.store_monthly_maker_list_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // ClassCastException results if the root is not a LinearLayout.
    return new FragmentStoreMonthlyMakerListBinding((LinearLayout) rootView,
        storeMonthlyMakerListView);
  }
}
