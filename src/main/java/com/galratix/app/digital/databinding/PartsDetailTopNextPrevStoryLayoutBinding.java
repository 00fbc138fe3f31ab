/*
 * Binds the parts_detail_top_next_prev_story_layout tree, a LinearLayout root holding two
 * FrameLayout slots found by id. inflate builds the views and passes them to bind, which resolves
 * the next slot and then the prev slot and builds the binding only if both exist. The root is
 * exposed twice, via getRoot and the partsDetailTopNextPrevStory field.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class PartsDetailTopNextPrevStoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout detailTopNextStory;

  @NonNull
  public final FrameLayout detailTopPrevStory;

  @NonNull
  public final LinearLayout partsDetailTopNextPrevStory;

  private PartsDetailTopNextPrevStoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout detailTopNextStory, @NonNull FrameLayout detailTopPrevStory,
      @NonNull LinearLayout partsDetailTopNextPrevStory) {
    this.rootView = rootView;
    this.detailTopNextStory = detailTopNextStory;
    this.detailTopPrevStory = detailTopPrevStory;
    this.partsDetailTopNextPrevStory = partsDetailTopNextPrevStory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsDetailTopNextPrevStoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsDetailTopNextPrevStoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes layout params; addView below attaches, so attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.parts_detail_top_next_prev_story_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsDetailTopNextPrevStoryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a null lookup control leaves this block for the throw below; if the next slot is missing
    // the prev slot is never searched, so only the next id is named.
    missingId: {
      id = R.id.detail_top_next_story;
      FrameLayout detailTopNextStory = ViewBindings.findChildViewById(rootView, id);
      if (detailTopNextStory == null) {
        break missingId;
      }

      id = R.id.detail_top_prev_story;
      FrameLayout detailTopPrevStory = ViewBindings.findChildViewById(rootView, id);
      if (detailTopPrevStory == null) {
        break missingId;
      }

      // Not a lookup: this is the root itself under a second name, so it can never be missing.
      LinearLayout partsDetailTopNextPrevStory = (LinearLayout) rootView;

      return new PartsDetailTopNextPrevStoryLayoutBinding((LinearLayout) rootView,
          detailTopNextStory, detailTopPrevStory, partsDetailTopNextPrevStory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
