/*
 * Binds the parts_review_button layout: a LinearLayout root with one required TextView inside it.
 * Inflation hands the root to bind, which exposes the root twice, as getRoot() and as
 * partsReviewBtnArea. bind then looks up the text by id and throws a NullPointerException naming
 * that id if it is absent.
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

public final class PartsReviewButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: the button area is the root itself, not a child.
   */
  @NonNull
  public final LinearLayout partsReviewBtnArea;

  @NonNull
  public final TextView partsReviewText;

  private PartsReviewButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout partsReviewBtnArea, @NonNull TextView partsReviewText) {
    this.rootView = rootView;
    this.partsReviewBtnArea = partsReviewBtnArea;
    this.partsReviewText = partsReviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsReviewButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsReviewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.parts_review_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsReviewButtonBinding bind(@NonNull View rootView) {
    // The cast comes before the text lookup, so a wrongly typed root fails with ClassCastException
    // even when the text view is present.
    LinearLayout partsReviewBtnArea = (LinearLayout) rootView;

    int id = R.id.parts_review_text;
    TextView partsReviewText = ViewBindings.findChildViewById(rootView, id);
    if (partsReviewText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new PartsReviewButtonBinding((LinearLayout) rootView, partsReviewBtnArea,
        partsReviewText);
  }
}
