/*
 * Gives typed references to the children of the view_recommend_actress_area layout: the actress
 * views inside actress_view, the reload button wrapped in a nested BtnReloadBinding, a progress
 * bar, an ItemScrollView, the title and icon, and the more views. The inflate overloads create the
 * layout and pass its root to bind, which resolves all thirteen children by ID before it builds
 * the holder. The root must be a LinearLayout, and any absent child makes bind throw, so a partly
 * filled holder is never returned.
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

import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.store.ItemScrollView;

public final class ViewRecommendActressAreaBinding implements ViewBinding {
    public final TextView actressAppearance;
    /**
     * This is Volley's NetworkImageView, which loads its picture from a URL given through
     * setImageUrl together with an ImageLoader.
     */
    public final NetworkImageView actressImage;
    public final TextView actressName;
    public final TextView actressThreeSize;
    public final RelativeLayout actressView;
    /**
     * A nested binding for the included reload button rather than a View.
     */
    public final BtnReloadBinding btnReload;
    public final ProgressBar loadingProgress;
    public final LinearLayout moreArea;
    public final ImageView moreArrow;
    public final TextView moreText;
    /**
     * Private and exposed only through getRoot.
     */
    private final LinearLayout rootView;
    public final TextView recommendTitle;
    public final ItemScrollView scrollView;
    public final ImageView textIcon;

    /**
     * Private so instances come only from bind, which reaches this constructor only after all
     * lookups succeed.
     */
    private ViewRecommendActressAreaBinding(LinearLayout rootView, TextView actressAppearance, NetworkImageView actressImage, TextView actressName, TextView actressThreeSize, RelativeLayout actressView, BtnReloadBinding btnReload, ProgressBar loadingProgress, LinearLayout moreArea, ImageView moreArrow, TextView moreText, TextView recommendTitle, ItemScrollView scrollView, ImageView textIcon) {
        this.rootView = rootView;
        this.actressAppearance = actressAppearance;
        this.actressImage = actressImage;
        this.actressName = actressName;
        this.actressThreeSize = actressThreeSize;
        this.actressView = actressView;
        this.btnReload = btnReload;
        this.loadingProgress = loadingProgress;
        this.moreArea = moreArea;
        this.moreArrow = moreArrow;
        this.moreText = moreText;
        this.recommendTitle = recommendTitle;
        this.scrollView = scrollView;
        this.textIcon = textIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses a null parent, so the root element's layout_ attributes are not turned into
     * LayoutParams.
     */
    public static ViewRecommendActressAreaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewRecommendActressAreaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root rather than parent, which
        // is what bind expects. parent must be non-null when attachToParent is true, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.view_recommend_actress_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById only searches rootView's descendants, so a rootView that is not a
     * ViewGroup finds nothing and bind throws naming actress_appearance, the first ID tried.
     */
    public static ViewRecommendActressAreaBinding bind(View rootView) {
        // Tracks the ID of the view currently being looked up, reported if it is missing
        int id = R.id.actress_appearance;
        TextView actressAppearance = (TextView) ViewBindings.findChildViewById(rootView, R.id.actress_appearance);
        if (actressAppearance != null) {
            id = R.id.actress_image;
            // Each cast assumes the layout gives the ID this widget type; a mismatch throws
            // ClassCastException rather than reaching the throw at the end.
            NetworkImageView actressImage = (NetworkImageView) ViewBindings.findChildViewById(rootView, R.id.actress_image);
            if (actressImage != null) {
                id = R.id.actress_name;
                TextView actressName = (TextView) ViewBindings.findChildViewById(rootView, R.id.actress_name);
                if (actressName != null) {
                    id = R.id.actress_three_size;
                    TextView actressThreeSize = (TextView) ViewBindings.findChildViewById(rootView, R.id.actress_three_size);
                    if (actressThreeSize != null) {
                        id = R.id.actress_view;
                        RelativeLayout actressView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.actress_view);
                        if (actressView != null) {
                            id = R.id.btn_reload;
                            // Kept as a plain View since it is only passed to
                            // BtnReloadBinding.bind.
                            View btn_reload = ViewBindings.findChildViewById(rootView, R.id.btn_reload);
                            if (btn_reload != null) {
                                // The nested binding is built as soon as the reload view is found,
                                // so it is discarded if a later lookup fails.
                                BtnReloadBinding btnReloadBinding = BtnReloadBinding.bind(btn_reload);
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
                                                id = R.id.recommend_title;
                                                TextView recommendTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.recommend_title);
                                                if (recommendTitle != null) {
                                                    id = R.id.scroll_view;
                                                    ItemScrollView scrollView = (ItemScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);
                                                    if (scrollView != null) {
                                                        id = R.id.text_icon;
                                                        ImageView textIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.text_icon);
                                                        if (textIcon != null) {
                                                            // The root cast comes last, so a root that is not a
                                                            // LinearLayout but contains every child fails here
                                                            // with ClassCastException.
                                                            return new ViewRecommendActressAreaBinding((LinearLayout) rootView, actressAppearance, actressImage, actressName, actressThreeSize, actressView, btnReloadBinding, loadingProgress, moreArea, moreArrow, moreText, recommendTitle, scrollView, textIcon);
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
        // id names the first view whose lookup returned null. For example, with the actress views
        // and reload button present but no loading_progress, id was set to R.id.loading_progress
        // just before that lookup, so the message ends with its name in
        // package:id/loading_progress form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
