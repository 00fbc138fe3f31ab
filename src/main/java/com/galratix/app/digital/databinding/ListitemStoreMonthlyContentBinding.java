/*
 * Gives typed access to the twelve required child views of the listitem_store_monthly_content row,
 * whose root must be a LinearLayout. inflate inflates that layout and passes the root to bind,
 * which finds each child in a fixed order and builds an instance through the private constructor
 * only when none is absent. Otherwise it throws a NullPointerException naming the first missing
 * id. The resulting object is an immutable set of view references for one inflated row.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.loader.ImageViewLoader;

/**
 * Fields are public and final, set once from bind, so one binding maps to exactly one row view. A
 * recycled row keeps its binding, because the same views stay under the same root.
 */
public final class ListitemStoreMonthlyContentBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * The five star views are separate fields rather than an array. Code that fills a rating must
     * address reviewStar1 to reviewStar5 individually, and bind requires all five to exist.
     */
    public final ImageView reviewStar1;
    public final ImageView reviewStar2;
    public final ImageView reviewStar3;
    public final ImageView reviewStar4;
    public final ImageView reviewStar5;
    public final TextView storeMonthlyComingSoonDate;
    /**
     * Declared as a LinearLayout, so the view under store_monthly_content_average_rating must be
     * that class or a subclass for bind to succeed.
     */
    public final LinearLayout storeMonthlyContentAverageRating;
    public final TextView storeMonthlyContentAverageRatingName;
    public final TextView storeMonthlyContentInfo;
    /**
     * Typed as ImageViewLoader, so bind casts the found view to that class and a different widget
     * under this id ends in ClassCastException.
     */
    public final ImageViewLoader storeMonthlyContentPackageImage;
    public final ImageView storeMonthlyContentSamplePlayback;
    public final TextView storeMonthlyContentTitle;

    /**
     * Private, reachable only from bind, which passes views already checked for null. The
     * parameter order matches both the fields and the lookup sequence.
     */
    private ListitemStoreMonthlyContentBinding(LinearLayout rootView, ImageView reviewStar1, ImageView reviewStar2, ImageView reviewStar3, ImageView reviewStar4, ImageView reviewStar5, TextView storeMonthlyComingSoonDate, LinearLayout storeMonthlyContentAverageRating, TextView storeMonthlyContentAverageRatingName, TextView storeMonthlyContentInfo, ImageViewLoader storeMonthlyContentPackageImage, ImageView storeMonthlyContentSamplePlayback, TextView storeMonthlyContentTitle) {
        this.rootView = rootView;
        this.reviewStar1 = reviewStar1;
        this.reviewStar2 = reviewStar2;
        this.reviewStar3 = reviewStar3;
        this.reviewStar4 = reviewStar4;
        this.reviewStar5 = reviewStar5;
        this.storeMonthlyComingSoonDate = storeMonthlyComingSoonDate;
        this.storeMonthlyContentAverageRating = storeMonthlyContentAverageRating;
        this.storeMonthlyContentAverageRatingName = storeMonthlyContentAverageRatingName;
        this.storeMonthlyContentInfo = storeMonthlyContentInfo;
        this.storeMonthlyContentPackageImage = storeMonthlyContentPackageImage;
        this.storeMonthlyContentSamplePlayback = storeMonthlyContentSamplePlayback;
        this.storeMonthlyContentTitle = storeMonthlyContentTitle;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, matching the cast applied to the root
     * in bind.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no container layout parameters are built for the root and
     * nothing is attached.
     */
    public static ListitemStoreMonthlyContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached even when attachToParent is true and is added with addView
     * afterwards. parent therefore only influences layout parameters, and must be non-null when
     * attachToParent is true.
     */
    public static ListitemStoreMonthlyContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_store_monthly_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the stars 1 to 5 first, then the remaining views in alphabetical id order. Each
     * success nests one level deeper and the constructor runs only in the innermost branch.
     */
    public static ListitemStoreMonthlyContentBinding bind(View rootView) {
        // Set by whichever branch finds a null, and by no other path to the throw, so the
        // exception always names the first absent id and never a later one.
        int missingId;
        int id = R.id.review_star_1;
        // The lookup searches below rootView, not rootView itself. The cast turns the generic
        // result into the field type, so a view of another class fails here as ClassCastException
        // rather than as a missing view.
        ImageView reviewStar1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (reviewStar1 == null) {
            missingId = id;
        } else {
            id = R.id.review_star_2;
            ImageView reviewStar2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (reviewStar2 == null) {
                missingId = id;
            } else {
                id = R.id.review_star_3;
                ImageView reviewStar3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (reviewStar3 == null) {
                    missingId = id;
                } else {
                    id = R.id.review_star_4;
                    ImageView reviewStar4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (reviewStar4 == null) {
                        missingId = id;
                    } else {
                        id = R.id.review_star_5;
                        ImageView reviewStar5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (reviewStar5 == null) {
                            missingId = id;
                        } else {
                            id = R.id.store_monthly_coming_soon_date;
                            // Here, unlike the header bindings, text views are also cast
                            // explicitly. The effect is the same as relying on inference from the
                            // assignment target.
                            TextView storeMonthlyComingSoonDate = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (storeMonthlyComingSoonDate == null) {
                                missingId = id;
                            } else {
                                id = R.id.store_monthly_content_average_rating;
                                LinearLayout storeMonthlyContentAverageRating = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (storeMonthlyContentAverageRating == null) {
                                    missingId = id;
                                } else {
                                    id = R.id.store_monthly_content_average_rating_name;
                                    TextView storeMonthlyContentAverageRatingName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (storeMonthlyContentAverageRatingName == null) {
                                        missingId = id;
                                    } else {
                                        id = R.id.store_monthly_content_info;
                                        TextView storeMonthlyContentInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (storeMonthlyContentInfo == null) {
                                            missingId = id;
                                        } else {
                                            id = R.id.store_monthly_content_package_image;
                                            ImageViewLoader storeMonthlyContentPackageImage = (ImageViewLoader) ViewBindings.findChildViewById(rootView, id);
                                            if (storeMonthlyContentPackageImage == null) {
                                                missingId = id;
                                            } else {
                                                id = R.id.store_monthly_content_sample_playback;
                                                ImageView storeMonthlyContentSamplePlayback = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (storeMonthlyContentSamplePlayback == null) {
                                                    missingId = id;
                                                } else {
                                                    id = R.id.store_monthly_content_title;
                                                    TextView storeMonthlyContentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (storeMonthlyContentTitle == null) {
                                                        missingId = id;
                                                    } else {
                                                        // The root is cast to LinearLayout only after all
                                                        // twelve lookups succeeded, so a wrong root class is
                                                        // reported only when every child is present.
                                                        return new ListitemStoreMonthlyContentBinding((LinearLayout) rootView, reviewStar1, reviewStar2, reviewStar3, reviewStar4, reviewStar5, storeMonthlyComingSoonDate, storeMonthlyContentAverageRating, storeMonthlyContentAverageRatingName, storeMonthlyContentInfo, storeMonthlyContentPackageImage, storeMonthlyContentSamplePlayback, storeMonthlyContentTitle);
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
        // getResourceName maps the stored id back to its package:type/entry name. A row lacking
        // review_star_3, for example, yields a message ending in id/review_star_3.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // Throws instead of returning null, so inflate and bind either give a complete binding or
        // none.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
