/*
 * Binds a layout that has a link text and a separator line under a LinearLayout root. inflate
 * creates the layout detached, optionally adds it to the parent, and then calls bind. bind looks
 * up both children and throws naming the first missing id, so a returned instance always has both
 * references set.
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

public final class ViewHowToChangeBitrateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView howToChangeBitrateLink;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View howToChangeBitrateSeparatorLine;

  private ViewHowToChangeBitrateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView howToChangeBitrateLink, @NonNull View howToChangeBitrateSeparatorLine) {
    this.rootView = rootView;
    this.howToChangeBitrateLink = howToChangeBitrateLink;
    this.howToChangeBitrateSeparatorLine = howToChangeBitrateSeparatorLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHowToChangeBitrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHowToChangeBitrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes layout params; attachToParent is
    // honoured by the addView below.
    View root = inflater.inflate(R.layout.view_how_to_change_bitrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHowToChangeBitrateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The link is checked first, so if both views are missing the error names
      // how_to_change_bitrate_link.
      id = R.id.how_to_change_bitrate_link;
      TextView howToChangeBitrateLink = ViewBindings.findChildViewById(rootView, id);
      if (howToChangeBitrateLink == null) {
        break missingId;
      }

      id = R.id.how_to_change_bitrate_separator_line;
      View howToChangeBitrateSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (howToChangeBitrateSeparatorLine == null) {
        break missingId;
      }

      return new ViewHowToChangeBitrateBinding((LinearLayout) rootView, howToChangeBitrateLink,
          howToChangeBitrateSeparatorLine);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
