/*
 * Binds the review item layout under a LinearLayout root. bind makes eleven id lookups in a fixed
 * order and calls the private constructor only when every one succeeds. Otherwise it throws a
 * NullPointerException naming the first absent id. The inflate overloads build
 * R.layout.view_review and pass through the same bind, so a layout lacking any id fails at
 * inflation time rather than at first use. Callers read the public final fields directly, and
 * nothing changes after construction.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.freevideo.FreeVideoListItemReviewImpl;

public final class ViewReviewBinding implements ViewBinding {
    public final TextView bodyTextView;
    public final TextView contributorTextView;
    public final TextView dateAndServiceTextView;
    /**
     * Typed as the custom FreeVideoListItemReviewImpl, so bind casts the found view to it. A
     * layout with another view type at this id fails with ClassCastException.
     */
    public final FreeVideoListItemReviewImpl detailReviewListStarContainer;
    /**
     * Whatever its name suggests, this field is a TextView, and bind casts the view at
     * R.id.displayReviewLinearLayout to TextView.
     */
    public final TextView displayReviewLinearLayout;
    public final TextView exposureInformationTextView;
    public final TextView exposureTextView;
    /**
     * Like displayReviewLinearLayout, this is held and cast as a TextView.
     */
    public final TextView moreLinearLayout;
    /**
     * Held as a plain View: the only lookup in bind with no cast, so any view type satisfies this
     * id.
     */
    public final View separatorView;
    public final TextView titleTextView;
    public final TextView voteTextView;
    private final LinearLayout rootView;

    /**
     * Parameters arrive in the order bind looked the views up, with the root first. The
     * assignments below map them by position, e.g. textView4 becomes displayReviewLinearLayout and
     * view becomes separatorView.
     */
    private ViewReviewBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, FreeVideoListItemReviewImpl freeVideoListItemReviewImpl, TextView textView4, TextView textView5, TextView textView6, TextView textView7, View view, TextView textView8, TextView textView9) {
        this.rootView = linearLayout;
        this.bodyTextView = textView;
        this.contributorTextView = textView2;
        this.dateAndServiceTextView = textView3;
        this.detailReviewListStarContainer = freeVideoListItemReviewImpl;
        this.displayReviewLinearLayout = textView4;
        this.exposureInformationTextView = textView5;
        this.exposureTextView = textView6;
        this.moreLinearLayout = textView7;
        this.separatorView = view;
        this.titleTextView = textView8;
        this.voteTextView = textView9;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is not
     * attached anywhere.
     */
    public static ViewReviewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ViewReviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, and the parent only shapes layout params. Attaching
        // happens through addView, which requires a non-null viewGroup when attachToParent is
        // true.
        View inflate = layoutInflater.inflate(R.layout.view_review, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewReviewBinding bind(View view) {
        // i always holds the id being looked up, so the throw names the first missing id in this
        // order. For example, if bodyTextView and contributorTextView exist but
        // dateAndServiceTextView does not, i is R.id.dateAndServiceTextView when the chain falls
        // through.
        int i = R.id.bodyTextView;
        // findChildViewById searches the root's descendants, not the root itself. A null result
        // means the id is absent from the inflated hierarchy.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.bodyTextView);
        if (textView != null) {
            i = R.id.contributorTextView;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.contributorTextView);
            if (textView2 != null) {
                i = R.id.dateAndServiceTextView;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.dateAndServiceTextView);
                if (textView3 != null) {
                    i = R.id.detail_review_list_star_container;
                    FreeVideoListItemReviewImpl freeVideoListItemReviewImpl = (FreeVideoListItemReviewImpl) ViewBindings.findChildViewById(view, R.id.detail_review_list_star_container);
                    if (freeVideoListItemReviewImpl != null) {
                        i = R.id.displayReviewLinearLayout;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.displayReviewLinearLayout);
                        if (textView4 != null) {
                            i = R.id.exposureInformationTextView;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.exposureInformationTextView);
                            if (textView5 != null) {
                                i = R.id.exposureTextView;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.exposureTextView);
                                if (textView6 != null) {
                                    i = R.id.moreLinearLayout;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.moreLinearLayout);
                                    if (textView7 != null) {
                                        i = R.id.separatorView;
                                        // No cast is applied here, unlike every other lookup in
                                        // this chain.
                                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.separatorView);
                                        if (findChildViewById != null) {
                                            i = R.id.titleTextView;
                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.titleTextView);
                                            if (textView8 != null) {
                                                i = R.id.voteTextView;
                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.voteTextView);
                                                if (textView9 != null) {
                                                    // The root is cast to LinearLayout only after all
                                                    // lookups succeed. A root of another type therefore
                                                    // fails with ClassCastException, not with the
                                                    // missing-id exception.
                                                    return new ViewReviewBinding((LinearLayout) view, textView, textView2, textView3, freeVideoListItemReviewImpl, textView4, textView5, textView6, textView7, findChildViewById, textView8, textView9);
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
        // Reached only when a lookup returned null. getResourceName gives the package-qualified
        // form, e.g. "com.galratix.app.digital:id/voteTextView".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
