/*
 * Binds the four required child views of the listitem_store_monthly_dream_channel row, rooted in a
 * LinearLayout. inflate inflates the layout detached, attaches it with addView only when asked,
 * and then calls bind. bind checks each child in turn and either returns a complete instance or
 * throws naming the first absent id.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.loader.ImageViewLoader;

/**
 * Once bind has returned, each public final field refers to a view that was found under the bound
 * root.
 */
public final class ListitemStoreMonthlyDreamChannelBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView storeMonthlyDreamChannelDescription;
    /**
     * The logo must be an ImageViewLoader; bind casts to that class, so another widget type under
     * this id fails with ClassCastException.
     */
    public final ImageViewLoader storeMonthlyDreamChannelLogoImage;
    public final TextView storeMonthlyDreamChannelPcOnly;
    public final TextView storeMonthlyDreamChannelTitle;

    private ListitemStoreMonthlyDreamChannelBinding(LinearLayout rootView, TextView storeMonthlyDreamChannelDescription, ImageViewLoader storeMonthlyDreamChannelLogoImage, TextView storeMonthlyDreamChannelPcOnly, TextView storeMonthlyDreamChannelTitle) {
        this.rootView = rootView;
        this.storeMonthlyDreamChannelDescription = storeMonthlyDreamChannelDescription;
        this.storeMonthlyDreamChannelLogoImage = storeMonthlyDreamChannelLogoImage;
        this.storeMonthlyDreamChannelPcOnly = storeMonthlyDreamChannelPcOnly;
        this.storeMonthlyDreamChannelTitle = storeMonthlyDreamChannelTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListitemStoreMonthlyDreamChannelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only shapes the root's layout parameters here. attachToParent true requires a
     * non-null parent, since addView is called on it before binding.
     */
    public static ListitemStoreMonthlyDreamChannelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_store_monthly_dream_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the description, logo, PC-only label and title in that order. A null at any step
     * stores that id and skips straight to the throw, so later ids are never searched.
     */
    public static ListitemStoreMonthlyDreamChannelBinding bind(View rootView) {
        int missingId;
        int id = R.id.store_monthly_dream_channel_description;
        TextView storeMonthlyDreamChannelDescription = ViewBindings.findChildViewById(rootView, id);
        if (storeMonthlyDreamChannelDescription == null) {
            missingId = id;
        } else {
            id = R.id.store_monthly_dream_channel_logo_image;
            ImageViewLoader storeMonthlyDreamChannelLogoImage = (ImageViewLoader) ViewBindings.findChildViewById(rootView, id);
            if (storeMonthlyDreamChannelLogoImage == null) {
                missingId = id;
            } else {
                id = R.id.store_monthly_dream_channel_pc_only;
                TextView storeMonthlyDreamChannelPcOnly = ViewBindings.findChildViewById(rootView, id);
                if (storeMonthlyDreamChannelPcOnly == null) {
                    missingId = id;
                } else {
                    id = R.id.store_monthly_dream_channel_title;
                    TextView storeMonthlyDreamChannelTitle = ViewBindings.findChildViewById(rootView, id);
                    if (storeMonthlyDreamChannelTitle == null) {
                        missingId = id;
                    } else {
                        // Reached only with all four children present. The root is cast to
                        // LinearLayout at this point, so a root of another class fails here rather
                        // than earlier.
                        return new ListitemStoreMonthlyDreamChannelBinding((LinearLayout) rootView, storeMonthlyDreamChannelDescription, storeMonthlyDreamChannelLogoImage, storeMonthlyDreamChannelPcOnly, storeMonthlyDreamChannelTitle);
                    }
                }
            }
        }
        // Converts the stored id to its package:type/entry name. A missing title, for instance,
        // produces a message ending in id/store_monthly_dream_channel_title.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
