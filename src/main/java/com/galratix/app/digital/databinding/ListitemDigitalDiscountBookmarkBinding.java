/*
 * Binds the discount-bookmark list item. Its LinearLayout root holds a prefix view, a title text
 * and its RelativeLayout wrapper, a description layout, a Volley NetworkImageView thumbnail, and
 * several text views for prices, campaign and transfer type. Both inflate overloads hand the
 * inflated view to bind. bind checks ten required children in a fixed order and stores them in
 * public final fields. The first child not found stops the chain with a NullPointerException
 * carrying that child's resource name, and getRoot returns the root that was given to bind.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.PrefixView;

public final class ListitemDigitalDiscountBookmarkBinding implements ViewBinding {

    @NonNull
    public final PrefixView bookmarkContentPrefix;

    @NonNull
    public final TextView bookmarkContentTitle;

    @NonNull
    public final RelativeLayout bookmarkContentTitleView;

    @NonNull
    public final LinearLayout bookmarkDiscountDescriptionView;

    /**
     * Distinct from priceTextView below: each comes from its own id, so setting one leaves the
     * other unchanged.
     */
    @NonNull
    public final TextView bookmarkPriceTextView;

    @NonNull
    public final NetworkImageView bookmarkThumbnail;

    @NonNull
    public final TextView campaignEndDateTimeTextView;

    @NonNull
    public final TextView campaignTextView;

    @NonNull
    public final TextView priceTextView;

    /**
     * Not looked up by id: this is the view bind receives, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView transferTypeTextView;

    /**
     * Private, so instances come only from bind, after every child has been found non-null.
     */
    private ListitemDigitalDiscountBookmarkBinding(@NonNull LinearLayout rootView, @NonNull PrefixView bookmarkContentPrefix, @NonNull TextView bookmarkContentTitle, @NonNull RelativeLayout bookmarkContentTitleView, @NonNull LinearLayout bookmarkDiscountDescriptionView, @NonNull TextView bookmarkPriceTextView, @NonNull NetworkImageView bookmarkThumbnail, @NonNull TextView campaignEndDateTimeTextView, @NonNull TextView campaignTextView, @NonNull TextView priceTextView, @NonNull TextView transferTypeTextView) {
        this.rootView = rootView;
        this.bookmarkContentPrefix = bookmarkContentPrefix;
        this.bookmarkContentTitle = bookmarkContentTitle;
        this.bookmarkContentTitleView = bookmarkContentTitleView;
        this.bookmarkDiscountDescriptionView = bookmarkDiscountDescriptionView;
        this.bookmarkPriceTextView = bookmarkPriceTextView;
        this.bookmarkThumbnail = bookmarkThumbnail;
        this.campaignEndDateTimeTextView = campaignEndDateTimeTextView;
        this.campaignTextView = campaignTextView;
        this.priceTextView = priceTextView;
        this.transferTypeTextView = transferTypeTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemDigitalDiscountBookmarkBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach, so adding getRoot() to a hierarchy is up to
        // the caller.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListitemDigitalDiscountBookmarkBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is handled by the addView call rather than by the inflater, so passing
        // true with a null viewGroup throws at addView.
        View itemView = layoutInflater.inflate(R.layout.listitem_digital_discount_bookmark, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(itemView);
        }
        return bind(itemView);
    }

    @NonNull
    public static ListitemDigitalDiscountBookmarkBinding bind(@NonNull View view) {
        // missingId always holds the id of the lookup about to run. If the first six children are
        // found and campaignEndDateTimeTextView is not, the exception names that id.
        int missingId = R.id.bookmark_content_prefix;
        // findChildViewById searches only the root's descendants and returns null for an absent
        // id. The cast assumes the layout declares a view of the matching class under that id.
        PrefixView contentPrefix = (PrefixView) ViewBindings.findChildViewById(view, R.id.bookmark_content_prefix);
        if (contentPrefix != null) {
            missingId = R.id.bookmark_content_title;
            TextView contentTitle = (TextView) ViewBindings.findChildViewById(view, R.id.bookmark_content_title);
            if (contentTitle != null) {
                missingId = R.id.bookmark_content_title_view;
                RelativeLayout contentTitleView = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.bookmark_content_title_view);
                if (contentTitleView != null) {
                    missingId = R.id.bookmark_discount_description_view;
                    LinearLayout discountDescriptionView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bookmark_discount_description_view);
                    if (discountDescriptionView != null) {
                        missingId = R.id.bookmarkPriceTextView;
                        TextView bookmarkPrice = (TextView) ViewBindings.findChildViewById(view, R.id.bookmarkPriceTextView);
                        if (bookmarkPrice != null) {
                            missingId = R.id.bookmark_thumbnail;
                            // Volley image view: the binding only keeps the reference and starts
                            // no image load.
                            NetworkImageView thumbnail = (NetworkImageView) ViewBindings.findChildViewById(view, R.id.bookmark_thumbnail);
                            if (thumbnail != null) {
                                missingId = R.id.campaignEndDateTimeTextView;
                                TextView campaignEndDateTime = (TextView) ViewBindings.findChildViewById(view, R.id.campaignEndDateTimeTextView);
                                if (campaignEndDateTime != null) {
                                    missingId = R.id.campaignTextView;
                                    TextView campaign = (TextView) ViewBindings.findChildViewById(view, R.id.campaignTextView);
                                    if (campaign != null) {
                                        missingId = R.id.priceTextView;
                                        TextView price = (TextView) ViewBindings.findChildViewById(view, R.id.priceTextView);
                                        if (price != null) {
                                            missingId = R.id.transferTypeTextView;
                                            TextView transferType = (TextView) ViewBindings.findChildViewById(view, R.id.transferTypeTextView);
                                            if (transferType != null) {
                                                // The root cast runs only here, after all ten
                                                // lookups have succeeded.
                                                return new ListitemDigitalDiscountBookmarkBinding((LinearLayout) view, contentPrefix, contentTitle, contentTitleView, discountDescriptionView, bookmarkPrice, thumbnail, campaignEndDateTime, campaign, price, transferType);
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
        // Reached only when some lookup returned null. getResourceName turns the int id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
