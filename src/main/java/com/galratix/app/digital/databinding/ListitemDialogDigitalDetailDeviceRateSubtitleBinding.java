/*
 * Wraps a rate subtitle row, a TableRow root with a subtitle TextView and a title TextView. Both
 * inflate overloads end in bind, which looks up the subtitle first and then the title, and throws,
 * naming whichever it could not find.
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

public final class ListitemDialogDigitalDetailDeviceRateSubtitleBinding implements ViewBinding {
    @NonNull
    public final TextView digitalDetailDeviceRateSubtitle;
    @NonNull
    public final TextView digitalDetailDeviceRateTitle;
    @NonNull
    private final TableRow rootView;

    /**
     * Only bind calls this, after both lookups succeeded; the subtitle comes before the title in
     * the argument order.
     */
    private ListitemDialogDigitalDetailDeviceRateSubtitleBinding(@NonNull TableRow rootView, @NonNull TextView digitalDetailDeviceRateSubtitle, @NonNull TextView digitalDetailDeviceRateTitle) {
        this.rootView = rootView;
        this.digitalDetailDeviceRateSubtitle = digitalDetailDeviceRateSubtitle;
        this.digitalDetailDeviceRateTitle = digitalDetailDeviceRateTitle;
    }

    @Override
    @NonNull
    public TableRow getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceRateSubtitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceRateSubtitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns the row; attaching on request then needs a
        // non-null parent.
        View root = layoutInflater.inflate(R.layout.listitem_dialog_digital_detail_device_rate_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceRateSubtitleBinding bind(@NonNull View view) {
        // Tracks the id of the view being looked up, for the error message if it is missing
        int missingId = R.id.digital_detail_device_rate_subtitle;
        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.digital_detail_device_rate_subtitle);
        if (subtitle != null) {
            // missingId moves to the title id only after the subtitle is found, so if both are
            // missing the message names the subtitle, and if only the title is missing it names
            // the title.
            missingId = R.id.digital_detail_device_rate_title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.digital_detail_device_rate_title);
            if (title != null) {
                return new ListitemDialogDigitalDetailDeviceRateSubtitleBinding((TableRow) view, subtitle, title);
            }
        }
        // Reached only when a child is missing; getResourceName formats the id as package:id/name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
