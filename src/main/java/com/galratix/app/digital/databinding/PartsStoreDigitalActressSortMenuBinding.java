/*
 * Binds the parts_store_digital_actress_sort_menu layout: a LinearLayout root, a TableRadioGroup,
 * a Button and two RadioButtons. The inflate methods create the view tree and hand it to bind,
 * which resolves the four child views by ID in order and throws on the first one missing. The root
 * is exposed twice, as rootView through getRoot and as monthlyListSort, so both refer to the same
 * object.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.store.TableRadioGroup;

public final class PartsStoreDigitalActressSortMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID; bind assigns the root view here, so this is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout monthlyListSort;

  @NonNull
  public final TableRadioGroup storeActressSortMenu;

  @NonNull
  public final Button storeActressSortSelectPositiveButton;

  @NonNull
  public final RadioButton storeActressSortTypeCount;

  @NonNull
  public final RadioButton storeActressSortTypeRuby;

  private PartsStoreDigitalActressSortMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout monthlyListSort, @NonNull TableRadioGroup storeActressSortMenu,
      @NonNull Button storeActressSortSelectPositiveButton,
      @NonNull RadioButton storeActressSortTypeCount,
      @NonNull RadioButton storeActressSortTypeRuby) {
    this.rootView = rootView;
    this.monthlyListSort = monthlyListSort;
    this.storeActressSortMenu = storeActressSortMenu;
    this.storeActressSortSelectPositiveButton = storeActressSortSelectPositiveButton;
    this.storeActressSortTypeCount = storeActressSortTypeCount;
    this.storeActressSortTypeRuby = storeActressSortTypeRuby;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsStoreDigitalActressSortMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsStoreDigitalActressSortMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Attaching happens below, so the value passed
    // to bind is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.parts_store_digital_actress_sort_menu, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsStoreDigitalActressSortMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById only searches below rootView and
      // cannot return the root itself. A root that is not a LinearLayout throws ClassCastException
      // here, before any lookup runs.
      LinearLayout monthlyListSort = (LinearLayout) rootView;

      id = R.id.store_actress_sort_menu;
      // The result is cast to TableRadioGroup on assignment, so a view of a different class under
      // this ID throws ClassCastException instead of breaking to the error path.
      TableRadioGroup storeActressSortMenu = ViewBindings.findChildViewById(rootView, id);
      if (storeActressSortMenu == null) {
        break missingId;
      }

      id = R.id.store_actress_sort_select_positive_button;
      Button storeActressSortSelectPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (storeActressSortSelectPositiveButton == null) {
        break missingId;
      }

      id = R.id.store_actress_sort_type_count;
      RadioButton storeActressSortTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (storeActressSortTypeCount == null) {
        break missingId;
      }

      id = R.id.store_actress_sort_type_ruby;
      RadioButton storeActressSortTypeRuby = ViewBindings.findChildViewById(rootView, id);
      if (storeActressSortTypeRuby == null) {
        break missingId;
      }

      return new PartsStoreDigitalActressSortMenuBinding((LinearLayout) rootView, monthlyListSort,
          storeActressSortMenu, storeActressSortSelectPositiveButton, storeActressSortTypeCount,
          storeActressSortTypeRuby);
    }
    // id still holds the ID whose lookup failed. If the button and both radio buttons are missing,
    // the message names store_actress_sort_select_positive_button, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
