/*
 * Binds the fragment_movie layout, whose root is itself an ExoPlayer PlayerView, so there are no
 * child lookups. bind casts the root and stores it as both rootView and playerView.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galratix.app.digital.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentMovieBinding implements ViewBinding {
  @NonNull
  private final PlayerView rootView;

  @NonNull
  public final PlayerView playerView;

  private FragmentMovieBinding(@NonNull PlayerView rootView, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_movie, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException naming the argument. The cast below would
    // fail with ClassCastException if the root were some other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PlayerView playerView = (PlayerView) rootView;

    return new FragmentMovieBinding((PlayerView) rootView, playerView);
  }
}
