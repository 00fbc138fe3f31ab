/*
 * Binds a layout whose root is a LinearLayout containing a table of rows named content type,
 * device, director, label, maker, series, start, time, genre and actress, plus a button, an arrow
 * and a title. inflate loads the layout and passes its root to bind. bind resolves twenty-one
 * child views in a fixed sequence and stops at the first missing one with a NullPointerException
 * naming its id. When every lookup succeeds, the views and the root go into a final holder whose
 * public fields callers read directly. The root is stored twice, as rootView and as
 * digitalDetailInformationContainer.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

/**
 * Every field is final and assigned once by the private constructor. bind is the only caller, so
 * an instance exists only with all twenty-one lookups satisfied.
 */
public final class ListitemDigitalDetailItemInformationBinding implements ViewBinding {
    /**
     * The inflated root LinearLayout returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Looked up first, so when it is absent the error names this id before any other view is
     * checked.
     */
    @NonNull
    public final LinearLayout digitalDetailInformationButton;
    /**
     * Same object as rootView, because bind reuses the root cast instead of searching for a child.
     */
    @NonNull
    public final LinearLayout digitalDetailInformationContainer;
    /**
     * Actress, genre and series have only a RelativeLayout field with no TableRow partner. Content
     * type, device, director, label, maker, start and time each come as a RelativeLayout plus a
     * TableRow field ending in Container.
     */
    @NonNull
    public final RelativeLayout digitalDetailItemInformationActress;
    @NonNull
    public final ImageView digitalDetailItemInformationArrow;
    @NonNull
    public final RelativeLayout digitalDetailItemInformationContentType;
    /**
     * Each Container field is a TableRow found by its own id, separate from the RelativeLayout of
     * the same name. Both views must exist for bind to succeed.
     */
    @NonNull
    public final TableRow digitalDetailItemInformationContentTypeContainer;
    @NonNull
    public final RelativeLayout digitalDetailItemInformationDevice;
    @NonNull
    public final TableRow digitalDetailItemInformationDeviceContainer;
    @NonNull
    public final RelativeLayout digitalDetailItemInformationDirector;
    @NonNull
    public final TableRow digitalDetailItemInformationDirectorContainer;
    @NonNull
    public final RelativeLayout digitalDetailItemInformationGenre;
    @NonNull
    public final RelativeLayout digitalDetailItemInformationLabel;
    @NonNull
    public final TableRow digitalDetailItemInformationLabelContainer;
    @NonNull
    public final RelativeLayout digitalDetailItemInformationMaker;
    @NonNull
    public final TableRow digitalDetailItemInformationMakerContainer;
    @NonNull
    public final RelativeLayout digitalDetailItemInformationSeries;
    @NonNull
    public final RelativeLayout digitalDetailItemInformationStart;
    @NonNull
    public final TableRow digitalDetailItemInformationStartContainer;
    /**
     * bind looks up the TableLayout and the TableRows independently and never checks how they
     * nest; each only has to exist somewhere below the root.
     */
    @NonNull
    public final TableLayout digitalDetailItemInformationTable;
    @NonNull
    public final RelativeLayout digitalDetailItemInformationTime;
    @NonNull
    public final TableRow digitalDetailItemInformationTimeContainer;
    /**
     * Looked up last, so it is the id reported only when every other view was found.
     */
    @NonNull
    public final TextView digitalDetailItemInformationTitle;

