/*
 * Gives typed access to the five child views of the genre list layout. The inflate overloads build
 * the layout and pass its root to bind. bind looks each required child up by id and either returns
 * the binding or throws, naming the first id it could not find. Every reference is final, so a
 * binding stays tied to one inflated tree.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ViewStoreDetaiGeneralLiteGenreListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView genreList;

  @NonNull
  public final LinearLayout genreListArea;

  @NonNull
  public final LinearLayout genreListBottom;

  @NonNull
  public final TextView genreListMore;

  @NonNull
  public final TextView genreListTop;

  private ViewStoreDetaiGeneralLiteGenreListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView genreList, @NonNull LinearLayout genreListArea,
      @NonNull LinearLayout genreListBottom, @NonNull TextView genreListMore,
      @NonNull TextView genreListTop) {
    this.rootView = rootView;
    this.genreList = genreList;
    this.genreListArea = genreListArea;
    this.genreListBottom = genreListBottom;
    this.genreListMore = genreListMore;
    this.genreListTop = genreListTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreDetaiGeneralLiteGenreListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreDetaiGeneralLiteGenreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams apply to the root, while attachToRoot stays false
    // so inflate returns the layout root itself rather than the parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.view_store_detai_general_lite_genre_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreDetaiGeneralLiteGenreListBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id. For
    // example, if genre_list_bottom is absent, genre_list and genre_list_area resolve first and
    // the exception names genre_list_bottom. The lookup order decides which id is reported when
    // several are missing.
    missingId: {
      id = R.id.genre_list;
      ListView genreList = ViewBindings.findChildViewById(rootView, id);
      if (genreList == null) {
        break missingId;
      }

      id = R.id.genre_list_area;
      LinearLayout genreListArea = ViewBindings.findChildViewById(rootView, id);
      if (genreListArea == null) {
        break missingId;
      }

      id = R.id.genre_list_bottom;
      LinearLayout genreListBottom = ViewBindings.findChildViewById(rootView, id);
      if (genreListBottom == null) {
        break missingId;
      }

      id = R.id.genre_list_more;
      TextView genreListMore = ViewBindings.findChildViewById(rootView, id);
      if (genreListMore == null) {
        break missingId;
      }

      id = R.id.genre_list_top;
      TextView genreListTop = ViewBindings.findChildViewById(rootView, id);
      if (genreListTop == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewStoreDetaiGeneralLiteGenreListBinding((LinearLayout) rootView, genreList,
          genreListArea, genreListBottom, genreListMore, genreListTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
