/*
 * Inflates or binds a layout whose root is a LinearLayout holding one required TextView with the
 * ID text, exposed as the field text. Both inflate overloads end in bind. bind throws a
 * NullPointerException naming the ID when the view is absent, so a built instance never has a null
 * field.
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

/** Type: LinearLayout. From: listitem_monthly_header.xml. */
@SuppressWarnings("checkstyle:ParameterName")
public final class ListitemMonthlyHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView text;

  private ListitemMonthlyHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMonthlyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMonthlyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call never attaches; the parent only supplies layout params, and attaching happens below
    // so that the root itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.listitem_monthly_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMonthlyHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ListitemMonthlyHeaderBinding((LinearLayout) rootView, text);
    }
    // id still holds R.id.text here, since that is the only lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