    /**
     * Stores the references without checks. Its parameter order matches the lookup order in bind,
     * with the root inserted as the first and third arguments.
     */
    private ListitemDigitalDetailItemInformationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout digitalDetailInformationButton, @NonNull LinearLayout digitalDetailInformationContainer, @NonNull RelativeLayout digitalDetailItemInformationActress, @NonNull ImageView digitalDetailItemInformationArrow, @NonNull RelativeLayout digitalDetailItemInformationContentType, @NonNull TableRow digitalDetailItemInformationContentTypeContainer, @NonNull RelativeLayout digitalDetailItemInformationDevice, @NonNull TableRow digitalDetailItemInformationDeviceContainer, @NonNull RelativeLayout digitalDetailItemInformationDirector, @NonNull TableRow digitalDetailItemInformationDirectorContainer, @NonNull RelativeLayout digitalDetailItemInformationGenre, @NonNull RelativeLayout digitalDetailItemInformationLabel, @NonNull TableRow digitalDetailItemInformationLabelContainer, @NonNull RelativeLayout digitalDetailItemInformationMaker, @NonNull TableRow digitalDetailItemInformationMakerContainer, @NonNull RelativeLayout digitalDetailItemInformationSeries, @NonNull RelativeLayout digitalDetailItemInformationStart, @NonNull TableRow digitalDetailItemInformationStartContainer, @NonNull TableLayout digitalDetailItemInformationTable, @NonNull RelativeLayout digitalDetailItemInformationTime, @NonNull TableRow digitalDetailItemInformationTimeContainer, @NonNull TextView digitalDetailItemInformationTitle) {
        this.rootView = rootView;
        this.digitalDetailInformationButton = digitalDetailInformationButton;
        this.digitalDetailInformationContainer = digitalDetailInformationContainer;
        this.digitalDetailItemInformationActress = digitalDetailItemInformationActress;
        this.digitalDetailItemInformationArrow = digitalDetailItemInformationArrow;
        this.digitalDetailItemInformationContentType = digitalDetailItemInformationContentType;
        this.digitalDetailItemInformationContentTypeContainer = digitalDetailItemInformationContentTypeContainer;
        this.digitalDetailItemInformationDevice = digitalDetailItemInformationDevice;
        this.digitalDetailItemInformationDeviceContainer = digitalDetailItemInformationDeviceContainer;
        this.digitalDetailItemInformationDirector = digitalDetailItemInformationDirector;
        this.digitalDetailItemInformationDirectorContainer = digitalDetailItemInformationDirectorContainer;
        this.digitalDetailItemInformationGenre = digitalDetailItemInformationGenre;
        this.digitalDetailItemInformationLabel = digitalDetailItemInformationLabel;
        this.digitalDetailItemInformationLabelContainer = digitalDetailItemInformationLabelContainer;
        this.digitalDetailItemInformationMaker = digitalDetailItemInformationMaker;
        this.digitalDetailItemInformationMakerContainer = digitalDetailItemInformationMakerContainer;
        this.digitalDetailItemInformationSeries = digitalDetailItemInformationSeries;
        this.digitalDetailItemInformationStart = digitalDetailItemInformationStart;
        this.digitalDetailItemInformationStartContainer = digitalDetailItemInformationStartContainer;
        this.digitalDetailItemInformationTable = digitalDetailItemInformationTable;
        this.digitalDetailItemInformationTime = digitalDetailItemInformationTime;
        this.digitalDetailItemInformationTimeContainer = digitalDetailItemInformationTimeContainer;
        this.digitalDetailItemInformationTitle = digitalDetailItemInformationTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemDigitalDetailItemInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemDigitalDetailItemInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even with a parent, so the parent only shapes the layout
        // params. Attaching happens through addView below, which keeps the returned root as this
        // layout's own top view.
        View root = inflater.inflate(R.layout.listitem_digital_detail_item_information, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, not the parent, so its LinearLayout cast applies to
        // this layout's top view.
        return bind(root);
    }

    @NonNull
    public static ListitemDigitalDetailItemInformationBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a failure it still holds the id that came
        // back null, and the throw reports that view.
        int id = R.id.digital_detail_information_button;
        // findChildViewById searches below the root and returns null instead of throwing when the
        // id is absent. Each cast assumes the view type this layout uses for that id, and a
        // different type fails with ClassCastException.
        LinearLayout digitalDetailInformationButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (digitalDetailInformationButton != null) {
            // The root cast comes after the button check. If the button is missing, bind throws
            // before the cast, so a wrong root type is reported only when the button exists.
            LinearLayout digital_detail_information_container = (LinearLayout) rootView;
            id = R.id.digital_detail_item_information_actress;
            // Actress has no TableRow lookup, so the next check goes straight to the arrow.
            RelativeLayout digitalDetailItemInformationActress = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailItemInformationActress != null) {
                id = R.id.digital_detail_item_information_arrow;
                ImageView digitalDetailItemInformationArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (digitalDetailItemInformationArrow != null) {
                    id = R.id.digital_detail_item_information_content_type;
                    RelativeLayout digitalDetailItemInformationContentType = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (digitalDetailItemInformationContentType != null) {
                        id = R.id.digital_detail_item_information_content_type_container;
                        // A RelativeLayout and its TableRow container are checked back to back. A
                        // layout missing only the row still fails here, with the
                        // content_type_container id in the message.
                        TableRow digitalDetailItemInformationContentTypeContainer = (TableRow) ViewBindings.findChildViewById(rootView, id);
                        if (digitalDetailItemInformationContentTypeContainer != null) {
                            id = R.id.digital_detail_item_information_device;
                            RelativeLayout digitalDetailItemInformationDevice = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (digitalDetailItemInformationDevice != null) {
                                id = R.id.digital_detail_item_information_device_container;
                                TableRow digitalDetailItemInformationDeviceContainer = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                if (digitalDetailItemInformationDeviceContainer != null) {
                                    id = R.id.digital_detail_item_information_director;
                                    RelativeLayout digitalDetailItemInformationDirector = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (digitalDetailItemInformationDirector != null) {
                                        id = R.id.digital_detail_item_information_director_container;
                                        TableRow digitalDetailItemInformationDirectorContainer = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                        if (digitalDetailItemInformationDirectorContainer != null) {
                                            id = R.id.digital_detail_item_information_genre;
                                            // Genre, like actress and series, is a lone
                                            // RelativeLayout with no container lookup after it.
                                            RelativeLayout digitalDetailItemInformationGenre = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (digitalDetailItemInformationGenre != null) {
                                                id = R.id.digital_detail_item_information_label;
                                                RelativeLayout digitalDetailItemInformationLabel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (digitalDetailItemInformationLabel != null) {
                                                    id = R.id.digital_detail_item_information_label_container;
                                                    TableRow digitalDetailItemInformationLabelContainer = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                                    if (digitalDetailItemInformationLabelContainer != null) {
                                                        id = R.id.digital_detail_item_information_maker;
                                                        RelativeLayout digitalDetailItemInformationMaker = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (digitalDetailItemInformationMaker != null) {
                                                            id = R.id.digital_detail_item_information_maker_container;
                                                            TableRow digitalDetailItemInformationMakerContainer = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                                            if (digitalDetailItemInformationMakerContainer != null) {
                                                                id = R.id.digital_detail_item_information_series;
                                                                // Series is checked without a container, then the
                                                                // start pair follows.
                                                                RelativeLayout digitalDetailItemInformationSeries = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (digitalDetailItemInformationSeries != null) {
                                                                    id = R.id.digital_detail_item_information_start;
                                                                    RelativeLayout digitalDetailItemInformationStart = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (digitalDetailItemInformationStart != null) {
                                                                        id = R.id.digital_detail_item_information_start_container;
                                                                        TableRow digitalDetailItemInformationStartContainer = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                                                        if (digitalDetailItemInformationStartContainer != null) {
                                                                            id = R.id.digital_detail_item_information_table;
                                                                            // The table is checked after all the rows it may
                                                                            // hold, so a missing table is reported only when
                                                                            // every earlier row was present.
                                                                            TableLayout digitalDetailItemInformationTable = (TableLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (digitalDetailItemInformationTable != null) {
                                                                                id = R.id.digital_detail_item_information_time;
                                                                                RelativeLayout digitalDetailItemInformationTime = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (digitalDetailItemInformationTime != null) {
                                                                                    id = R.id.digital_detail_item_information_time_container;
                                                                                    TableRow digitalDetailItemInformationTimeContainer = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (digitalDetailItemInformationTimeContainer != null) {
                                                                                        id = R.id.digital_detail_item_information_title;
                                                                                        // Final lookup. If everything but the title is
                                                                                        // present, bind makes all twenty-one lookups and
                                                                                        // throws with id set to
                                                                                        // digital_detail_item_information_title.
                                                                                        TextView digitalDetailItemInformationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (digitalDetailItemInformationTitle != null) {
                                                                                            // The root goes in as both rootView and the
                                                                                            // container, followed by the twenty-one found views
                                                                                            // in lookup order.
                                                                                            ListitemDigitalDetailItemInformationBinding listitemDigitalDetailItemInformationBinding = new ListitemDigitalDetailItemInformationBinding(digital_detail_information_container, digitalDetailInformationButton, digital_detail_information_container, digitalDetailItemInformationActress, digitalDetailItemInformationArrow, digitalDetailItemInformationContentType, digitalDetailItemInformationContentTypeContainer, digitalDetailItemInformationDevice, digitalDetailItemInformationDeviceContainer, digitalDetailItemInformationDirector, digitalDetailItemInformationDirectorContainer, digitalDetailItemInformationGenre, digitalDetailItemInformationLabel, digitalDetailItemInformationLabelContainer, digitalDetailItemInformationMaker, digitalDetailItemInformationMakerContainer, digitalDetailItemInformationSeries, digitalDetailItemInformationStart, digitalDetailItemInformationStartContainer, digitalDetailItemInformationTable, digitalDetailItemInformationTime, digitalDetailItemInformationTimeContainer, digitalDetailItemInformationTitle);
                                                                                            return listitemDigitalDetailItemInformationBinding;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed lookup. getResourceName turns the int id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
