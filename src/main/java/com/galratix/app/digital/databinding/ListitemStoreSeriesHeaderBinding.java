/*
 * Binds a series header row whose LinearLayout root holds three TextViews: count, empty and title.
 * Callers either inflate the row or bind an existing view. Either way bind looks the three up by
 * id, in that order, and returns the holder only if all are present; otherwise it throws a
 * NullPointerException with the first missing id's resource name.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ListitemStoreSeriesHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * All three TextView fields are final and non-null once bind returns, so callers can use them
     * without checks.
     */
    @NonNull
    public final TextView storeSeriesHeaderCount;

    @NonNull
    public final TextView storeSeriesHeaderEmpty;

    @NonNull
    public final TextView storeSeriesHeaderTitle;

    private ListitemStoreSeriesHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView storeSeriesHeaderCount, @NonNull TextView storeSeriesHeaderEmpty,
            @NonNull TextView storeSeriesHeaderTitle) {
        this.rootView = rootView;
        this.storeSeriesHeaderCount = storeSeriesHeaderCount;
        this.storeSeriesHeaderEmpty = storeSeriesHeaderEmpty;
        this.storeSeriesHeaderTitle = storeSeriesHeaderTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemStoreSeriesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is neither attached nor sized by a container's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemStoreSeriesHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_store_series_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemStoreSeriesHeaderBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            // Checked first, so if count and title are both missing the error names count.
            id = R.id.store_series_header_count;
            TextView storeSeriesHeaderCount = ViewBindings.findChildViewById(rootView, id);
            if (storeSeriesHeaderCount == null) {
                break missingId;
            }

            id = R.id.store_series_header_empty;
            TextView storeSeriesHeaderEmpty = ViewBindings.findChildViewById(rootView, id);
            if (storeSeriesHeaderEmpty == null) {
                break missingId;
            }

            id = R.id.store_series_header_title;
            TextView storeSeriesHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (storeSeriesHeaderTitle == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the root must also be a LinearLayout
            // or the cast throws.
            return new ListitemStoreSeriesHeaderBinding((LinearLayout) rootView,
                    storeSeriesHeaderCount, storeSeriesHeaderEmpty, storeSeriesHeaderTitle);
        }
        // The message is the fixed prefix followed by a name ending in, for example,
        // :id/store_series_header_empty.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
