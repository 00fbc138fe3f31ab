/*
 * Inflates or binds a layout whose root is a LinearLayout with two required TextViews, message and
 * text, exposed as final fields. Both inflate overloads end in bind, which looks up each ID in
 * turn. If either is missing, bind throws a NullPointerException naming it, so a built instance
 * always has both views.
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

/** Type: LinearLayout. From: listitem_monthly_item.xml. */
@SuppressWarnings("checkstyle:ParameterName")
public final class ListitemMonthlyItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView message;

  public final TextView text;

  private ListitemMonthlyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.message = message;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMonthlyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMonthlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item root reaches bind, and adds it to a non-null parent
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.listitem_monthly_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMonthlyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // message is checked before text, so if both are missing, the error names message.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The two TextView arguments share a type, so their order must match the constructor or the
      // fields are swapped without a compile error.
      return new ListitemMonthlyItemBinding((LinearLayout) rootView, message, text);
    }
    // Resolves the failing ID kept in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
