/*
 * Binds the parts_detail_top_actress_more layout, whose root is itself the TextView, so no child
 * lookup is needed. bind rejects null, casts the root, and stores the same object twice: once as
 * the private root and once as the public partsDetailTopActressMore field.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galratix.app.digital.R;

public final class PartsDetailTopActressMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView partsDetailTopActressMore;

  private PartsDetailTopActressMoreBinding(@NonNull TextView rootView,
      @NonNull TextView partsDetailTopActressMore) {
    this.rootView = rootView;
    this.partsDetailTopActressMore = partsDetailTopActressMore;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsDetailTopActressMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsDetailTopActressMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params; addView then attaches
    // only when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.parts_detail_top_actress_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsDetailTopActressMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with a ClassCastException.
    TextView partsDetailTopActressMore = (TextView) rootView;

    return new PartsDetailTopActressMoreBinding((TextView) rootView, partsDetailTopActressMore);
  }
}
