/*
 * Wraps the quality header layout, a TableRow with no child views looked up by id, so the binding
 * exposes only the row through getRoot. Both inflate overloads produce that row and pass it to
 * bind.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galratix.app.digital.R;

import java.util.Objects;

public final class ListitemDialogDigitalDetailDeviceQualityHeaderBinding implements ViewBinding {
    @NonNull
    private final TableRow rootView;

    private ListitemDialogDigitalDetailDeviceQualityHeaderBinding(@NonNull TableRow rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TableRow getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceQualityHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceQualityHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the row take its layout parameters from the
        // parent while inflate still returns the row; attaching then happens only on request.
        View root = layoutInflater.inflate(R.layout.listitem_dialog_digital_detail_device_quality_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceQualityHeaderBinding bind(@NonNull View view) {
        // Only null is rejected here, with the message rootView; the cast below throws
        // ClassCastException if the view is not a TableRow.
        Objects.requireNonNull(view, "rootView");
        return new ListitemDialogDigitalDetailDeviceQualityHeaderBinding((TableRow) view);
    }
}
