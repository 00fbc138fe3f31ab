/*
 * Gives typed access to the griditem_store_new_actress layout: a LinearLayout root, an
 * ImageViewLoader image, a ranking TextView inside its own LinearLayout, and three TextViews for
 * name, product count and ruby name. The inflate overloads create the tree and delegate to bind.
 * bind resolves all six children in a fixed order and stops at the first absent one. It then
 * throws a NullPointerException with that view's resource name, so the returned binding always
 * holds all six non-null views.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.loader.ImageViewLoader;

/**
 * {@link ViewBinding} class for {@code griditem_store_new_actress.xml}.
 */
public final class GriditemStoreNewActressBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout, matching the cast applied in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field {@code R.id.store_actress_image} cached as {@code storeActressImage}.
   */
  @NonNull
  public final ImageViewLoader storeActressImage;

  /**
   * The field {@code R.id.store_actress_item_ranking} cached as {@code storeActressItemRanking}.
   */
  @NonNull
  public final TextView storeActressItemRanking;

  /**
   * The field {@code R.id.store_actress_item_ranking_layout} cached as {@code storeActressItemRankingLayout}.
   */
  @NonNull
  public final LinearLayout storeActressItemRankingLayout;

  /**
   * The field {@code R.id.store_actress_name} cached as {@code storeActressName}.
   */
  @NonNull
  public final TextView storeActressName;

  /**
   * The field {@code R.id.store_actress_product_count} cached as {@code storeActressProductCount}.
   */
  @NonNull
  public final TextView storeActressProductCount;

  /**
   * The field {@code R.id.store_actress_ruby_name} cached as {@code storeActressRubyName}.
   */
  @NonNull
  public final TextView storeActressRubyName;

  private GriditemStoreNewActressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageViewLoader storeActressImage, @NonNull TextView storeActressItemRanking,
      @NonNull LinearLayout storeActressItemRankingLayout, @NonNull TextView storeActressName,
      @NonNull TextView storeActressProductCount, @NonNull TextView storeActressRubyName) {
    this.rootView = rootView;
    this.storeActressImage = storeActressImage;
    this.storeActressItemRanking = storeActressItemRanking;
    this.storeActressItemRankingLayout = storeActressItemRankingLayout;
    this.storeActressName = storeActressName;
    this.storeActressProductCount = storeActressProductCount;
    this.storeActressRubyName = storeActressRubyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GriditemStoreNewActressBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item: the null parent means no layout parameters are taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GriditemStoreNewActressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the branch below adds the root, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.griditem_store_new_actress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GriditemStoreNewActressBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Six lookups run in this order: image, ranking, ranking layout, name, product count, ruby
    // name. Each sets id before searching, and a break on null jumps to the throw. So if ranking
    // and ruby name are both missing, only store_actress_item_ranking is reported and the last
    // three lookups never run.
    missingId: {
      id = R.id.store_actress_image;
      ImageViewLoader storeActressImage = ViewBindings.findChildViewById(rootView, id);
      if (storeActressImage == null) {
        break missingId;
      }

      id = R.id.store_actress_item_ranking;
      TextView storeActressItemRanking = ViewBindings.findChildViewById(rootView, id);
      if (storeActressItemRanking == null) {
        break missingId;
      }

      // The generic return type makes this assignment cast the found view. An element with this ID
      // that is not a LinearLayout throws ClassCastException instead of breaking out.
      id = R.id.store_actress_item_ranking_layout;
      LinearLayout storeActressItemRankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeActressItemRankingLayout == null) {
        break missingId;
      }

      id = R.id.store_actress_name;
      TextView storeActressName = ViewBindings.findChildViewById(rootView, id);
      if (storeActressName == null) {
        break missingId;
      }

      id = R.id.store_actress_product_count;
      TextView storeActressProductCount = ViewBindings.findChildViewById(rootView, id);
      if (storeActressProductCount == null) {
        break missingId;
      }

      id = R.id.store_actress_ruby_name;
      TextView storeActressRubyName = ViewBindings.findChildViewById(rootView, id);
      if (storeActressRubyName == null) {
        break missingId;
      }

      // Reached only when none of the six lookups broke out. The argument order must match the
      // constructor, since several parameters share the TextView type and a swap would compile
      // unnoticed.
      return new GriditemStoreNewActressBinding((LinearLayout) rootView, storeActressImage,
          storeActressItemRanking, storeActressItemRankingLayout, storeActressName,
          storeActressProductCount, storeActressRubyName);
    }
    // id holds the ID of the first failed lookup at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
