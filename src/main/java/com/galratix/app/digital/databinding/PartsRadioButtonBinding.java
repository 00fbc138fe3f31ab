/*
 * Wraps the parts_radio_button layout, whose root is itself a RadioButton, as a ViewBinding with
 * no child fields. Both inflate overloads end in bind, which rejects a null view with a
 * NullPointerException and casts the view to RadioButton, so any other root type fails with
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

public final class PartsRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private PartsRadioButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root. The attach step below then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.parts_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsRadioButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PartsRadioButtonBinding((RadioButton) rootView);
  }
}
