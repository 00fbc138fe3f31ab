/*
 * Wraps a layout whose root is a single Button in a binding, either by inflating
 * R.layout.view_reload_button or by binding a view that already exists. Both inflate overloads end
 * in bind, and the root is the only view the binding holds.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.galratix.app.digital.R;

import java.util.Objects;

public final class ViewReloadButtonBinding implements ViewBinding {
    private final Button rootView;

    private ViewReloadButtonBinding(Button button) {
        this.rootView = button;
    }

    public Button getRoot() {
        return this.rootView;
    }

    public static ViewReloadButtonBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The inflater always gets attachToRoot false, so viewGroup only supplies layout params.
     * Attaching is done separately by addView, which needs a non-null viewGroup whenever
     * attachToParent is true.
     */
    public static ViewReloadButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_reload_button, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewReloadButtonBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        return new ViewReloadButtonBinding((Button) view);
    }
}
