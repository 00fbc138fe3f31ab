/*
 * Binds the two views of the listitem_monthly_detail_favorite layout, a title TextView and a
 * LinearLayout, to final fields. inflate creates the layout detached, adds it to a parent only
 * when asked, and calls bind, which looks up both IDs in turn and either builds the binding or
 * throws, naming the first ID with no view.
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

public final class ListitemMonthlyDetailFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthlyDetailFavoriteTitle;

  @NonNull
  public final LinearLayout monthlyDetailFavoriteView;

  private ListitemMonthlyDetailFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView monthlyDetailFavoriteTitle,
      @NonNull LinearLayout monthlyDetailFavoriteView) {
    this.rootView = rootView;
    this.monthlyDetailFavoriteTitle = monthlyDetailFavoriteTitle;
    this.monthlyDetailFavoriteView = monthlyDetailFavoriteView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMonthlyDetailFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMonthlyDetailFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.listitem_monthly_detail_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMonthlyDetailFavoriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that a break leaves it at the missing one; if both views are
    // absent, the message names monthly_detail_favorite_title because it is checked first.
    missingId: {
      id = R.id.monthly_detail_favorite_title;
      TextView monthlyDetailFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthlyDetailFavoriteTitle == null) {
        break missingId;
      }

      id = R.id.monthly_detail_favorite_view;
      LinearLayout monthlyDetailFavoriteView = ViewBindings.findChildViewById(rootView, id);
      if (monthlyDetailFavoriteView == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a LinearLayout
      // gives ClassCastException rather than the missing-ID error.
      return new ListitemMonthlyDetailFavoriteBinding((LinearLayout) rootView,
          monthlyDetailFavoriteTitle, monthlyDetailFavoriteView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
