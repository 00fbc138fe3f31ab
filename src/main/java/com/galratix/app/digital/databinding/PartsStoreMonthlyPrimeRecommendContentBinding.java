/*
 * Binds the parts_store_monthly_prime_recommend_content layout: a LinearLayout root, a more-text
 * TextView, an ItemScrollView and a title TextView. inflate builds the tree and hands it to bind,
 * which resolves the three children by ID in order and throws on the first missing one.
 * contentSlideLayout is not looked up; it is the root itself, so that field and getRoot refer to
 * the same object.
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
import com.galratix.app.vplayer.parts.store.ItemScrollView;

public final class PartsStoreMonthlyPrimeRecommendContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentMoreText;

  @NonNull
  public final ItemScrollView contentScrollView;

  @NonNull
  public final LinearLayout contentSlideLayout;

  @NonNull
  public final TextView contentSlideTitle;

  private PartsStoreMonthlyPrimeRecommendContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentMoreText, @NonNull ItemScrollView contentScrollView,
      @NonNull LinearLayout contentSlideLayout, @NonNull TextView contentSlideTitle) {
    this.rootView = rootView;
    this.contentMoreText = contentMoreText;
    this.contentScrollView = contentScrollView;
    this.contentSlideLayout = contentSlideLayout;
    this.contentSlideTitle = contentSlideTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsStoreMonthlyPrimeRecommendContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsStoreMonthlyPrimeRecommendContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so bind receives the inflated root. The parent only
    // supplies layout parameters, and addView below needs it non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.parts_store_monthly_prime_recommend_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsStoreMonthlyPrimeRecommendContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.content_more_text;
      TextView contentMoreText = ViewBindings.findChildViewById(rootView, id);
      if (contentMoreText == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      // Cast to ItemScrollView on assignment, so a differently typed view under this ID throws
      // ClassCastException rather than taking the missing-view path.
      ItemScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      // This cast sits between two lookups and runs after the scroll view check. A missing
      // content_more_text or content_scroll_view is therefore reported before a wrong root type,
      // and a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout contentSlideLayout = (LinearLayout) rootView;

      id = R.id.content_slide_title;
      TextView contentSlideTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentSlideTitle == null) {
        break missingId;
      }

      return new PartsStoreMonthlyPrimeRecommendContentBinding((LinearLayout) rootView,
          contentMoreText, contentScrollView, contentSlideLayout, contentSlideTitle);
    }
    // id holds the ID of the failed lookup. If content_scroll_view and content_slide_title are
    // both missing, only content_scroll_view is named, because the title lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
