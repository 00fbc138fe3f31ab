/*
 * Binds the admission button and header image of the listitem_store_monthly_dream_channel_header
 * layout, whose root must be a LinearLayout. inflate delegates to bind after inflating, and bind
 * returns an instance only when both children exist, otherwise it throws naming the absent id.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.loader.ImageViewLoader;

/**
 * Holds two final view references fixed at construction, so each binding maps to one inflated
 * header.
 */
public final class ListitemStoreMonthlyDreamChannelHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button storeMonthlyDreamAdmissionButton;
    public final ImageViewLoader storeMonthlyDreamChannelHeaderImage;

    private ListitemStoreMonthlyDreamChannelHeaderBinding(LinearLayout rootView, Button storeMonthlyDreamAdmissionButton, ImageViewLoader storeMonthlyDreamChannelHeaderImage) {
        this.rootView = rootView;
        this.storeMonthlyDreamAdmissionButton = storeMonthlyDreamAdmissionButton;
        this.storeMonthlyDreamChannelHeaderImage = storeMonthlyDreamChannelHeaderImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListitemStoreMonthlyDreamChannelHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches with addView only if attachToParent is true, which then needs
     * a non-null parent.
     */
    public static ListitemStoreMonthlyDreamChannelHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_store_monthly_dream_channel_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The button is checked before the image, so when both are absent only
     * store_monthly_dream_admission_button is reported.
     */
    public static ListitemStoreMonthlyDreamChannelHeaderBinding bind(View rootView) {
        int missingId;
        int id = R.id.store_monthly_dream_admission_button;
        Button storeMonthlyDreamAdmissionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (storeMonthlyDreamAdmissionButton == null) {
            missingId = id;
        } else {
            id = R.id.store_monthly_dream_channel_header_image;
            ImageViewLoader storeMonthlyDreamChannelHeaderImage = (ImageViewLoader) ViewBindings.findChildViewById(rootView, id);
            if (storeMonthlyDreamChannelHeaderImage == null) {
                missingId = id;
            } else {
                // The root is cast to LinearLayout only after both lookups succeed.
                return new ListitemStoreMonthlyDreamChannelHeaderBinding((LinearLayout) rootView, storeMonthlyDreamAdmissionButton, storeMonthlyDreamChannelHeaderImage);
            }
        }
        // Reached only after a failed lookup; getResourceName turns the stored id into its
        // package:type/entry name for the exception message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
