/*
 * Gives typed access to the download destination dialog's list and title views, found once in the
 * dialog_download_destination_selector layout. The inflate overloads build the view tree and pass
 * its root to bind, which looks up both children by ID and constructs the binding. The root must
 * be a ConstraintLayout, and a missing child stops binding with a NullPointerException that names
 * the missing ID.
 */
package com.galratix.app.digital.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.settings.R;
import com.google.android.material.textview.MaterialTextView;

public final class DialogDownloadDestinationSelectorBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot for use as the dialog's content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * List view holding the destination choices, looked up by download_destination_list.
   */
  @NonNull
  public final RecyclerView downloadDestinationList;

  @NonNull
  public final MaterialTextView downloadDestinationSelectorTitle;

  private DialogDownloadDestinationSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView downloadDestinationList,
      @NonNull MaterialTextView downloadDestinationSelectorTitle) {
    this.rootView = rootView;
    this.downloadDestinationList = downloadDestinationList;
    this.downloadDestinationSelectorTitle = downloadDestinationSelectorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadDestinationSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadDestinationSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view manually below, so parent only supplies
    // layout params during inflation; when attachToParent is true a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.dialog_download_destination_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadDestinationSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Either failed lookup breaks out of this block with id still holding the ID that was not
    // found; for example, if the title is absent, id equals download_destination_selector_title
    // when control reaches the error path.
    missingId: {
      id = R.id.download_destination_list;
      RecyclerView downloadDestinationList = ViewBindings.findChildViewById(rootView, id);
      if (downloadDestinationList == null) {
        break missingId;
      }

      id = R.id.download_destination_selector_title;
      MaterialTextView downloadDestinationSelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadDestinationSelectorTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new DialogDownloadDestinationSelectorBinding((ConstraintLayout) rootView,
          downloadDestinationList, downloadDestinationSelectorTitle);
    }
    // Converts the numeric ID to its resource name so the exception message identifies which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
