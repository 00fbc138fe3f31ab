/*
 * Binds the empty-item list row, whose binding has no required children, so it holds only the
 * LinearLayout root. inflate builds that root, and bind wraps it without any id lookups.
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

import java.util.Objects;

public final class ListitemEmptyItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ListitemEmptyItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemEmptyItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListitemEmptyItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated against viewGroup for layout params. Attaching, if requested, happens through
        // addView and needs a non-null viewGroup.
        View itemView = layoutInflater.inflate(R.layout.listitem_empty_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(itemView);
        }
        return bind(itemView);
    }

    @NonNull
    public static ListitemEmptyItemBinding bind(@NonNull View view) {
        // A null view fails here with the message rootView. A non-null view that is not a
        // LinearLayout fails on the next line with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        return new ListitemEmptyItemBinding((LinearLayout) view);
    }
}
