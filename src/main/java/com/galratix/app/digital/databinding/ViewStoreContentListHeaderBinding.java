/*
 * Binds the view_store_content_list_header layout, rooted at a LinearLayout, to sixteen typed
 * fields so callers reach each child view directly. The two inflate overloads build the tree
 * detached, optionally add it to a parent, and pass the root to bind. bind looks up the sixteen
 * ids one after another in a single nested chain. Reaching the innermost level means all were
 * found and the constructor runs, while any miss exits to a shared throw that names the missing
 * id. Fields are final and set only by the private constructor, so a binding never changes which
 * views it points to.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.banner.BannerView;

public final class ViewStoreContentListHeaderBinding implements ViewBinding {
    /**
     * Returned by getRoot and typed LinearLayout because bind casts the passed root to that class
     * before constructing.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the BannerView class, and the generic lookup in bind checks this type at the
     * assignment. A view of a different class under R.id.bannerView therefore throws
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final BannerView bannerView;

    @NonNull
    public final ImageView calendarButton;

    @NonNull
    public final RelativeLayout contentListNarrowSearchBaseView;

    @NonNull
    public final TextView contentsListTitle;

    /**
     * Declared as plain View, so any widget class under R.id.empty_sub_navigation satisfies the
     * lookup. Only its presence is checked.
     */
    @NonNull
    public final View emptySubNavigation;

    @NonNull
    public final TextView listNoContentText;

    @NonNull
    public final Button nextDayButton;

    @NonNull
    public final Button previousDayButton;

    @NonNull
    public final LinearLayout storeListChoiceDateAreaLayout;

    /**
     * Typed RelativeLayout, while storeListDateAreaLayout is a LinearLayout. bind enforces each
     * declared type separately at its own lookup.
     */
    @NonNull
    public final RelativeLayout storeListDateArea;

    @NonNull
    public final LinearLayout storeListDateAreaLayout;

    @NonNull
    public final TextView storeListDateFormat;

    @NonNull
    public final TextView storeListDateOfReleaseFormat;

    @NonNull
    public final LinearLayout storeListDeliveryAreaLayout;

    @NonNull
    public final TextView storeListWarningChangeOfScheduleFormat;

    @NonNull
    public final Button todayButton;

    private ViewStoreContentListHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull BannerView bannerView,
            @NonNull ImageView calendarButton,
            @NonNull RelativeLayout contentListNarrowSearchBaseView,
            @NonNull TextView contentsListTitle,
            @NonNull View emptySubNavigation,
            @NonNull TextView listNoContentText,
            @NonNull Button nextDayButton,
            @NonNull Button previousDayButton,
            @NonNull LinearLayout storeListChoiceDateAreaLayout,
            @NonNull RelativeLayout storeListDateArea,
            @NonNull LinearLayout storeListDateAreaLayout,
            @NonNull TextView storeListDateFormat,
            @NonNull TextView storeListDateOfReleaseFormat,
            @NonNull LinearLayout storeListDeliveryAreaLayout,
            @NonNull TextView storeListWarningChangeOfScheduleFormat,
            @NonNull Button todayButton) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.calendarButton = calendarButton;
        this.contentListNarrowSearchBaseView = contentListNarrowSearchBaseView;
        this.contentsListTitle = contentsListTitle;
        this.emptySubNavigation = emptySubNavigation;
        this.listNoContentText = listNoContentText;
        this.nextDayButton = nextDayButton;
        this.previousDayButton = previousDayButton;
        this.storeListChoiceDateAreaLayout = storeListChoiceDateAreaLayout;
        this.storeListDateArea = storeListDateArea;
        this.storeListDateAreaLayout = storeListDateAreaLayout;
        this.storeListDateFormat = storeListDateFormat;
        this.storeListDateOfReleaseFormat = storeListDateOfReleaseFormat;
        this.storeListDeliveryAreaLayout = storeListDeliveryAreaLayout;
        this.storeListWarningChangeOfScheduleFormat = storeListWarningChangeOfScheduleFormat;
        this.todayButton = todayButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with a null parent and no attach, so the returned root has no parent and
     * gets only the layout params inflation produces without one.
     */
    @NonNull
    public static ViewStoreContentListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStoreContentListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is always done separately through addView, so inflation is the same in both
        // cases. A true attachToParent needs a non-null parent, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.view_store_content_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a root inflated elsewhere, as long as it is a LinearLayout containing all
     * sixteen ids. Otherwise it throws instead of returning a partial binding.
     */
    @NonNull
    public static ViewStoreContentListHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed check leave with break missingId and share the single
        // error path after it.
        missingId:
        {
            // Lookup order matters only for errors. With both bannerView and today_button absent,
            // this first check fails, and the message names bannerView.
            id = R.id.bannerView;
            BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView != null) {
                id = R.id.calendar_button;
                ImageView calendarButton = ViewBindings.findChildViewById(rootView, id);
                if (calendarButton != null) {
                    id = R.id.content_list_narrow_search_base_view;
                    RelativeLayout contentListNarrowSearchBaseView = ViewBindings.findChildViewById(rootView, id);
                    if (contentListNarrowSearchBaseView != null) {
                        id = R.id.contents_list_title;
                        TextView contentsListTitle = ViewBindings.findChildViewById(rootView, id);
                        if (contentsListTitle != null) {
                            id = R.id.empty_sub_navigation;
                            View emptySubNavigation = ViewBindings.findChildViewById(rootView, id);
                            if (emptySubNavigation != null) {
                                id = R.id.list_no_content_text;
                                TextView listNoContentText = ViewBindings.findChildViewById(rootView, id);
                                if (listNoContentText != null) {
                                    id = R.id.next_day_button;
                                    Button nextDayButton = ViewBindings.findChildViewById(rootView, id);
                                    if (nextDayButton != null) {
                                        id = R.id.previous_day_button;
                                        Button previousDayButton = ViewBindings.findChildViewById(rootView, id);
                                        if (previousDayButton != null) {
                                            // store_list_choice_date_area_layout,
                                            // store_list_date_area and store_list_date_area_layout
                                            // are three separate ids. Each one is required and
                                            // checked on its own.
                                            id = R.id.store_list_choice_date_area_layout;
                                            LinearLayout storeListChoiceDateAreaLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (storeListChoiceDateAreaLayout != null) {
                                                id = R.id.store_list_date_area;
                                                RelativeLayout storeListDateArea = ViewBindings.findChildViewById(rootView, id);
                                                if (storeListDateArea != null) {
                                                    id = R.id.store_list_date_area_layout;
                                                    LinearLayout storeListDateAreaLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (storeListDateAreaLayout != null) {
                                                        id = R.id.store_list_date_format;
                                                        TextView storeListDateFormat = ViewBindings.findChildViewById(rootView, id);
                                                        if (storeListDateFormat != null) {
                                                            id = R.id.store_list_date_of_release_format;
                                                            TextView storeListDateOfReleaseFormat = ViewBindings.findChildViewById(rootView, id);
                                                            if (storeListDateOfReleaseFormat != null) {
                                                                id = R.id.store_list_delivery_area_layout;
                                                                LinearLayout storeListDeliveryAreaLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (storeListDeliveryAreaLayout != null) {
                                                                    id = R.id.store_list_warning_change_of_schedule_format;
                                                                    TextView storeListWarningChangeOfScheduleFormat = ViewBindings.findChildViewById(rootView, id);
                                                                    if (storeListWarningChangeOfScheduleFormat != null) {
                                                                        id = R.id.today_button;
                                                                        Button todayButton = ViewBindings.findChildViewById(rootView, id);
                                                                        // When only this last check fails, control drops out
                                                                        // of the three enclosing ifs, which have no break of
                                                                        // their own, and reaches the break after them with
                                                                        // id still R.id.today_button.
                                                                        if (todayButton != null) {
                                                                            // This cast is what rejects a root that is not a
                                                                            // LinearLayout. It runs only after all sixteen
                                                                            // lookups succeed.
                                                                            return new ViewStoreContentListHeaderBinding((LinearLayout) rootView,
                                                                                    bannerView,
                                                                                    calendarButton,
                                                                                    contentListNarrowSearchBaseView,
                                                                                    contentsListTitle,
                                                                                    emptySubNavigation,
                                                                                    listNoContentText,
                                                                                    nextDayButton,
                                                                                    previousDayButton,
                                                                                    storeListChoiceDateAreaLayout,
                                                                                    storeListDateArea,
                                                                                    storeListDateAreaLayout,
                                                                                    storeListDateFormat,
                                                                                    storeListDateOfReleaseFormat,
                                                                                    storeListDeliveryAreaLayout,
                                                                                    storeListWarningChangeOfScheduleFormat,
                                                                                    todayButton);
                                                                        }
                                                                    }
                                                                }
                                                                // Shared exit reached when the delivery area layout
                                                                // lookup, or either of the two after it, returned
                                                                // null. id tells which one.
                                                                break missingId;
                                                            }
                                                            break missingId;
                                                        }
                                                        break missingId;
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            // Reached only when the very first lookup, bannerView, returned null.
            break missingId;
        }
        // Example: with every view present except R.id.next_day_button, six lookups succeed and
        // the seventh fails. id is left at R.id.next_day_button, and the exception text ends with
        // its full package:type/entry name.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
