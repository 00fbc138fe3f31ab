/*
 * Binds the listitem_free_video_pickup layout to typed fields. The layout has a LinearLayout root
 * with a play-count TextView, a play-icon ImageView, a Volley NetworkImageView thumbnail and a
 * title TextView. Both inflate overloads end in bind, which checks the four children in that order
 * and returns a binding only if all are found. Otherwise it throws a NullPointerException naming
 * the first missing id.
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

import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.digital.R;

public final class ListitemFreeVideoPickupBinding implements ViewBinding {
    @NonNull
    public final TextView freePickupPlayCount;
    @NonNull
    public final ImageView freePickupPlayIcon;
    /**
     * Typed as Volley's NetworkImageView, so the view under free_pickup_thumbnail must be that
     * class or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final NetworkImageView freePickupThumbnail;
    @NonNull
    public final TextView freePickupTitle;
    @NonNull
    private final LinearLayout rootView;

    private ListitemFreeVideoPickupBinding(@NonNull LinearLayout rootView, @NonNull TextView freePickupPlayCount, @NonNull ImageView freePickupPlayIcon, @NonNull NetworkImageView freePickupThumbnail, @NonNull TextView freePickupTitle) {
        this.rootView = rootView;
        this.freePickupPlayCount = freePickupPlayCount;
        this.freePickupPlayIcon = freePickupPlayIcon;
        this.freePickupThumbnail = freePickupThumbnail;
        this.freePickupTitle = freePickupTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemFreeVideoPickupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ListitemFreeVideoPickupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters; addView below attaches the view, and it
        // needs a non-null parent when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.listitem_free_video_pickup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemFreeVideoPickupBinding bind(@NonNull View view) {
        // Set before each lookup to the id being searched. If the play count and icon are found
        // but the thumbnail is not, it is R.id.free_pickup_thumbnail at the throw.
        int missingId = R.id.free_pickup_play_count;
        TextView freePickupPlayCount = (TextView) ViewBindings.findChildViewById(view, R.id.free_pickup_play_count);
        if (freePickupPlayCount != null) {
            missingId = R.id.free_pickup_play_icon;
            ImageView freePickupPlayIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.free_pickup_play_icon);
            if (freePickupPlayIcon != null) {
                missingId = R.id.free_pickup_thumbnail;
                // Throws ClassCastException, not the missing-view exception, if a view with this
                // id exists but is not a NetworkImageView.
                NetworkImageView freePickupThumbnail = (NetworkImageView) ViewBindings.findChildViewById(view, R.id.free_pickup_thumbnail);
                if (freePickupThumbnail != null) {
                    missingId = R.id.free_pickup_title;
                    TextView freePickupTitle = (TextView) ViewBindings.findChildViewById(view, R.id.free_pickup_title);
                    if (freePickupTitle != null) {
                        // The root is cast directly; a root that is not a LinearLayout throws
                        // ClassCastException here.
                        return new ListitemFreeVideoPickupBinding((LinearLayout) view, freePickupPlayCount, freePickupPlayIcon, freePickupThumbnail, freePickupTitle);
                    }
                }
            }
        }
        // Reached after the first null lookup; the message holds that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
