/*
 * Binds the purchased-cache layout to typed fields: a LinearLayout root, a Button and a TitleView.
 * inflate builds the tree and calls bind. bind looks up both children by id and throws if one is
 * absent, so a returned binding has every field non-null.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.TitleView;

public final class ActivityPurchasedCacheBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button purchasedCacheButton;

    @NonNull
    public final TitleView title;

    private ActivityPurchasedCacheBinding(@NonNull LinearLayout rootView,
            @NonNull Button purchasedCacheButton, @NonNull TitleView title) {
        this.rootView = rootView;
        this.purchasedCacheButton = purchasedCacheButton;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPurchasedCacheBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPurchasedCacheBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. If attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.activity_purchased_cache, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPurchasedCacheBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // The button is looked up before the title. If the button is absent, id stays
        // R.id.purchased_cache_button and the title is never searched.
        missingId: {
            id = R.id.purchased_cache_button;
            Button purchasedCacheButton = ViewBindings.findChildViewById(rootView, id);
            if (purchasedCacheButton == null) {
                break missingId;
            }

            id = R.id.title;
            TitleView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new ActivityPurchasedCacheBinding((LinearLayout) rootView,
                    purchasedCacheButton, title);
        }
        // Turns the int id into its resource name so the message says which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
