/*
 * Holds typed references to the LinearLayout root and seven TextViews of the
 * parts_store_degital_bookmark_prefix_view layout. Callers either use one of the two inflate
 * methods, which end in bind, or pass an already inflated view straight to bind. bind looks each
 * TextView up by ID in a fixed order and stops at the first one it cannot find, throwing an
 * exception that names that ID. Only when all seven are present does it build the binding. The
 * fields are final, so a binding always refers to the views found when bind ran.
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

public final class PartsStoreDegitalBookmarkPrefixViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookmarkTitlePrefixLatest;

  @NonNull
  public final TextView bookmarkTitlePrefixMonopoly;

  @NonNull
  public final TextView bookmarkTitlePrefixNew;

  @NonNull
  public final TextView bookmarkTitlePrefixPreSale;

  @NonNull
  public final TextView bookmarkTitlePrefixRecent;

  @NonNull
  public final TextView bookmarkTitlePrefixReserve;

  @NonNull
  public final TextView bookmarkTitlePrefixSoon;

  /**
   * Private, so instances come only from bind, and bind calls it only after every lookup returned
   * a non-null view.
   */
  private PartsStoreDegitalBookmarkPrefixViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookmarkTitlePrefixLatest, @NonNull TextView bookmarkTitlePrefixMonopoly,
      @NonNull TextView bookmarkTitlePrefixNew, @NonNull TextView bookmarkTitlePrefixPreSale,
      @NonNull TextView bookmarkTitlePrefixRecent, @NonNull TextView bookmarkTitlePrefixReserve,
      @NonNull TextView bookmarkTitlePrefixSoon) {
    this.rootView = rootView;
    this.bookmarkTitlePrefixLatest = bookmarkTitlePrefixLatest;
    this.bookmarkTitlePrefixMonopoly = bookmarkTitlePrefixMonopoly;
    this.bookmarkTitlePrefixNew = bookmarkTitlePrefixNew;
    this.bookmarkTitlePrefixPreSale = bookmarkTitlePrefixPreSale;
    this.bookmarkTitlePrefixRecent = bookmarkTitlePrefixRecent;
    this.bookmarkTitlePrefixReserve = bookmarkTitlePrefixReserve;
    this.bookmarkTitlePrefixSoon = bookmarkTitlePrefixSoon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsStoreDegitalBookmarkPrefixViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsStoreDegitalBookmarkPrefixViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout parameters,
    // and attaching is done separately below so that bind receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.parts_store_degital_bookmark_prefix_view, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsStoreDegitalBookmarkPrefixViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bookmark_title_prefix_latest;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. Its generic result is cast to TextView at this assignment, so a view of another
      // class under this ID fails with ClassCastException instead of breaking out.
      TextView bookmarkTitlePrefixLatest = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTitlePrefixLatest == null) {
        break missingId;
      }

      id = R.id.bookmark_title_prefix_monopoly;
      TextView bookmarkTitlePrefixMonopoly = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTitlePrefixMonopoly == null) {
        break missingId;
      }

      id = R.id.bookmark_title_prefix_new;
      TextView bookmarkTitlePrefixNew = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTitlePrefixNew == null) {
        break missingId;
      }

      id = R.id.bookmark_title_prefix_pre_sale;
      TextView bookmarkTitlePrefixPreSale = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTitlePrefixPreSale == null) {
        break missingId;
      }

      id = R.id.bookmark_title_prefix_recent;
      TextView bookmarkTitlePrefixRecent = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTitlePrefixRecent == null) {
        break missingId;
      }

      id = R.id.bookmark_title_prefix_reserve;
      TextView bookmarkTitlePrefixReserve = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTitlePrefixReserve == null) {
        break missingId;
      }

      id = R.id.bookmark_title_prefix_soon;
      TextView bookmarkTitlePrefixSoon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTitlePrefixSoon == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root class fails here
      // with ClassCastException rather than through the missing-view path.
      return new PartsStoreDegitalBookmarkPrefixViewBinding((LinearLayout) rootView,
          bookmarkTitlePrefixLatest, bookmarkTitlePrefixMonopoly, bookmarkTitlePrefixNew,
          bookmarkTitlePrefixPreSale, bookmarkTitlePrefixRecent, bookmarkTitlePrefixReserve,
          bookmarkTitlePrefixSoon);
    }
    // Reached only by a break, so id holds the ID of the first lookup that failed. For example, if
    // both bookmark_title_prefix_new and bookmark_title_prefix_soon are absent, the third lookup
    // breaks with the new ID and the soon lookup never runs. getResourceName turns that integer
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
