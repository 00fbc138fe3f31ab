/*
 * Wraps the inflated sort-tab list item layout with typed references to its three sort images, the
 * index label, its arrow label, the area around them and the root container. Creation goes through
 * inflate, which delegates to bind, or through bind directly on an existing view. bind resolves
 * each child in a fixed order and stops at the first one absent, reporting it by resource name.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

/**
 * The private constructor means only bind builds instances, after every required view has been
 * resolved.
 */
public final class ListitemFreeVideoSorttabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView freeSortAllranking;

  /**
   * Refers to the root view itself; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout freeSortContainer;

  @NonNull
  public final ImageView freeSortDate;

  @NonNull
  public final TextView freeSortIndex;

  @NonNull
  public final RelativeLayout freeSortIndexArea;

  @NonNull
  public final TextView freeSortIndexArrow;

  @NonNull
  public final ImageView freeSortRanking;

  private ListitemFreeVideoSorttabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView freeSortAllranking, @NonNull LinearLayout freeSortContainer,
      @NonNull ImageView freeSortDate, @NonNull TextView freeSortIndex,
      @NonNull RelativeLayout freeSortIndexArea, @NonNull TextView freeSortIndexArrow,
      @NonNull ImageView freeSortRanking) {
    this.rootView = rootView;
    this.freeSortAllranking = freeSortAllranking;
    this.freeSortContainer = freeSortContainer;
    this.freeSortDate = freeSortDate;
    this.freeSortIndex = freeSortIndex;
    this.freeSortIndexArea = freeSortIndexArea;
    this.freeSortIndexArrow = freeSortIndexArrow;
    this.freeSortRanking = freeSortRanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemFreeVideoSorttabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemFreeVideoSorttabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root, which bind needs, while
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.listitem_free_video_sorttab, parent, false);
    // The parent must be non-null whenever attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemFreeVideoSorttabBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.free_sort_allranking;
      ImageView freeSortAllranking = ViewBindings.findChildViewById(rootView, id);
      if (freeSortAllranking == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException even if every child exists.
      LinearLayout freeSortContainer = (LinearLayout) rootView;

      id = R.id.free_sort_date;
      ImageView freeSortDate = ViewBindings.findChildViewById(rootView, id);
      if (freeSortDate == null) {
        break missingId;
      }

      id = R.id.free_sort_index;
      TextView freeSortIndex = ViewBindings.findChildViewById(rootView, id);
      if (freeSortIndex == null) {
        break missingId;
      }

      id = R.id.free_sort_index_area;
      RelativeLayout freeSortIndexArea = ViewBindings.findChildViewById(rootView, id);
      if (freeSortIndexArea == null) {
        break missingId;
      }

      id = R.id.free_sort_index_arrow;
      TextView freeSortIndexArrow = ViewBindings.findChildViewById(rootView, id);
      if (freeSortIndexArrow == null) {
        break missingId;
      }

      id = R.id.free_sort_ranking;
      ImageView freeSortRanking = ViewBindings.findChildViewById(rootView, id);
      if (freeSortRanking == null) {
        break missingId;
      }

      return new ListitemFreeVideoSorttabBinding((LinearLayout) rootView, freeSortAllranking,
          freeSortContainer, freeSortDate, freeSortIndex, freeSortIndexArea, freeSortIndexArrow,
          freeSortRanking);
    }
    // Lookups run in order, so with free_sort_date present but free_sort_index missing, id holds
    // free_sort_index and getResourceName gives its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
