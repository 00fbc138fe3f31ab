/*
 * Binds the dialog_pack_detail layout, holding its RelativeLayout root and three children. The
 * same flow applies here: inflating passes the new tree to bind, and bind finds each child by ID
 * before calling the private constructor.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class DialogPackDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentsArea;

  @NonNull
  public final Button detailCloseBtn;

  @NonNull
  public final LinearLayout packList;

  /**
   * Reachable only from bind, which rejects a null view before calling it.
   */
  private DialogPackDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentsArea, @NonNull Button detailCloseBtn,
      @NonNull LinearLayout packList) {
    this.rootView = rootView;
    this.contentsArea = contentsArea;
    this.detailCloseBtn = detailCloseBtn;
    this.packList = packList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the value passed to bind is the layout root; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_pack_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPackDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in order, and a null result breaks out to the error code with id still
    // set.
    missingId: {
      id = R.id.contents_area;
      // Only descendants of rootView are searched. A view with this ID that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout contentsArea = ViewBindings.findChildViewById(rootView, id);
      if (contentsArea == null) {
        break missingId;
      }

      id = R.id.detailCloseBtn;
      Button detailCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailCloseBtn == null) {
        break missingId;
      }

      id = R.id.packList;
      LinearLayout packList = ViewBindings.findChildViewById(rootView, id);
      if (packList == null) {
        break missingId;
      }

      // All three views were found; a root that is not a RelativeLayout throws ClassCastException
      // on this cast.
      return new DialogPackDetailBinding((RelativeLayout) rootView, contentsArea, detailCloseBtn,
          packList);
    }
    // For example, if contents_area is present but detailCloseBtn is not, id equals
    // R.id.detailCloseBtn, and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
