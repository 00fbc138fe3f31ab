/*
 * Binds the listitem_detail_streaming layout: a LinearLayout root holding a detailTitle TextView
 * and a streamingButton ImageButton. inflate builds the view tree and hands its root to bind,
 * which checks both children in order and either returns a binding with final references to them
 * or throws naming the first absent one.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ListitemDetailStreamingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final ImageButton streamingButton;

  /**
   * Private, so a binding exists only after bind has found both children.
   */
  private ListitemDetailStreamingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailTitle, @NonNull ImageButton streamingButton) {
    this.rootView = rootView;
    this.detailTitle = detailTitle;
    this.streamingButton = streamingButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDetailStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemDetailStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout's LinearLayout root rather than
    // parent.
    View root = inflater.inflate(R.layout.listitem_detail_streaming, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDetailStreamingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      // detailTitle is checked before streamingButton; if both are absent the message names
      // detailTitle.
      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.streamingButton;
      ImageButton streamingButton = ViewBindings.findChildViewById(rootView, id);
      if (streamingButton == null) {
        break missingId;
      }

      // Both references are non-null here; a root of any class other than LinearLayout throws
      // ClassCastException at this cast.
      return new ListitemDetailStreamingBinding((LinearLayout) rootView, detailTitle,
          streamingButton);
    }
    // Reached only through a break; getResourceName gives the full name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
