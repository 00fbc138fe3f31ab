/*
 * Wraps the view_download_destination view tree and exposes its single check box. Inflation runs
 * without attaching, optionally adds the root to the parent, then calls bind. bind looks up
 * R.id.check_box and casts the root to ConstraintLayout before building the binding.
 */
package com.galratix.app.digital.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.settings.R;

/**
 * Holds only the root and the check box, both fixed at construction; callers get instances through
 * inflate or bind.
 */
public final class ViewDownloadDestinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  private ViewDownloadDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies layout params only; the explicit addView afterwards means
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.view_download_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadDestinationBinding bind(@NonNull View rootView) {
    // On a missing required view, leave the block and report that view's id.
    int id;
    missingId: {
      // The id is stored before the lookup so the code after the block can name the missing view
      // in the exception message.
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.check_box);
      if (checkBox == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type fails with a ClassCastException
      // instead of the missing-view exception.
      return new ViewDownloadDestinationBinding((ConstraintLayout) rootView, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
