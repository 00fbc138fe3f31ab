/*
 * Binds the listitem_free_video_listitem_review layout, a LinearLayout root with five ImageViews,
 * to the fields freeVideoStart0 through freeVideoStart4. Both inflate overloads end in bind. bind
 * searches the ids free_video_start_0 to free_video_start_4 in index order and builds a binding
 * only when all five exist. On the first miss it throws a NullPointerException that names that id.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ListitemFreeVideoListitemReviewBinding implements ViewBinding {
    /**
     * Each field's index matches the number in its id, from free_video_start_0 to
     * free_video_start_4.
     */
    @NonNull
    public final ImageView freeVideoStart0;
    @NonNull
    public final ImageView freeVideoStart1;
    @NonNull
    public final ImageView freeVideoStart2;
    @NonNull
    public final ImageView freeVideoStart3;
    @NonNull
    public final ImageView freeVideoStart4;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so bind is the sole creator, and all five image views are known to be non-null
     * here.
     */
    private ListitemFreeVideoListitemReviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView freeVideoStart0, @NonNull ImageView freeVideoStart1, @NonNull ImageView freeVideoStart2, @NonNull ImageView freeVideoStart3, @NonNull ImageView freeVideoStart4) {
        this.rootView = rootView;
        this.freeVideoStart0 = freeVideoStart0;
        this.freeVideoStart1 = freeVideoStart1;
        this.freeVideoStart2 = freeVideoStart2;
        this.freeVideoStart3 = freeVideoStart3;
        this.freeVideoStart4 = freeVideoStart4;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemFreeVideoListitemReviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ListitemFreeVideoListitemReviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters; attachment happens via addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.listitem_free_video_listitem_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemFreeVideoListitemReviewBinding bind(@NonNull View view) {
        // Suppose only free_video_start_3 is absent. Lookups 0 to 2 succeed, missingId is set to
        // R.id.free_video_start_3, that lookup returns null, and control falls through the nested
        // ifs to the throw with that id.
        int missingId = R.id.free_video_start_0;
        ImageView freeVideoStart0 = (ImageView) ViewBindings.findChildViewById(view, R.id.free_video_start_0);
        if (freeVideoStart0 != null) {
            missingId = R.id.free_video_start_1;
            ImageView freeVideoStart1 = (ImageView) ViewBindings.findChildViewById(view, R.id.free_video_start_1);
            if (freeVideoStart1 != null) {
                missingId = R.id.free_video_start_2;
                ImageView freeVideoStart2 = (ImageView) ViewBindings.findChildViewById(view, R.id.free_video_start_2);
                if (freeVideoStart2 != null) {
                    missingId = R.id.free_video_start_3;
                    ImageView freeVideoStart3 = (ImageView) ViewBindings.findChildViewById(view, R.id.free_video_start_3);
                    if (freeVideoStart3 != null) {
                        missingId = R.id.free_video_start_4;
                        ImageView freeVideoStart4 = (ImageView) ViewBindings.findChildViewById(view, R.id.free_video_start_4);
                        if (freeVideoStart4 != null) {
                            // The root is cast directly rather than looked up; a non-LinearLayout
                            // root throws ClassCastException here.
                            return new ListitemFreeVideoListitemReviewBinding((LinearLayout) view, freeVideoStart0, freeVideoStart1, freeVideoStart2, freeVideoStart3, freeVideoStart4);
                        }
                    }
                }
            }
        }
        // Names only the first missing id; later ids are never searched once one lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
