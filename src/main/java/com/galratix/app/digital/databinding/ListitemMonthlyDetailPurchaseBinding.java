/*
 * Gives callers typed, final references to the views of the listitem_monthly_detail_purchase
 * layout, so they need no lookups or casts of their own. Both inflate overloads inflate the layout
 * resource and pass its root to bind, which is the only route to an instance. bind resolves all 23
 * child views by ID and calls the private constructor only when every lookup succeeds. If any view
 * is absent it throws a NullPointerException naming the first missing ID, so a layout edit that
 * drops or renames an ID fails at bind time rather than at first use.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.detail.MonthlyDetailDeviceImpl;

/**
 * Binding implementation class of {@code listitem_monthly_detail_purchase} layout file
 */
public final class ListitemMonthlyDetailPurchaseBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts the root to LinearLayout, so the layout's top
     * element must be a LinearLayout or bind throws ClassCastException after every child lookup
     * has passed.
     */
    private final LinearLayout rootView;
    /**
     * Every public field is final and set once by the constructor, which bind reaches only with
     * non-null views, so callers can use these fields without null checks for the life of the
     * binding.
     */
    public final TextView campaignPrice;
    public final LinearLayout campaignPriceView;
    public final LinearLayout comingSoonContentLayout;
    public final TextView comingSoonDate;
    public final LinearLayout deviceTypesGuideView;
    public final LinearLayout deviceTypesNotAndroidView;
    public final LinearLayout deviceTypesView;
    public final Button digitalDetailExecPurchase;
    public final TextView howToWatch;
    public final TextView html5tvAttention;
    public final LinearLayout joinedView;
    public final TextView monthlyDetailDeviceNotes;
    public final TextView monthlyDetailDeviceSupportButton;
    public final LinearLayout monthlyDetailDeviceSupportLayout;
    public final TextView monthlyDetailGuideButton;
    public final Button monthlyDetailPlayButton;
    public final TextView monthlyDetailPlayTestButton;
    /**
     * The view with ID monthly_devie_list must really be a MonthlyDetailDeviceImpl;
     * findChildViewById returns whatever type the assignment asks for, so a mismatch in the layout
     * shows up as ClassCastException in bind, not as a missing-view error.
     */
    public final MonthlyDetailDeviceImpl monthlyDevieList;
    public final LinearLayout notJoinedView;
    public final TextView price;
    public final TextView priceCurrency;
    public final TextView priceTitle;
    public final LinearLayout priceView;
    /**
     * Private so instances come only from bind, which has already null-checked each argument;
     * adding a view means changing the field list, this signature and the call in bind together,
     * keeping the argument order aligned.
     */
    private ListitemMonthlyDetailPurchaseBinding(LinearLayout rootView, TextView campaignPrice,
            LinearLayout campaignPriceView, LinearLayout comingSoonContentLayout,
            TextView comingSoonDate, LinearLayout deviceTypesGuideView,
            LinearLayout deviceTypesNotAndroidView, LinearLayout deviceTypesView,
            Button digitalDetailExecPurchase, TextView howToWatch, TextView html5tvAttention,
            LinearLayout joinedView, TextView monthlyDetailDeviceNotes,
            TextView monthlyDetailDeviceSupportButton,
            LinearLayout monthlyDetailDeviceSupportLayout, TextView monthlyDetailGuideButton,
            Button monthlyDetailPlayButton, TextView monthlyDetailPlayTestButton,
            MonthlyDetailDeviceImpl monthlyDevieList, LinearLayout notJoinedView, TextView price,
            TextView priceCurrency, TextView priceTitle, LinearLayout priceView) {
        this.rootView = rootView;
        this.campaignPrice = campaignPrice;
        this.campaignPriceView = campaignPriceView;
        this.comingSoonContentLayout = comingSoonContentLayout;
        this.comingSoonDate = comingSoonDate;
        this.deviceTypesGuideView = deviceTypesGuideView;
        this.deviceTypesNotAndroidView = deviceTypesNotAndroidView;
        this.deviceTypesView = deviceTypesView;
        this.digitalDetailExecPurchase = digitalDetailExecPurchase;
        this.howToWatch = howToWatch;
        this.html5tvAttention = html5tvAttention;
        this.joinedView = joinedView;
        this.monthlyDetailDeviceNotes = monthlyDetailDeviceNotes;
        this.monthlyDetailDeviceSupportButton = monthlyDetailDeviceSupportButton;
        this.monthlyDetailDeviceSupportLayout = monthlyDetailDeviceSupportLayout;
        this.monthlyDetailGuideButton = monthlyDetailGuideButton;
        this.monthlyDetailPlayButton = monthlyDetailPlayButton;
        this.monthlyDetailPlayTestButton = monthlyDetailPlayTestButton;
        this.monthlyDevieList = monthlyDevieList;
        this.notJoinedView = notJoinedView;
        this.price = price;
        this.priceCurrency = priceCurrency;
        this.priceTitle = priceTitle;
        this.priceView = priceView;
    }

    /**
     * Returns the view bind received; for a binding from inflate this is the inflated item itself,
     * never the parent.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, layout_ attributes on the layout's top element have no parent to build
     * LayoutParams from, so the caller must supply them when adding the root.
     */
    public static ListitemMonthlyDetailPurchaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, addView
     * throws NullPointerException after the layout has been inflated.
     */
    public static ListitemMonthlyDetailPurchaseBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent still supplies
        // LayoutParams while LayoutInflater returns the item's own root instead of the parent,
        // which is the view bind needs.
        View root = inflater.inflate(R.layout.listitem_monthly_detail_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Reads only rootView and keeps no state, so binding the same tree twice yields two objects
     * holding the same view instances.
     */
    public static ListitemMonthlyDetailPurchaseBinding bind(View rootView) {
        // Look up each required view in order; break out with the ID of the first one missing.
        int id;
        // Every failed lookup jumps to the shared error path after this block; id is assigned
        // before each lookup, so after a break it still holds the ID that failed.
        missingId: {
            // Lookup order decides only the error message: if coming_soon_date and price are both
            // missing, the break happens at coming_soon_date, price is never looked up, and only
            // coming_soon_date is reported.
            id = R.id.campaign_price;
            TextView campaignPrice = ViewBindings.findChildViewById(rootView, id);
            if (campaignPrice == null) {
                break missingId;
            }

            id = R.id.campaign_price_view;
            LinearLayout campaignPriceView = ViewBindings.findChildViewById(rootView, id);
            if (campaignPriceView == null) {
                break missingId;
            }

            id = R.id.coming_soon_content_layout;
            LinearLayout comingSoonContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (comingSoonContentLayout == null) {
                break missingId;
            }

            id = R.id.coming_soon_date;
            TextView comingSoonDate = ViewBindings.findChildViewById(rootView, id);
            if (comingSoonDate == null) {
                break missingId;
            }

            id = R.id.device_types_guide_view;
            LinearLayout deviceTypesGuideView = ViewBindings.findChildViewById(rootView, id);
            if (deviceTypesGuideView == null) {
                break missingId;
            }

            id = R.id.device_types_not_android_view;
            LinearLayout deviceTypesNotAndroidView = ViewBindings.findChildViewById(rootView, id);
            if (deviceTypesNotAndroidView == null) {
                break missingId;
            }

            id = R.id.device_types_view;
            LinearLayout deviceTypesView = ViewBindings.findChildViewById(rootView, id);
            if (deviceTypesView == null) {
                break missingId;
            }

            id = R.id.digital_detail_exec_purchase;
            Button digitalDetailExecPurchase = ViewBindings.findChildViewById(rootView, id);
            if (digitalDetailExecPurchase == null) {
                break missingId;
            }

            id = R.id.how_to_watch;
            TextView howToWatch = ViewBindings.findChildViewById(rootView, id);
            if (howToWatch == null) {
                break missingId;
            }

            id = R.id.html5tv_attention;
            TextView html5tvAttention = ViewBindings.findChildViewById(rootView, id);
            if (html5tvAttention == null) {
                break missingId;
            }

            id = R.id.joined_view;
            LinearLayout joinedView = ViewBindings.findChildViewById(rootView, id);
            if (joinedView == null) {
                break missingId;
            }

            id = R.id.monthly_detail_device_notes;
            TextView monthlyDetailDeviceNotes = ViewBindings.findChildViewById(rootView, id);
            if (monthlyDetailDeviceNotes == null) {
                break missingId;
            }

            id = R.id.monthly_detail_device_support_button;
            TextView monthlyDetailDeviceSupportButton = ViewBindings.findChildViewById(rootView, id);
            if (monthlyDetailDeviceSupportButton == null) {
                break missingId;
            }

            id = R.id.monthly_detail_device_support_layout;
            LinearLayout monthlyDetailDeviceSupportLayout = ViewBindings.findChildViewById(rootView, id);
            if (monthlyDetailDeviceSupportLayout == null) {
                break missingId;
            }

            id = R.id.monthly_detail_guide_button;
            TextView monthlyDetailGuideButton = ViewBindings.findChildViewById(rootView, id);
            if (monthlyDetailGuideButton == null) {
                break missingId;
            }

            id = R.id.monthly_detail_play_button;
            Button monthlyDetailPlayButton = ViewBindings.findChildViewById(rootView, id);
            if (monthlyDetailPlayButton == null) {
                break missingId;
            }

            id = R.id.monthly_detail_play_test_button;
            TextView monthlyDetailPlayTestButton = ViewBindings.findChildViewById(rootView, id);
            if (monthlyDetailPlayTestButton == null) {
                break missingId;
            }

            id = R.id.monthly_devie_list;
            MonthlyDetailDeviceImpl monthlyDevieList = ViewBindings.findChildViewById(rootView, id);
            if (monthlyDevieList == null) {
                break missingId;
            }

            id = R.id.not_joined_view;
            LinearLayout notJoinedView = ViewBindings.findChildViewById(rootView, id);
            if (notJoinedView == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.price_currency;
            TextView priceCurrency = ViewBindings.findChildViewById(rootView, id);
            if (priceCurrency == null) {
                break missingId;
            }

            id = R.id.price_title;
            TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
            if (priceTitle == null) {
                break missingId;
            }

            id = R.id.price_view;
            LinearLayout priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            // Reached only when all 23 lookups returned a view.
            return new ListitemMonthlyDetailPurchaseBinding((LinearLayout) rootView, campaignPrice,
                    campaignPriceView, comingSoonContentLayout, comingSoonDate, deviceTypesGuideView,
                    deviceTypesNotAndroidView, deviceTypesView, digitalDetailExecPurchase, howToWatch,
                    html5tvAttention, joinedView, monthlyDetailDeviceNotes,
                    monthlyDetailDeviceSupportButton, monthlyDetailDeviceSupportLayout,
                    monthlyDetailGuideButton, monthlyDetailPlayButton, monthlyDetailPlayTestButton,
                    monthlyDevieList, notJoinedView, price, priceCurrency, priceTitle, priceView);
        }
        // getResourceName yields the package:type/entry form, so a missing price view gives
        // "Missing required view with ID: <package>:id/price".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so neither bind nor inflate declares it, and callers of
        // inflate get it unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
