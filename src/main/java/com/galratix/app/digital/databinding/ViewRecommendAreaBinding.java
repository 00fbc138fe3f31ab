/*
 * Gives typed references to the children of the view_recommend_area layout: the title row in
 * recommend_title_area, the more_area and top_more_area sections, error text, a progress bar, an
 * ItemScrollView, and the reload button wrapped in a nested BtnReloadBinding. The inflate
 * overloads create the layout and pass its root to bind. bind resolves all twelve children by ID
 * before building the holder and throws at the first one that is absent. The root must be a
 * LinearLayout.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.store.ItemScrollView;

public final class ViewRecommendAreaBinding implements ViewBinding {
    /**
     * A nested binding for the included reload button, not a View.
     */
    public final BtnReloadBinding btnReload;
    public final TextView errorText;
    public final ProgressBar loadingProgress;
    public final LinearLayout moreArea;
    public final ImageView moreArrow;
    public final TextView moreText;
    public final TextView recommendMoreText;
    /**
     * Private and exposed only through getRoot.
     */
    private final LinearLayout rootView;
    public final TextView recommendTitle;
    public final RelativeLayout recommendTitleArea;
    public final ItemScrollView scrollView;
    public final ImageView textIcon;
    public final LinearLayout topMoreArea;

    /**
     * Private so instances come only from bind, which calls it after every lookup has succeeded.
     */
    private ViewRecommendAreaBinding(LinearLayout rootView, BtnReloadBinding btnReload, TextView errorText, ProgressBar loadingProgress, LinearLayout moreArea, ImageView moreArrow, TextView moreText, TextView recommendMoreText, TextView recommendTitle, RelativeLayout recommendTitleArea, ItemScrollView scrollView, ImageView textIcon, LinearLayout topMoreArea) {
        this.rootView = rootView;
        this.btnReload = btnReload;
        this.errorText = errorText;
        this.loadingProgress = loadingProgress;
        this.moreArea = moreArea;
        this.moreArrow = moreArrow;
        this.moreText = moreText;
        this.recommendMoreText = recommendMoreText;
        this.recommendTitle = recommendTitle;
        this.recommendTitleArea = recommendTitleArea;
        this.scrollView = scrollView;
        this.textIcon = textIcon;
        this.topMoreArea = topMoreArea;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses a null parent, so layout_ attributes on the root element produce no LayoutParams.
     */
    public static ViewRecommendAreaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewRecommendAreaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root rather than parent, which
        // bind needs; with attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_recommend_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is fixed, and the nesting makes the first null result skip all later
     * lookups. If rootView is not a ViewGroup, findChildViewById finds nothing and bind throws
     * naming btn_reload.
     */
    public static ViewRecommendAreaBinding bind(View rootView) {
        // Tracks the ID of the view currently being looked up, reported if it is missing
        int id = R.id.btn_reload;
        // Fetched as a plain View because only BtnReloadBinding.bind uses it.
        View btn_reload = ViewBindings.findChildViewById(rootView, R.id.btn_reload);
        if (btn_reload != null) {
            BtnReloadBinding btnReloadBinding = BtnReloadBinding.bind(btn_reload);
            id = R.id.error_text;
            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, R.id.error_text);
            if (errorText != null) {
                id = R.id.loading_progress;
                ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading_progress);
                if (loadingProgress != null) {
                    id = R.id.more_area;
                    LinearLayout moreArea = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.more_area);
                    if (moreArea != null) {
                        id = R.id.more_arrow;
                        ImageView moreArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.more_arrow);
                        if (moreArrow != null) {
                            id = R.id.more_text;
                            TextView moreText = (TextView) ViewBindings.findChildViewById(rootView, R.id.more_text);
                            if (moreText != null) {
                                id = R.id.recommend_more_text;
                                // This ID is distinct from more_text, and both must be present for
                                // bind to succeed.
                                TextView recommendMoreText = (TextView) ViewBindings.findChildViewById(rootView, R.id.recommend_more_text);
                                if (recommendMoreText != null) {
                                    id = R.id.recommend_title;
                                    TextView recommendTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.recommend_title);
                                    if (recommendTitle != null) {
                                        id = R.id.recommend_title_area;
                                        RelativeLayout recommendTitleArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.recommend_title_area);
                                        if (recommendTitleArea != null) {
                                            id = R.id.scroll_view;
                                            // A view of another type under scroll_view throws
                                            // ClassCastException here, and the same holds for
                                            // every cast in this chain.
                                            ItemScrollView scrollView = (ItemScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);
                                            if (scrollView != null) {
                                                id = R.id.text_icon;
                                                ImageView textIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.text_icon);
                                                if (textIcon != null) {
                                                    id = R.id.top_more_area;
                                                    LinearLayout topMoreArea = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.top_more_area);
                                                    if (topMoreArea != null) {
                                                        // rootView is cast last, so a root that is not a
                                                        // LinearLayout fails here after all children are
                                                        // found.
                                                        return new ViewRecommendAreaBinding((LinearLayout) rootView, btnReloadBinding, errorText, loadingProgress, moreArea, moreArrow, moreText, recommendMoreText, recommendTitle, recommendTitleArea, scrollView, textIcon, topMoreArea);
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
        // id names the first missing view. For example, if everything up to text_icon is found but
        // top_more_area is absent, id holds R.id.top_more_area and the message ends with
        // package:id/top_more_area.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
