/*
 * Wraps view_monthly_listview_header, a LinearLayout holding a CheckBox and a title TextView.
 * inflate builds the layout, optionally attaches it, and hands its root to bind, which finds both
 * views or throws naming the first missing id.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ViewMonthlyListviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox serviceFilterCheckBox;

  @NonNull
  public final TextView topTitleTextView;

  private ViewMonthlyListviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox serviceFilterCheckBox, @NonNull TextView topTitleTextView) {
    this.rootView = rootView;
    this.serviceFilterCheckBox = serviceFilterCheckBox;
    this.topTitleTextView = topTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMonthlyListviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMonthlyListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the root's layout params without attaching
    // it. Attaching is done by addView instead, which throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_monthly_listview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMonthlyListviewHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.serviceFilterCheckBox;
      CheckBox serviceFilterCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (serviceFilterCheckBox == null) {
        break missingId;
      }

      id = R.id.topTitleTextView;
      TextView topTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTextView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root that
      // contains both ids fails here with ClassCastException.
      return new ViewMonthlyListviewHeaderBinding((LinearLayout) rootView, serviceFilterCheckBox,
          topTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
