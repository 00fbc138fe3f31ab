/*
 * Binds the listitem_free_video_detailtab layout, a LinearLayout root with three sort ImageViews
 * and a freeSortIndex TextView, to typed fields. Both inflate overloads end in bind. bind looks up
 * the children in the order allranking, date, index, ranking and stops at the first one missing.
 * The root doubles as freeSortContainer, so every field of a returned binding refers to a view
 * inside, or equal to, the root.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ListitemFreeVideoDetailtabBinding implements ViewBinding {
    @NonNull
    public final ImageView freeSortAllranking;
    /**
     * The same LinearLayout as rootView; bind passes the root for both constructor arguments.
     */
    @NonNull
    public final LinearLayout freeSortContainer;
    @NonNull
    public final ImageView freeSortDate;
    @NonNull
    public final TextView freeSortIndex;
    @NonNull
    public final ImageView freeSortRanking;
    @NonNull
    private final LinearLayout rootView;

    private ListitemFreeVideoDetailtabBinding(@NonNull LinearLayout rootView, @NonNull ImageView freeSortAllranking, @NonNull LinearLayout freeSortContainer, @NonNull ImageView freeSortDate, @NonNull TextView freeSortIndex, @NonNull ImageView freeSortRanking) {
        this.rootView = rootView;
        this.freeSortAllranking = freeSortAllranking;
        this.freeSortContainer = freeSortContainer;
        this.freeSortDate = freeSortDate;
        this.freeSortIndex = freeSortIndex;
        this.freeSortRanking = freeSortRanking;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListitemFreeVideoDetailtabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ListitemFreeVideoDetailtabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only provides layout parameters; addView below attaches the view, and it
        // throws if attachToParent is true and parent is null.
        View root = layoutInflater.inflate(R.layout.listitem_free_video_detailtab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemFreeVideoDetailtabBinding bind(@NonNull View view) {
        // Tracks the id about to be searched. If free_sort_allranking and free_sort_date are found
        // but free_sort_index is not, missingId is R.id.free_sort_index when the throw is reached.
        int missingId = R.id.free_sort_allranking;
        ImageView freeSortAllranking = (ImageView) ViewBindings.findChildViewById(view, R.id.free_sort_allranking);
        if (freeSortAllranking != null) {
            // The root is cast once the first child is found; a root that is not a LinearLayout
            // throws ClassCastException here, before the remaining lookups.
            LinearLayout rootLayout = (LinearLayout) view;
            missingId = R.id.free_sort_date;
            ImageView freeSortDate = (ImageView) ViewBindings.findChildViewById(view, R.id.free_sort_date);
            if (freeSortDate != null) {
                missingId = R.id.free_sort_index;
                TextView freeSortIndex = (TextView) ViewBindings.findChildViewById(view, R.id.free_sort_index);
                if (freeSortIndex != null) {
                    missingId = R.id.free_sort_ranking;
                    ImageView freeSortRanking = (ImageView) ViewBindings.findChildViewById(view, R.id.free_sort_ranking);
                    if (freeSortRanking != null) {
                        // The root is passed first as rootView and third as freeSortContainer,
                        // matching the constructor's parameter order.
                        return new ListitemFreeVideoDetailtabBinding(rootLayout, freeSortAllranking, rootLayout, freeSortDate, freeSortIndex, freeSortRanking);
                    }
                }
            }
        }
        // Reports the first id, in lookup order, for which no child was found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
