/*
 * Inflates or binds a layout whose root is a LinearLayout with one required TextView whose ID is
 * text, exposed as the field text. Both inflate overloads end in bind. bind throws a
 * NullPointerException naming the ID when the view is missing, so a built instance always holds
 * it.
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

/** Type: LinearLayout. From: listitem_monthly_title.xml. */
@SuppressWarnings("checkstyle:ParameterName")
public final class ListitemMonthlyTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView text;

  private ListitemMonthlyTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMonthlyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMonthlyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the item root itself reaches bind; the parent, when given, only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.listitem_monthly_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMonthlyTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up among the descendants of rootView.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new ListitemMonthlyTitleBinding((LinearLayout) rootView, text);
    }
    // Turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
