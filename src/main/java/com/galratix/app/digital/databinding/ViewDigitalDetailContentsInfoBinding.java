/*
 * Binds the view_digital_detail_contents_info layout to thirteen typed child views plus its
 * LinearLayout root. These are ten RelativeLayouts, two TableRows and one TableLayout. inflate
 * creates the tree from that layout and hands the root to bind. bind looks up each child by id in
 * the same order as the fields and stops at the first one it cannot find, throwing a
 * NullPointerException that carries that id's resource name. Only bind calls the private
 * constructor, and only after all thirteen lookups succeed, so every field of a returned binding
 * is non-null and fixed for its lifetime.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ViewDigitalDetailContentsInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout. bind casts the root to that type just before
     * constructing.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout detailNormalContentsInfoActress;

    @NonNull
    public final RelativeLayout detailNormalContentsInfoContentType;

    /**
     * Unlike most fields here, this one and detailNormalContentsInfoMakerContainer are TableRows.
     * The view carrying this id in the layout must be a TableRow, or bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final TableRow detailNormalContentsInfoContentTypeContainer;

    @NonNull
    public final RelativeLayout detailNormalContentsInfoDeliveryBegin;

    @NonNull
    public final RelativeLayout detailNormalContentsInfoDirector;

    @NonNull
    public final RelativeLayout detailNormalContentsInfoGenre;

    /**
     * This is the single TableLayout among the bound views, and it is required like every other
     * field.
     */
    @NonNull
    public final TableLayout detailNormalContentsInfoInformationTable;

    @NonNull
    public final RelativeLayout detailNormalContentsInfoLabel;

    @NonNull
    public final RelativeLayout detailNormalContentsInfoMaker;

    @NonNull
    public final TableRow detailNormalContentsInfoMakerContainer;

    @NonNull
    public final RelativeLayout detailNormalContentsInfoPlayTime;

    @NonNull
    public final RelativeLayout detailNormalContentsInfoSeries;

    @NonNull
    public final RelativeLayout detailNormalContentsInfoSupportedDevices;

    /**
     * Ten of these parameters share the type RelativeLayout. Swapping two of them in a call still
     * compiles but stores the wrong views, so bind's argument order must match this list exactly.
     */
    private ViewDigitalDetailContentsInfoBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout detailNormalContentsInfoActress,
            @NonNull RelativeLayout detailNormalContentsInfoContentType,
            @NonNull TableRow detailNormalContentsInfoContentTypeContainer,
            @NonNull RelativeLayout detailNormalContentsInfoDeliveryBegin,
            @NonNull RelativeLayout detailNormalContentsInfoDirector,
            @NonNull RelativeLayout detailNormalContentsInfoGenre,
            @NonNull TableLayout detailNormalContentsInfoInformationTable,
            @NonNull RelativeLayout detailNormalContentsInfoLabel,
            @NonNull RelativeLayout detailNormalContentsInfoMaker,
            @NonNull TableRow detailNormalContentsInfoMakerContainer,
            @NonNull RelativeLayout detailNormalContentsInfoPlayTime,
            @NonNull RelativeLayout detailNormalContentsInfoSeries,
            @NonNull RelativeLayout detailNormalContentsInfoSupportedDevices) {
        this.rootView = rootView;
        this.detailNormalContentsInfoActress = detailNormalContentsInfoActress;
        this.detailNormalContentsInfoContentType = detailNormalContentsInfoContentType;
        this.detailNormalContentsInfoContentTypeContainer = detailNormalContentsInfoContentTypeContainer;
        this.detailNormalContentsInfoDeliveryBegin = detailNormalContentsInfoDeliveryBegin;
        this.detailNormalContentsInfoDirector = detailNormalContentsInfoDirector;
        this.detailNormalContentsInfoGenre = detailNormalContentsInfoGenre;
        this.detailNormalContentsInfoInformationTable = detailNormalContentsInfoInformationTable;
        this.detailNormalContentsInfoLabel = detailNormalContentsInfoLabel;
        this.detailNormalContentsInfoMaker = detailNormalContentsInfoMaker;
        this.detailNormalContentsInfoMakerContainer = detailNormalContentsInfoMakerContainer;
        this.detailNormalContentsInfoPlayTime = detailNormalContentsInfoPlayTime;
        this.detailNormalContentsInfoSeries = detailNormalContentsInfoSeries;
        this.detailNormalContentsInfoSupportedDevices = detailNormalContentsInfoSupportedDevices;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDigitalDetailContentsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the root without parent-supplied
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDigitalDetailContentsInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false, so inflate returns this layout's root rather than the
        // parent. A given parent only supplies LayoutParams here.
        View root = inflater.inflate(R.layout.view_digital_detail_contents_info, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDigitalDetailContentsInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup writes its id before searching. A null result breaks out of this block with
        // id naming the failed view, while success returns from inside, so the lines after the
        // block handle only a missing view.
        missingId: {
            id = R.id.detail_normal_contents_info_actress;
            RelativeLayout detailNormalContentsInfoActress = ViewBindings.findChildViewById(rootView, id);
            if (detailNormalContentsInfoActress == null) {
                break missingId;
            }

            id = R.id.detail_normal_contents_info_content_type;
            RelativeLayout detailNormalContentsInfoContentType = ViewBindings.findChildViewById(rootView, id);
            if (detailNormalContentsInfoContentType == null) {
                break missingId;
            }

            id = R.id.detail_normal_contents_info_content_type_container;
            // The result type is inferred from this TableRow variable. A view with this id of any
            // other class throws a ClassCastException instead of reaching the null check.
            TableRow detailNormalContentsInfoContentTypeContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailNormalContentsInfoContentTypeContainer == null) {
                break missingId;
            }

            id = R.id.detail_normal_contents_info_delivery_begin;
            RelativeLayout detailNormalContentsInfoDeliveryBegin = ViewBindings.findChildViewById(rootView, id);
            if (detailNormalContentsInfoDeliveryBegin == null) {
                break missingId;
            }

            id = R.id.detail_normal_contents_info_director;
            RelativeLayout detailNormalContentsInfoDirector = ViewBindings.findChildViewById(rootView, id);
            if (detailNormalContentsInfoDirector == null) {
                break missingId;
            }

            id = R.id.detail_normal_contents_info_genre;
            RelativeLayout detailNormalContentsInfoGenre = ViewBindings.findChildViewById(rootView, id);
            if (detailNormalContentsInfoGenre == null) {
                break missingId;
            }

            id = R.id.detail_normal_contents_info_information_table;
            TableLayout detailNormalContentsInfoInformationTable = ViewBindings.findChildViewById(rootView, id);
            if (detailNormalContentsInfoInformationTable == null) {
                break missingId;
            }

            id = R.id.detail_normal_contents_info_label;
            RelativeLayout detailNormalContentsInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (detailNormalContentsInfoLabel == null) {
                break missingId;
            }

            id = R.id.detail_normal_contents_info_maker;
            RelativeLayout detailNormalContentsInfoMaker = ViewBindings.findChildViewById(rootView, id);
            if (detailNormalContentsInfoMaker == null) {
                break missingId;
            }

            id = R.id.detail_normal_contents_info_maker_container;
            TableRow detailNormalContentsInfoMakerContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailNormalContentsInfoMakerContainer == null) {
                break missingId;
            }

            id = R.id.detail_normal_contents_info_play_time;
            RelativeLayout detailNormalContentsInfoPlayTime = ViewBindings.findChildViewById(rootView, id);
            if (detailNormalContentsInfoPlayTime == null) {
                break missingId;
            }

            id = R.id.detail_normal_contents_info_series;
            RelativeLayout detailNormalContentsInfoSeries = ViewBindings.findChildViewById(rootView, id);
            if (detailNormalContentsInfoSeries == null) {
                break missingId;
            }

            id = R.id.detail_normal_contents_info_supported_devices;
            RelativeLayout detailNormalContentsInfoSupportedDevices = ViewBindings.findChildViewById(rootView, id);
            if (detailNormalContentsInfoSupportedDevices == null) {
                break missingId;
            }

            // This cast to LinearLayout throws a ClassCastException for any other root type. The
            // arguments follow the constructor's parameter order one to one.
            return new ViewDigitalDetailContentsInfoBinding((LinearLayout) rootView,
                    detailNormalContentsInfoActress, detailNormalContentsInfoContentType,
                    detailNormalContentsInfoContentTypeContainer, detailNormalContentsInfoDeliveryBegin,
                    detailNormalContentsInfoDirector, detailNormalContentsInfoGenre,
                    detailNormalContentsInfoInformationTable, detailNormalContentsInfoLabel,
                    detailNormalContentsInfoMaker, detailNormalContentsInfoMakerContainer,
                    detailNormalContentsInfoPlayTime, detailNormalContentsInfoSeries,
                    detailNormalContentsInfoSupportedDevices);
        }
        // For example, if the layout lacks only detail_normal_contents_info_series, eleven lookups
        // succeed and the twelfth breaks out. id then holds
        // R.id.detail_normal_contents_info_series, and the message ends in
        // package:id/detail_normal_contents_info_series.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches this exception. Because inflate returns bind's result directly,
        // callers of inflate receive it too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
