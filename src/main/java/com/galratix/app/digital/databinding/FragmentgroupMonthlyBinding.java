/*
 * Gives typed access to the fragmentgroup_monthly layout: its LinearLayout root and the
 * fragment_monthly_container child. Both inflate overloads inflate the layout, optionally add it
 * to a parent, and pass the root to bind. bind looks the child up once, and throws a
 * NullPointerException naming the ID if the child is absent.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

/**
 * {@link ViewBinding} class for {@code fragmentgroup_monthly.xml}.
 */
public final class FragmentgroupMonthlyBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is the same view that was passed to bind, so after inflate it
   * is the layout's top-level view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field {@code R.id.fragment_monthly_container} cached as {@code fragmentMonthlyContainer}.
   */
  @NonNull
  public final LinearLayout fragmentMonthlyContainer;

  private FragmentgroupMonthlyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentMonthlyContainer) {
    this.rootView = rootView;
    this.fragmentMonthlyContainer = fragmentMonthlyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentgroupMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentgroupMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so the parent is used only to build layout parameters; attaching
    // happens below instead. A true attachToParent therefore needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragmentgroup_monthly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentgroupMonthlyBinding bind(@NonNull View rootView) {
    LinearLayout fragmentMonthlyContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_monthly_container);
    if (fragmentMonthlyContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fragment_monthly_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The given root must itself be a LinearLayout; any other view type fails this cast with
    // ClassCastException.
    return new FragmentgroupMonthlyBinding((LinearLayout) rootView, fragmentMonthlyContainer);
  }
}
