/*
 * View binding for the bottom_sheet_row layout: a ConstraintLayout root that holds one CheckBox,
 * quality_check. Each inflate overload inflates without attaching, attaches by hand if asked, and
 * passes the root to bind. bind finds the CheckBox, or throws with the missing view's resource
 * name.
 */
package com.galratix.app.digital.purchased.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.purchased.R;

public final class BottomSheetRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox qualityCheck;

  private BottomSheetRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox qualityCheck) {
    this.rootView = rootView;
    this.qualityCheck = qualityCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because LayoutInflater would otherwise return the parent, and
    // bind must receive the inflated root itself.
    View root = inflater.inflate(R.layout.bottom_sheet_row, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRowBinding bind(@NonNull View rootView) {
    // On a missing child view, fall through and report its resource name.
    int id;
    missingId: {
      id = R.id.quality_check;
      CheckBox qualityCheck = ViewBindings.findChildViewById(rootView, id);
      if (qualityCheck == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new BottomSheetRowBinding((ConstraintLayout) rootView, qualityCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
