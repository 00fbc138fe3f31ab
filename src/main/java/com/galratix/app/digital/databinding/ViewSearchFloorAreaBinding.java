/*
 * Binds the search floor area, a LinearLayout-rooted panel. It holds a title, a content container,
 * a standalone icon, and five parallel entries, each made of an ImageView icon, a RelativeLayout
 * item and a TextView label. bind performs eighteen id lookups in a fixed order and constructs the
 * binding only if all succeed; otherwise it throws a NullPointerException naming the first missing
 * id. Both inflate overloads pass through bind, so a layout lacking any id fails as soon as it is
 * inflated. Fields are public, final and set once.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ViewSearchFloorAreaBinding implements ViewBinding {
    /**
     * The five icon fields pair by suffix with the item and text fields below. They are looked up
     * first in bind, so a missing icon is reported before any missing item or label.
     */
    public final ImageView iconAnim;
    public final ImageView iconMonthly;
    public final ImageView iconNikkatsu;
    public final ImageView iconVideoA;
    public final ImageView iconVideoC;
    /**
     * RelativeLayout containers for the five entries, looked up only after all five icons are
     * found.
     */
    public final RelativeLayout itemAnim;
    public final RelativeLayout itemMonthly;
    public final RelativeLayout itemNikkatsu;
    public final RelativeLayout itemVideoA;
    public final RelativeLayout itemVideoC;
    public final TextView recommendTitle;
    /**
     * Found by a child lookup, so it is a LinearLayout beneath the root and never the root itself.
     */
    public final LinearLayout searchFloorContent;
    public final TextView textAnim;
    /**
     * Despite the text prefix, this is an ImageView, and bind casts the view at R.id.text_icon
     * accordingly.
     */
    public final ImageView textIcon;
    public final TextView textMonthly;
    public final TextView textNikkatsu;
    public final TextView textVideoA;
    public final TextView textVideoC;
    private final LinearLayout rootView;

    /**
     * Arguments follow bind's lookup order after the root, grouped by view kind rather than by
     * entry. The order is five ImageViews, then five RelativeLayouts, then the title and content,
     * then the labels with text_icon between the first and second label. Swapping two arguments of
     * the same type would still compile but wire the wrong views; for example, imageView6 must
     * stay textIcon and not become an entry icon.
     */
    private ViewSearchFloorAreaBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, TextView textView, LinearLayout linearLayout2, TextView textView2, ImageView imageView6, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = linearLayout;
        this.iconAnim = imageView;
        this.iconMonthly = imageView2;
        this.iconNikkatsu = imageView3;
        this.iconVideoA = imageView4;
        this.iconVideoC = imageView5;
        this.itemAnim = relativeLayout;
        this.itemMonthly = relativeLayout2;
        this.itemNikkatsu = relativeLayout3;
        this.itemVideoA = relativeLayout4;
        this.itemVideoC = relativeLayout5;
        this.recommendTitle = textView;
        this.searchFloorContent = linearLayout2;
        this.textAnim = textView2;
        this.textIcon = imageView6;
        this.textMonthly = textView3;
        this.textNikkatsu = textView4;
        this.textVideoA = textView5;
        this.textVideoC = textView6;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Creates the panel with no parent, so no parent layout params apply and nothing is attached.
     */
    public static ViewSearchFloorAreaBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * attachToRoot is fixed at false, and the parent only shapes layout params. Attaching goes
     * through addView, which requires viewGroup when attachToParent is true.
     */
    public static ViewSearchFloorAreaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_search_floor_area, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewSearchFloorAreaBinding bind(View view) {
        // i is reassigned before every lookup, so after a null the chain falls through to the
        // throw with i still naming that id. For example, if the first nine lookups succeed but
        // item_video_c is absent, the message names item_video_c.
        int i = R.id.icon_anim;
        // findChildViewById searches beneath the root, so the root's own id never satisfies a
        // lookup.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_anim);
        if (imageView != null) {
            i = R.id.icon_monthly;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_monthly);
            if (imageView2 != null) {
                i = R.id.icon_nikkatsu;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_nikkatsu);
                if (imageView3 != null) {
                    i = R.id.icon_video_a;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_video_a);
                    if (imageView4 != null) {
                        i = R.id.icon_video_c;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_video_c);
                        if (imageView5 != null) {
                            i = R.id.item_anim;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.item_anim);
                            if (relativeLayout != null) {
                                i = R.id.item_monthly;
                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.item_monthly);
                                if (relativeLayout2 != null) {
                                    i = R.id.item_nikkatsu;
                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.item_nikkatsu);
                                    if (relativeLayout3 != null) {
                                        i = R.id.item_video_a;
                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.item_video_a);
                                        if (relativeLayout4 != null) {
                                            i = R.id.item_video_c;
                                            RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.item_video_c);
                                            if (relativeLayout5 != null) {
                                                i = R.id.recommend_title;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.recommend_title);
                                                if (textView != null) {
                                                    // search_floor_content is looked up like any other
                                                    // child, so it must be a descendant LinearLayout,
                                                    // not the root.
                                                    i = R.id.search_floor_content;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.search_floor_content);
                                                    if (linearLayout != null) {
                                                        i = R.id.text_anim;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.text_anim);
                                                        if (textView2 != null) {
                                                            // text_icon is cast to ImageView, so the layout must
                                                            // hold an image view at this id even though it sits
                                                            // among the labels in lookup order.
                                                            i = R.id.text_icon;
                                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.text_icon);
                                                            if (imageView6 != null) {
                                                                i = R.id.text_monthly;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.text_monthly);
                                                                if (textView3 != null) {
                                                                    i = R.id.text_nikkatsu;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.text_nikkatsu);
                                                                    if (textView4 != null) {
                                                                        i = R.id.text_video_a;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.text_video_a);
                                                                        if (textView5 != null) {
                                                                            i = R.id.text_video_c;
                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.text_video_c);
                                                                            if (textView6 != null) {
                                                                                // The cast of the root to LinearLayout is the last
                                                                                // step. A root of another type passes every lookup
                                                                                // and then fails here with ClassCastException.
                                                                                return new ViewSearchFloorAreaBinding((LinearLayout) view, imageView, imageView2, imageView3, imageView4, imageView5, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, textView, linearLayout, textView2, imageView6, textView3, textView4, textView5, textView6);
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
        // Reached only after some lookup returned null. The message carries the resource name for
        // i rather than the raw integer, so logs show which id the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
