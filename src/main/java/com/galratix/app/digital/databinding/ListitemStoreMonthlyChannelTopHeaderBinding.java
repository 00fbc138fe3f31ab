/*
 * Holds typed references to the child views of the listitem_store_monthly_channel_top_header
 * layout, whose root must be a LinearLayout, so a list adapter can fill the header without
 * repeated lookups. Instances come from inflate, which inflates the layout and hands the result to
 * bind, or from bind called directly on a view that is already inflated. bind is the only caller
 * of the private constructor. It checks every required child in a fixed order and either returns a
 * binding in which each looked-up view is non-null or throws on the first absent id. The four
 * deal-point slots are wrapped in PartsStoreMonthlyChannelTopDealsPointBinding objects during that
 * same pass.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.loader.ImageViewLoader;

/**
 * Every public field is final and assigned once in the constructor, so a binding belongs to the
 * single view tree it was built from. Showing a different tree means calling bind or inflate
 * again, not updating this object.
 */
public final class ListitemStoreMonthlyChannelTopHeaderBinding implements ViewBinding {
    /**
     * Holds the same object that bind received, cast to LinearLayout only after all children were
     * found, and exposed through getRoot.
     */
    private final LinearLayout rootView;
    public final TextView storeMonthlyAll;
    public final TextView storeMonthlyAllCount;
    public final TextView storeMonthlyAllCountFormat;
    public final Button storeMonthlyChannelTopAdmissionButton;
    /**
     * Typed as ImageViewLoader, so the layout must declare that class, or a subclass, under this
     * id. A plain ImageView there would fail in bind with a ClassCastException rather than with
     * the missing-view exception.
     */
    public final ImageViewLoader storeMonthlyChannelTopBannerImage;
    public final TextView storeMonthlyChannelTopCampaignPrice;
    public final TextView storeMonthlyChannelTopContentCount;
    /**
     * The four deal-point slots share one nested binding type, but each wraps the subtree found
     * under its own id, from store_monthly_channel_top_deals_point_1 to _4. They are separate
     * objects in that fixed order.
     */
    public final PartsStoreMonthlyChannelTopDealsPointBinding storeMonthlyChannelTopDealsPoint1;
    public final PartsStoreMonthlyChannelTopDealsPointBinding storeMonthlyChannelTopDealsPoint2;
    public final PartsStoreMonthlyChannelTopDealsPointBinding storeMonthlyChannelTopDealsPoint3;
    public final PartsStoreMonthlyChannelTopDealsPointBinding storeMonthlyChannelTopDealsPoint4;
    public final ImageViewLoader storeMonthlyChannelTopHeaderImage;
    public final TextView storeMonthlyChannelTopPrice;
    /**
     * Declared as a LinearLayout, so bind casts the view under
     * store_monthly_channel_top_search_menu_layout to that class.
     */
    public final LinearLayout storeMonthlyChannelTopSearchMenuLayout;
    public final TextView storeMonthlyChannelTopSearchMenuTitle;
    public final ImageView storeMonthlyChannelTopShowAllContent;
    public final TextView storeMonthlySlash;
    public final TextView storeMonthlyUpdate;
    public final TextView storeMonthlyUpdateAbout;
    public final TextView storeMonthlyUpdateCountFormat;

