/*
 * Gives typed access to the griditem_playback_selection layout: its LinearLayout root and the
 * playback_selection_button TextView. Inflation creates the view tree and bind resolves the button
 * once, so callers never repeat the lookup. If the button is missing, bind throws a
 * NullPointerException whose message carries the resource name.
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
 * {@link ViewBinding} class for {@code griditem_playback_selection.xml}.
 */
public final class GriditemPlaybackSelectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field {@code R.id.playback_selection_button} cached as {@code playbackSelectionButton}.
   */
  @NonNull
  public final TextView playbackSelectionButton;

  private GriditemPlaybackSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView playbackSelectionButton) {
    this.rootView = rootView;
    this.playbackSelectionButton = playbackSelectionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GriditemPlaybackSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent-derived layout parameters and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GriditemPlaybackSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does that only on request, so the
    // returned binding's root is the same view either way.
    View root = inflater.inflate(R.layout.griditem_playback_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GriditemPlaybackSelectionBinding bind(@NonNull View rootView) {
    // The search covers the root's descendants. If a view with this ID exists but is not a
    // TextView, the assignment throws ClassCastException.
    TextView playbackSelectionButton = ViewBindings.findChildViewById(rootView, R.id.playback_selection_button);
    if (playbackSelectionButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.playback_selection_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new GriditemPlaybackSelectionBinding((LinearLayout) rootView, playbackSelectionButton);
  }
}
