/*
 * Binds the parts_monthly_list_sort_table_radio_group layout, a LinearLayout root holding a
 * TableRadioGroup and its title TextView. Inflation passes the new root to bind, which requires
 * both children and checks the radio group first. If either is absent, bind throws a
 * NullPointerException naming the first one missing. The root is exposed through getRoot, and the
 * two children as public final fields.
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
import com.galratix.app.vplayer.parts.store.TableRadioGroup;

public final class PartsMonthlyListSortTableRadioGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRadioGroup monthlyListSortRadiogroup;

  @NonNull
  public final TextView monthlyListSortRadiogroupTitle;

  private PartsMonthlyListSortTableRadioGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TableRadioGroup monthlyListSortRadiogroup,
      @NonNull TextView monthlyListSortRadiogroupTitle) {
    this.rootView = rootView;
    this.monthlyListSortRadiogroup = monthlyListSortRadiogroup;
    this.monthlyListSortRadiogroupTitle = monthlyListSortRadiogroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsMonthlyListSortTableRadioGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsMonthlyListSortTableRadioGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root rather than parent. Attaching happens just
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.parts_monthly_list_sort_table_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsMonthlyListSortTableRadioGroupBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Breaking out leaves id on the view that failed. If both children are missing, only the radio
    // group is reported.
    missingId: {
      id = R.id.monthly_list_sort_radiogroup;
      TableRadioGroup monthlyListSortRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (monthlyListSortRadiogroup == null) {
        break missingId;
      }

      id = R.id.monthly_list_sort_radiogroup_title;
      TextView monthlyListSortRadiogroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthlyListSortRadiogroupTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root has
      // another type. By this point both children have already been found.
      return new PartsMonthlyListSortTableRadioGroupBinding((LinearLayout) rootView,
          monthlyListSortRadiogroup, monthlyListSortRadiogroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
