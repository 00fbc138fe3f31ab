/*
 * Binds the parts_detail_top_title layout, a lone TextView root exposed both through getRoot and
 * as the public partsDetailTopTitle field. Both inflate overloads end in bind, which only
 * null-checks and casts the root.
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

public final class PartsDetailTopTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView partsDetailTopTitle;

  private PartsDetailTopTitleBinding(@NonNull TextView rootView,
      @NonNull TextView partsDetailTopTitle) {
    this.rootView = rootView;
    this.partsDetailTopTitle = partsDetailTopTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsDetailTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsDetailTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the following addView does it instead, and
    // it needs parent to be non-null.
    View root = inflater.inflate(R.layout.parts_detail_top_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsDetailTopTitleBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException named rootView rather
    // than a binding holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView partsDetailTopTitle = (TextView) rootView;

    return new PartsDetailTopTitleBinding((TextView) rootView, partsDetailTopTitle);
  }
}
