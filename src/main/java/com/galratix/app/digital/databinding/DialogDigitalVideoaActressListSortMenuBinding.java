/*
 * Binds the views of the actress list sort-menu dialog layout to typed fields, so callers reach
 * its radio buttons, table rows and radio group without repeated lookups. Callers get an instance
 * from inflate, which inflates the layout and hands the new view to bind, or from bind directly on
 * a view that is already inflated. bind looks up every required child by resource ID and builds
 * the instance only when all of them are found; otherwise it throws, naming the first absent ID.
 * All fields are final and set once in the private constructor, so a binding keeps the views of
 * the tree it was built from.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.store.TableRadioGroup;

public final class DialogDigitalVideoaActressListSortMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same LinearLayout here and to actressSort, so both fields
   * refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind supplies the root for both of these constructor
   * parameters.
   */
  @NonNull
  public final LinearLayout actressSort;

  @NonNull
  public final RadioButton actressSortA;

  @NonNull
  public final RadioButton actressSortHa;

  @NonNull
  public final RadioButton actressSortKa;

  @NonNull
  public final RadioButton actressSortMa;

  @NonNull
  public final TableRadioGroup actressSortMenu;

  @NonNull
  public final RadioButton actressSortNa;

  @NonNull
  public final RadioButton actressSortRa;

  @NonNull
  public final RadioButton actressSortRecommend;

  @NonNull
  public final RadioButton actressSortSa;

  @NonNull
  public final RadioButton actressSortTa;

  @NonNull
  public final RadioButton actressSortWa;

  @NonNull
  public final RadioButton actressSortYa;

  /**
   * The table rows are required just like the buttons, so a layout lacking any of group0 to group2
   * makes bind throw.
   */
  @NonNull
  public final TableRow group0;

  @NonNull
  public final TableRow group1;

  @NonNull
  public final TableRow group2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogDigitalVideoaActressListSortMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actressSort, @NonNull RadioButton actressSortA,
      @NonNull RadioButton actressSortHa, @NonNull RadioButton actressSortKa,
      @NonNull RadioButton actressSortMa, @NonNull TableRadioGroup actressSortMenu,
      @NonNull RadioButton actressSortNa, @NonNull RadioButton actressSortRa,
      @NonNull RadioButton actressSortRecommend, @NonNull RadioButton actressSortSa,
      @NonNull RadioButton actressSortTa, @NonNull RadioButton actressSortWa,
      @NonNull RadioButton actressSortYa, @NonNull TableRow group0, @NonNull TableRow group1,
      @NonNull TableRow group2) {
    this.rootView = rootView;
    this.actressSort = actressSort;
    this.actressSortA = actressSortA;
    this.actressSortHa = actressSortHa;
    this.actressSortKa = actressSortKa;
    this.actressSortMa = actressSortMa;
    this.actressSortMenu = actressSortMenu;
    this.actressSortNa = actressSortNa;
    this.actressSortRa = actressSortRa;
    this.actressSortRecommend = actressSortRecommend;
    this.actressSortSa = actressSortSa;
    this.actressSortTa = actressSortTa;
    this.actressSortWa = actressSortWa;
    this.actressSortYa = actressSortYa;
    this.group0 = group0;
    this.group1 = group1;
    this.group2 = group2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogDigitalVideoaActressListSortMenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDigitalVideoaActressListSortMenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand, so bind receives the new root
    // rather than the parent that LayoutInflater returns when it attaches. A true attachToParent
    // needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.dialog_digital_videoa_actress_list_sort_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDigitalVideoaActressListSortMenuBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    LinearLayout rootView_ = (LinearLayout) rootView;

    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out of the
    // labeled block, id still holds the ID of the missing view. The checks run in this order, so
    // only the first absent view is reported.
    missingId: {
      id = R.id.actress_sort_a;
      RadioButton actressSortA = ViewBindings.findChildViewById(rootView, id);
      if (actressSortA == null) {
        break missingId;
      }

      id = R.id.actress_sort_ha;
      RadioButton actressSortHa = ViewBindings.findChildViewById(rootView, id);
      if (actressSortHa == null) {
        break missingId;
      }

      id = R.id.actress_sort_ka;
      RadioButton actressSortKa = ViewBindings.findChildViewById(rootView, id);
      if (actressSortKa == null) {
        break missingId;
      }

      id = R.id.actress_sort_ma;
      RadioButton actressSortMa = ViewBindings.findChildViewById(rootView, id);
      if (actressSortMa == null) {
        break missingId;
      }

      id = R.id.actress_sort_menu;
      TableRadioGroup actressSortMenu = ViewBindings.findChildViewById(rootView, id);
      if (actressSortMenu == null) {
        break missingId;
      }

      id = R.id.actress_sort_na;
      RadioButton actressSortNa = ViewBindings.findChildViewById(rootView, id);
      if (actressSortNa == null) {
        break missingId;
      }

      id = R.id.actress_sort_ra;
      RadioButton actressSortRa = ViewBindings.findChildViewById(rootView, id);
      if (actressSortRa == null) {
        break missingId;
      }

      id = R.id.actress_sort_recommend;
      RadioButton actressSortRecommend = ViewBindings.findChildViewById(rootView, id);
      if (actressSortRecommend == null) {
        break missingId;
      }

      id = R.id.actress_sort_sa;
      RadioButton actressSortSa = ViewBindings.findChildViewById(rootView, id);
      if (actressSortSa == null) {
        break missingId;
      }

      id = R.id.actress_sort_ta;
      RadioButton actressSortTa = ViewBindings.findChildViewById(rootView, id);
      if (actressSortTa == null) {
        break missingId;
      }

      id = R.id.actress_sort_wa;
      RadioButton actressSortWa = ViewBindings.findChildViewById(rootView, id);
      if (actressSortWa == null) {
        break missingId;
      }

      id = R.id.actress_sort_ya;
      RadioButton actressSortYa = ViewBindings.findChildViewById(rootView, id);
      if (actressSortYa == null) {
        break missingId;
      }

      id = R.id.group0;
      TableRow group0 = ViewBindings.findChildViewById(rootView, id);
      if (group0 == null) {
        break missingId;
      }

      id = R.id.group1;
      TableRow group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      TableRow group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      // The root is passed twice, filling both rootView and actressSort.
      return new DialogDigitalVideoaActressListSortMenuBinding((LinearLayout) rootView, rootView_,
          actressSortA, actressSortHa, actressSortKa, actressSortMa, actressSortMenu,
          actressSortNa, actressSortRa, actressSortRecommend, actressSortSa, actressSortTa,
          actressSortWa, actressSortYa, group0, group1, group2);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/group1 if group1
    // was absent, so the message names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so code that handles
    // a missing view has to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
