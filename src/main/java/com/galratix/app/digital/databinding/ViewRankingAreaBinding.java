/*
 * Gives typed, final references to the children of the view_ranking_area layout so callers can
 * skip repeated ID lookups. Either inflate overload creates the layout and passes its root to
 * bind, which can also be called on a view that is already inflated. bind resolves every child by
 * ID in a fixed order and builds the holder only after all are found. The root must be a
 * LinearLayout, and the reload button is wrapped in its own BtnReloadBinding rather than held as a
 * plain view.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.store.ItemScrollView;

public final class ViewRankingAreaBinding implements ViewBinding {
    /**
     * A nested binding for the included reload button, not a View; the button's own children are
     * reached through that binding.
     */
    public final BtnReloadBinding btnReload;
    public final TextView errorText;
    public final ProgressBar loadingProgress;
    public final ImageView moreArrow;
    public final TextView moreText;
    public final RelativeLayout moreTextArea;
    private final LinearLayout rootView;
    public final TextView recommendTitle;
    public final ItemScrollView scrollView;
    public final Button termDaily;
    public final Button termMonthly;
    public final Button termWeekly;
    public final ImageView textIcon;

    /**
     * Private so the only way to get an instance is through bind, which passes non-null arguments
     * on the one path that reaches it.
     */
    private ViewRankingAreaBinding(LinearLayout rootView, BtnReloadBinding btnReload, TextView errorText, ProgressBar loadingProgress, ImageView moreArrow, TextView moreText, RelativeLayout moreTextArea, TextView recommendTitle, ItemScrollView scrollView, Button termDaily, Button termMonthly, Button termWeekly, ImageView textIcon) {
        this.rootView = rootView;
        this.btnReload = btnReload;
        this.errorText = errorText;
        this.loadingProgress = loadingProgress;
        this.moreArrow = moreArrow;
        this.moreText = moreText;
        this.moreTextArea = moreTextArea;
        this.recommendTitle = recommendTitle;
        this.scrollView = scrollView;
        this.termDaily = termDaily;
        this.termMonthly = termMonthly;
        this.termWeekly = termWeekly;
        this.textIcon = textIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the root element's layout_ attributes have no parent to turn into
     * LayoutParams; use the three-argument form when the destination container is known.
     */
    public static ViewRankingAreaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewRankingAreaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, which bind needs;
        // passing true would return parent instead. parent still supplies LayoutParams, and the
        // addView below does the attaching, so parent must be non-null when attachToParent is true
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_ranking_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches only beneath rootView's children. If rootView is not a ViewGroup,
     * every lookup returns null and bind throws naming btn_reload, the first ID tried.
     */
    public static ViewRankingAreaBinding bind(View rootView) {
        // Tracks the ID of the view currently being looked up, reported if it is missing
        int id = R.id.btn_reload;
        // Fetched as a plain View because it is only handed to BtnReloadBinding.bind, never stored
        // directly.
        View btn_reload = ViewBindings.findChildViewById(rootView, R.id.btn_reload);
        if (btn_reload != null) {
            BtnReloadBinding btnReloadBinding = BtnReloadBinding.bind(btn_reload);
            id = R.id.error_text;
            // Each cast assumes the layout declares that ID with this widget type; a mismatch
            // raises ClassCastException here rather than the NullPointerException at the end.
            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, R.id.error_text);
            if (errorText != null) {
                id = R.id.loading_progress;
                ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading_progress);
                if (loadingProgress != null) {
                    id = R.id.more_arrow;
                    ImageView moreArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.more_arrow);
                    if (moreArrow != null) {
                        id = R.id.more_text;
                        TextView moreText = (TextView) ViewBindings.findChildViewById(rootView, R.id.more_text);
                        if (moreText != null) {
                            id = R.id.more_text_area;
                            RelativeLayout moreTextArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.more_text_area);
                            if (moreTextArea != null) {
                                id = R.id.recommend_title;
                                TextView recommendTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.recommend_title);
                                if (recommendTitle != null) {
                                    id = R.id.scroll_view;
                                    ItemScrollView scrollView = (ItemScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);
                                    if (scrollView != null) {
                                        id = R.id.term_daily;
                                        Button termDaily = (Button) ViewBindings.findChildViewById(rootView, R.id.term_daily);
                                        if (termDaily != null) {
                                            id = R.id.term_monthly;
                                            Button termMonthly = (Button) ViewBindings.findChildViewById(rootView, R.id.term_monthly);
                                            if (termMonthly != null) {
                                                id = R.id.term_weekly;
                                                Button termWeekly = (Button) ViewBindings.findChildViewById(rootView, R.id.term_weekly);
                                                if (termWeekly != null) {
                                                    id = R.id.text_icon;
                                                    ImageView textIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.text_icon);
                                                    if (textIcon != null) {
                                                        // rootView is cast only at this point, so a root of
                                                        // another type passes every lookup and then fails
                                                        // here with ClassCastException.
                                                        return new ViewRankingAreaBinding((LinearLayout) rootView, btnReloadBinding, errorText, loadingProgress, moreArrow, moreText, moreTextArea, recommendTitle, scrollView, termDaily, termMonthly, termWeekly, textIcon);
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
        // Reached when any lookup returned null, and id still holds that view's ID. For example,
        // if more_text is absent, id was set to R.id.more_text just before its lookup, so the
        // message ends with its full resource name in package:id/more_text form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
