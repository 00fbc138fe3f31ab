/*
 * Holds the four child views of one rate row, rate and size TextViews plus download and streaming
 * ImageViews, under a TableRow root. It looks up the same download, size and streaming ids as the
 * quality row binding and differs only in the rate TextView. Callers get it through inflate or
 * bind; bind checks each child in order and throws, naming the first missing id.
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

public final class ListitemDialogDigitalDetailDeviceRateItemBinding implements ViewBinding {
    @NonNull
    public final ImageView dialogDigitalDetailDeviceDownload;
    @NonNull
    public final TextView dialogDigitalDetailDeviceRate;
    @NonNull
    public final TextView dialogDigitalDetailDeviceSize;
    @NonNull
    public final ImageView dialogDigitalDetailDeviceStreaming;
    @NonNull
    private final TableRow rootView;

    /**
     * Reached only from bind after all four views were found, so every field is non-null and
     * belongs to the same row.
     */
    private ListitemDialogDigitalDetailDeviceRateItemBinding(@NonNull TableRow rootView, @NonNull ImageView dialogDigitalDetailDeviceDownload, @NonNull TextView dialogDigitalDetailDeviceRate, @NonNull TextView dialogDigitalDetailDeviceSize, @NonNull ImageView dialogDigitalDetailDeviceStreaming) {
        this.rootView = rootView;
        this.dialogDigitalDetailDeviceDownload = dialogDigitalDetailDeviceDownload;
        this.dialogDigitalDetailDeviceRate = dialogDigitalDetailDeviceRate;
        this.dialogDigitalDetailDeviceSize = dialogDigitalDetailDeviceSize;
        this.dialogDigitalDetailDeviceStreaming = dialogDigitalDetailDeviceStreaming;
    }

    @Override
    @NonNull
    public TableRow getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceRateItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceRateItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached so this call returns the row, not the parent;
        // attachToParent then adds it, which needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.listitem_dialog_digital_detail_device_rate_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceRateItemBinding bind(@NonNull View view) {
        // Tracks the id of the view being looked up, for the error message if it is missing
        int missingId = R.id.dialog_digital_detail_device_download;
        // Checks run in the order download, rate, size, streaming; a null at any step skips all
        // later lookups.
        ImageView download = (ImageView) ViewBindings.findChildViewById(view, R.id.dialog_digital_detail_device_download);
        if (download != null) {
            missingId = R.id.dialog_digital_detail_device_rate;
            TextView rate = (TextView) ViewBindings.findChildViewById(view, R.id.dialog_digital_detail_device_rate);
            if (rate != null) {
                // Example: if rate is found but size is missing, missingId was just set to the
                // size id, so the message names size and streaming is never looked up.
                missingId = R.id.dialog_digital_detail_device_size;
                TextView size = (TextView) ViewBindings.findChildViewById(view, R.id.dialog_digital_detail_device_size);
                if (size != null) {
                    missingId = R.id.dialog_digital_detail_device_streaming;
                    ImageView streaming = (ImageView) ViewBindings.findChildViewById(view, R.id.dialog_digital_detail_device_streaming);
                    if (streaming != null) {
                        // The cast expects a TableRow; a layout with another root type throws
                        // ClassCastException here.
                        return new ListitemDialogDigitalDetailDeviceRateItemBinding((TableRow) view, download, rate, size, streaming);
                    }
                }
            }
        }
        // getResourceName gives missingId as package:id/name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
