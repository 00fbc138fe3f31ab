/*
 * Gives typed access to the seek buttons, play and pause buttons, their container and the
 * buffering spinner of the view_player_controls layout, using plain view binding rather than data
 * binding. inflate inflates the layout into a required parent and then calls bind on that parent.
 * bind looks up each expected id beneath the view it is given. It returns a binding only when all
 * eight views exist; otherwise it throws, naming the first id it could not find. getRoot returns
 * whatever view bind received, which after inflate is the parent.
 */
package com.galratix.app.digital.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.player.R;

import java.util.Objects;

public final class ViewPlayerControlsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnLongBackward;

  @NonNull
  public final ImageButton btnLongForward;

  @NonNull
  public final ImageButton btnShortBackward;

  @NonNull
  public final ImageButton btnShortForward;

  @NonNull
  public final ProgressBar bufferingProgressBar;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final FrameLayout playPauseContainer;

  /**
   * Private, so every instance comes from bind, which has already checked that each view exists.
   */
  private ViewPlayerControlsBinding(@NonNull View rootView,
      @NonNull ImageButton btnLongBackward, @NonNull ImageButton btnLongForward,
      @NonNull ImageButton btnShortBackward, @NonNull ImageButton btnShortForward,
      @NonNull ProgressBar bufferingProgressBar, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull FrameLayout playPauseContainer) {
    this.rootView = rootView;
    this.btnLongBackward = btnLongBackward;
    this.btnLongForward = btnLongForward;
    this.btnShortBackward = btnShortBackward;
    this.btnShortForward = btnShortForward;
    this.bufferingProgressBar = bufferingProgressBar;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.playPauseContainer = playPauseContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", because the views must land in a
    // parent for bind to search it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent; its return value is unused because
    // the lookups below start from parent.
    inflater.inflate(R.layout.view_player_controls, parent);
    // Because the search starts from parent, getRoot on the result returns parent rather than the
    // layout's own top view.
    return bind(parent);
  }

  @NonNull
  public static ViewPlayerControlsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are absent only the first is
      // reported; for example, if both exo_pause and exo_play are missing, the error names
      // exo_pause.
      id = R.id.btn_long_backward;
      ImageButton btnLongBackward = ViewBindings.findChildViewById(rootView, id);
      if (btnLongBackward == null) {
        break missingId;
      }

      id = R.id.btn_long_forward;
      ImageButton btnLongForward = ViewBindings.findChildViewById(rootView, id);
      if (btnLongForward == null) {
        break missingId;
      }

      id = R.id.btn_short_backward;
      ImageButton btnShortBackward = ViewBindings.findChildViewById(rootView, id);
      if (btnShortBackward == null) {
        break missingId;
      }

      id = R.id.btn_short_forward;
      ImageButton btnShortForward = ViewBindings.findChildViewById(rootView, id);
      if (btnShortForward == null) {
        break missingId;
      }

      id = R.id.buffering_progress_bar;
      ProgressBar bufferingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bufferingProgressBar == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.play_pause_container;
      FrameLayout playPauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (playPauseContainer == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded, so no field of the new binding is null.
      return new ViewPlayerControlsBinding(rootView, btnLongBackward, btnLongForward,
          btnShortBackward, btnShortForward, bufferingProgressBar, exoPause, exoPlay,
          playPauseContainer);
    }
    // getResourceName converts the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with some of its views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
