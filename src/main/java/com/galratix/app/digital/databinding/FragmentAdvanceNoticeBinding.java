/*
 * Gives typed access to the fragment_advance_notice layout: a LinearLayout root with a
 * NetworkImageView and a TextView inside it. Both inflate overloads funnel into bind. bind
 * resolves the icon first and the title second, then either returns a binding holding all three
 * views or throws.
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

import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.digital.R;

public final class FragmentAdvanceNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkImageView advanceNoticeIcon;

  @NonNull
  public final TextView advanceNoticeTitle;

  private FragmentAdvanceNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull NetworkImageView advanceNoticeIcon, @NonNull TextView advanceNoticeTitle) {
    this.rootView = rootView;
    this.advanceNoticeIcon = advanceNoticeIcon;
    this.advanceNoticeTitle = advanceNoticeTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvanceNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvanceNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters here but the view is not attached to it, so addView
    // below is the only place the root joins a parent.
    View root = inflater.inflate(R.layout.fragment_advance_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvanceNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both views are absent, the icon's id is the one reported, since the checks run in this
      // order and stop at the first null.
      id = R.id.advance_notice_icon;
      NetworkImageView advanceNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (advanceNoticeIcon == null) {
        break missingId;
      }

      id = R.id.advance_notice_title;
      TextView advanceNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (advanceNoticeTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException before a binding is built.
      return new FragmentAdvanceNoticeBinding((LinearLayout) rootView, advanceNoticeIcon,
          advanceNoticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
