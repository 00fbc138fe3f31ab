/*
 * Binds the narrow_single_list_item_view layout, a LinearLayout root holding one RadioButton, and
 * exposes that button through a final field. inflate and bind follow the same path as the other
 * bindings: build or receive the tree, find the button by id, and throw naming the id if it is
 * absent.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class NarrowSingleListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton narrowRadioButton;

  private NarrowSingleListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton narrowRadioButton) {
    this.rootView = rootView;
    this.narrowRadioButton = narrowRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NarrowSingleListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NarrowSingleListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is handed to bind unchanged, so the same checks apply whether the view is
    // freshly inflated or reused.
    View root = inflater.inflate(R.layout.narrow_single_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NarrowSingleListItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.narrow_radio_button;
      RadioButton narrowRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (narrowRadioButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new NarrowSingleListItemViewBinding((LinearLayout) rootView, narrowRadioButton);
    }
    // Only reached when the radio button lookup returned null, so id always equals
    // R.id.narrow_radio_button here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