    /**
     * Private, so bind is the only way to build an instance and its presence checks cannot be
     * skipped. Parameters follow the field order and the lookup order in bind, so adding a view to
     * the layout's required set means touching the field, this signature, the lookup chain and the
     * final call.
     */
    private ListitemStoreMonthlyChannelTopHeaderBinding(LinearLayout rootView, TextView storeMonthlyAll, TextView storeMonthlyAllCount, TextView storeMonthlyAllCountFormat, Button storeMonthlyChannelTopAdmissionButton, ImageViewLoader storeMonthlyChannelTopBannerImage, TextView storeMonthlyChannelTopCampaignPrice, TextView storeMonthlyChannelTopContentCount, PartsStoreMonthlyChannelTopDealsPointBinding storeMonthlyChannelTopDealsPoint1, PartsStoreMonthlyChannelTopDealsPointBinding storeMonthlyChannelTopDealsPoint2, PartsStoreMonthlyChannelTopDealsPointBinding storeMonthlyChannelTopDealsPoint3, PartsStoreMonthlyChannelTopDealsPointBinding storeMonthlyChannelTopDealsPoint4, ImageViewLoader storeMonthlyChannelTopHeaderImage, TextView storeMonthlyChannelTopPrice, LinearLayout storeMonthlyChannelTopSearchMenuLayout, TextView storeMonthlyChannelTopSearchMenuTitle, ImageView storeMonthlyChannelTopShowAllContent, TextView storeMonthlySlash, TextView storeMonthlyUpdate, TextView storeMonthlyUpdateAbout, TextView storeMonthlyUpdateCountFormat) {
        this.rootView = rootView;
        this.storeMonthlyAll = storeMonthlyAll;
        this.storeMonthlyAllCount = storeMonthlyAllCount;
        this.storeMonthlyAllCountFormat = storeMonthlyAllCountFormat;
        this.storeMonthlyChannelTopAdmissionButton = storeMonthlyChannelTopAdmissionButton;
        this.storeMonthlyChannelTopBannerImage = storeMonthlyChannelTopBannerImage;
        this.storeMonthlyChannelTopCampaignPrice = storeMonthlyChannelTopCampaignPrice;
        this.storeMonthlyChannelTopContentCount = storeMonthlyChannelTopContentCount;
        this.storeMonthlyChannelTopDealsPoint1 = storeMonthlyChannelTopDealsPoint1;
        this.storeMonthlyChannelTopDealsPoint2 = storeMonthlyChannelTopDealsPoint2;
        this.storeMonthlyChannelTopDealsPoint3 = storeMonthlyChannelTopDealsPoint3;
        this.storeMonthlyChannelTopDealsPoint4 = storeMonthlyChannelTopDealsPoint4;
        this.storeMonthlyChannelTopHeaderImage = storeMonthlyChannelTopHeaderImage;
        this.storeMonthlyChannelTopPrice = storeMonthlyChannelTopPrice;
        this.storeMonthlyChannelTopSearchMenuLayout = storeMonthlyChannelTopSearchMenuLayout;
        this.storeMonthlyChannelTopSearchMenuTitle = storeMonthlyChannelTopSearchMenuTitle;
        this.storeMonthlyChannelTopShowAllContent = storeMonthlyChannelTopShowAllContent;
        this.storeMonthlySlash = storeMonthlySlash;
        this.storeMonthlyUpdate = storeMonthlyUpdate;
        this.storeMonthlyUpdateAbout = storeMonthlyUpdateAbout;
        this.storeMonthlyUpdateCountFormat = storeMonthlyUpdateCountFormat;
    }

