/*
 * Gives typed access to the griditem_store_actress_header layout: its LinearLayout root and three
 * TextViews for count, empty and title. The inflate overloads create the tree, optionally add it
 * to a parent, and delegate to bind. bind checks the three IDs in order and reports only the first
 * one missing. A binding is constructed only when all three views were found.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

/**
 * {@link ViewBinding} class for {@code griditem_store_actress_header.xml}.
 */
public final class GriditemStoreActressHeaderBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as LinearLayout, so callers can add the header to a container
   * without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field {@code R.id.store_actress_header_count} cached as {@code storeActressHeaderCount}.
   */
  @NonNull
  public final TextView storeActressHeaderCount;

  /**
   * The field {@code R.id.store_actress_header_empty} cached as {@code storeActressHeaderEmpty}.
   */
  @NonNull
  public final TextView storeActressHeaderEmpty;

  /**
   * The field {@code R.id.store_actress_header_title} cached as {@code storeActressHeaderTitle}.
   */
  @NonNull
  public final TextView storeActressHeaderTitle;

  private GriditemStoreActressHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView storeActressHeaderCount, @NonNull TextView storeActressHeaderEmpty,
      @NonNull TextView storeActressHeaderTitle) {
    this.rootView = rootView;
    this.storeActressHeaderCount = storeActressHeaderCount;
    this.storeActressHeaderEmpty = storeActressHeaderEmpty;
    this.storeActressHeaderTitle = storeActressHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GriditemStoreActressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The header comes back detached, with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GriditemStoreActressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; adding it is left to the addView branch,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.griditem_store_actress_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GriditemStoreActressHeaderBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // The lookups run count, then empty, then title. If both empty and title are absent, the break
    // happens at empty, so the error names store_actress_header_empty and title is never searched.
    missingId: {
      // id is updated before each search so the throw after the block can name the view that
      // failed.
      id = R.id.store_actress_header_count;
      TextView storeActressHeaderCount = ViewBindings.findChildViewById(rootView, id);
      if (storeActressHeaderCount == null) {
        break missingId;
      }

      id = R.id.store_actress_header_empty;
      TextView storeActressHeaderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (storeActressHeaderEmpty == null) {
        break missingId;
      }

      id = R.id.store_actress_header_title;
      TextView storeActressHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeActressHeaderTitle == null) {
        break missingId;
      }

      // Constructor arguments follow the same count, empty, title order as the fields. Reordering
      // the TextViews here would silently swap fields, because all three have the same type.
      return new GriditemStoreActressHeaderBinding((LinearLayout) rootView,
          storeActressHeaderCount, storeActressHeaderEmpty, storeActressHeaderTitle);
    }
    // This line is reached only through a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
