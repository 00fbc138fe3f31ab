/*
 * Wraps the narrow_navigation_list_view layout, a RelativeLayout root holding two TextViews, so
 * callers reach both through typed fields instead of their own findViewById calls. Both inflate
 * overloads end in bind, which looks each child up by id and either returns the finished binding
 * or throws naming the first id not found.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class NarrowNavigationListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView narrowSubTitle;

  @NonNull
  public final TextView narrowTitle;

  private NarrowNavigationListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView narrowSubTitle, @NonNull TextView narrowTitle) {
    this.rootView = rootView;
    this.narrowSubTitle = narrowSubTitle;
    this.narrowTitle = narrowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NarrowNavigationListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
   * the view itself when asked; a true flag needs a non-null parent or addView fails on null.
   */
  @NonNull
  public static NarrowNavigationListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.narrow_navigation_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NarrowNavigationListViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.narrow_sub_title;
      TextView narrowSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (narrowSubTitle == null) {
        break missingId;
      }

      id = R.id.narrow_title;
      TextView narrowTitle = ViewBindings.findChildViewById(rootView, id);
      if (narrowTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type ends in ClassCastException
      // here.
      return new NarrowNavigationListViewBinding((RelativeLayout) rootView, narrowSubTitle,
          narrowTitle);
    }
    // Reached only through a break, when id still holds the lookup that returned null;
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
