/*
 * Binds the genre-list layout, a RelativeLayout root holding three LinearLayouts, to typed fields.
 * The inflate overloads build the tree and call bind. bind checks each child id in a fixed order
 * and throws on the first one absent, so a returned binding has all fields non-null.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ActivityGenreListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout genreContentsArea;

    @NonNull
    public final LinearLayout genreList;

    @NonNull
    public final LinearLayout recommendGenreList;

    private ActivityGenreListBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout genreContentsArea, @NonNull LinearLayout genreList,
            @NonNull LinearLayout recommendGenreList) {
        this.rootView = rootView;
        this.genreContentsArea = genreContentsArea;
        this.genreList = genreList;
        this.recommendGenreList = recommendGenreList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGenreListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGenreListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params here; attaching waits for
        // addView, so bind runs on the same root either way. If attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.activity_genre_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGenreListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Lookups run in the order genre_contents_area, genre_list, recommend_genre_list. If the
        // first two exist but the third does not, id keeps R.id.recommend_genre_list and the
        // exception names it.
        missingId: {
            id = R.id.genre_contents_area;
            LinearLayout genreContentsArea = ViewBindings.findChildViewById(rootView, id);
            if (genreContentsArea == null) {
                break missingId;
            }

            id = R.id.genre_list;
            LinearLayout genreList = ViewBindings.findChildViewById(rootView, id);
            if (genreList == null) {
                break missingId;
            }

            id = R.id.recommend_genre_list;
            LinearLayout recommendGenreList = ViewBindings.findChildViewById(rootView, id);
            if (recommendGenreList == null) {
                break missingId;
            }

            // The root view must be a RelativeLayout for this cast to succeed.
            return new ActivityGenreListBinding((RelativeLayout) rootView, genreContentsArea,
                    genreList, recommendGenreList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
