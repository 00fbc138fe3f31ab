/*
 * Binds the single title text of a table-row layout. With only one required view, bind skips the
 * labelled-block pattern and throws directly when the lookup fails, naming the title id. Otherwise
 * it casts the root to TableRow and builds the binding.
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

public final class ViewTvDeviceBitrateTitleTableRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView title;

  private ViewTvDeviceBitrateTitleTableRowBinding(@NonNull TableRow rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTvDeviceBitrateTitleTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTvDeviceBitrateTitleTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's LayoutParams are applied to the row, while inflate still returns the row
    // itself, not the parent.
    View root = inflater.inflate(R.layout.view_tv_device_bitrate_title_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTvDeviceBitrateTitleTableRowBinding bind(@NonNull View rootView) {
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.title)));
    }

    // The root must be a TableRow; a different root type fails this cast with ClassCastException.
    return new ViewTvDeviceBitrateTitleTableRowBinding((TableRow) rootView, title);
  }
}
