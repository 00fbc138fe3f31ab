/*
 * Gives typed access to the griditem_purchased layout: its RelativeLayout root and the
 * mylistGridItemImage ImageView. The inflate overloads create the view tree and delegate to bind,
 * which resolves the image once. A missing image makes bind throw a NullPointerException naming
 * the ID.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

/**
 * {@link ViewBinding} class for {@code griditem_purchased.xml}.
 */
public final class GriditemPurchasedBinding implements ViewBinding {
  /**
   * Holds the view given to bind; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field {@code R.id.mylistGridItemImage} cached as {@code mylistGridItemImage}.
   */
  @NonNull
  public final ImageView mylistGridItemImage;

  private GriditemPurchasedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mylistGridItemImage) {
    this.rootView = rootView;
    this.mylistGridItemImage = mylistGridItemImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GriditemPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item: there is no parent, so no layout parameters are derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GriditemPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.griditem_purchased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GriditemPurchasedBinding bind(@NonNull View rootView) {
    // A null result means the inflated tree lacks this ID, so the error below is raised before any
    // binding object exists.
    ImageView mylistGridItemImage = ViewBindings.findChildViewById(rootView, R.id.mylistGridItemImage);
    if (mylistGridItemImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.mylistGridItemImage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast requires the root passed to bind to be a RelativeLayout; a view bound from another
    // layout type fails here.
    return new GriditemPurchasedBinding((RelativeLayout) rootView, mylistGridItemImage);
  }
}
