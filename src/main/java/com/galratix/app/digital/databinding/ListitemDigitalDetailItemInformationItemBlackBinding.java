/*
 * Binds a layout made of one TextView and nothing else, built the same way as the single-TextView
 * binding before it but for the listitem_digital_detail_item_information_item_black layout. bind
 * only casts the root, so no child lookup can fail here.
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

public final class ListitemDigitalDetailItemInformationItemBlackBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ListitemDigitalDetailItemInformationItemBlackBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public TextView getRoot() {
        // Returned as a TextView, so callers can set its text directly without a cast.
        return this.rootView;
    }

    @NonNull
    public static ListitemDigitalDetailItemInformationItemBlackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemDigitalDetailItemInformationItemBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout params. Attaching
        // needs a non-null parent and is done by addView.
        View root = inflater.inflate(R.layout.listitem_digital_detail_item_information_item_black, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemDigitalDetailItemInformationItemBlackBinding bind(@NonNull View rootView) {
        // A null root ends in NullPointerException with the message rootView. A non-TextView root
        // fails the cast with ClassCastException instead.
        if (rootView != null) {
            return new ListitemDigitalDetailItemInformationItemBlackBinding((TextView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
