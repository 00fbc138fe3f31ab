/*
 * Binds the guidance layout, whose only bound view is its LinearLayout root. With no child ids to
 * check, bind only checks the view for null and casts it.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galratix.app.digital.R;

public final class ActivityGuidanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityGuidanceBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuidanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; addView attaches the root, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_guidance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuidanceBinding bind(@NonNull View rootView) {
        // No child lookup touches rootView before the cast, so without this check a null would
        // pass the cast and be stored as the root. The check rejects it first, naming the
        // parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityGuidanceBinding((LinearLayout) rootView);
    }
}
