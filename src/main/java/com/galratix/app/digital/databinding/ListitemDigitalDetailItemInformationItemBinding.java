/*
 * Wraps a layout whose root is a single TextView with no children to look up, so bind just casts
 * the root and the holder keeps nothing else. inflate loads the layout, optionally adds it to a
 * non-null parent, and then passes the root to bind.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galratix.app.digital.R;

public final class ListitemDigitalDetailItemInformationItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ListitemDigitalDetailItemInformationItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    /**
     * Typed as TextView, so callers can set text on the returned root without casting.
     */
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemDigitalDetailItemInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemDigitalDetailItemInformationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only sets layout params. Attaching is done by the
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.listitem_digital_detail_item_information_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemDigitalDetailItemInformationItemBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView. A root that is not a
        // TextView fails the cast with ClassCastException instead.
        if (rootView != null) {
            return new ListitemDigitalDetailItemInformationItemBinding((TextView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
