/*
 * Binds the listitem_store_monthly_channel_list_header layout, a LinearLayout root holding a
 * content-count text view and an empty-state text view, to typed public fields. The inflate
 * overloads build the view tree and pass it to bind, which looks up both text views by id. Bind
 * returns a binding when both are found and otherwise throws a NullPointerException naming the
 * first missing id.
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

public final class ListitemStoreMonthlyChannelListHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView storeMonthlyChannelListContentCount;

    @NonNull
    public final TextView storeMonthlyChannelListEmpty;

    /**
     * Private, so instances come only from bind, after both lookups have returned a view.
     */
    private ListitemStoreMonthlyChannelListHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView storeMonthlyChannelListContentCount,
            @NonNull TextView storeMonthlyChannelListEmpty) {
        this.rootView = rootView;
        this.storeMonthlyChannelListContentCount = storeMonthlyChannelListContentCount;
        this.storeMonthlyChannelListEmpty = storeMonthlyChannelListEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemStoreMonthlyChannelListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; addView runs afterward when attachToParent is true, so a null
     * parent with true fails there.
     */
    @NonNull
    public static ListitemStoreMonthlyChannelListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_store_monthly_channel_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemStoreMonthlyChannelListHeaderBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // The content count is checked before the empty view, so if both are absent only the
        // content count id appears in the message.
        missingId: {
            id = R.id.store_monthly_channel_list_content_count;
            TextView storeMonthlyChannelListContentCount = ViewBindings.findChildViewById(rootView, id);
            if (storeMonthlyChannelListContentCount == null) {
                break missingId;
            }

            id = R.id.store_monthly_channel_list_empty;
            TextView storeMonthlyChannelListEmpty = ViewBindings.findChildViewById(rootView, id);
            if (storeMonthlyChannelListEmpty == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ListitemStoreMonthlyChannelListHeaderBinding((LinearLayout) rootView,
                    storeMonthlyChannelListContentCount, storeMonthlyChannelListEmpty);
        }
        // id still holds the lookup that broke out of the block, and it is turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
