/*
 * Wraps the btn_reload layout, whose root is itself a Button and has no child views to look up;
 * inflate builds the view and bind only null-checks and casts it.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galratix.app.digital.R;

public final class BtnReloadBinding implements ViewBinding {
    @NonNull
    private final Button rootView;

    private BtnReloadBinding(@NonNull Button rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static BtnReloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BtnReloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.btn_reload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BtnReloadBinding bind(@NonNull View rootView) {
        // This explicit null check stands in for a child lookup, since there is none that could
        // fail first. The cast below throws ClassCastException if the root is not a Button.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new BtnReloadBinding((Button) rootView);
    }
}
