/*
 * Binds the bottom_sheet_view layout, whose ConstraintLayout root holds a RecyclerView list and a
 * MaterialTextView title. Both inflate overloads lead into bind. bind looks up each child by id in
 * turn and stops at the first one it can't find.
 */
package com.galratix.app.digital.purchased.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.purchased.R;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bottomSheetList;

  @NonNull
  public final MaterialTextView bottomSheetTitle;

  private BottomSheetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomSheetList, @NonNull MaterialTextView bottomSheetTitle) {
    this.rootView = rootView;
    this.bottomSheetList = bottomSheetList;
    this.bottomSheetTitle = bottomSheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent, which bind
    // depends on.
    View root = inflater.inflate(R.layout.bottom_sheet_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetViewBinding bind(@NonNull View rootView) {
    // On a missing child view, fall through and report its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found. For example, if bottom_sheet_title is absent, the error names that resource, not
    // bottom_sheet_list.
    missingId: {
      id = R.id.bottom_sheet_list;
      RecyclerView bottomSheetList = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetList == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      MaterialTextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      return new BottomSheetViewBinding((ConstraintLayout) rootView, bottomSheetList,
          bottomSheetTitle);
    }
    // getResourceName returns the "package:type/entry" form, so the message names the id, e.g.
    // "...:id/bottom_sheet_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
