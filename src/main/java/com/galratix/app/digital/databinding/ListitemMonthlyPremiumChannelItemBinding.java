/*
 * Inflates or binds a layout whose root is a LinearLayout containing one required TextView with
 * the ID service_name_ja, exposed as serviceNameJa. Both inflate overloads route through bind.
 * bind throws a NullPointerException naming the ID if the view is absent, so a built instance
 * never has a null field.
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

/** Type: LinearLayout. From: listitem_monthly_premium_channel_item.xml. */
@SuppressWarnings("checkstyle:ParameterName")
public final class ListitemMonthlyPremiumChannelItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView serviceNameJa;

  private ListitemMonthlyPremiumChannelItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView serviceNameJa) {
    this.rootView = rootView;
    this.serviceNameJa = serviceNameJa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMonthlyPremiumChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMonthlyPremiumChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflated root, not the parent, is returned; the parent only shapes
    // layout params. A true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.listitem_monthly_premium_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMonthlyPremiumChannelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView for this ID.
      id = R.id.service_name_ja;
      TextView serviceNameJa = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameJa == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ListitemMonthlyPremiumChannelItemBinding((LinearLayout) rootView, serviceNameJa);
    }
    // id still holds R.id.service_name_ja here, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
