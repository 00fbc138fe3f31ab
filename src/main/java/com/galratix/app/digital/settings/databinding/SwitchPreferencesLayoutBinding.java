/*
 * Wraps the switch_preferences_layout view tree so callers reach its switch and title without
 * their own lookups. Both inflate overloads end in bind, which finds the two children by the
 * framework ids android.R.id.checkbox and android.R.id.title. It builds a binding only when both
 * are present and the root is a RelativeLayout.
 */
package com.galratix.app.digital.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.settings.R;

/**
 * Holds the root and two child views as final references set once in the private constructor, so
 * instances come only from bind.
 */
public final class SwitchPreferencesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat checkbox;

  @NonNull
  public final TextView title;

  private SwitchPreferencesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat checkbox, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchPreferencesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchPreferencesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attach stays false.
    // The separate addView below keeps bind working on the layout root rather than the parent.
    View root = inflater.inflate(R.layout.switch_preferences_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchPreferencesLayoutBinding bind(@NonNull View rootView) {
    // On a missing required view, leave the block and report that view's id.
    int id;
    missingId: {
      id = android.R.id.checkbox;
      SwitchCompat checkbox = ViewBindings.findChildViewById(rootView, android.R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, android.R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new SwitchPreferencesLayoutBinding((RelativeLayout) rootView, checkbox, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
