/*
 * Binds a premium channel header row: a LinearLayout root with one TextView found under the id
 * store_maker_header_title. inflate creates the row and delegates to bind, which either returns
 * the pair or throws a NullPointerException naming the missing id.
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

public final class ListitemStorePremiumChannelHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the view with id store_maker_header_title, so renaming that id in the layout
     * breaks bind.
     */
    @NonNull
    public final TextView storeMakerHeaderTitle;

    private ListitemStorePremiumChannelHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView storeMakerHeaderTitle) {
        this.rootView = rootView;
        this.storeMakerHeaderTitle = storeMakerHeaderTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemStorePremiumChannelHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout attributes from the XML are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemStorePremiumChannelHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_store_premium_channel_header, parent, false);
        if (attachToParent) {
            // Only valid with a non-null parent; the row is added after inflation because the
            // inflater was told not to attach.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemStorePremiumChannelHeaderBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            id = R.id.store_maker_header_title;
            TextView storeMakerHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (storeMakerHeaderTitle == null) {
                break missingId;
            }

            return new ListitemStorePremiumChannelHeaderBinding((LinearLayout) rootView,
                    storeMakerHeaderTitle);
        }
        // The message carries the full resource name in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
