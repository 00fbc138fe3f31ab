/*
 * Gives typed access to a FrameLayout bookmark-list screen. It holds a select-all checkbox,
 * several download and streaming label TextViews, and a ListView. It also has a price-change area
 * with a ViewPager and left and right arrow layouts, plus a delete button and navigation layouts.
 * inflate builds the view tree and hands it to bind. bind checks eighteen required children, one
 * by one, in constructor-parameter order, and stops at the first one it cannot find. Only when all
 * are present does it build the binding, so every public field of a finished binding refers to a
 * real view in this tree.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.search.navigation.WithoutGenreSubNavigationView;

public final class ActivityDigitalBookmarkListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CheckBox allSelectCheckBox;

    @NonNull
    public final TextView bookmark4kDownloadIcon;

    @NonNull
    public final TextView bookmark8kDownloadIcon;

    @NonNull
    public final RelativeLayout bookmarkDiscountArrowLeft;

    @NonNull
    public final RelativeLayout bookmarkDiscountArrowRight;

    @NonNull
    public final TextView bookmarkDownloadIcon;

    @NonNull
    public final TextView bookmarkHdDownloadIcon;

    @NonNull
    public final ListView bookmarkList;

    @NonNull
    public final ImageView bookmarkListHeadlineImage;

    @NonNull
    public final LinearLayout bookmarkPriceChangeArea;

    @NonNull
    public final ImageView bookmarkPriceChangeListHeadlineImage;

    /**
     * This is the older androidx.viewpager ViewPager, not ViewPager2, so code that drives it must
     * use that class's adapter API.
     */
    @NonNull
    public final ViewPager bookmarkPriceChangePager;

    @NonNull
    public final TextView bookmarkStreamingIcon;

    @NonNull
    public final TextView bookmarkTransferTitle;

    @NonNull
    public final Button deleteButton;

    /**
     * A custom navigation view type, found by id like the platform widgets; if the layout declares
     * a different class there, bind fails.
     */
    @NonNull
    public final WithoutGenreSubNavigationView subNavigationView;

    @NonNull
    public final LinearLayout topMenuLinearLayout;

    @NonNull
    public final LinearLayout topNavigationLinearLayout;

    /**
     * Stores the references as given and checks nothing, which is why it is private: bind is the
     * only caller and has already found every view.
     */
    private ActivityDigitalBookmarkListBinding(@NonNull FrameLayout rootView,
            @NonNull CheckBox allSelectCheckBox, @NonNull TextView bookmark4kDownloadIcon,
            @NonNull TextView bookmark8kDownloadIcon,
            @NonNull RelativeLayout bookmarkDiscountArrowLeft,
            @NonNull RelativeLayout bookmarkDiscountArrowRight,
            @NonNull TextView bookmarkDownloadIcon, @NonNull TextView bookmarkHdDownloadIcon,
            @NonNull ListView bookmarkList, @NonNull ImageView bookmarkListHeadlineImage,
            @NonNull LinearLayout bookmarkPriceChangeArea,
            @NonNull ImageView bookmarkPriceChangeListHeadlineImage,
            @NonNull ViewPager bookmarkPriceChangePager, @NonNull TextView bookmarkStreamingIcon,
            @NonNull TextView bookmarkTransferTitle, @NonNull Button deleteButton,
            @NonNull WithoutGenreSubNavigationView subNavigationView,
            @NonNull LinearLayout topMenuLinearLayout,
            @NonNull LinearLayout topNavigationLinearLayout) {
        this.rootView = rootView;
        this.allSelectCheckBox = allSelectCheckBox;
        this.bookmark4kDownloadIcon = bookmark4kDownloadIcon;
        this.bookmark8kDownloadIcon = bookmark8kDownloadIcon;
        this.bookmarkDiscountArrowLeft = bookmarkDiscountArrowLeft;
        this.bookmarkDiscountArrowRight = bookmarkDiscountArrowRight;
        this.bookmarkDownloadIcon = bookmarkDownloadIcon;
        this.bookmarkHdDownloadIcon = bookmarkHdDownloadIcon;
        this.bookmarkList = bookmarkList;
        this.bookmarkListHeadlineImage = bookmarkListHeadlineImage;
        this.bookmarkPriceChangeArea = bookmarkPriceChangeArea;
        this.bookmarkPriceChangeListHeadlineImage = bookmarkPriceChangeListHeadlineImage;
        this.bookmarkPriceChangePager = bookmarkPriceChangePager;
        this.bookmarkStreamingIcon = bookmarkStreamingIcon;
        this.bookmarkTransferTitle = bookmarkTransferTitle;
        this.deleteButton = deleteButton;
        this.subNavigationView = subNavigationView;
        this.topMenuLinearLayout = topMenuLinearLayout;
        this.topNavigationLinearLayout = topNavigationLinearLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same root the binding was built on, so adding it to a container attaches
        // every field's view with it.
        return rootView;
    }

    @NonNull
    public static ActivityDigitalBookmarkListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root's layout params from the resource are not
        // resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDigitalBookmarkListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build layout params, and attaching is done below. A true
        // attachToParent needs a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_digital_bookmark_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDigitalBookmarkListBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The labeled block gives every failed lookup one exit. id is set before each lookup, so
        // after a break it still holds the id of the view that was missing.
        missingId: {
            // Lookups search the root's descendants by id. A view with the right id but the wrong
            // class fails the assignment with ClassCastException rather than this check.
            id = R.id.allSelectCheckBox;
            CheckBox allSelectCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (allSelectCheckBox == null) {
                break missingId;
            }

            // The four download-label TextViews are checked separately, so the message names
            // exactly which one is absent.
            id = R.id.bookmark_4k_download_icon;
            TextView bookmark4kDownloadIcon = ViewBindings.findChildViewById(rootView, id);
            if (bookmark4kDownloadIcon == null) {
                break missingId;
            }

            id = R.id.bookmark_8k_download_icon;
            TextView bookmark8kDownloadIcon = ViewBindings.findChildViewById(rootView, id);
            if (bookmark8kDownloadIcon == null) {
                break missingId;
            }

            // The two arrow layouts are both required; losing either one from the layout makes
            // bind throw, even if the price-change area is not used.
            id = R.id.bookmark_discount_arrow_left;
            RelativeLayout bookmarkDiscountArrowLeft = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkDiscountArrowLeft == null) {
                break missingId;
            }

            id = R.id.bookmark_discount_arrow_right;
            RelativeLayout bookmarkDiscountArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkDiscountArrowRight == null) {
                break missingId;
            }

            id = R.id.bookmark_download_icon;
            TextView bookmarkDownloadIcon = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkDownloadIcon == null) {
                break missingId;
            }

            id = R.id.bookmark_hd_download_icon;
            TextView bookmarkHdDownloadIcon = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkHdDownloadIcon == null) {
                break missingId;
            }

            // The ListView is checked only after the eight views before it, so if several views
            // are missing, only the first one in this order is reported.
            id = R.id.bookmark_list;
            ListView bookmarkList = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkList == null) {
                break missingId;
            }

            id = R.id.bookmark_list_headline_image;
            ImageView bookmarkListHeadlineImage = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkListHeadlineImage == null) {
                break missingId;
            }

            // The price-change area and its headline image and pager are looked up one by one, not
            // inside the area, so each is found anywhere under the root.
            id = R.id.bookmark_price_change_area;
            LinearLayout bookmarkPriceChangeArea = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkPriceChangeArea == null) {
                break missingId;
            }

            id = R.id.bookmark_price_change_list_headline_image;
            ImageView bookmarkPriceChangeListHeadlineImage = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkPriceChangeListHeadlineImage == null) {
                break missingId;
            }

            id = R.id.bookmark_price_change_pager;
            ViewPager bookmarkPriceChangePager = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkPriceChangePager == null) {
                break missingId;
            }

            id = R.id.bookmark_streaming_icon;
            TextView bookmarkStreamingIcon = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkStreamingIcon == null) {
                break missingId;
            }

            id = R.id.bookmark_transfer_title;
            TextView bookmarkTransferTitle = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkTransferTitle == null) {
                break missingId;
            }

            // Order matters only for which id is reported. For example, if both deleteButton and
            // topMenuLinearLayout are missing, the break here leaves id at R.id.deleteButton.
            id = R.id.deleteButton;
            Button deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.subNavigationView;
            WithoutGenreSubNavigationView subNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (subNavigationView == null) {
                break missingId;
            }

            id = R.id.topMenuLinearLayout;
            LinearLayout topMenuLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (topMenuLinearLayout == null) {
                break missingId;
            }

            // This is the last check; getting past it means all eighteen lookups succeeded.
            id = R.id.topNavigationLinearLayout;
            LinearLayout topNavigationLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (topNavigationLinearLayout == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter list exactly. Several
            // parameters share a type, such as the TextViews and LinearLayouts, so swapping two of
            // them would still compile.
            return new ActivityDigitalBookmarkListBinding((FrameLayout) rootView, allSelectCheckBox,
                    bookmark4kDownloadIcon, bookmark8kDownloadIcon, bookmarkDiscountArrowLeft,
                    bookmarkDiscountArrowRight, bookmarkDownloadIcon, bookmarkHdDownloadIcon,
                    bookmarkList, bookmarkListHeadlineImage, bookmarkPriceChangeArea,
                    bookmarkPriceChangeListHeadlineImage, bookmarkPriceChangePager,
                    bookmarkStreamingIcon, bookmarkTransferTitle, deleteButton, subNavigationView,
                    topMenuLinearLayout, topNavigationLinearLayout);
        }
        // Reached only by a break. getResourceName turns the stored id into its resource name, and
        // throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
