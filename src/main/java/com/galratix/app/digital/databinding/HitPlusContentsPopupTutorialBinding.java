/*
 * Gives typed access to the hit_plus_contents_popup_tutorial layout: a ConstraintLayout root, a
 * nested main_layout ConstraintLayout, a text_balloon TextView and a triangle ImageView. The
 * inflate overloads create the tree, optionally attach it, and delegate to bind. bind resolves the
 * three children in order and throws a NullPointerException naming the first missing one. The
 * binding is built only when all three were found.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

/**
 * {@link ViewBinding} class for {@code hit_plus_contents_popup_tutorial.xml}.
 */
public final class HitPlusContentsPopupTutorialBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; mainLayout is a separate field because the lookup in
   * bind searches below the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field {@code R.id.main_layout} cached as {@code mainLayout}.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * The field {@code R.id.text_balloon} cached as {@code textBalloon}.
   */
  @NonNull
  public final TextView textBalloon;

  /**
   * The field {@code R.id.triangle} cached as {@code triangle}.
   */
  @NonNull
  public final ImageView triangle;

  private HitPlusContentsPopupTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView textBalloon,
      @NonNull ImageView triangle) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.textBalloon = textBalloon;
    this.triangle = triangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HitPlusContentsPopupTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // The popup view is returned detached; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HitPlusContentsPopupTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given; adding is done only by the branch
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.hit_plus_contents_popup_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HitPlusContentsPopupTutorialBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The lookup order is main_layout, text_balloon, triangle, and id tracks the current step.
      // If main_layout is absent, the error names it even when the other two are also missing.
      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.text_balloon;
      TextView textBalloon = ViewBindings.findChildViewById(rootView, id);
      if (textBalloon == null) {
        break missingId;
      }

      id = R.id.triangle;
      ImageView triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout as well as the three children to exist; a root
      // of another type fails the cast.
      return new HitPlusContentsPopupTutorialBinding((ConstraintLayout) rootView, mainLayout,
          textBalloon, triangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
