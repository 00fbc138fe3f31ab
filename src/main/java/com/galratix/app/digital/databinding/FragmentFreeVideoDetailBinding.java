/*
 * Holds typed references to the views of the fragment_free_video_detail layout, whose root is a
 * FrameLayout. Both inflate overloads inflate the layout without attaching it, add it to the
 * parent only when asked, then hand the root to bind. bind looks up the list and its empty-state
 * layout by ID and builds the instance. The root is stored twice, as rootView and as
 * freeDetailView.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class FragmentFreeVideoDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView freeDetailList;

  @NonNull
  public final LinearLayout freeDetailListEmpty;

  /**
   * Same object that getRoot returns; bind casts the root rather than looking this view up.
   */
  @NonNull
  public final FrameLayout freeDetailView;

  private FragmentFreeVideoDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ListView freeDetailList, @NonNull LinearLayout freeDetailListEmpty,
      @NonNull FrameLayout freeDetailView) {
    this.rootView = rootView;
    this.freeDetailList = freeDetailList;
    this.freeDetailListEmpty = freeDetailListEmpty;
    this.freeDetailView = freeDetailView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout parameters. Attaching
    // is done by hand below, so attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_free_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeVideoDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.free_detail_list;
      ListView freeDetailList = ViewBindings.findChildViewById(rootView, id);
      if (freeDetailList == null) {
        break missingId;
      }

      id = R.id.free_detail_list_empty;
      LinearLayout freeDetailListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (freeDetailListEmpty == null) {
        break missingId;
      }

      FrameLayout freeDetailView = (FrameLayout) rootView;

      return new FragmentFreeVideoDetailBinding((FrameLayout) rootView, freeDetailList,
          freeDetailListEmpty, freeDetailView);
    }
    // id still holds the ID being checked when the block broke, so the message names the first
    // missing view. For example, it names free_detail_list_empty when the list was found but that
    // layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
