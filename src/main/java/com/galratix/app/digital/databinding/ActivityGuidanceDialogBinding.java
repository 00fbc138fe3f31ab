/*
 * Binds the guidance-dialog layout to typed fields: a RelativeLayout root, a ViewPagerIndicator
 * and a ViewPager. The inflate overloads build the tree and hand it to bind. bind looks up both
 * children by id and throws if either is missing, so a returned binding never holds a null view.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.banner.ViewPagerIndicator;

public final class ActivityGuidanceDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ViewPagerIndicator guidanceIndicator;

    @NonNull
    public final ViewPager guidancePager;

    private ActivityGuidanceDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ViewPagerIndicator guidanceIndicator, @NonNull ViewPager guidancePager) {
        this.rootView = rootView;
        this.guidanceIndicator = guidanceIndicator;
        this.guidancePager = guidancePager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuidanceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing attaches the root here, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuidanceDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets it supply layout params, and attaching happens below. If
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_guidance_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuidanceDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // The indicator is checked before the pager. If the indicator is absent, id stays
        // R.id.guidance_indicator and the pager is never looked up, so the message names only the
        // first gap even when both views are missing.
        missingId: {
            id = R.id.guidance_indicator;
            ViewPagerIndicator guidanceIndicator = ViewBindings.findChildViewById(rootView, id);
            if (guidanceIndicator == null) {
                break missingId;
            }

            id = R.id.guidance_pager;
            ViewPager guidancePager = ViewBindings.findChildViewById(rootView, id);
            if (guidancePager == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout.
            return new ActivityGuidanceDialogBinding((RelativeLayout) rootView, guidanceIndicator,
                    guidancePager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
