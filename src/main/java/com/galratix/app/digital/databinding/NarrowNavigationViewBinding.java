/*
 * Binds the narrow_navigation_view layout: a RelativeLayout root with a list, two nested
 * RelativeLayouts, an arrow image and a TextView, each held in a final field. inflate creates the
 * view tree from the layout and hands it to bind; bind may also be called directly on a view tree
 * built elsewhere. The binding exists only when all five ids resolve, so every public field is
 * non-null once constructed.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class NarrowNavigationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView narrowList;

  @NonNull
  public final RelativeLayout refineHead;

  @NonNull
  public final RelativeLayout refineReturn;

  @NonNull
  public final ImageView refineReturnArrow;

  @NonNull
  public final TextView returnButton;

  private NarrowNavigationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView narrowList, @NonNull RelativeLayout refineHead,
      @NonNull RelativeLayout refineReturn, @NonNull ImageView refineReturnArrow,
      @NonNull TextView returnButton) {
    this.rootView = rootView;
    this.narrowList = narrowList;
    this.refineHead = refineHead;
    this.refineReturn = refineReturn;
    this.refineReturnArrow = refineReturnArrow;
    this.returnButton = returnButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NarrowNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NarrowNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the layout's root take parameters from parent without being
    // attached during inflation; the attachment, if wanted, happens on the next line.
    View root = inflater.inflate(R.layout.narrow_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NarrowNavigationViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first null, so if refine_head and
    // return_button are both absent, only refine_head is reported.
    missingId: {
      id = R.id.narrow_list;
      ListView narrowList = ViewBindings.findChildViewById(rootView, id);
      if (narrowList == null) {
        break missingId;
      }

      id = R.id.refine_head;
      RelativeLayout refineHead = ViewBindings.findChildViewById(rootView, id);
      if (refineHead == null) {
        break missingId;
      }

      id = R.id.refine_return;
      RelativeLayout refineReturn = ViewBindings.findChildViewById(rootView, id);
      if (refineReturn == null) {
        break missingId;
      }

      id = R.id.refine_return_arrow;
      ImageView refineReturnArrow = ViewBindings.findChildViewById(rootView, id);
      if (refineReturnArrow == null) {
        break missingId;
      }

      id = R.id.return_button;
      TextView returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      // Every lookup above succeeded by this point; the cast fixes the root type to RelativeLayout
      // as getRoot promises.
      return new NarrowNavigationViewBinding((RelativeLayout) rootView, narrowList, refineHead,
          refineReturn, refineReturnArrow, returnButton);
    }
    // Only reached by a break; id is the first id whose lookup returned null, and its resource
    // name makes the failing view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
