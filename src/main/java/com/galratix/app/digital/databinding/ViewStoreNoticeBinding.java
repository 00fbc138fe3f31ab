/*
 * Binds the notice layout's icon, title row, title text, body text and content container to typed
 * fields. Callers either inflate the layout through this class or hand an already inflated root to
 * bind. Both paths end in the same by-id checks, so a returned binding always has all five views
 * present.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ViewStoreNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView announceIcon;

  @NonNull
  public final LinearLayout noticeContent;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final RelativeLayout noticeTitleView;

  private ViewStoreNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView announceIcon,
      @NonNull LinearLayout noticeContent, @NonNull TextView noticeText,
      @NonNull TextView noticeTitle, @NonNull RelativeLayout noticeTitleView) {
    this.rootView = rootView;
    this.announceIcon = announceIcon;
    this.noticeContent = noticeContent;
    this.noticeText = noticeText;
    this.noticeTitle = noticeTitle;
    this.noticeTitleView = noticeTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, which is also the view callers add to the hierarchy.
    return rootView;
  }

  @NonNull
  public static ViewStoreNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_store_notice, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreNoticeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Only the first missing id is reported: the break leaves the block at once, so if both
    // notice_text and notice_title are absent the message names notice_text.
    missingId: {
      id = R.id.announce_icon;
      ImageView announceIcon = ViewBindings.findChildViewById(rootView, id);
      if (announceIcon == null) {
        break missingId;
      }

      id = R.id.notice_content;
      LinearLayout noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.notice_title_view;
      RelativeLayout noticeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitleView == null) {
        break missingId;
      }

      return new ViewStoreNoticeBinding((LinearLayout) rootView, announceIcon, noticeContent,
          noticeText, noticeTitle, noticeTitleView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
