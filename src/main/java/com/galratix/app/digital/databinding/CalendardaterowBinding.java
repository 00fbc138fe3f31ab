/*
 * Wraps the calendardaterow layout, a single TableRow root with no child views bound. inflate
 * builds the row and bind null-checks and casts it. A row returned by the one-argument inflate has
 * no parent, so a caller must add it to a table.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galratix.app.digital.R;

public final class CalendardaterowBinding implements ViewBinding {
    @NonNull
    private final TableRow rootView;

    private CalendardaterowBinding(@NonNull TableRow rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TableRow getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendardaterowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendardaterowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.calendardaterow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendardaterowBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView. A root that is not a TableRow passes
        // this check and fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CalendardaterowBinding((TableRow) rootView);
    }
}
