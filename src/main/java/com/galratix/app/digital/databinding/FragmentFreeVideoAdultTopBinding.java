/*
 * Binds the fragment_free_video_adult_top layout, a FrameLayout root holding a TextView, an inner
 * FrameLayout, a ListView, a LinearLayout and a FreeVideoSearchTabImpl. inflate creates the tree
 * and delegates to bind, which resolves the five children in a fixed order and builds the binding
 * only if all are present. The binding sets no visibility or content on these views; that is left
 * to whoever holds it.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.freevideo.FreeVideoSearchTabImpl;

public final class FragmentFreeVideoAdultTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView foreignErrorText;

  /**
   * freeVideoAdult is an inner FrameLayout found by id, distinct from the FrameLayout root
   * returned by getRoot.
   */
  @NonNull
  public final FrameLayout freeVideoAdult;

  @NonNull
  public final ListView freeVideoAdultList;

  @NonNull
  public final LinearLayout freeVideoAdultListEmpty;

  @NonNull
  public final FreeVideoSearchTabImpl freeVideoSearchTab;

  /**
   * Private constructor: the only path to an instance is bind, so every field here is non-null.
   */
  private FragmentFreeVideoAdultTopBinding(@NonNull FrameLayout rootView,
      @NonNull TextView foreignErrorText, @NonNull FrameLayout freeVideoAdult,
      @NonNull ListView freeVideoAdultList, @NonNull LinearLayout freeVideoAdultListEmpty,
      @NonNull FreeVideoSearchTabImpl freeVideoSearchTab) {
    this.rootView = rootView;
    this.foreignErrorText = foreignErrorText;
    this.freeVideoAdult = freeVideoAdult;
    this.freeVideoAdultList = freeVideoAdultList;
    this.freeVideoAdultListEmpty = freeVideoAdultListEmpty;
    this.freeVideoSearchTab = freeVideoSearchTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeVideoAdultTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeVideoAdultTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's FrameLayout rather than parent,
    // which is what bind's cast requires; attaching is a separate step.
    View root = inflater.inflate(R.layout.fragment_free_video_adult_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeVideoAdultTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: if both the error text and the search tab are missing, the
      // break happens at this first check and the message names R.id.foreign_error_text.
      id = R.id.foreign_error_text;
      TextView foreignErrorText = ViewBindings.findChildViewById(rootView, id);
      if (foreignErrorText == null) {
        break missingId;
      }

      id = R.id.free_video_adult;
      FrameLayout freeVideoAdult = ViewBindings.findChildViewById(rootView, id);
      if (freeVideoAdult == null) {
        break missingId;
      }

      id = R.id.free_video_adult_list;
      ListView freeVideoAdultList = ViewBindings.findChildViewById(rootView, id);
      if (freeVideoAdultList == null) {
        break missingId;
      }

      id = R.id.free_video_adult_list_empty;
      LinearLayout freeVideoAdultListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (freeVideoAdultListEmpty == null) {
        break missingId;
      }

      id = R.id.free_video_search_tab;
      // The search tab is checked last, so it is reported only when the four earlier views were
      // all found.
      FreeVideoSearchTabImpl freeVideoSearchTab = ViewBindings.findChildViewById(rootView, id);
      if (freeVideoSearchTab == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; the returned binding holds the root alongside the
      // five children.
      return new FragmentFreeVideoAdultTopBinding((FrameLayout) rootView, foreignErrorText,
          freeVideoAdult, freeVideoAdultList, freeVideoAdultListEmpty, freeVideoSearchTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
