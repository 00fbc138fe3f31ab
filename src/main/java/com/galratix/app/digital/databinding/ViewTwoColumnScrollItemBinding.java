/*
 * Wraps a layout made of three LinearLayouts, found by id under a root view. inflate puts the
 * layout's views directly into the required parent and then binds against that parent, so the
 * parent becomes the root. bind checks each id in turn and fails on the first one that is absent.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

import java.util.Objects;

public final class ViewTwoColumnScrollItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout thumbnailList;

  @NonNull
  public final LinearLayout thumbnailListOne;

  @NonNull
  public final LinearLayout thumbnailListTwo;

  private ViewTwoColumnScrollItemBinding(@NonNull View rootView,
      @NonNull LinearLayout thumbnailList, @NonNull LinearLayout thumbnailListOne,
      @NonNull LinearLayout thumbnailListTwo) {
    this.rootView = rootView;
    this.thumbnailList = thumbnailList;
    this.thumbnailListOne = thumbnailListOne;
    this.thumbnailListTwo = thumbnailListTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwoColumnScrollItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, since the layout is inflated into it and the parent is returned
    // as root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_two_column_scroll_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTwoColumnScrollItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id in "id".
    int id;
    // Labelled block: each failed lookup breaks out with id naming the view, so only a complete
    // set reaches the constructor.
    missingId: {
      id = R.id.thumbnail_list;
      LinearLayout thumbnailList = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailList == null) {
        break missingId;
      }

      id = R.id.thumbnail_list_one;
      LinearLayout thumbnailListOne = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailListOne == null) {
        break missingId;
      }

      id = R.id.thumbnail_list_two;
      LinearLayout thumbnailListTwo = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailListTwo == null) {
        break missingId;
      }

      return new ViewTwoColumnScrollItemBinding(rootView, thumbnailList, thumbnailListOne,
          thumbnailListTwo);
    }
    // Turns the id into its full resource name for the message; for example, a missing
    // thumbnail_list_two is reported by that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
