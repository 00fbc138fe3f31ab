/*
 * Wraps the parts_empty_radio_button layout, whose root must itself be a RadioButton, as a
 * ViewBinding with no child fields. Both inflate overloads end in bind, which rejects a null view
 * with a NullPointerException and casts it, so a root of another type fails with
 * ClassCastException.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galratix.app.digital.R;

public final class PartsEmptyRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private PartsEmptyRadioButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsEmptyRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsEmptyRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root, not the parent. Attaching is
    // done by hand just below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.parts_empty_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsEmptyRadioButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PartsEmptyRadioButtonBinding((RadioButton) rootView);
  }
}
