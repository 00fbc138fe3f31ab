/*
 * Gives typed, non-null access to the views of the dialog_series_list_sort_menu layout: a
 * LinearLayout root, eleven TableRow rows, a TableRadioGroup, a ScrollView and a set of
 * RadioButtons. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or call bind directly on a root that is already inflated. bind looks up each
 * required view by resource ID in a fixed order and calls the private constructor only once all
 * are found; otherwise it throws, naming the first missing ID. The resulting object holds final
 * references and does no later lookups, so it stays tied to the one view tree it was built from.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.store.TableRadioGroup;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, since the constructor is private, so every field has passed a null check before the
 * object exists.
 */
public final class DialogSeriesListSortMenuBinding implements ViewBinding {

  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as seriesSort, because
   * bind passes the root view for both.
   */
  @NonNull private final LinearLayout rootView;

  /**
   * group0 through group10 are the eleven TableRow views found by the IDs group0 to group10. They
   * are declared, passed and assigned in name order, so group10 sits between group1 and group2
   * rather than at the end.
   */
  @NonNull public final TableRow group0;

  @NonNull public final TableRow group1;

  @NonNull public final TableRow group10;

  @NonNull public final TableRow group2;

  @NonNull public final TableRow group3;

  @NonNull public final TableRow group4;

  @NonNull public final TableRow group5;

  @NonNull public final TableRow group6;

  @NonNull public final TableRow group7;

  @NonNull public final TableRow group8;

  @NonNull public final TableRow group9;

  /**
   * Not a separate child: bind casts the root view itself to LinearLayout and stores it here, so
   * any change made through seriesSort affects the same view that getRoot returns.
   */
  @NonNull public final LinearLayout seriesSort;

  /**
   * Each seriesSort RadioButton field maps to the series_sort ID with the matching snake_case
   * suffix, for example seriesSortA to series_sort_a and seriesSortRanking to series_sort_ranking.
   */
  @NonNull public final RadioButton seriesSortA;

  @NonNull public final RadioButton seriesSortDate;

  @NonNull public final RadioButton seriesSortE;

  @NonNull public final RadioButton seriesSortHa;

  @NonNull public final RadioButton seriesSortHe;

  @NonNull public final RadioButton seriesSortHi;

  @NonNull public final RadioButton seriesSortHo;

  @NonNull public final RadioButton seriesSortHu;

  @NonNull public final RadioButton seriesSortI;

  @NonNull public final RadioButton seriesSortKa;

  @NonNull public final RadioButton seriesSortKe;

  @NonNull public final RadioButton seriesSortKi;

  @NonNull public final RadioButton seriesSortKo;

  @NonNull public final RadioButton seriesSortKu;

  @NonNull public final RadioButton seriesSortMa;

  @NonNull public final RadioButton seriesSortMe;

  /**
   * Typed as the project's TableRadioGroup rather than a platform class. The view found under
   * series_sort_menu is assigned to this type in bind, so a view of another type with that ID
   * fails at that assignment.
   */
  @NonNull public final TableRadioGroup seriesSortMenu;

  @NonNull public final RadioButton seriesSortMi;

  @NonNull public final RadioButton seriesSortMo;

  @NonNull public final RadioButton seriesSortMu;

  @NonNull public final RadioButton seriesSortNa;

  @NonNull public final RadioButton seriesSortNe;

  @NonNull public final RadioButton seriesSortNi;

  @NonNull public final RadioButton seriesSortNn;

  @NonNull public final RadioButton seriesSortNo;

  @NonNull public final RadioButton seriesSortNu;

  @NonNull public final RadioButton seriesSortO;

  @NonNull public final RadioButton seriesSortRa;

  @NonNull public final RadioButton seriesSortRanking;

  @NonNull public final RadioButton seriesSortRe;

  @NonNull public final RadioButton seriesSortRi;

  @NonNull public final RadioButton seriesSortRo;

  @NonNull public final RadioButton seriesSortRu;

  @NonNull public final RadioButton seriesSortSa;

  @NonNull public final RadioButton seriesSortSe;

  @NonNull public final RadioButton seriesSortSi;

  @NonNull public final RadioButton seriesSortSo;

  @NonNull public final RadioButton seriesSortSu;

  @NonNull public final RadioButton seriesSortTa;

  @NonNull public final RadioButton seriesSortTe;

  @NonNull public final RadioButton seriesSortTi;

  @NonNull public final RadioButton seriesSortTo;

