/*
 * Binds the narrow_single_choice_view layout, whose RelativeLayout root holds a ListView, a title
 * TextView, a return area with its arrow image, and a return TextView. Callers either inflate a
 * new tree, optionally attaching it to a parent, or pass an existing tree to bind. bind resolves
 * all five children by id before constructing; the private constructor only stores the references,
 * so no partial binding can exist.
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

public final class NarrowSingleChoiceViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView singleChoiceList;

  @NonNull
  public final TextView singleListTitle;

  @NonNull
  public final RelativeLayout singleRefineReturn;

  @NonNull
  public final ImageView singleRefineReturnArrow;

  @NonNull
  public final TextView singleReturnButton;

  private NarrowSingleChoiceViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView singleChoiceList, @NonNull TextView singleListTitle,
      @NonNull RelativeLayout singleRefineReturn, @NonNull ImageView singleRefineReturnArrow,
      @NonNull TextView singleReturnButton) {
    this.rootView = rootView;
    this.singleChoiceList = singleChoiceList;
    this.singleListTitle = singleListTitle;
    this.singleRefineReturn = singleRefineReturn;
    this.singleRefineReturnArrow = singleRefineReturnArrow;
    this.singleReturnButton = singleReturnButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NarrowSingleChoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NarrowSingleChoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching separately keeps the return value
    // the inflated root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.narrow_single_choice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NarrowSingleChoiceViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup exit with one break to the shared throw below
    // instead of repeating the error code five times.
    missingId: {
      id = R.id.single_choice_list;
      ListView singleChoiceList = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceList == null) {
        break missingId;
      }

      id = R.id.single_list_title;
      TextView singleListTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleListTitle == null) {
        break missingId;
      }

      id = R.id.single_refine_return;
      RelativeLayout singleRefineReturn = ViewBindings.findChildViewById(rootView, id);
      if (singleRefineReturn == null) {
        break missingId;
      }

      id = R.id.single_refine_return_arrow;
      ImageView singleRefineReturnArrow = ViewBindings.findChildViewById(rootView, id);
      if (singleRefineReturnArrow == null) {
        break missingId;
      }

      id = R.id.single_return_button;
      TextView singleReturnButton = ViewBindings.findChildViewById(rootView, id);
      if (singleReturnButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout whose root is another type fails with
      // ClassCastException.
      return new NarrowSingleChoiceViewBinding((RelativeLayout) rootView, singleChoiceList,
          singleListTitle, singleRefineReturn, singleRefineReturnArrow, singleReturnButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
