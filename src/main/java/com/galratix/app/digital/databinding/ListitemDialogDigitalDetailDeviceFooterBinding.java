/*
 * Holds the six child views of the device footer layout under a LinearLayout root: four TextViews
 * and two FrameLayouts. Callers use either inflate overload, and each ends in bind, which looks up
 * the children one at a time in a fixed order and stops at the first missing one. The root and
 * every child field are set once in the private constructor and never change.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ListitemDialogDigitalDetailDeviceFooterBinding implements ViewBinding {
    @NonNull
    public final TextView copyrightXperiaView;
    @NonNull
    public final TextView dialogDigitalDetailDeviceFooterAboutGuideDownload;
    @NonNull
    public final TextView dialogDigitalDetailDeviceFooterAboutGuideStreaming;
    @NonNull
    public final FrameLayout dialogDigitalDetailDeviceFooterGuide;
    @NonNull
    public final TextView dialogDigitalDetailDeviceFooterGuideTitle;
    @NonNull
    public final FrameLayout dialogDigitalDetailDeviceFooterTest;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only bind calls this constructor, and only after every child has been found non-null, so
     * each field holds a view from the same inflated tree.
     */
    private ListitemDialogDigitalDetailDeviceFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView copyrightXperiaView, @NonNull TextView dialogDigitalDetailDeviceFooterAboutGuideDownload, @NonNull TextView dialogDigitalDetailDeviceFooterAboutGuideStreaming, @NonNull FrameLayout dialogDigitalDetailDeviceFooterGuide, @NonNull TextView dialogDigitalDetailDeviceFooterGuideTitle, @NonNull FrameLayout dialogDigitalDetailDeviceFooterTest) {
        this.rootView = rootView;
        this.copyrightXperiaView = copyrightXperiaView;
        this.dialogDigitalDetailDeviceFooterAboutGuideDownload = dialogDigitalDetailDeviceFooterAboutGuideDownload;
        this.dialogDigitalDetailDeviceFooterAboutGuideStreaming = dialogDigitalDetailDeviceFooterAboutGuideStreaming;
        this.dialogDigitalDetailDeviceFooterGuide = dialogDigitalDetailDeviceFooterGuide;
        this.dialogDigitalDetailDeviceFooterGuideTitle = dialogDigitalDetailDeviceFooterGuideTitle;
        this.dialogDigitalDetailDeviceFooterTest = dialogDigitalDetailDeviceFooterTest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceFooterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets default layout parameters and stays detached
        // for the caller to add.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes LayoutInflater return the new root rather than the
        // parent, while the parent still supplies layout parameters. When attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = layoutInflater.inflate(R.layout.listitem_dialog_digital_detail_device_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemDialogDigitalDetailDeviceFooterBinding bind(@NonNull View view) {
        // Tracks the id of the view being looked up, for the error message if it is missing
        int missingId = R.id.copyright_xperia_view;
        // Lookups follow the order of the constructor arguments, and each runs only if all earlier
        // ones succeeded, so a layout missing two ids reports the first of them.
        TextView copyrightXperiaView = (TextView) ViewBindings.findChildViewById(view, R.id.copyright_xperia_view);
        if (copyrightXperiaView != null) {
            // missingId is advanced just before each lookup, so when the nesting falls through it
            // still names the lookup that returned null. For example, if the guide title is
            // absent, missingId was last set to the guide title id and the message names it.
            missingId = R.id.dialog_digital_detail_device_footer_about_guide_download;
            TextView aboutGuideDownload = (TextView) ViewBindings.findChildViewById(view, R.id.dialog_digital_detail_device_footer_about_guide_download);
            if (aboutGuideDownload != null) {
                missingId = R.id.dialog_digital_detail_device_footer_about_guide_streaming;
                TextView aboutGuideStreaming = (TextView) ViewBindings.findChildViewById(view, R.id.dialog_digital_detail_device_footer_about_guide_streaming);
                if (aboutGuideStreaming != null) {
                    missingId = R.id.dialog_digital_detail_device_footer_guide;
                    FrameLayout guide = (FrameLayout) ViewBindings.findChildViewById(view, R.id.dialog_digital_detail_device_footer_guide);
                    if (guide != null) {
                        missingId = R.id.dialog_digital_detail_device_footer_guide_title;
                        TextView guideTitle = (TextView) ViewBindings.findChildViewById(view, R.id.dialog_digital_detail_device_footer_guide_title);
                        if (guideTitle != null) {
                            missingId = R.id.dialog_digital_detail_device_footer_test;
                            FrameLayout test = (FrameLayout) ViewBindings.findChildViewById(view, R.id.dialog_digital_detail_device_footer_test);
                            if (test != null) {
                                // The cast requires the layout's top view to be a LinearLayout;
                                // any other root type throws ClassCastException here.
                                return new ListitemDialogDigitalDetailDeviceFooterBinding((LinearLayout) view, copyrightXperiaView, aboutGuideDownload, aboutGuideStreaming, guide, guideTitle, test);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns missingId into a
        // package:id/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
