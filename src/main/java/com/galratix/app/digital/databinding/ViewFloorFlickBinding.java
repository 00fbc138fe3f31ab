/*
 * Holds typed references to the views of a horizontally scrolling layout with store buttons and a
 * tab container. inflate builds the layout detached, optionally adds it to a parent, and passes
 * the root to bind, which can also be used on a view that is already inflated. bind resolves five
 * buttons and the tab container in a fixed order and throws with the resource name of the first
 * one absent, so every field of a returned instance is non-null.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ViewFloorFlickBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final HorizontalScrollView floorFlickScrollView;

  @NonNull
  public final Button storeAdultMovieButton;

  @NonNull
  public final Button storeAmateurButton;

  @NonNull
  public final Button storeAnimeButton;

  @NonNull
  public final Button storeMonthlyVideoButton;

  @NonNull
  public final LinearLayout storeTabs;

  @NonNull
  public final Button storeVideoButton;

  private ViewFloorFlickBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView floorFlickScrollView,
      @NonNull Button storeAdultMovieButton, @NonNull Button storeAmateurButton,
      @NonNull Button storeAnimeButton, @NonNull Button storeMonthlyVideoButton,
      @NonNull LinearLayout storeTabs, @NonNull Button storeVideoButton) {
    this.rootView = rootView;
    this.floorFlickScrollView = floorFlickScrollView;
    this.storeAdultMovieButton = storeAdultMovieButton;
    this.storeAmateurButton = storeAmateurButton;
    this.storeAnimeButton = storeAnimeButton;
    this.storeMonthlyVideoButton = storeMonthlyVideoButton;
    this.storeTabs = storeTabs;
    this.storeVideoButton = storeVideoButton;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloorFlickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloorFlickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with the parent contributing only layout params; attaching happens below.
    View root = inflater.inflate(R.layout.view_floor_flick, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloorFlickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the scroll view itself, and a root of any other type fails this cast with
      // ClassCastException before any lookup runs.
      HorizontalScrollView floorFlickScrollView = (HorizontalScrollView) rootView;

      // Lookups run in this order, so when several views are absent only the first one is
      // reported; here that is the adult movie button.
      id = R.id.store_adult_movie_button;
      Button storeAdultMovieButton = ViewBindings.findChildViewById(rootView, id);
      if (storeAdultMovieButton == null) {
        break missingId;
      }

      id = R.id.store_amateur_button;
      Button storeAmateurButton = ViewBindings.findChildViewById(rootView, id);
      if (storeAmateurButton == null) {
        break missingId;
      }

      id = R.id.store_anime_button;
      Button storeAnimeButton = ViewBindings.findChildViewById(rootView, id);
      if (storeAnimeButton == null) {
        break missingId;
      }

      id = R.id.store_monthly_video_button;
      Button storeMonthlyVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (storeMonthlyVideoButton == null) {
        break missingId;
      }

      id = R.id.store_tabs;
      LinearLayout storeTabs = ViewBindings.findChildViewById(rootView, id);
      if (storeTabs == null) {
        break missingId;
      }

      id = R.id.store_video_button;
      Button storeVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (storeVideoButton == null) {
        break missingId;
      }

      return new ViewFloorFlickBinding((HorizontalScrollView) rootView, floorFlickScrollView,
          storeAdultMovieButton, storeAmateurButton, storeAnimeButton, storeMonthlyVideoButton,
          storeTabs, storeVideoButton);
    }
    // id still holds the last lookup tried; for example, if only store_tabs is missing, the
    // message ends in id/store_tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
