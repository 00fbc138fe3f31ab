/*
 * Provides typed access to the fragment_digital_detail_monthly layout, a FrameLayout root
 * containing a single ListView. Callers either inflate through the static methods, which route to
 * bind, or call bind directly on an existing tree. In both cases a binding exists only when the
 * list was found.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class FragmentDigitalDetailMonthlyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView digitalDetailMonthlyList;

  private FragmentDigitalDetailMonthlyBinding(@NonNull FrameLayout rootView,
      @NonNull ListView digitalDetailMonthlyList) {
    this.rootView = rootView;
    this.digitalDetailMonthlyList = digitalDetailMonthlyList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalDetailMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalDetailMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows the parent's layout parameters; if
    // attachToParent is true, the root is added here, once.
    View root = inflater.inflate(R.layout.fragment_digital_detail_monthly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalDetailMonthlyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.digital_detail_monthly_list;
      ListView digitalDetailMonthlyList = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailMonthlyList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a root of another type throws ClassCastException
      // even though the list lookup succeeded.
      return new FragmentDigitalDetailMonthlyBinding((FrameLayout) rootView, digitalDetailMonthlyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
