/*
 * Binds the fragment_narrow_history_item_view layout: a RelativeLayout root with a searched-text
 * TextView and a delete ImageView. inflate inflates the layout unattached, optionally adds it to
 * the parent, and passes the root to bind. bind looks up both children by ID and returns the
 * instance, or throws if either is missing.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class FragmentNarrowHistoryItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentListFragmentSearchedText;

  @NonNull
  public final ImageView narrowHistoryDeleteIcon;

  private FragmentNarrowHistoryItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentListFragmentSearchedText,
      @NonNull ImageView narrowHistoryDeleteIcon) {
    this.rootView = rootView;
    this.contentListFragmentSearchedText = contentListFragmentSearchedText;
    this.narrowHistoryDeleteIcon = narrowHistoryDeleteIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNarrowHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNarrowHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent is used only for layout parameters. When attachToParent is true it must be
    // non-null, since addView below is called on it.
    View root = inflater.inflate(R.layout.fragment_narrow_history_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNarrowHistoryItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_list_fragment_searched_text;
      TextView contentListFragmentSearchedText = ViewBindings.findChildViewById(rootView, id);
      if (contentListFragmentSearchedText == null) {
        break missingId;
      }

      id = R.id.narrow_history_delete_icon;
      ImageView narrowHistoryDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (narrowHistoryDeleteIcon == null) {
        break missingId;
      }

      // Both required views were found. The root is cast to RelativeLayout, which throws
      // ClassCastException if the layout root has another type.
      return new FragmentNarrowHistoryItemViewBinding((RelativeLayout) rootView,
          contentListFragmentSearchedText, narrowHistoryDeleteIcon);
    }
    // getResourceName turns the numeric ID into its resource name for the message. If the text
    // view is missing, id is still content_list_fragment_searched_text, because the icon lookup
    // never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
