/*
 * Ties the title layout's left area, right area and title text to typed fields. The inflate
 * overloads create the layout and pass the root to bind. bind checks the three ids in order and
 * throws naming the first absent one, so a returned binding never holds a null view.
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

public final class ViewTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleLeftArea;

  @NonNull
  public final LinearLayout titleRightArea;

  @NonNull
  public final TextView titleText;

  private ViewTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleLeftArea,
      @NonNull LinearLayout titleRightArea, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleLeftArea = titleLeftArea;
    this.titleRightArea = titleRightArea;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root; attaching is done
    // below, so the returned root is never the parent.
    View root = inflater.inflate(R.layout.view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // If title_left_area and title_text are both missing, the first lookup breaks out at once and
    // only title_left_area is named.
    missingId: {
      id = R.id.title_left_area;
      LinearLayout titleLeftArea = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftArea == null) {
        break missingId;
      }

      id = R.id.title_right_area;
      LinearLayout titleRightArea = ViewBindings.findChildViewById(rootView, id);
      if (titleRightArea == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewTitleBinding((LinearLayout) rootView, titleLeftArea, titleRightArea,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
