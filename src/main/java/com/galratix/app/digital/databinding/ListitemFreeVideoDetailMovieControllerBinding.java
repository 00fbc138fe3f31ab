/*
 * Binds the views of the listitem_free_video_detail_movie_controller layout to typed fields. The
 * layout has a LinearLayout root holding fullscreen and mute images, play, pause, rewind and
 * fast-forward images, position and duration texts, and an ExoPlayer DefaultTimeBar. Both inflate
 * overloads end in bind, and callers may also pass an already inflated view to bind directly. bind
 * looks up all nine children by id and builds an instance only when every one is found, so each
 * field of a returned binding is non-null. The root is stored twice: privately for getRoot, and
 * publicly as rootPlayerControlView.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class ListitemFreeVideoDetailMovieControllerBinding implements ViewBinding {
    @NonNull
    public final ImageView btnFullscreen;
    @NonNull
    public final ImageView btnMute;
    @NonNull
    public final TextView exoDuration;
    @NonNull
    public final ImageView exoFfwd;
    @NonNull
    public final ImageView exoPause;
    @NonNull
    public final ImageView exoPlay;
    @NonNull
    public final TextView exoPosition;
    @NonNull
    public final DefaultTimeBar exoProgress;
    @NonNull
    public final ImageView exoRew;
    @NonNull
    private final LinearLayout rootView;
    /**
     * Holds the very same LinearLayout as rootView, because bind passes the root for both
     * arguments, so anything done through either field acts on one view.
     */
    @NonNull
    public final LinearLayout rootPlayerControlView;

    /**
     * Private, so bind is the only place an instance is made, and every argument has already
     * passed its null check there.
     */
    private ListitemFreeVideoDetailMovieControllerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFullscreen, @NonNull ImageView btnMute, @NonNull TextView exoDuration, @NonNull ImageView exoFfwd, @NonNull ImageView exoPause, @NonNull ImageView exoPlay, @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress, @NonNull ImageView exoRew, @NonNull LinearLayout rootPlayerControlView) {
        this.rootView = rootView;
        this.btnFullscreen = btnFullscreen;
        this.btnMute = btnMute;
        this.exoDuration = exoDuration;
        this.exoFfwd = exoFfwd;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoPosition = exoPosition;
        this.exoProgress = exoProgress;
        this.exoRew = exoRew;
        this.rootPlayerControlView = rootPlayerControlView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemFreeVideoDetailMovieControllerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and
        // stays detached until the caller adds it somewhere.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ListitemFreeVideoDetailMovieControllerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attach, so a given parent only supplies layout parameters; the addView
        // below attaches the view once, and only when asked to.
        View root = layoutInflater.inflate(R.layout.listitem_free_video_detail_movie_controller, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemFreeVideoDetailMovieControllerBinding bind(@NonNull View view) {
        // missingId is set to each id just before that id is looked up, so a null result leaves
        // the throw below naming exactly that view. For example, if btn_fullscreen is found but
        // btn_mute is absent, missingId holds R.id.btn_mute when control falls out of the nested
        // ifs.
        int missingId = R.id.btn_fullscreen;
        // findChildViewById searches the children of view rather than view itself; the cast throws
        // ClassCastException if a view with this id exists but has another type.
        ImageView btnFullscreen = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_fullscreen);
        if (btnFullscreen != null) {
            missingId = R.id.btn_mute;
            ImageView btnMute = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_mute);
            if (btnMute != null) {
                missingId = R.id.exo_duration;
                TextView exoDuration = (TextView) ViewBindings.findChildViewById(view, R.id.exo_duration);
                if (exoDuration != null) {
                    missingId = R.id.exo_ffwd;
                    ImageView exoFfwd = (ImageView) ViewBindings.findChildViewById(view, R.id.exo_ffwd);
                    if (exoFfwd != null) {
                        missingId = R.id.exo_pause;
                        ImageView exoPause = (ImageView) ViewBindings.findChildViewById(view, R.id.exo_pause);
                        if (exoPause != null) {
                            missingId = R.id.exo_play;
                            ImageView exoPlay = (ImageView) ViewBindings.findChildViewById(view, R.id.exo_play);
                            if (exoPlay != null) {
                                missingId = R.id.exo_position;
                                TextView exoPosition = (TextView) ViewBindings.findChildViewById(view, R.id.exo_position);
                                if (exoPosition != null) {
                                    missingId = R.id.exo_progress;
                                    DefaultTimeBar exoProgress = (DefaultTimeBar) ViewBindings.findChildViewById(view, R.id.exo_progress);
                                    if (exoProgress != null) {
                                        missingId = R.id.exo_rew;
                                        ImageView exoRew = (ImageView) ViewBindings.findChildViewById(view, R.id.exo_rew);
                                        if (exoRew != null) {
                                            // The root must be a LinearLayout; any other root type
                                            // fails here with ClassCastException instead of the
                                            // missing-view exception.
                                            LinearLayout rootLayout = (LinearLayout) view;
                                            return new ListitemFreeVideoDetailMovieControllerBinding(rootLayout, btnFullscreen, btnMute, exoDuration, exoFfwd, exoPause, exoPlay, exoPosition, exoProgress, exoRew, rootLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message carries the full resource name
        // of the first missing id in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
