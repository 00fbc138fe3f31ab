/*
 * Wraps the device header layout, a LinearLayout root with one title TextView, so callers can set
 * the title without searching the tree. Both inflate overloads end in bind, which either returns a
 * complete binding or throws.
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

public final class ListitemDialogDigitalDetailDeviceHeaderBinding implements ViewBinding {
    @NonNull
    public final TextView dialogDigitalDetailDeviceTitle;
    @NonNull
    private final LinearLayout rootView;

    private ListitemDialogDigitalDetailDeviceHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogDigitalDetailDeviceTitle) {
        this.rootView = rootView;
        this.dialogDigitalDetailDeviceTitle = dialogDigitalDetailDeviceTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the new root instead of the parent while still
        // taking layout parameters from the parent; parent must be non-null if attachToParent is
        // true.
        View root = layoutInflater.inflate(R.layout.listitem_dialog_digital_detail_device_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceHeaderBinding bind(@NonNull View view) {
        // A null result means no view with this id was found under the root; bind then throws
        // rather than build a binding with a null field.
        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.dialog_digital_detail_device_title);
        if (title != null) {
            // The root must be a LinearLayout; any other type throws ClassCastException.
            return new ListitemDialogDigitalDetailDeviceHeaderBinding((LinearLayout) view, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.dialog_digital_detail_device_title)));
    }
}
