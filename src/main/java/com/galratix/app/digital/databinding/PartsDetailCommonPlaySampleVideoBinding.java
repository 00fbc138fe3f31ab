/*
 * Binds the parts_detail_common_play_sample_video layout, whose root is a single ImageButton. The
 * inflate overloads create the view, optionally attach it to a parent, and pass it to bind. bind
 * checks the root for null and casts it once for getRoot() and once for
 * partsDetailPlaySampleVideo.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galratix.app.digital.R;

import java.util.Objects;

public final class PartsDetailCommonPlaySampleVideoBinding implements ViewBinding {
    @NonNull
    private final ImageButton rootView;

    /**
     * Refers to the root itself, so it is the same object that getRoot() returns.
     */
    @NonNull
    public final ImageButton partsDetailPlaySampleVideo;

    private PartsDetailCommonPlaySampleVideoBinding(@NonNull ImageButton rootView, @NonNull ImageButton partsDetailPlaySampleVideo) {
        this.rootView = rootView;
        this.partsDetailPlaySampleVideo = partsDetailPlaySampleVideo;
    }

    @Override
    @NonNull
    public ImageButton getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PartsDetailCommonPlaySampleVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it. inflate
     * itself never attaches, so bind gets the ImageButton and not the parent.
     */
    @NonNull
    public static PartsDetailCommonPlaySampleVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.parts_detail_common_play_sample_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartsDetailCommonPlaySampleVideoBinding bind(@NonNull View rootView) {
        // Null input throws a NullPointerException with the message "rootView". Any root other
        // than an ImageButton throws a ClassCastException at the casts that follow.
        Objects.requireNonNull(rootView, "rootView");
        ImageButton partsDetailPlaySampleVideo = (ImageButton) rootView;
        return new PartsDetailCommonPlaySampleVideoBinding((ImageButton) rootView, partsDetailPlaySampleVideo);
    }
}
