/*
 * Binds a table-row layout with one required text view, unsupported_text. bind looks it up once
 * and throws naming its id when it is absent. Otherwise it wraps the view with the TableRow root.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ViewTvDeviceUnsupportTableRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView unsupportedText;

  private ViewTvDeviceUnsupportTableRowBinding(@NonNull TableRow rootView,
      @NonNull TextView unsupportedText) {
    this.rootView = rootView;
    this.unsupportedText = unsupportedText;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTvDeviceUnsupportTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTvDeviceUnsupportTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps inflate's return value the row itself,
    // while still using the parent's LayoutParams.
    View root = inflater.inflate(R.layout.view_tv_device_unsupport_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTvDeviceUnsupportTableRowBinding bind(@NonNull View rootView) {
    TextView unsupportedText = ViewBindings.findChildViewById(rootView, R.id.unsupported_text);
    if (unsupportedText == null) {
      // The id name is resolved only on this failure path, so a successful bind does no
      // resource-name lookup.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.unsupported_text)));
    }

    return new ViewTvDeviceUnsupportTableRowBinding((TableRow) rootView, unsupportedText);
  }
}
