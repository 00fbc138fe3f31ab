/*
 * Binds the listitem_detail_download layout: a RelativeLayout root holding two ImageButtons, a
 * TextProgressBar and a partTitle TextView. inflate builds the tree and passes its root to bind,
 * which looks up the four children in a fixed order and returns a binding holding all of them, or
 * throws naming the first one not found.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.util.TextProgressBar;
import com.galratix.app.digital.R;

/**
 * Only keeps references to the four views; progress, labels and click handling are set by whoever
 * holds the binding.
 */
public final class ListitemDetailDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton downloadBtn;

  @NonNull
  public final ImageButton downloadCanselBtn;

  /**
   * A TextProgressBar from the app's own util package, looked up under the downloadProgressBar id.
   */
  @NonNull
  public final TextProgressBar downloadProgressBar;

  @NonNull
  public final TextView partTitle;

  /**
   * Private; bind is the only caller, after all four lookups succeed.
   */
  private ListitemDetailDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton downloadBtn, @NonNull ImageButton downloadCanselBtn,
      @NonNull TextProgressBar downloadProgressBar, @NonNull TextView partTitle) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.downloadCanselBtn = downloadCanselBtn;
    this.downloadProgressBar = downloadProgressBar;
    this.partTitle = partTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDetailDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemDetailDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the RelativeLayout root, not parent.
    View root = inflater.inflate(R.layout.listitem_detail_download, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDetailDownloadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      // These ids are camelCase, unlike the snake_case ids in the other layouts, and are used
      // exactly as declared; order is downloadBtn, downloadCanselBtn, downloadProgressBar,
      // partTitle, and the first absent one is named.
      id = R.id.downloadBtn;
      ImageButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.downloadCanselBtn;
      ImageButton downloadCanselBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadCanselBtn == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar;
      // The found view is cast to TextProgressBar at assignment, so a different class under this
      // id throws ClassCastException rather than reaching the break.
      TextProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.partTitle;
      TextView partTitle = ViewBindings.findChildViewById(rootView, id);
      if (partTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, matching the field and getRoot return type.
      return new ListitemDetailDownloadBinding((RelativeLayout) rootView, downloadBtn,
          downloadCanselBtn, downloadProgressBar, partTitle);
    }
    // Reached only through a break, with id holding the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
