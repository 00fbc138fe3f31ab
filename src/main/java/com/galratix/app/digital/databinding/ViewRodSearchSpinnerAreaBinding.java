/*
 * Binds a RelativeLayout-rooted area holding a refine Spinner and its title TextView. bind finds
 * the Spinner first and the title second, and builds the binding only when both exist. Inflation
 * from R.layout.view_rod_search_spinner_area passes through the same bind, so a layout missing
 * either id fails immediately.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ViewRodSearchSpinnerAreaBinding implements ViewBinding {
    public final Spinner spinnerRefine;
    public final TextView textRefineTitle;
    private final RelativeLayout rootView;

    private ViewRodSearchSpinnerAreaBinding(RelativeLayout relativeLayout, Spinner spinner, TextView textView) {
        this.rootView = relativeLayout;
        this.spinnerRefine = spinner;
        this.textRefineTitle = textView;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ViewRodSearchSpinnerAreaBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ViewRodSearchSpinnerAreaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached and added with addView only when requested. viewGroup must be non-null
        // in that case.
        View inflate = layoutInflater.inflate(R.layout.view_rod_search_spinner_area, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewRodSearchSpinnerAreaBinding bind(View view) {
        // i starts at the spinner id and moves to the title id once the spinner is found, so the
        // exception names whichever lookup failed. If both are missing, it reports
        // R.id.spinner_refine.
        int i = R.id.spinner_refine;
        Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, R.id.spinner_refine);
        if (spinner != null) {
            i = R.id.text_refine_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_refine_title);
            if (textView != null) {
                // The root is cast to RelativeLayout only here, after both children are found.
                return new ViewRodSearchSpinnerAreaBinding((RelativeLayout) view, spinner, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
