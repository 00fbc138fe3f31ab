/*
 * Wraps the inflated search-tab list item layout with typed references to its two search buttons,
 * the two content frames, the button row and the root. Callers either inflate the layout through
 * an inflate overload, which ends in bind, or pass an already inflated view straight to bind. bind
 * looks up each required child once and builds an immutable holder, so later code reads fields
 * instead of searching the tree, and a missing child stops construction.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.freevideo.SearchButtonView;

/**
 * Instances come only from bind through the private constructor, so every held view has already
 * been found.
 */
public final class ListitemFreeVideoSearchtabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchButtonView freeButtonLeft;

  @NonNull
  public final SearchButtonView freeButtonRight;

  @NonNull
  public final FrameLayout freeLeftContentsArea;

  @NonNull
  public final FrameLayout freeRightContentsArea;

  @NonNull
  public final LinearLayout freeSearchButtonContainer;

  /**
   * This is the same object as rootView, not a separate child, because bind assigns the root to
   * both.
   */
  @NonNull
  public final LinearLayout freeSearchContainer;

  private ListitemFreeVideoSearchtabBinding(@NonNull LinearLayout rootView,
      @NonNull SearchButtonView freeButtonLeft, @NonNull SearchButtonView freeButtonRight,
      @NonNull FrameLayout freeLeftContentsArea, @NonNull FrameLayout freeRightContentsArea,
      @NonNull LinearLayout freeSearchButtonContainer,
      @NonNull LinearLayout freeSearchContainer) {
    this.rootView = rootView;
    this.freeButtonLeft = freeButtonLeft;
    this.freeButtonRight = freeButtonRight;
    this.freeLeftContentsArea = freeLeftContentsArea;
    this.freeRightContentsArea = freeRightContentsArea;
    this.freeSearchButtonContainer = freeSearchButtonContainer;
    this.freeSearchContainer = freeSearchContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemFreeVideoSearchtabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent layout params and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemFreeVideoSearchtabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachment stays
    // false here so the layout's own root comes back for bind.
    View root = inflater.inflate(R.layout.listitem_free_video_searchtab, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemFreeVideoSearchtabBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.free_button_left;
      SearchButtonView freeButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (freeButtonLeft == null) {
        break missingId;
      }

      id = R.id.free_button_right;
      SearchButtonView freeButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (freeButtonRight == null) {
        break missingId;
      }

      id = R.id.free_left_contents_area;
      FrameLayout freeLeftContentsArea = ViewBindings.findChildViewById(rootView, id);
      if (freeLeftContentsArea == null) {
        break missingId;
      }

      id = R.id.free_right_contents_area;
      FrameLayout freeRightContentsArea = ViewBindings.findChildViewById(rootView, id);
      if (freeRightContentsArea == null) {
        break missingId;
      }

      id = R.id.free_search_button_container;
      LinearLayout freeSearchButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (freeSearchButtonContainer == null) {
        break missingId;
      }

      // The root itself is the container, so it is cast rather than looked up; a root of another
      // type throws ClassCastException.
      LinearLayout freeSearchContainer = (LinearLayout) rootView;

      return new ListitemFreeVideoSearchtabBinding((LinearLayout) rootView, freeButtonLeft,
          freeButtonRight, freeLeftContentsArea, freeRightContentsArea, freeSearchButtonContainer,
          freeSearchContainer);
    }
    // id still holds the first id that was not found, e.g. if both buttons exist but
    // free_left_contents_area is absent, the message names free_left_contents_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
