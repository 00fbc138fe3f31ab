/*
 * Gives typed references to the children of the view_recommend_area_lite layout. Most of its IDs
 * carry a _lite suffix, unlike those bound from view_recommend_area, but recommend_more_text and
 * top_more_area appear in both. The inflate overloads create the layout and pass its root to bind,
 * which resolves all ten children before building the holder and throws at the first one that is
 * absent. The root must be a LinearLayout.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.store.ItemScrollView;

public final class ViewRecommendAreaLiteBinding implements ViewBinding {
    /**
     * Typed as TextView, so the layout must declare base_line as a TextView or a subclass of it.
     */
    public final TextView baseLine;
    /**
     * A nested binding for the included reload view found under btn_reload_lite, not a View.
     */
    public final BtnReloadBinding btnReloadLite;
    public final TextView liteIcon;
    public final ProgressBar loadingProgressLite;
    /**
     * Looked up among rootView's descendants, so this is a child area and not the root itself,
     * which findChildViewById never matches.
     */
    public final LinearLayout recommendAreaLite;
    public final TextView recommendMoreText;
    /**
     * Private and exposed only through getRoot.
     */
    private final LinearLayout rootView;
    public final LinearLayout recommendTitleAreaLite;
    public final TextView recommendTitleLite;
    public final ItemScrollView scrollViewLite;
    public final LinearLayout topMoreArea;

    /**
     * Private so instances come only from bind, once every lookup has succeeded.
     */
    private ViewRecommendAreaLiteBinding(LinearLayout rootView, TextView baseLine, BtnReloadBinding btnReloadLite, TextView liteIcon, ProgressBar loadingProgressLite, LinearLayout recommendAreaLite, TextView recommendMoreText, LinearLayout recommendTitleAreaLite, TextView recommendTitleLite, ItemScrollView scrollViewLite, LinearLayout topMoreArea) {
        this.rootView = rootView;
        this.baseLine = baseLine;
        this.btnReloadLite = btnReloadLite;
        this.liteIcon = liteIcon;
        this.loadingProgressLite = loadingProgressLite;
        this.recommendAreaLite = recommendAreaLite;
        this.recommendMoreText = recommendMoreText;
        this.recommendTitleAreaLite = recommendTitleAreaLite;
        this.recommendTitleLite = recommendTitleLite;
        this.scrollViewLite = scrollViewLite;
        this.topMoreArea = topMoreArea;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses a null parent, so layout_ attributes on the root element produce no LayoutParams.
     */
    public static ViewRecommendAreaLiteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewRecommendAreaLiteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root rather than parent, which
        // bind needs; with attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_recommend_area_lite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from base_line to top_more_area, and the first null result skips the rest. A
     * rootView that is not a ViewGroup makes every lookup return null, so bind throws naming
     * base_line.
     */
    public static ViewRecommendAreaLiteBinding bind(View rootView) {
        // Tracks the ID of the view currently being looked up, reported if it is missing
        int id = R.id.base_line;
        TextView baseLine = (TextView) ViewBindings.findChildViewById(rootView, R.id.base_line);
        if (baseLine != null) {
            id = R.id.btn_reload_lite;
            // Fetched as a plain View because it is only passed to BtnReloadBinding.bind.
            View btn_reload_lite = ViewBindings.findChildViewById(rootView, R.id.btn_reload_lite);
            if (btn_reload_lite != null) {
                BtnReloadBinding btnReloadLite = BtnReloadBinding.bind(btn_reload_lite);
                id = R.id.lite_icon;
                TextView liteIcon = (TextView) ViewBindings.findChildViewById(rootView, R.id.lite_icon);
                if (liteIcon != null) {
                    id = R.id.loading_progress_lite;
                    ProgressBar loadingProgressLite = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading_progress_lite);
                    if (loadingProgressLite != null) {
                        id = R.id.recommend_area_lite;
                        LinearLayout recommendAreaLite = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.recommend_area_lite);
                        if (recommendAreaLite != null) {
                            id = R.id.recommend_more_text;
                            TextView recommendMoreText = (TextView) ViewBindings.findChildViewById(rootView, R.id.recommend_more_text);
                            if (recommendMoreText != null) {
                                id = R.id.recommend_title_area_lite;
                                LinearLayout recommendTitleAreaLite = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.recommend_title_area_lite);
                                if (recommendTitleAreaLite != null) {
                                    id = R.id.recommend_title_lite;
                                    TextView recommendTitleLite = (TextView) ViewBindings.findChildViewById(rootView, R.id.recommend_title_lite);
                                    if (recommendTitleLite != null) {
                                        id = R.id.scroll_view_lite;
                                        ItemScrollView scrollViewLite = (ItemScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view_lite);
                                        if (scrollViewLite != null) {
                                            id = R.id.top_more_area;
                                            LinearLayout topMoreArea = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.top_more_area);
                                            if (topMoreArea != null) {
                                                // rootView is cast last, so a root that holds every
                                                // child but is not a LinearLayout fails here with
                                                // ClassCastException.
                                                return new ViewRecommendAreaLiteBinding((LinearLayout) rootView, baseLine, btnReloadLite, liteIcon, loadingProgressLite, recommendAreaLite, recommendMoreText, recommendTitleAreaLite, recommendTitleLite, scrollViewLite, topMoreArea);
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
        // id names the first missing view. For example, if scroll_view_lite is absent, id was set
        // to R.id.scroll_view_lite just before its lookup, so the message ends with
        // package:id/scroll_view_lite.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
