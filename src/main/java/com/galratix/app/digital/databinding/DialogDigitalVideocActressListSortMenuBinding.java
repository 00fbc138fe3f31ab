/*
 * Binds the views of the dialog_digital_videoc_actress_list_sort_menu layout to typed, final
 * fields, so callers reach each view without their own findViewById calls. The two static inflate
 * methods build the view tree from that layout resource and hand its root to bind. bind looks up
 * every required view by resource ID, casts it to its declared type and passes the full set to the
 * private constructor. If any ID is absent, bind stops at that ID and throws instead of returning
 * a partly filled object, so every field of a returned binding is non-null.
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
 * Instances come only from bind, because the constructor is private, so every reference held here
 * was found before the object existed. The fields are final and never reassigned, so a binding
 * stays tied to the one view tree it was built from.
 */
public final class DialogDigitalVideocActressListSortMenuBinding implements ViewBinding {
    /**
     * Top of the inflated tree, as returned by getRoot. It is the same object that bind casts to
     * LinearLayout, so it is never some other view type.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Holds the same LinearLayout object as rootView, because bind fills both from the one cast
     * root. Unlike rootView it is public, so callers can reach the root as a field as well as
     * through getRoot.
     */
    @NonNull
    public final LinearLayout actressSort;
    /**
     * The RadioButton fields, 46 in all from actressSortA to actressSortYu, each come from a
     * separate ID lookup in bind. None of them is optional, so code reading them needs no null
     * checks.
     */
    @NonNull
    public final RadioButton actressSortA;
    @NonNull
    public final RadioButton actressSortE;
    @NonNull
    public final RadioButton actressSortHa;
    @NonNull
    public final RadioButton actressSortHe;
    @NonNull
    public final RadioButton actressSortHi;
    @NonNull
    public final RadioButton actressSortHo;
    @NonNull
    public final RadioButton actressSortHu;
    @NonNull
    public final RadioButton actressSortI;
    @NonNull
    public final RadioButton actressSortKa;
    @NonNull
    public final RadioButton actressSortKe;
    @NonNull
    public final RadioButton actressSortKi;
    @NonNull
    public final RadioButton actressSortKo;
    @NonNull
    public final RadioButton actressSortKu;
    @NonNull
    public final RadioButton actressSortMa;
    @NonNull
    public final RadioButton actressSortMe;
    /**
     * The only field typed with TableRadioGroup. bind fills it only if the view under
     * actress_sort_menu is of that class, because the assignment from the generic lookup casts it.
     */
    @NonNull
    public final TableRadioGroup actressSortMenu;
    @NonNull
    public final RadioButton actressSortMi;
    @NonNull
    public final RadioButton actressSortMo;
    @NonNull
    public final RadioButton actressSortMu;
    @NonNull
    public final RadioButton actressSortNa;
    @NonNull
    public final RadioButton actressSortNe;
    @NonNull
    public final RadioButton actressSortNi;
    @NonNull
    public final RadioButton actressSortNn;
    @NonNull
    public final RadioButton actressSortNo;
    @NonNull
    public final RadioButton actressSortNu;
    @NonNull
    public final RadioButton actressSortO;
    @NonNull
    public final RadioButton actressSortRa;
    @NonNull
    public final RadioButton actressSortRe;
    @NonNull
    public final RadioButton actressSortRi;
    @NonNull
    public final RadioButton actressSortRo;
    @NonNull
    public final RadioButton actressSortRu;
    @NonNull
    public final RadioButton actressSortSa;
    @NonNull
    public final RadioButton actressSortSe;
    @NonNull
    public final RadioButton actressSortSi;
    @NonNull
    public final RadioButton actressSortSo;
    @NonNull
    public final RadioButton actressSortSu;
    @NonNull
    public final RadioButton actressSortTa;
    @NonNull
    public final RadioButton actressSortTe;
    @NonNull
    public final RadioButton actressSortTi;
    @NonNull
    public final RadioButton actressSortTo;
    @NonNull
    public final RadioButton actressSortTu;
    @NonNull
    public final RadioButton actressSortU;
    @NonNull
    public final RadioButton actressSortWa;
    @NonNull
    public final RadioButton actressSortWo;
    @NonNull
    public final RadioButton actressSortYa;
    @NonNull
    public final RadioButton actressSortYo;
    @NonNull
    public final RadioButton actressSortYu;
    /**
     * group1 to group10 are TableRow views, each found by its own ID and each required on its own.
     * A layout that drops any row makes bind throw even if every RadioButton is still present.
     */
    @NonNull
    public final TableRow group1;
    /**
     * group10 sits right after group1 because members follow the string order of their names,
     * where "group10" sorts before "group2". The fields, the constructor parameters and the
     * lookups in bind all use this order, so a new view must go in the same place in all three.
     */
    @NonNull
    public final TableRow group10;
    @NonNull
    public final TableRow group2;
    @NonNull
    public final TableRow group3;
    @NonNull
    public final TableRow group4;
    @NonNull
    public final TableRow group5;
    @NonNull
    public final TableRow group6;
    @NonNull
    public final TableRow group7;
    @NonNull
    public final TableRow group8;
    @NonNull
    public final TableRow group9;
    /**
     * The ScrollView is checked last in bind, so it is reported as missing only when every other
     * required view was found.
     */
    @NonNull
    public final ScrollView storeMonthlyTopScrollView;

