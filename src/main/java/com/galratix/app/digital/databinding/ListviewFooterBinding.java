/*
 * Binds the listview_footer layout, whose LinearLayout root contains a single progress bar, to a
 * typed holder. Either inflate overload inflates the layout and delegates to bind, which is the
 * only path into the private constructor.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ListviewFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar listviewFooterProgressBar;

    private ListviewFooterBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar listviewFooterProgressBar) {
        this.rootView = rootView;
        this.listviewFooterProgressBar = listviewFooterProgressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params during inflation. addView runs only when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.listview_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewFooterBinding bind(@NonNull View rootView) {
        // With a single required child, no id variable or labeled block is needed; the lookup
        // result alone decides between returning and throwing.
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.listview_footer_progress_bar);
        if (progressBar != null) {
            // Fails with ClassCastException if the layout root is not a LinearLayout.
            return new ListviewFooterBinding((LinearLayout) rootView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(R.id.listview_footer_progress_bar);
        // The message carries the resource name of the progress bar id, not the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
