/*
 * Wraps a search-button layout whose LinearLayout root holds one required icon. inflate builds the
 * layout and hands the root to bind, which resolves the icon and throws with its resource name if
 * the icon is absent.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ViewFreeVideoSearchbuttonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView freeVideoSearchbuttonIcon;

  private ViewFreeVideoSearchbuttonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView freeVideoSearchbuttonIcon) {
    this.rootView = rootView;
    this.freeVideoSearchbuttonIcon = freeVideoSearchbuttonIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreeVideoSearchbuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFreeVideoSearchbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is attached by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_free_video_searchbutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFreeVideoSearchbuttonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.free_video_searchbutton_icon;
      // This is the only lookup, so any failure reported by this bind names
      // free_video_searchbutton_icon.
      ImageView freeVideoSearchbuttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (freeVideoSearchbuttonIcon == null) {
        break missingId;
      }

      // The root cast runs only after the icon is found, and it fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new ViewFreeVideoSearchbuttonBinding((LinearLayout) rootView, freeVideoSearchbuttonIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
