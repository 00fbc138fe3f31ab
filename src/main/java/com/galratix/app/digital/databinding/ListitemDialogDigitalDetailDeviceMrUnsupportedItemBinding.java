/*
 * Wraps a layout whose root is a TableRow with no child views looked up by id, so the binding
 * holds only the root. Both inflate overloads produce that row and bind wraps it.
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

public final class ListitemDialogDigitalDetailDeviceMrUnsupportedItemBinding implements ViewBinding {
    @NonNull
    private final TableRow rootView;

    private ListitemDialogDigitalDetailDeviceMrUnsupportedItemBinding(@NonNull TableRow rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TableRow getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceMrUnsupportedItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceMrUnsupportedItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens after inflation so the returned view is the row itself; parent must be
        // non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.listitem_dialog_digital_detail_device_mr_unsupported_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceMrUnsupportedItemBinding bind(@NonNull View view) {
        // With no children to check, the only failure handled here is a null view, which throws
        // NullPointerException with the message rootView; a view that is not a TableRow fails the
        // cast below.
        Objects.requireNonNull(view, "rootView");
        return new ListitemDialogDigitalDetailDeviceMrUnsupportedItemBinding((TableRow) view);
    }
}