    /**
     * The override narrows the return type from View to LinearLayout, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root element's layout_ attributes are not turned into layout
     * parameters and the view is left unattached. The caller must add it to a container itself.
     */
    public static ListitemStoreMonthlyChannelTopHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets attach set to false, so parent only supplies layout parameters for
     * the root. Attachment, when requested, is done separately with addView, which means
     * attachToParent true requires a non-null parent.
     */
    public static ListitemStoreMonthlyChannelTopHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_store_monthly_channel_top_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView. If a required child is absent, the exception is thrown
        // when root has already been added to parent.
        return bind(root);
    }

    /**
     * Checks the twenty required children one by one, descending one nested else branch per view
     * found, and builds the binding only in the innermost branch. Any null lookup skips every
     * later check and falls through to the throw at the end.
     */
    public static ListitemStoreMonthlyChannelTopHeaderBinding bind(View rootView) {
        // Assigned on every branch that does not return, so it is definitely assigned when control
        // reaches the throw. It only ever holds the first absent id, because later ids are never
        // looked up.
        int missingId;
        // A single id variable is reused for each lookup, so every failing branch copies exactly
        // the id it was checking into missingId.
        int id = R.id.store_monthly_all;
        // ViewBindings.findChildViewById searches the views below rootView, not rootView itself,
        // so an id on the root element does not satisfy this check. A rootView that is not a
        // ViewGroup yields null here and ends up in the throw.
        TextView storeMonthlyAll = ViewBindings.findChildViewById(rootView, id);
        if (storeMonthlyAll == null) {
            missingId = id;
        } else {
            id = R.id.store_monthly_all_count;
            TextView storeMonthlyAllCount = ViewBindings.findChildViewById(rootView, id);
            if (storeMonthlyAllCount == null) {
                missingId = id;
            } else {
                id = R.id.store_monthly_all_count_format;
                TextView storeMonthlyAllCountFormat = ViewBindings.findChildViewById(rootView, id);
                if (storeMonthlyAllCountFormat == null) {
                    missingId = id;
                } else {
                    id = R.id.store_monthly_channel_top_admission_button;
                    // The explicit cast fixes the generic return type. A view of another class
                    // under this id raises ClassCastException at this point instead of being
                    // reported as missing.
                    Button storeMonthlyChannelTopAdmissionButton = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (storeMonthlyChannelTopAdmissionButton == null) {
                        missingId = id;
                    } else {
                        id = R.id.store_monthly_channel_top_banner_image;
                        ImageViewLoader storeMonthlyChannelTopBannerImage = (ImageViewLoader) ViewBindings.findChildViewById(rootView, id);
                        if (storeMonthlyChannelTopBannerImage == null) {
                            missingId = id;
                        } else {
                            id = R.id.store_monthly_channel_top_campaign_price;
                            TextView storeMonthlyChannelTopCampaignPrice = ViewBindings.findChildViewById(rootView, id);
                            if (storeMonthlyChannelTopCampaignPrice == null) {
                                missingId = id;
                            } else {
                                id = R.id.store_monthly_channel_top_content_count;
                                TextView storeMonthlyChannelTopContentCount = ViewBindings.findChildViewById(rootView, id);
                                if (storeMonthlyChannelTopContentCount == null) {
                                    missingId = id;
                                } else {
                                    id = R.id.store_monthly_channel_top_deals_point_1;
                                    // Only the slot's root view is needed here. It is passed
                                    // straight to
                                    // PartsStoreMonthlyChannelTopDealsPointBinding.bind before the
                                    // next id is checked, so anything that call throws also ends
                                    // the chain at this slot.
                                    View dealsPoint1Root = ViewBindings.findChildViewById(rootView, id);
                                    if (dealsPoint1Root == null) {
                                        missingId = id;
                                    } else {
                                        PartsStoreMonthlyChannelTopDealsPointBinding storeMonthlyChannelTopDealsPoint1 = PartsStoreMonthlyChannelTopDealsPointBinding.bind(dealsPoint1Root);
                                        // Slots 2 to 4 repeat the same find-then-wrap step, so
                                        // their order is fixed: slot 2 is never searched if slot 1
                                        // fails, in the lookup or in the nested bind.
                                        id = R.id.store_monthly_channel_top_deals_point_2;
                                        View dealsPoint2Root = ViewBindings.findChildViewById(rootView, id);
                                        if (dealsPoint2Root == null) {
                                            missingId = id;
                                        } else {
                                            PartsStoreMonthlyChannelTopDealsPointBinding storeMonthlyChannelTopDealsPoint2 = PartsStoreMonthlyChannelTopDealsPointBinding.bind(dealsPoint2Root);
                                            id = R.id.store_monthly_channel_top_deals_point_3;
                                            View dealsPoint3Root = ViewBindings.findChildViewById(rootView, id);
                                            if (dealsPoint3Root == null) {
                                                missingId = id;
                                            } else {
                                                PartsStoreMonthlyChannelTopDealsPointBinding storeMonthlyChannelTopDealsPoint3 = PartsStoreMonthlyChannelTopDealsPointBinding.bind(dealsPoint3Root);
                                                id = R.id.store_monthly_channel_top_deals_point_4;
                                                View dealsPoint4Root = ViewBindings.findChildViewById(rootView, id);
                                                if (dealsPoint4Root == null) {
                                                    missingId = id;
                                                } else {
                                                    PartsStoreMonthlyChannelTopDealsPointBinding storeMonthlyChannelTopDealsPoint4 = PartsStoreMonthlyChannelTopDealsPointBinding.bind(dealsPoint4Root);
                                                    // The header image is checked after all four
                                                    // deal-point slots, following the alphabetical order
                                                    // of the id names, not their position in the layout.
                                                    id = R.id.store_monthly_channel_top_header_image;
                                                    ImageViewLoader storeMonthlyChannelTopHeaderImage = (ImageViewLoader) ViewBindings.findChildViewById(rootView, id);
                                                    if (storeMonthlyChannelTopHeaderImage == null) {
                                                        missingId = id;
                                                    } else {
                                                        id = R.id.store_monthly_channel_top_price;
                                                        TextView storeMonthlyChannelTopPrice = ViewBindings.findChildViewById(rootView, id);
                                                        if (storeMonthlyChannelTopPrice == null) {
                                                            missingId = id;
                                                        } else {
                                                            id = R.id.store_monthly_channel_top_search_menu_layout;
                                                            LinearLayout storeMonthlyChannelTopSearchMenuLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (storeMonthlyChannelTopSearchMenuLayout == null) {
                                                                missingId = id;
                                                            } else {
                                                                id = R.id.store_monthly_channel_top_search_menu_title;
                                                                TextView storeMonthlyChannelTopSearchMenuTitle = ViewBindings.findChildViewById(rootView, id);
                                                                if (storeMonthlyChannelTopSearchMenuTitle == null) {
                                                                    missingId = id;
                                                                } else {
                                                                    id = R.id.store_monthly_channel_top_show_all_content;
                                                                    ImageView storeMonthlyChannelTopShowAllContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (storeMonthlyChannelTopShowAllContent == null) {
                                                                        missingId = id;
                                                                    } else {
                                                                        // The remaining five text and image lookups keep the
                                                                        // same pattern. Each one is reached only if every
                                                                        // earlier child was found.
                                                                        id = R.id.store_monthly_slash;
                                                                        TextView storeMonthlySlash = ViewBindings.findChildViewById(rootView, id);
                                                                        if (storeMonthlySlash == null) {
                                                                            missingId = id;
                                                                        } else {
                                                                            id = R.id.store_monthly_update;
                                                                            TextView storeMonthlyUpdate = ViewBindings.findChildViewById(rootView, id);
                                                                            if (storeMonthlyUpdate == null) {
                                                                                missingId = id;
                                                                            } else {
                                                                                id = R.id.store_monthly_update_about;
                                                                                TextView storeMonthlyUpdateAbout = ViewBindings.findChildViewById(rootView, id);
                                                                                if (storeMonthlyUpdateAbout == null) {
                                                                                    missingId = id;
                                                                                } else {
                                                                                    id = R.id.store_monthly_update_count_format;
                                                                                    TextView storeMonthlyUpdateCountFormat = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (storeMonthlyUpdateCountFormat == null) {
                                                                                        missingId = id;
                                                                                    } else {
                                                                                        // The root cast to LinearLayout happens only once
                                                                                        // all children were found, so a root of another
                                                                                        // class fails here with ClassCastException.
                                                                                        // Arguments line up one to one with the constructor
                                                                                        // parameters.
                                                                                        return new ListitemStoreMonthlyChannelTopHeaderBinding((LinearLayout) rootView, storeMonthlyAll, storeMonthlyAllCount, storeMonthlyAllCountFormat, storeMonthlyChannelTopAdmissionButton, storeMonthlyChannelTopBannerImage, storeMonthlyChannelTopCampaignPrice, storeMonthlyChannelTopContentCount, storeMonthlyChannelTopDealsPoint1, storeMonthlyChannelTopDealsPoint2, storeMonthlyChannelTopDealsPoint3, storeMonthlyChannelTopDealsPoint4, storeMonthlyChannelTopHeaderImage, storeMonthlyChannelTopPrice, storeMonthlyChannelTopSearchMenuLayout, storeMonthlyChannelTopSearchMenuTitle, storeMonthlyChannelTopShowAllContent, storeMonthlySlash, storeMonthlyUpdate, storeMonthlyUpdateAbout, storeMonthlyUpdateCountFormat);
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
        // Reached only after some lookup returned null. getResourceName turns the numeric id into
        // its package:type/entry form, so an absent store_monthly_all_count produces a message
        // ending in id/store_monthly_all_count.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly filled binding. Only the first missing id is named, even when several are absent,
        // so fixing one may reveal the next on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
