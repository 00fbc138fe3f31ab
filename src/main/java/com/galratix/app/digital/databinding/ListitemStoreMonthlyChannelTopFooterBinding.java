/*
 * Binds the listitem_store_monthly_channel_top_footer layout, a LinearLayout root holding one
 * ImageView, to a typed public field. Either inflate overload builds the view tree and calls bind,
 * which looks up that ImageView and throws a NullPointerException naming its id when it is absent.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ListitemStoreMonthlyChannelTopFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView storeMonthlyChannelTopShowAllContent;

    /**
     * Private, so only bind creates instances, after the single lookup has returned a view.
     */
    private ListitemStoreMonthlyChannelTopFooterBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView storeMonthlyChannelTopShowAllContent) {
        this.rootView = rootView;
        this.storeMonthlyChannelTopShowAllContent = storeMonthlyChannelTopShowAllContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemStoreMonthlyChannelTopFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach; addView runs afterward when attachToParent is true,
     * so parent must not be null then.
     */
    @NonNull
    public static ListitemStoreMonthlyChannelTopFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_store_monthly_channel_top_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemStoreMonthlyChannelTopFooterBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so the code after the block can put its name in the
        // exception.
        int id;
        // With a single lookup, a break can only come from the show-all ImageView being absent, so
        // that is always the id reported.
        missingId: {
            id = R.id.store_monthly_channel_top_show_all_content;
            ImageView storeMonthlyChannelTopShowAllContent = ViewBindings.findChildViewById(rootView, id);
            if (storeMonthlyChannelTopShowAllContent == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root of another type throws
            // ClassCastException here.
            return new ListitemStoreMonthlyChannelTopFooterBinding((LinearLayout) rootView,
                    storeMonthlyChannelTopShowAllContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
