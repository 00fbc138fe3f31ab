/*
 * Wraps the rate header row, a TableRow root with one TextView looked up by the quality_title id,
 * so callers can set the header text directly. Both inflate overloads end in bind, which returns a
 * binding only when that TextView exists.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ListitemDialogDigitalDetailDeviceRateHeaderBinding implements ViewBinding {
    @NonNull
    public final TextView qualityTitle;
    @NonNull
    private final TableRow rootView;

    private ListitemDialogDigitalDetailDeviceRateHeaderBinding(@NonNull TableRow rootView, @NonNull TextView qualityTitle) {
        this.rootView = rootView;
        this.qualityTitle = qualityTitle;
    }

    @Override
    @NonNull
    public TableRow getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceRateHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceRateHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the row itself while still giving it the parent's layout
        // parameters; when attachToParent is true, parent must be non-null for addView.
        View root = layoutInflater.inflate(R.layout.listitem_dialog_digital_detail_device_rate_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceRateHeaderBinding bind(@NonNull View view) {
        // The lookup uses the quality_title id; renaming that id in the layout means changing this
        // line and the message id below together.
        TextView qualityTitle = (TextView) ViewBindings.findChildViewById(view, R.id.quality_title);
        if (qualityTitle != null) {
            return new ListitemDialogDigitalDetailDeviceRateHeaderBinding((TableRow) view, qualityTitle);
        }
        // Thrown only when the TextView is missing, with its id in package:id/quality_title form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.quality_title)));
    }
}
