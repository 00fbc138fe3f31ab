/*
 * Inflates or binds a layout whose root is a LinearLayout, finds fifteen required child views by
 * ID and exposes them as public final fields. Control runs from the one-argument inflate, to the
 * three-argument inflate, to bind, and then to the private constructor. bind checks every lookup
 * in a fixed order before constructing, so a built instance never holds a null field. The first
 * absent ID aborts with a NullPointerException that names it. Instances keep no state beyond these
 * references.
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

/** Type: LinearLayout. From: listitem_monthly_movie.xml. */
@SuppressWarnings("checkstyle:ParameterName")
public final class ListitemMonthlyMovieBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Every field is assigned once, by the constructor that only bind calls after a non-null check
   * on each view. Names mirror the layout IDs: snake-case IDs become camel case, while IDs such as
   * mylibListItemTxtTitle, already in camel case, are kept as they are.
   */
  public final TextView aksHdIcon;

  public final TextView contentInfo;

  public final TextView date;

  public final LinearLayout evaluateArea;

  public final ImageView fanzaTvPlusIcon;

  public final ImageView favoriteBtn;

  public final TextView mylibListItemTxtTitle;

  public final ImageView mylistItemImage;

  public final ImageView nowPlaying;

  /**
   * The five star views are separate fields rather than an array, so code that sets them must
   * address each one by name. They map to review_star_1 through review_star_5.
   */
  public final ImageView reviewStar1;

  public final ImageView reviewStar2;

  public final ImageView reviewStar3;

  public final ImageView reviewStar4;

  public final ImageView reviewStar5;

  public final TextView storeMonthlyContentAverageRatingName;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ListitemMonthlyMovieBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aksHdIcon, @NonNull TextView contentInfo,
      @NonNull TextView date, @NonNull LinearLayout evaluateArea,
      @NonNull ImageView fanzaTvPlusIcon, @NonNull ImageView favoriteBtn,
      @NonNull TextView mylibListItemTxtTitle, @NonNull ImageView mylistItemImage,
      @NonNull ImageView nowPlaying, @NonNull ImageView reviewStar1, @NonNull ImageView reviewStar2,
      @NonNull ImageView reviewStar3, @NonNull ImageView reviewStar4, @NonNull ImageView reviewStar5,
      @NonNull TextView storeMonthlyContentAverageRatingName) {
    this.rootView = rootView;
    this.aksHdIcon = aksHdIcon;
    this.contentInfo = contentInfo;
    this.date = date;
    this.evaluateArea = evaluateArea;
    this.fanzaTvPlusIcon = fanzaTvPlusIcon;
    this.favoriteBtn = favoriteBtn;
    this.mylibListItemTxtTitle = mylibListItemTxtTitle;
    this.mylistItemImage = mylistItemImage;
    this.nowPlaying = nowPlaying;
    this.reviewStar1 = reviewStar1;
    this.reviewStar2 = reviewStar2;
    this.reviewStar3 = reviewStar3;
    this.reviewStar4 = reviewStar4;
    this.reviewStar5 = reviewStar5;
    this.storeMonthlyContentAverageRatingName = storeMonthlyContentAverageRatingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMonthlyMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMonthlyMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because LayoutInflater's attaching form would return the
    // parent and bind would search it instead of the item root. When attachToParent is true, a
    // non-null parent must be given, since addView is called on it.
    View root = inflater.inflate(R.layout.listitem_monthly_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMonthlyMovieBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, and findChildViewById searches the descendants of rootView,
      // so only the first missing view in this sequence is reported.
      id = R.id.aks_hd_icon;
      TextView aksHdIcon = ViewBindings.findChildViewById(rootView, id);
      if (aksHdIcon == null) {
        break missingId;
      }

      id = R.id.content_info;
      TextView contentInfo = ViewBindings.findChildViewById(rootView, id);
      if (contentInfo == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.evaluate_area;
      LinearLayout evaluateArea = ViewBindings.findChildViewById(rootView, id);
      if (evaluateArea == null) {
        break missingId;
      }

      id = R.id.fanza_tv_plus_icon;
      ImageView fanzaTvPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (fanzaTvPlusIcon == null) {
        break missingId;
      }

      id = R.id.favorite_btn;
      ImageView favoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBtn == null) {
        break missingId;
      }

      id = R.id.mylibListItemTxtTitle;
      TextView mylibListItemTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (mylibListItemTxtTitle == null) {
        break missingId;
      }

      id = R.id.mylistItemImage;
      ImageView mylistItemImage = ViewBindings.findChildViewById(rootView, id);
      if (mylistItemImage == null) {
        break missingId;
      }

      id = R.id.now_playing;
      ImageView nowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (nowPlaying == null) {
        break missingId;
      }

      // The five star lookups run in ascending order, so a layout missing several stars reports
      // the lowest-numbered one.
      id = R.id.review_star_1;
      ImageView reviewStar1 = ViewBindings.findChildViewById(rootView, id);
      if (reviewStar1 == null) {
        break missingId;
      }

      id = R.id.review_star_2;
      ImageView reviewStar2 = ViewBindings.findChildViewById(rootView, id);
      if (reviewStar2 == null) {
        break missingId;
      }

      id = R.id.review_star_3;
      ImageView reviewStar3 = ViewBindings.findChildViewById(rootView, id);
      if (reviewStar3 == null) {
        break missingId;
      }

      id = R.id.review_star_4;
      ImageView reviewStar4 = ViewBindings.findChildViewById(rootView, id);
      if (reviewStar4 == null) {
        break missingId;
      }

      id = R.id.review_star_5;
      ImageView reviewStar5 = ViewBindings.findChildViewById(rootView, id);
      if (reviewStar5 == null) {
        break missingId;
      }

      id = R.id.store_monthly_content_average_rating_name;
      TextView storeMonthlyContentAverageRatingName = ViewBindings.findChildViewById(rootView, id);
      if (storeMonthlyContentAverageRatingName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Nine arguments are ImageViews and six are TextViews
      // or a LinearLayout, so swapping same-typed arguments compiles but miswires fields.
      return new ListitemMonthlyMovieBinding((LinearLayout) rootView, aksHdIcon, contentInfo, date,
          evaluateArea, fanzaTvPlusIcon, favoriteBtn, mylibListItemTxtTitle, mylistItemImage,
          nowPlaying, reviewStar1, reviewStar2, reviewStar3, reviewStar4, reviewStar5,
          storeMonthlyContentAverageRatingName);
    }
    // For example, if review_star_3 is absent, the first eleven lookups succeed and the twelfth
    // breaks with id holding R.id.review_star_3. getResourceName then gives its
    // package:id/review_star_3 name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
