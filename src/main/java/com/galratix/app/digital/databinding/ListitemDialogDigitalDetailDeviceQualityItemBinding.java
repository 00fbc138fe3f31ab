/*
 * Holds the four child views of one quality row: the quality and size TextViews and two ImageViews
 * for download and streaming. The root is a TableRow, so each binding fills one row of a table.
 * Callers use inflate or bind; bind looks up the children in a fixed order and throws, naming the
 * first id it cannot find.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ListitemDialogDigitalDetailDeviceQualityItemBinding implements ViewBinding {
    @NonNull
    public final ImageView dialogDigitalDetailDeviceDownload;
    @NonNull
    public final TextView dialogDigitalDetailDeviceQuality;
    @NonNull
    public final TextView dialogDigitalDetailDeviceSize;
    @NonNull
    public final ImageView dialogDigitalDetailDeviceStreaming;
    @NonNull
    private final TableRow rootView;

    /**
     * Built only by bind after all four lookups succeeded, so no field is ever null.
     */
    private ListitemDialogDigitalDetailDeviceQualityItemBinding(@NonNull TableRow rootView, @NonNull ImageView dialogDigitalDetailDeviceDownload, @NonNull TextView dialogDigitalDetailDeviceQuality, @NonNull TextView dialogDigitalDetailDeviceSize, @NonNull ImageView dialogDigitalDetailDeviceStreaming) {
        this.rootView = rootView;
        this.dialogDigitalDetailDeviceDownload = dialogDigitalDetailDeviceDownload;
        this.dialogDigitalDetailDeviceQuality = dialogDigitalDetailDeviceQuality;
        this.dialogDigitalDetailDeviceSize = dialogDigitalDetailDeviceSize;
        this.dialogDigitalDetailDeviceStreaming = dialogDigitalDetailDeviceStreaming;
    }

    @Override
    @NonNull
    public TableRow getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceQualityItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceQualityItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters but the row is not attached here, so inflate
        // returns the row; addView then attaches it on request, which needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.listitem_dialog_digital_detail_device_quality_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceQualityItemBinding bind(@NonNull View view) {
        // Tracks the id of the view being looked up, for the error message if it is missing
        int missingId = R.id.dialog_digital_detail_device_download;
        // Lookups run in the order download, quality, size, streaming; each nested check runs only
        // after the earlier ones passed, so later ids are never searched once one is missing.
        ImageView download = (ImageView) ViewBindings.findChildViewById(view, R.id.dialog_digital_detail_device_download);
        if (download != null) {
            missingId = R.id.dialog_digital_detail_device_quality;
            TextView quality = (TextView) ViewBindings.findChildViewById(view, R.id.dialog_digital_detail_device_quality);
            if (quality != null) {
                missingId = R.id.dialog_digital_detail_device_size;
                TextView size = (TextView) ViewBindings.findChildViewById(view, R.id.dialog_digital_detail_device_size);
                if (size != null) {
                    // Example: with download, quality and size found but streaming absent,
                    // missingId holds the streaming id when the nesting ends, and the thrown
                    // message names it.
                    missingId = R.id.dialog_digital_detail_device_streaming;
                    ImageView streaming = (ImageView) ViewBindings.findChildViewById(view, R.id.dialog_digital_detail_device_streaming);
                    if (streaming != null) {
                        return new ListitemDialogDigitalDetailDeviceQualityItemBinding((TableRow) view, download, quality, size, streaming);
                    }
                }
            }
        }
        // getResourceName renders missingId as package:id/name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