  @NonNull public final RadioButton seriesSortTu;

  @NonNull public final RadioButton seriesSortU;

  @NonNull public final RadioButton seriesSortWa;

  @NonNull public final RadioButton seriesSortWo;

  @NonNull public final RadioButton seriesSortYa;

  @NonNull public final RadioButton seriesSortYo;

  @NonNull public final RadioButton seriesSortYu;

  /**
   * Found by the ID store_monthly_top_scroll_view. It is the last view bind looks up, so a layout
   * that lacks only this view still runs every earlier lookup before failing.
   */
  @NonNull public final ScrollView storeMonthlyTopScrollView;

  /**
   * Only stores references; all validation happens in bind before this runs. Many parameters share
   * the RadioButton type, so the compiler cannot catch two arguments swapped at the call in bind,
   * which would quietly tie a field to the wrong button.
   */
  private DialogSeriesListSortMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow group0, @NonNull TableRow group1, @NonNull TableRow group10,
      @NonNull TableRow group2, @NonNull TableRow group3, @NonNull TableRow group4,
      @NonNull TableRow group5, @NonNull TableRow group6, @NonNull TableRow group7,
      @NonNull TableRow group8, @NonNull TableRow group9, @NonNull LinearLayout seriesSort,
      @NonNull RadioButton seriesSortA, @NonNull RadioButton seriesSortDate,
      @NonNull RadioButton seriesSortE, @NonNull RadioButton seriesSortHa,
      @NonNull RadioButton seriesSortHe, @NonNull RadioButton seriesSortHi,
      @NonNull RadioButton seriesSortHo, @NonNull RadioButton seriesSortHu,
      @NonNull RadioButton seriesSortI, @NonNull RadioButton seriesSortKa,
      @NonNull RadioButton seriesSortKe, @NonNull RadioButton seriesSortKi,
      @NonNull RadioButton seriesSortKo, @NonNull RadioButton seriesSortKu,
      @NonNull RadioButton seriesSortMa, @NonNull RadioButton seriesSortMe,
      @NonNull TableRadioGroup seriesSortMenu, @NonNull RadioButton seriesSortMi,
      @NonNull RadioButton seriesSortMo, @NonNull RadioButton seriesSortMu,
      @NonNull RadioButton seriesSortNa, @NonNull RadioButton seriesSortNe,
      @NonNull RadioButton seriesSortNi, @NonNull RadioButton seriesSortNn,
      @NonNull RadioButton seriesSortNo, @NonNull RadioButton seriesSortNu,
      @NonNull RadioButton seriesSortO, @NonNull RadioButton seriesSortRa,
      @NonNull RadioButton seriesSortRanking, @NonNull RadioButton seriesSortRe,
      @NonNull RadioButton seriesSortRi, @NonNull RadioButton seriesSortRo,
      @NonNull RadioButton seriesSortRu, @NonNull RadioButton seriesSortSa,
      @NonNull RadioButton seriesSortSe, @NonNull RadioButton seriesSortSi,
      @NonNull RadioButton seriesSortSo, @NonNull RadioButton seriesSortSu,
      @NonNull RadioButton seriesSortTa, @NonNull RadioButton seriesSortTe,
      @NonNull RadioButton seriesSortTi, @NonNull RadioButton seriesSortTo,
      @NonNull RadioButton seriesSortTu, @NonNull RadioButton seriesSortU,
      @NonNull RadioButton seriesSortWa, @NonNull RadioButton seriesSortWo,
      @NonNull RadioButton seriesSortYa, @NonNull RadioButton seriesSortYo,
      @NonNull RadioButton seriesSortYu, @NonNull ScrollView storeMonthlyTopScrollView) {
    // Assignments follow parameter order one to one. Adding a view means adding a field, a
    // parameter, an assignment, a lookup in bind and an argument in the same position.
    this.rootView = rootView;
    this.group0 = group0;
    this.group1 = group1;
    this.group10 = group10;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.group5 = group5;
    this.group6 = group6;
    this.group7 = group7;
    this.group8 = group8;
    this.group9 = group9;
    this.seriesSort = seriesSort;
    this.seriesSortA = seriesSortA;
    this.seriesSortDate = seriesSortDate;
    this.seriesSortE = seriesSortE;
    this.seriesSortHa = seriesSortHa;
    this.seriesSortHe = seriesSortHe;
    this.seriesSortHi = seriesSortHi;
    this.seriesSortHo = seriesSortHo;
    this.seriesSortHu = seriesSortHu;
    this.seriesSortI = seriesSortI;
    this.seriesSortKa = seriesSortKa;
    this.seriesSortKe = seriesSortKe;
    this.seriesSortKi = seriesSortKi;
    this.seriesSortKo = seriesSortKo;
    this.seriesSortKu = seriesSortKu;
    this.seriesSortMa = seriesSortMa;
    this.seriesSortMe = seriesSortMe;
    this.seriesSortMenu = seriesSortMenu;
    this.seriesSortMi = seriesSortMi;
    this.seriesSortMo = seriesSortMo;
    this.seriesSortMu = seriesSortMu;
    this.seriesSortNa = seriesSortNa;
    this.seriesSortNe = seriesSortNe;
    this.seriesSortNi = seriesSortNi;
    this.seriesSortNn = seriesSortNn;
    this.seriesSortNo = seriesSortNo;
    this.seriesSortNu = seriesSortNu;
    this.seriesSortO = seriesSortO;
    this.seriesSortRa = seriesSortRa;
    this.seriesSortRanking = seriesSortRanking;
    this.seriesSortRe = seriesSortRe;
    this.seriesSortRi = seriesSortRi;
    this.seriesSortRo = seriesSortRo;
    this.seriesSortRu = seriesSortRu;
    this.seriesSortSa = seriesSortSa;
    this.seriesSortSe = seriesSortSe;
    this.seriesSortSi = seriesSortSi;
    this.seriesSortSo = seriesSortSo;
    this.seriesSortSu = seriesSortSu;
    this.seriesSortTa = seriesSortTa;
    this.seriesSortTe = seriesSortTe;
    this.seriesSortTi = seriesSortTi;
    this.seriesSortTo = seriesSortTo;
    this.seriesSortTu = seriesSortTu;
    this.seriesSortU = seriesSortU;
    this.seriesSortWa = seriesSortWa;
    this.seriesSortWo = seriesSortWo;
    this.seriesSortYa = seriesSortYa;
    this.seriesSortYo = seriesSortYo;
    this.seriesSortYu = seriesSortYu;
    this.storeMonthlyTopScrollView = storeMonthlyTopScrollView;
  }

  /**
   * Returns the stored root without any lookup; it is the same LinearLayout instance as
   * seriesSort.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a standalone tree: no parent is involved, so the result is never attached and the
   * layout's root gets no layout params from a parent.
   */
  @NonNull
  public static DialogSeriesListSortMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with parent null and attachToParent false, so the null
    // parent never reaches addView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and builds the binding in one step. When attachToParent is true, parent
   * must be non-null, because addView is called on it.
   */
  @NonNull
  public static DialogSeriesListSortMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so inflate returns the layout's own root rather than
    // parent, while a non-null parent still supplies layout params for that root. bind therefore
    // receives the layout root it casts to LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.dialog_series_list_sort_menu, parent, false);
    // Attaching is done by hand after inflation, and addView with no index puts the root after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. With attachToParent true, a missing view throws only after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks the tree under rootView and returns a binding only when every required view is present.
   * Before each lookup it stores the ID in id, so when a lookup returns null the break leaves id
   * holding exactly that failing ID for the error message.
   */
  @NonNull
  public static DialogSeriesListSortMenuBinding bind(@NonNull View rootView) {
    // Shared by all lookups; its last value is the one reported if any lookup fails.
    int id;
    // A labeled block stands in for nested ifs: any break jumps past the return to the error path
    // below, and the only normal exit is the return inside.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing has this ID, which triggers the break. Example: if
      // group0 is present but group1 is missing, id is R.id.group1 at the break and the message
      // names that resource.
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

      // Lookups run in name order, so group10 is checked before group2. When several views are
      // missing, only the first in this order is reported.
      id = R.id.group10;
      TableRow group10 = ViewBindings.findChildViewById(rootView, id);
      if (group10 == null) {
        break missingId;
      }

      id = R.id.group2;
      TableRow group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group3;
      TableRow group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.group4;
      TableRow group4 = ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.group5;
      TableRow group5 = ViewBindings.findChildViewById(rootView, id);
      if (group5 == null) {
        break missingId;
      }

      id = R.id.group6;
      TableRow group6 = ViewBindings.findChildViewById(rootView, id);
      if (group6 == null) {
        break missingId;
      }

      id = R.id.group7;
      TableRow group7 = ViewBindings.findChildViewById(rootView, id);
      if (group7 == null) {
        break missingId;
      }

      id = R.id.group8;
      TableRow group8 = ViewBindings.findChildViewById(rootView, id);
      if (group8 == null) {
        break missingId;
      }

      id = R.id.group9;
      TableRow group9 = ViewBindings.findChildViewById(rootView, id);
      if (group9 == null) {
        break missingId;
      }

      // The root itself is used here with no lookup. A root that is not a LinearLayout throws
      // ClassCastException at this cast instead of reaching the missing-ID path.
      LinearLayout seriesSort = (LinearLayout) rootView;

      // Each lookup result is assigned straight to a RadioButton variable, so a view with the
      // right ID but another type fails with ClassCastException at the assignment, not with the
      // missing-ID message.
      id = R.id.series_sort_a;
      RadioButton seriesSortA = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortA == null) {
        break missingId;
      }

      id = R.id.series_sort_date;
      RadioButton seriesSortDate = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortDate == null) {
        break missingId;
      }

      id = R.id.series_sort_e;
      RadioButton seriesSortE = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortE == null) {
        break missingId;
      }

      id = R.id.series_sort_ha;
      RadioButton seriesSortHa = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortHa == null) {
        break missingId;
      }

      id = R.id.series_sort_he;
      RadioButton seriesSortHe = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortHe == null) {
        break missingId;
      }

      id = R.id.series_sort_hi;
      RadioButton seriesSortHi = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortHi == null) {
        break missingId;
      }

      id = R.id.series_sort_ho;
      RadioButton seriesSortHo = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortHo == null) {
        break missingId;
      }

      id = R.id.series_sort_hu;
      RadioButton seriesSortHu = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortHu == null) {
        break missingId;
      }

      id = R.id.series_sort_i;
      RadioButton seriesSortI = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortI == null) {
        break missingId;
      }

      id = R.id.series_sort_ka;
      RadioButton seriesSortKa = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortKa == null) {
        break missingId;
      }

      id = R.id.series_sort_ke;
      RadioButton seriesSortKe = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortKe == null) {
        break missingId;
      }

      id = R.id.series_sort_ki;
      RadioButton seriesSortKi = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortKi == null) {
        break missingId;
      }

      id = R.id.series_sort_ko;
      RadioButton seriesSortKo = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortKo == null) {
        break missingId;
      }

      id = R.id.series_sort_ku;
      RadioButton seriesSortKu = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortKu == null) {
        break missingId;
      }

      id = R.id.series_sort_ma;
      RadioButton seriesSortMa = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortMa == null) {
        break missingId;
      }

      id = R.id.series_sort_me;
      RadioButton seriesSortMe = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortMe == null) {
        break missingId;
      }

      // The menu group is checked between series_sort_me and series_sort_mi only because lookups
      // follow name order, like every other lookup here.
      id = R.id.series_sort_menu;
      TableRadioGroup seriesSortMenu = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortMenu == null) {
        break missingId;
      }

      id = R.id.series_sort_mi;
      RadioButton seriesSortMi = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortMi == null) {
        break missingId;
      }

      id = R.id.series_sort_mo;
      RadioButton seriesSortMo = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortMo == null) {
        break missingId;
      }

      id = R.id.series_sort_mu;
      RadioButton seriesSortMu = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortMu == null) {
        break missingId;
      }

      id = R.id.series_sort_na;
      RadioButton seriesSortNa = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortNa == null) {
        break missingId;
      }

      id = R.id.series_sort_ne;
      RadioButton seriesSortNe = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortNe == null) {
        break missingId;
      }

      id = R.id.series_sort_ni;
      RadioButton seriesSortNi = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortNi == null) {
        break missingId;
      }

      id = R.id.series_sort_nn;
      RadioButton seriesSortNn = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortNn == null) {
        break missingId;
      }

      id = R.id.series_sort_no;
      RadioButton seriesSortNo = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortNo == null) {
        break missingId;
      }

      id = R.id.series_sort_nu;
      RadioButton seriesSortNu = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortNu == null) {
        break missingId;
      }

      id = R.id.series_sort_o;
      RadioButton seriesSortO = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortO == null) {
        break missingId;
      }

      id = R.id.series_sort_ra;
      RadioButton seriesSortRa = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortRa == null) {
        break missingId;
      }

      // series_sort_ranking, like series_sort_date earlier, is checked at its name-order place
      // among the other buttons, here between series_sort_ra and series_sort_re.
      id = R.id.series_sort_ranking;
      RadioButton seriesSortRanking = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortRanking == null) {
        break missingId;
      }

      id = R.id.series_sort_re;
      RadioButton seriesSortRe = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortRe == null) {
        break missingId;
      }

      id = R.id.series_sort_ri;
      RadioButton seriesSortRi = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortRi == null) {
        break missingId;
      }

      id = R.id.series_sort_ro;
      RadioButton seriesSortRo = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortRo == null) {
        break missingId;
      }

      id = R.id.series_sort_ru;
      RadioButton seriesSortRu = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortRu == null) {
        break missingId;
      }

      id = R.id.series_sort_sa;
      RadioButton seriesSortSa = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortSa == null) {
        break missingId;
      }

      id = R.id.series_sort_se;
      RadioButton seriesSortSe = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortSe == null) {
        break missingId;
      }

      id = R.id.series_sort_si;
      RadioButton seriesSortSi = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortSi == null) {
        break missingId;
      }

      id = R.id.series_sort_so;
      RadioButton seriesSortSo = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortSo == null) {
        break missingId;
      }

      id = R.id.series_sort_su;
      RadioButton seriesSortSu = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortSu == null) {
        break missingId;
      }

      id = R.id.series_sort_ta;
      RadioButton seriesSortTa = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortTa == null) {
        break missingId;
      }

      id = R.id.series_sort_te;
      RadioButton seriesSortTe = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortTe == null) {
        break missingId;
      }

      id = R.id.series_sort_ti;
      RadioButton seriesSortTi = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortTi == null) {
        break missingId;
      }

      id = R.id.series_sort_to;
      RadioButton seriesSortTo = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortTo == null) {
        break missingId;
      }

      id = R.id.series_sort_tu;
      RadioButton seriesSortTu = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortTu == null) {
        break missingId;
      }

      id = R.id.series_sort_u;
      RadioButton seriesSortU = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortU == null) {
        break missingId;
      }

      id = R.id.series_sort_wa;
      RadioButton seriesSortWa = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortWa == null) {
        break missingId;
      }

      id = R.id.series_sort_wo;
      RadioButton seriesSortWo = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortWo == null) {
        break missingId;
      }

      id = R.id.series_sort_ya;
      RadioButton seriesSortYa = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortYa == null) {
        break missingId;
      }

      id = R.id.series_sort_yo;
      RadioButton seriesSortYo = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortYo == null) {
        break missingId;
      }

      id = R.id.series_sort_yu;
      RadioButton seriesSortYu = ViewBindings.findChildViewById(rootView, id);
      if (seriesSortYu == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, every local above holds a non-null view, which is
      // what lets the constructor's @NonNull parameters hold.
      id = R.id.store_monthly_top_scroll_view;
      ScrollView storeMonthlyTopScrollView = ViewBindings.findChildViewById(rootView, id);
      if (storeMonthlyTopScrollView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again to LinearLayout for
      // rootView and seriesSort passes the same object, so both fields share one instance.
      // Arguments must stay in the constructor's parameter order.
      return new DialogSeriesListSortMenuBinding((LinearLayout) rootView, group0, group1, group10,
          group2, group3, group4, group5, group6, group7, group8, group9, seriesSort, seriesSortA,
          seriesSortDate, seriesSortE, seriesSortHa, seriesSortHe, seriesSortHi, seriesSortHo,
          seriesSortHu, seriesSortI, seriesSortKa, seriesSortKe, seriesSortKi, seriesSortKo,
          seriesSortKu, seriesSortMa, seriesSortMe, seriesSortMenu, seriesSortMi, seriesSortMo,
          seriesSortMu, seriesSortNa, seriesSortNe, seriesSortNi, seriesSortNn, seriesSortNo,
          seriesSortNu, seriesSortO, seriesSortRa, seriesSortRanking, seriesSortRe, seriesSortRi,
          seriesSortRo, seriesSortRu, seriesSortSa, seriesSortSe, seriesSortSi, seriesSortSo,
          seriesSortSu, seriesSortTa, seriesSortTe, seriesSortTi, seriesSortTo, seriesSortTu,
          seriesSortU, seriesSortWa, seriesSortWo, seriesSortYa, seriesSortYo, seriesSortYu,
          storeMonthlyTopScrollView);
    }
    // Turns the numeric ID left in id into its full resource name, so the message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as NullPointerException carrying that resource name, so callers see which
    // required view the inflated tree lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
