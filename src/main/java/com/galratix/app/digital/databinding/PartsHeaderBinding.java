/*
 * Binds the parts_header layout, a LinearLayout root, to typed fields for its header buttons,
 * separator image, toolbar and media route button. The inflate overloads inflate the layout and
 * hand its root to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only once every lookup has succeeded. The first missing child stops the lookup and is
 * reported by resource name in a NullPointerException. All fields are final and set once in the
 * private constructor, so a binding keeps the views it was built with.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.CustomMediaRouteButton;

public final class PartsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button headerDigitalBasketBtn;

  @NonNull
  public final Button headerHeartFavoriteBtn;

  @NonNull
  public final Button headerReloadBtn;

  @NonNull
  public final Button headerSearchBtn;

  @NonNull
  public final ImageView headerSeparatorImg;

  @NonNull
  public final Button headerServiceBtn;

  @NonNull
  public final Button headerSettingBtn;

  @NonNull
  public final Button headerStarFavoriteBtn;

  /**
   * Same object as rootView: bind casts the root for it rather than looking it up by id.
   */
  @NonNull
  public final LinearLayout includeHeaderLayout;

  @NonNull
  public final Toolbar includeToolbar;

  @NonNull
  public final CustomMediaRouteButton mediaRouteButton;

  private PartsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button headerDigitalBasketBtn, @NonNull Button headerHeartFavoriteBtn,
      @NonNull Button headerReloadBtn, @NonNull Button headerSearchBtn,
      @NonNull ImageView headerSeparatorImg, @NonNull Button headerServiceBtn,
      @NonNull Button headerSettingBtn, @NonNull Button headerStarFavoriteBtn,
      @NonNull LinearLayout includeHeaderLayout, @NonNull Toolbar includeToolbar,
      @NonNull CustomMediaRouteButton mediaRouteButton) {
    this.rootView = rootView;
    this.headerDigitalBasketBtn = headerDigitalBasketBtn;
    this.headerHeartFavoriteBtn = headerHeartFavoriteBtn;
    this.headerReloadBtn = headerReloadBtn;
    this.headerSearchBtn = headerSearchBtn;
    this.headerSeparatorImg = headerSeparatorImg;
    this.headerServiceBtn = headerServiceBtn;
    this.headerSettingBtn = headerSettingBtn;
    this.headerStarFavoriteBtn = headerStarFavoriteBtn;
    this.includeHeaderLayout = includeHeaderLayout;
    this.includeToolbar = includeToolbar;
    this.mediaRouteButton = mediaRouteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent-derived LayoutParams, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the LinearLayout root itself. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.parts_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsHeaderBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Labelled block: any failed lookup breaks out to the error path below with id still holding
    // the missing view's id. Reaching the return inside means all ten lookups found their views.
    missingId: {
      id = R.id.header_digital_basket_btn;
      // The generic result is assigned to the declared type without a check, so a view of another
      // class under this id fails here with ClassCastException rather than with the missing-view
      // error.
      Button headerDigitalBasketBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerDigitalBasketBtn == null) {
        break missingId;
      }

      id = R.id.header_heart_favorite_btn;
      Button headerHeartFavoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerHeartFavoriteBtn == null) {
        break missingId;
      }

      id = R.id.header_reload_btn;
      Button headerReloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerReloadBtn == null) {
        break missingId;
      }

      id = R.id.header_search_btn;
      Button headerSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerSearchBtn == null) {
        break missingId;
      }

      id = R.id.header_separator_img;
      ImageView headerSeparatorImg = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparatorImg == null) {
        break missingId;
      }

      id = R.id.header_service_btn;
      Button headerServiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerServiceBtn == null) {
        break missingId;
      }

      id = R.id.header_setting_btn;
      Button headerSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerSettingBtn == null) {
        break missingId;
      }

      id = R.id.header_star_favorite_btn;
      Button headerStarFavoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerStarFavoriteBtn == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so this field can never be missing. Its place
      // between the lookups has no effect on which id gets reported.
      LinearLayout includeHeaderLayout = (LinearLayout) rootView;

      id = R.id.include_toolbar;
      Toolbar includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      CustomMediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      return new PartsHeaderBinding((LinearLayout) rootView, headerDigitalBasketBtn,
          headerHeartFavoriteBtn, headerReloadBtn, headerSearchBtn, headerSeparatorImg,
          headerServiceBtn, headerSettingBtn, headerStarFavoriteBtn, includeHeaderLayout,
          includeToolbar, mediaRouteButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, a missing toolbar is reported under include_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