    /**
     * Stores the references and makes no checks of its own, relying on bind having already
     * rejected nulls. Most parameters share the type RadioButton. A swapped argument in bind's
     * call would still compile yet bind a button to the wrong field, so the two lists must stay in
     * the same order.
     */
    private DialogDigitalVideocActressListSortMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actressSort, @NonNull RadioButton actressSortA, @NonNull RadioButton actressSortE, @NonNull RadioButton actressSortHa, @NonNull RadioButton actressSortHe, @NonNull RadioButton actressSortHi, @NonNull RadioButton actressSortHo, @NonNull RadioButton actressSortHu, @NonNull RadioButton actressSortI, @NonNull RadioButton actressSortKa, @NonNull RadioButton actressSortKe, @NonNull RadioButton actressSortKi, @NonNull RadioButton actressSortKo, @NonNull RadioButton actressSortKu, @NonNull RadioButton actressSortMa, @NonNull RadioButton actressSortMe, @NonNull TableRadioGroup actressSortMenu, @NonNull RadioButton actressSortMi, @NonNull RadioButton actressSortMo, @NonNull RadioButton actressSortMu, @NonNull RadioButton actressSortNa, @NonNull RadioButton actressSortNe, @NonNull RadioButton actressSortNi, @NonNull RadioButton actressSortNn, @NonNull RadioButton actressSortNo, @NonNull RadioButton actressSortNu, @NonNull RadioButton actressSortO, @NonNull RadioButton actressSortRa, @NonNull RadioButton actressSortRe, @NonNull RadioButton actressSortRi, @NonNull RadioButton actressSortRo, @NonNull RadioButton actressSortRu, @NonNull RadioButton actressSortSa, @NonNull RadioButton actressSortSe, @NonNull RadioButton actressSortSi, @NonNull RadioButton actressSortSo, @NonNull RadioButton actressSortSu, @NonNull RadioButton actressSortTa, @NonNull RadioButton actressSortTe, @NonNull RadioButton actressSortTi, @NonNull RadioButton actressSortTo, @NonNull RadioButton actressSortTu, @NonNull RadioButton actressSortU, @NonNull RadioButton actressSortWa, @NonNull RadioButton actressSortWo, @NonNull RadioButton actressSortYa, @NonNull RadioButton actressSortYo, @NonNull RadioButton actressSortYu, @NonNull TableRow group1, @NonNull TableRow group10, @NonNull TableRow group2, @NonNull TableRow group3, @NonNull TableRow group4, @NonNull TableRow group5, @NonNull TableRow group6, @NonNull TableRow group7, @NonNull TableRow group8, @NonNull TableRow group9, @NonNull ScrollView storeMonthlyTopScrollView) {
        // rootView and actressSort receive the same object from bind, so assigning one and not the
        // other would not change what the root is.
        this.rootView = rootView;
        this.actressSort = actressSort;
        this.actressSortA = actressSortA;
        this.actressSortE = actressSortE;
        this.actressSortHa = actressSortHa;
        this.actressSortHe = actressSortHe;
        this.actressSortHi = actressSortHi;
        this.actressSortHo = actressSortHo;
        this.actressSortHu = actressSortHu;
        this.actressSortI = actressSortI;
        this.actressSortKa = actressSortKa;
        this.actressSortKe = actressSortKe;
        this.actressSortKi = actressSortKi;
        this.actressSortKo = actressSortKo;
        this.actressSortKu = actressSortKu;
        this.actressSortMa = actressSortMa;
        this.actressSortMe = actressSortMe;
        this.actressSortMenu = actressSortMenu;
        this.actressSortMi = actressSortMi;
        this.actressSortMo = actressSortMo;
        this.actressSortMu = actressSortMu;
        this.actressSortNa = actressSortNa;
        this.actressSortNe = actressSortNe;
        this.actressSortNi = actressSortNi;
        this.actressSortNn = actressSortNn;
        this.actressSortNo = actressSortNo;
        this.actressSortNu = actressSortNu;
        this.actressSortO = actressSortO;
        this.actressSortRa = actressSortRa;
        this.actressSortRe = actressSortRe;
        this.actressSortRi = actressSortRi;
        this.actressSortRo = actressSortRo;
        this.actressSortRu = actressSortRu;
        this.actressSortSa = actressSortSa;
        this.actressSortSe = actressSortSe;
        this.actressSortSi = actressSortSi;
        this.actressSortSo = actressSortSo;
        this.actressSortSu = actressSortSu;
        this.actressSortTa = actressSortTa;
        this.actressSortTe = actressSortTe;
        this.actressSortTi = actressSortTi;
        this.actressSortTo = actressSortTo;
        this.actressSortTu = actressSortTu;
        this.actressSortU = actressSortU;
        this.actressSortWa = actressSortWa;
        this.actressSortWo = actressSortWo;
        this.actressSortYa = actressSortYa;
        this.actressSortYo = actressSortYo;
        this.actressSortYu = actressSortYu;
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
        this.storeMonthlyTopScrollView = storeMonthlyTopScrollView;
    }

    /**
     * Meets the ViewBinding contract by returning the stored root. After inflate without
     * attaching, this is the view the caller must place into a dialog or container itself.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates with no parent and no attaching. Because no container is given, the
     * root gets no layout parameters from a parent until the caller adds it somewhere.
     */
    @NonNull
    public static DialogDigitalVideocActressListSortMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Main inflate path. When a parent is given, it supplies layout parameters for the root even
     * if attachToParent is false.
     */
    @NonNull
    public static DialogDigitalVideocActressListSortMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attaching even when the caller asks to attach. The inflater then
        // returns the layout's own root rather than the parent, which bind needs because it casts
        // that view to LinearLayout.
        View root = inflater.inflate(R.layout.dialog_digital_videoc_actress_list_sort_menu, parent, false);
        // Attaching is done here by hand after inflation. If attachToParent is true but parent is
        // null, addView is called on null and throws NullPointerException, so callers must pass a
        // parent whenever they ask to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching. If a required view is missing, the root has already been
        // added to the parent when bind throws.
        return bind(root);
    }

    /**
     * Binds an already inflated root, such as one inflated elsewhere from the same layout. The
     * root must be a LinearLayout, or the cast throws ClassCastException before any ID is checked.
     */
    @NonNull
    public static DialogDigitalVideocActressListSortMenuBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first one missing is reported by its ID.
        int id;
        // Leaving this labeled block with break jumps past the return to the throw below, with id
        // still holding the ID that failed. The only other way out is the return at its end, so
        // the throw runs only after a break.
        missingId: {
            // The cast of the root happens first, so a root of the wrong type fails here rather
            // than being reported as a missing ID.
            LinearLayout actressSort = (LinearLayout) rootView;

            // Each step sets id before the lookup, so id always names the view being searched for
            // when a break happens. ViewBindings.findChildViewById searches the views inside
            // rootView, not rootView itself, and returns null when none has the ID.
            id = R.id.actress_sort_a;
            // The generic return type means the result is cast to RadioButton on assignment. A
            // view that has this ID but is another class throws ClassCastException here rather
            // than yielding null.
            RadioButton actressSortA = ViewBindings.findChildViewById(rootView, id);
            if (actressSortA == null) {
                break missingId;
            }

            id = R.id.actress_sort_e;
            RadioButton actressSortE = ViewBindings.findChildViewById(rootView, id);
            if (actressSortE == null) {
                break missingId;
            }

            id = R.id.actress_sort_ha;
            RadioButton actressSortHa = ViewBindings.findChildViewById(rootView, id);
            if (actressSortHa == null) {
                break missingId;
            }

            id = R.id.actress_sort_he;
            RadioButton actressSortHe = ViewBindings.findChildViewById(rootView, id);
            if (actressSortHe == null) {
                break missingId;
            }

            id = R.id.actress_sort_hi;
            RadioButton actressSortHi = ViewBindings.findChildViewById(rootView, id);
            if (actressSortHi == null) {
                break missingId;
            }

            id = R.id.actress_sort_ho;
            RadioButton actressSortHo = ViewBindings.findChildViewById(rootView, id);
            if (actressSortHo == null) {
                break missingId;
            }

            id = R.id.actress_sort_hu;
            RadioButton actressSortHu = ViewBindings.findChildViewById(rootView, id);
            if (actressSortHu == null) {
                break missingId;
            }

            id = R.id.actress_sort_i;
            RadioButton actressSortI = ViewBindings.findChildViewById(rootView, id);
            if (actressSortI == null) {
                break missingId;
            }

            id = R.id.actress_sort_ka;
            RadioButton actressSortKa = ViewBindings.findChildViewById(rootView, id);
            if (actressSortKa == null) {
                break missingId;
            }

            id = R.id.actress_sort_ke;
            RadioButton actressSortKe = ViewBindings.findChildViewById(rootView, id);
            if (actressSortKe == null) {
                break missingId;
            }

            id = R.id.actress_sort_ki;
            RadioButton actressSortKi = ViewBindings.findChildViewById(rootView, id);
            if (actressSortKi == null) {
                break missingId;
            }

            id = R.id.actress_sort_ko;
            RadioButton actressSortKo = ViewBindings.findChildViewById(rootView, id);
            if (actressSortKo == null) {
                break missingId;
            }

            id = R.id.actress_sort_ku;
            RadioButton actressSortKu = ViewBindings.findChildViewById(rootView, id);
            if (actressSortKu == null) {
                break missingId;
            }

            id = R.id.actress_sort_ma;
            RadioButton actressSortMa = ViewBindings.findChildViewById(rootView, id);
            if (actressSortMa == null) {
                break missingId;
            }

            id = R.id.actress_sort_me;
            RadioButton actressSortMe = ViewBindings.findChildViewById(rootView, id);
            if (actressSortMe == null) {
                break missingId;
            }

            // The menu lookup falls among the buttons because the order follows ID names:
            // actress_sort_me, then actress_sort_menu, then actress_sort_mi. If both
            // actress_sort_menu and actress_sort_mi are missing, the message names
            // actress_sort_menu.
            id = R.id.actress_sort_menu;
            TableRadioGroup actressSortMenu = ViewBindings.findChildViewById(rootView, id);
            if (actressSortMenu == null) {
                break missingId;
            }

            id = R.id.actress_sort_mi;
            RadioButton actressSortMi = ViewBindings.findChildViewById(rootView, id);
            if (actressSortMi == null) {
                break missingId;
            }

            id = R.id.actress_sort_mo;
            RadioButton actressSortMo = ViewBindings.findChildViewById(rootView, id);
            if (actressSortMo == null) {
                break missingId;
            }

            id = R.id.actress_sort_mu;
            RadioButton actressSortMu = ViewBindings.findChildViewById(rootView, id);
            if (actressSortMu == null) {
                break missingId;
            }

            id = R.id.actress_sort_na;
            RadioButton actressSortNa = ViewBindings.findChildViewById(rootView, id);
            if (actressSortNa == null) {
                break missingId;
            }

            id = R.id.actress_sort_ne;
            RadioButton actressSortNe = ViewBindings.findChildViewById(rootView, id);
            if (actressSortNe == null) {
                break missingId;
            }

            id = R.id.actress_sort_ni;
            RadioButton actressSortNi = ViewBindings.findChildViewById(rootView, id);
            if (actressSortNi == null) {
                break missingId;
            }

            id = R.id.actress_sort_nn;
            RadioButton actressSortNn = ViewBindings.findChildViewById(rootView, id);
            if (actressSortNn == null) {
                break missingId;
            }

            id = R.id.actress_sort_no;
            RadioButton actressSortNo = ViewBindings.findChildViewById(rootView, id);
            if (actressSortNo == null) {
                break missingId;
            }

            id = R.id.actress_sort_nu;
            RadioButton actressSortNu = ViewBindings.findChildViewById(rootView, id);
            if (actressSortNu == null) {
                break missingId;
            }

            id = R.id.actress_sort_o;
            RadioButton actressSortO = ViewBindings.findChildViewById(rootView, id);
            if (actressSortO == null) {
                break missingId;
            }

            id = R.id.actress_sort_ra;
            RadioButton actressSortRa = ViewBindings.findChildViewById(rootView, id);
            if (actressSortRa == null) {
                break missingId;
            }

            id = R.id.actress_sort_re;
            RadioButton actressSortRe = ViewBindings.findChildViewById(rootView, id);
            if (actressSortRe == null) {
                break missingId;
            }

            id = R.id.actress_sort_ri;
            RadioButton actressSortRi = ViewBindings.findChildViewById(rootView, id);
            if (actressSortRi == null) {
                break missingId;
            }

            id = R.id.actress_sort_ro;
            RadioButton actressSortRo = ViewBindings.findChildViewById(rootView, id);
            if (actressSortRo == null) {
                break missingId;
            }

            id = R.id.actress_sort_ru;
            RadioButton actressSortRu = ViewBindings.findChildViewById(rootView, id);
            if (actressSortRu == null) {
                break missingId;
            }

            id = R.id.actress_sort_sa;
            RadioButton actressSortSa = ViewBindings.findChildViewById(rootView, id);
            if (actressSortSa == null) {
                break missingId;
            }

            id = R.id.actress_sort_se;
            RadioButton actressSortSe = ViewBindings.findChildViewById(rootView, id);
            if (actressSortSe == null) {
                break missingId;
            }

            id = R.id.actress_sort_si;
            RadioButton actressSortSi = ViewBindings.findChildViewById(rootView, id);
            if (actressSortSi == null) {
                break missingId;
            }

            id = R.id.actress_sort_so;
            RadioButton actressSortSo = ViewBindings.findChildViewById(rootView, id);
            if (actressSortSo == null) {
                break missingId;
            }

            id = R.id.actress_sort_su;
            RadioButton actressSortSu = ViewBindings.findChildViewById(rootView, id);
            if (actressSortSu == null) {
                break missingId;
            }

            id = R.id.actress_sort_ta;
            RadioButton actressSortTa = ViewBindings.findChildViewById(rootView, id);
            if (actressSortTa == null) {
                break missingId;
            }

            id = R.id.actress_sort_te;
            RadioButton actressSortTe = ViewBindings.findChildViewById(rootView, id);
            if (actressSortTe == null) {
                break missingId;
            }

            id = R.id.actress_sort_ti;
            RadioButton actressSortTi = ViewBindings.findChildViewById(rootView, id);
            if (actressSortTi == null) {
                break missingId;
            }

            id = R.id.actress_sort_to;
            RadioButton actressSortTo = ViewBindings.findChildViewById(rootView, id);
            if (actressSortTo == null) {
                break missingId;
            }

            id = R.id.actress_sort_tu;
            RadioButton actressSortTu = ViewBindings.findChildViewById(rootView, id);
            if (actressSortTu == null) {
                break missingId;
            }

            id = R.id.actress_sort_u;
            RadioButton actressSortU = ViewBindings.findChildViewById(rootView, id);
            if (actressSortU == null) {
                break missingId;
            }

            id = R.id.actress_sort_wa;
            RadioButton actressSortWa = ViewBindings.findChildViewById(rootView, id);
            if (actressSortWa == null) {
                break missingId;
            }

            id = R.id.actress_sort_wo;
            RadioButton actressSortWo = ViewBindings.findChildViewById(rootView, id);
            if (actressSortWo == null) {
                break missingId;
            }

            id = R.id.actress_sort_ya;
            RadioButton actressSortYa = ViewBindings.findChildViewById(rootView, id);
            if (actressSortYa == null) {
                break missingId;
            }

            id = R.id.actress_sort_yo;
            RadioButton actressSortYo = ViewBindings.findChildViewById(rootView, id);
            if (actressSortYo == null) {
                break missingId;
            }

            id = R.id.actress_sort_yu;
            RadioButton actressSortYu = ViewBindings.findChildViewById(rootView, id);
            if (actressSortYu == null) {
                break missingId;
            }

            // The rows are checked only after every RadioButton. If actress_sort_ka and group2 are
            // both missing, the break happens at actress_sort_ka and the message names that ID
            // only.
            id = R.id.group1;
            TableRow group1 = ViewBindings.findChildViewById(rootView, id);
            if (group1 == null) {
                break missingId;
            }

            // group10 is checked between group1 and group2, following string order. A missing
            // group10 is therefore reported ahead of a missing group2.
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

            // Last required lookup. Passing it means all IDs the layout must supply were found.
            id = R.id.store_monthly_top_scroll_view;
            ScrollView storeMonthlyTopScrollView = ViewBindings.findChildViewById(rootView, id);
            if (storeMonthlyTopScrollView == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The root is cast again and the
            // arguments must stay in the constructor's parameter order, since a reordering among
            // the RadioButton arguments would compile unnoticed.
            return new DialogDigitalVideocActressListSortMenuBinding((LinearLayout) rootView, actressSort,
                    actressSortA, actressSortE, actressSortHa, actressSortHe, actressSortHi, actressSortHo,
                    actressSortHu, actressSortI, actressSortKa, actressSortKe, actressSortKi, actressSortKo,
                    actressSortKu, actressSortMa, actressSortMe, actressSortMenu, actressSortMi, actressSortMo,
                    actressSortMu, actressSortNa, actressSortNe, actressSortNi, actressSortNn, actressSortNo,
                    actressSortNu, actressSortO, actressSortRa, actressSortRe, actressSortRi, actressSortRo,
                    actressSortRu, actressSortSa, actressSortSe, actressSortSi, actressSortSo, actressSortSu,
                    actressSortTa, actressSortTe, actressSortTi, actressSortTo, actressSortTu, actressSortU,
                    actressSortWa, actressSortWo, actressSortYa, actressSortYo, actressSortYu, group1, group10,
                    group2, group3, group4, group5, group6, group7, group8, group9, storeMonthlyTopScrollView);
        }
        // Turns the int ID into its package:type/entry resource name. For example, when group3 was
        // the missing view, the name ends in ":id/group3", which is easier to trace than the raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException with the resource name appended, for example "Missing
        // required view with ID: " followed by the name ending ":id/group3". No binding is
        // created, and callers get either a complete object or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
