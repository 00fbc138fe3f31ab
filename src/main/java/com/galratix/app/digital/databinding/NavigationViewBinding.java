/*
 * Binds the navigation_view layout, a RelativeLayout root holding fourteen required children:
 * plain Views, Buttons, nested RelativeLayouts and LinearLayouts, a TextView and an ImageView.
 * inflate produces the tree and passes it to bind, which resolves the children one id at a time in
 * a fixed order and either constructs the binding with all fourteen or throws on the first missing
 * id. Fields are public and final, so callers read the views directly and the references never
 * change after construction; the root stays private behind getRoot.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class NavigationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast; the same holds
   * for the other View fields.
   */
  @NonNull
  public final View backView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View centerView;

  @NonNull
  public final View contentAreaMarginBottom;

  @NonNull
  public final Button deliveryListNarrowButton;

  @NonNull
  public final RelativeLayout navigationContentsArea;

  @NonNull
  public final LinearLayout navigationContentsRefineArea;

  @NonNull
  public final LinearLayout navigationContentsSortArea;

  @NonNull
  public final Button navigationNarrowButton;

  @NonNull
  public final Button navigationNarrowCloseButton;

  @NonNull
  public final RelativeLayout navigationSortArea;

  @NonNull
  public final View navigationSortAreaMarginBottom;

  /**
   * Held as a TextView although the two fields above it are Buttons; code using it should go
   * through TextView or View methods.
   */
  @NonNull
  public final TextView navigationSortButton;

  @NonNull
  public final ImageView navigationSortButtonArrow;

  /**
   * The constructor only stores references and does no checking; bind, its only caller in this
   * class, passes it non-null views for every argument.
   */
  private NavigationViewBinding(@NonNull RelativeLayout rootView, @NonNull View backView,
      @NonNull View bottomView, @NonNull View centerView, @NonNull View contentAreaMarginBottom,
      @NonNull Button deliveryListNarrowButton, @NonNull RelativeLayout navigationContentsArea,
      @NonNull LinearLayout navigationContentsRefineArea,
      @NonNull LinearLayout navigationContentsSortArea, @NonNull Button navigationNarrowButton,
      @NonNull Button navigationNarrowCloseButton, @NonNull RelativeLayout navigationSortArea,
      @NonNull View navigationSortAreaMarginBottom, @NonNull TextView navigationSortButton,
      @NonNull ImageView navigationSortButtonArrow) {
    this.rootView = rootView;
    this.backView = backView;
    this.bottomView = bottomView;
    this.centerView = centerView;
    this.contentAreaMarginBottom = contentAreaMarginBottom;
    this.deliveryListNarrowButton = deliveryListNarrowButton;
    this.navigationContentsArea = navigationContentsArea;
    this.navigationContentsRefineArea = navigationContentsRefineArea;
    this.navigationContentsSortArea = navigationContentsSortArea;
    this.navigationNarrowButton = navigationNarrowButton;
    this.navigationNarrowCloseButton = navigationNarrowCloseButton;
    this.navigationSortArea = navigationSortArea;
    this.navigationSortAreaMarginBottom = navigationSortAreaMarginBottom;
    this.navigationSortButton = navigationSortButton;
    this.navigationSortButtonArrow = navigationSortButtonArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed; parent, if given, only contributes LayoutParams at this point
    // because attachment is done separately below.
    View root = inflater.inflate(R.layout.navigation_view, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // All fourteen lookups share this block; a break from any of them skips the return and leaves
    // id set to that lookup's id.
    missingId: {
      // Order matters only for reporting: with back_view and center_view both missing, the message
      // names back_view.
      id = R.id.back_view;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.content_area_margin_bottom;
      View contentAreaMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (contentAreaMarginBottom == null) {
        break missingId;
      }

      id = R.id.delivery_list_narrow_button;
      // findChildViewById returns the type the variable asks for, so a view with this id that is
      // not a Button would fail with ClassCastException rather than the missing-view error.
      Button deliveryListNarrowButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryListNarrowButton == null) {
        break missingId;
      }

      id = R.id.navigation_contents_area;
      RelativeLayout navigationContentsArea = ViewBindings.findChildViewById(rootView, id);
      if (navigationContentsArea == null) {
        break missingId;
      }

      id = R.id.navigation_contents_refine_area;
      LinearLayout navigationContentsRefineArea = ViewBindings.findChildViewById(rootView, id);
      if (navigationContentsRefineArea == null) {
        break missingId;
      }

      id = R.id.navigation_contents_sort_area;
      LinearLayout navigationContentsSortArea = ViewBindings.findChildViewById(rootView, id);
      if (navigationContentsSortArea == null) {
        break missingId;
      }

      id = R.id.navigation_narrow_button;
      Button navigationNarrowButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationNarrowButton == null) {
        break missingId;
      }

      id = R.id.navigation_narrow_close_button;
      Button navigationNarrowCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationNarrowCloseButton == null) {
        break missingId;
      }

      id = R.id.navigation_sort_area;
      RelativeLayout navigationSortArea = ViewBindings.findChildViewById(rootView, id);
      if (navigationSortArea == null) {
        break missingId;
      }

      id = R.id.navigation_sort_area_margin_bottom;
      View navigationSortAreaMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (navigationSortAreaMarginBottom == null) {
        break missingId;
      }

      id = R.id.navigation_sort_button;
      TextView navigationSortButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationSortButton == null) {
        break missingId;
      }

      id = R.id.navigation_sort_button_arrow;
      ImageView navigationSortButtonArrow = ViewBindings.findChildViewById(rootView, id);
      if (navigationSortButtonArrow == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; argument order must match the
      // constructor's parameter list, since several parameters share the type View and a swap
      // would compile silently.
      return new NavigationViewBinding((RelativeLayout) rootView, backView, bottomView, centerView,
          contentAreaMarginBottom, deliveryListNarrowButton, navigationContentsArea,
          navigationContentsRefineArea, navigationContentsSortArea, navigationNarrowButton,
          navigationNarrowCloseButton, navigationSortArea, navigationSortAreaMarginBottom,
          navigationSortButton, navigationSortButtonArrow);
    }
    // id holds the first id that failed; getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
