/*
 * Binds the parts_detail_thumbnail_list layout: a LinearLayout root holding a notice TextView and
 * a RecyclerView under the framework id android.R.id.list. bind finds both children by id and
 * fails with a named error on the first missing one; inflate only builds the tree before calling
 * bind.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class PartsDetailThumbnailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView digitalDetailThumbnailListNotice;

  @NonNull
  public final RecyclerView list;

  private PartsDetailThumbnailListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView digitalDetailThumbnailListNotice, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.digitalDetailThumbnailListNotice = digitalDetailThumbnailListNotice;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsDetailThumbnailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsDetailThumbnailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; addView attaches afterwards only on
    // request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.parts_detail_thumbnail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsDetailThumbnailListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.digital_detail_thumbnail_list_notice;
      TextView digitalDetailThumbnailListNotice = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailThumbnailListNotice == null) {
        break missingId;
      }

      // Checked only after the notice lookup succeeds, so when both views are missing the error
      // names the notice id, not android:id/list.
      id = android.R.id.list;
      // The view under this id must be a RecyclerView; a plain ListView with the same id would
      // fail the generic cast with a ClassCastException.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new PartsDetailThumbnailListBinding((LinearLayout) rootView,
          digitalDetailThumbnailListNotice, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
