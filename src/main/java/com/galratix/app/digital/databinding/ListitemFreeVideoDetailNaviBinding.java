/*
 * Binds the listitem_free_video_detail_navi layout, a LinearLayout root with buy and favorite
 * ImageButtons, to typed fields. Both inflate overloads end in bind, which looks up the buy button
 * and then the favorite button. It returns a binding only when both are found, and it reuses the
 * root as freeDetailActionContainer.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ListitemFreeVideoDetailNaviBinding implements ViewBinding {
    @NonNull
    public final ImageButton freeDetailActionBuy;
    /**
     * The same object as rootView, since bind passes the root for both constructor arguments.
     */
    @NonNull
    public final LinearLayout freeDetailActionContainer;
    @NonNull
    public final ImageButton freeDetailActionFavorite;
    @NonNull
    private final LinearLayout rootView;

    private ListitemFreeVideoDetailNaviBinding(@NonNull LinearLayout rootView, @NonNull ImageButton freeDetailActionBuy, @NonNull LinearLayout freeDetailActionContainer, @NonNull ImageButton freeDetailActionFavorite) {
        this.rootView = rootView;
        this.freeDetailActionBuy = freeDetailActionBuy;
        this.freeDetailActionContainer = freeDetailActionContainer;
        this.freeDetailActionFavorite = freeDetailActionFavorite;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemFreeVideoDetailNaviBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ListitemFreeVideoDetailNaviBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters here; attaching is done by addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.listitem_free_video_detail_navi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemFreeVideoDetailNaviBinding bind(@NonNull View view) {
        // Starts at the buy button's id so that its absence is reported; it is reassigned before
        // the favorite lookup.
        int missingId = R.id.free_detail_action_buy;
        ImageButton freeDetailActionBuy = (ImageButton) ViewBindings.findChildViewById(view, R.id.free_detail_action_buy);
        if (freeDetailActionBuy != null) {
            // This cast runs after the buy button is found but before the favorite lookup. A root
            // with a buy button that is not a LinearLayout therefore throws ClassCastException,
            // even if the favorite button is also missing.
            LinearLayout rootLayout = (LinearLayout) view;
            missingId = R.id.free_detail_action_favorite;
            ImageButton freeDetailActionFavorite = (ImageButton) ViewBindings.findChildViewById(view, R.id.free_detail_action_favorite);
            if (freeDetailActionFavorite != null) {
                return new ListitemFreeVideoDetailNaviBinding(rootLayout, freeDetailActionBuy, rootLayout, freeDetailActionFavorite);
            }
        }
        // The message names the id that was last assigned, which is the first of the two that was
        // not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
