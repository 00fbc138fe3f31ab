/*
 * Gives typed access to the griditem_store_new_actress_header layout: its LinearLayout root and
 * three TextViews for count, empty and title. The inflate overloads create the tree and delegate
 * to bind. bind checks the three IDs in order and throws at the first one missing, naming it. A
 * binding exists only when all three views were found.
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
 * {@link ViewBinding} class for {@code griditem_store_new_actress_header.xml}.
 */
public final class GriditemStoreNewActressHeaderBinding implements ViewBinding {
  /**
   * getRoot returns this as LinearLayout; it is the view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field {@code R.id.store_actress_sort_ruby_count} cached as {@code storeActressSortRubyCount}.
   */
  @NonNull
  public final TextView storeActressSortRubyCount;

  /**
   * The field {@code R.id.store_actress_sort_ruby_empty} cached as {@code storeActressSortRubyEmpty}.
   */
  @NonNull
  public final TextView storeActressSortRubyEmpty;

  /**
   * The field {@code R.id.store_actress_sort_ruby_title} cached as {@code storeActressSortRubyTitle}.
   */
  @NonNull
  public final TextView storeActressSortRubyTitle;

  private GriditemStoreNewActressHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView storeActressSortRubyCount, @NonNull TextView storeActressSortRubyEmpty,
      @NonNull TextView storeActressSortRubyTitle) {
    this.rootView = rootView;
    this.storeActressSortRubyCount = storeActressSortRubyCount;
    this.storeActressSortRubyEmpty = storeActressSortRubyEmpty;
    this.storeActressSortRubyTitle = storeActressSortRubyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GriditemStoreNewActressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GriditemStoreNewActressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.griditem_store_new_actress_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GriditemStoreNewActressHeaderBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Lookups go count, empty, title; a break leaves id at the failing ID. For example, with only
    // store_actress_sort_ruby_title absent, the first two lookups succeed, id becomes the title
    // ID, and that is the name thrown.
    missingId: {
      id = R.id.store_actress_sort_ruby_count;
      // Views are searched beneath the root; a view with this ID but of a non-TextView type throws
      // ClassCastException here.
      TextView storeActressSortRubyCount = ViewBindings.findChildViewById(rootView, id);
      if (storeActressSortRubyCount == null) {
        break missingId;
      }

      id = R.id.store_actress_sort_ruby_empty;
      TextView storeActressSortRubyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (storeActressSortRubyEmpty == null) {
        break missingId;
      }

      id = R.id.store_actress_sort_ruby_title;
      TextView storeActressSortRubyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeActressSortRubyTitle == null) {
        break missingId;
      }

      // All three TextViews share a type, so the order here must follow the constructor parameters
      // to keep each field bound to its own ID.
      return new GriditemStoreNewActressHeaderBinding((LinearLayout) rootView,
          storeActressSortRubyCount, storeActressSortRubyEmpty, storeActressSortRubyTitle);
    }
    // Only breaks reach here, so id names a view that was actually absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
