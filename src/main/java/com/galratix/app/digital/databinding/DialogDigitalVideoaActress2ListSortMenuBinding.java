/*
 * Binds the views of the dialog_digital_videoa_actress2_list_sort_menu layout to typed final
 * fields, so callers can reach each RadioButton, the TableRadioGroup and the TableRow containers
 * without calling findViewById themselves. Both inflate overloads build the layout through a
 * LayoutInflater, may add it to a parent, and pass the root to bind. bind can also be called
 * directly on a view that is already inflated. bind looks up every child id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so a binding object exists
 * only when all of its views were found.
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

/**
 * Holds one final reference per bound view. The only way to get an instance is through inflate or
 * bind, because the constructor is private, and bind builds one only after every lookup has
 * succeeded.
 */
public final class DialogDigitalVideoaActress2ListSortMenuBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, returned by getRoot; bind casts the view it receives to
     * LinearLayout before storing it here.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same LinearLayout object as rootView, because bind assigns the cast root to
     * both; a change made through either field is visible through the other.
     */
    @NonNull
    public final LinearLayout actressSort;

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
     * Found by id like the buttons and stored with its own TableRadioGroup type. Nothing in this
     * class links the buttons to it; any grouping comes from the inflated view tree.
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
    public final RadioButton actressSortYa;

    @NonNull
    public final RadioButton actressSortYo;

    @NonNull
    public final RadioButton actressSortYu;

    /**
     * group1 through group10 are the TableRow containers of the layout. They are declared in
     * lexical name order, so group10 sits between group1 and group2; the constructor parameters
     * and bind's lookups follow the same order.
     */
    @NonNull
    public final TableRow group1;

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
     * Only bind calls this constructor, passing arguments in exactly this parameter order. Most
     * parameters share the type RadioButton, so two swapped arguments still compile but would
     * store the wrong view in a field; any edit here must match the call at the end of bind
     * position by position.
     */
    private DialogDigitalVideoaActress2ListSortMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actressSort, @NonNull RadioButton actressSortA, @NonNull RadioButton actressSortE, @NonNull RadioButton actressSortHa, @NonNull RadioButton actressSortHe, @NonNull RadioButton actressSortHi, @NonNull RadioButton actressSortHo, @NonNull RadioButton actressSortHu, @NonNull RadioButton actressSortI, @NonNull RadioButton actressSortKa, @NonNull RadioButton actressSortKe, @NonNull RadioButton actressSortKi, @NonNull RadioButton actressSortKo, @NonNull RadioButton actressSortKu, @NonNull RadioButton actressSortMa, @NonNull RadioButton actressSortMe, @NonNull TableRadioGroup actressSortMenu, @NonNull RadioButton actressSortMi, @NonNull RadioButton actressSortMo, @NonNull RadioButton actressSortMu, @NonNull RadioButton actressSortNa, @NonNull RadioButton actressSortNe, @NonNull RadioButton actressSortNi, @NonNull RadioButton actressSortNo, @NonNull RadioButton actressSortNu, @NonNull RadioButton actressSortO, @NonNull RadioButton actressSortRa, @NonNull RadioButton actressSortRe, @NonNull RadioButton actressSortRi, @NonNull RadioButton actressSortRo, @NonNull RadioButton actressSortRu, @NonNull RadioButton actressSortSa, @NonNull RadioButton actressSortSe, @NonNull RadioButton actressSortSi, @NonNull RadioButton actressSortSo, @NonNull RadioButton actressSortSu, @NonNull RadioButton actressSortTa, @NonNull RadioButton actressSortTe, @NonNull RadioButton actressSortTi, @NonNull RadioButton actressSortTo, @NonNull RadioButton actressSortTu, @NonNull RadioButton actressSortU, @NonNull RadioButton actressSortWa, @NonNull RadioButton actressSortYa, @NonNull RadioButton actressSortYo, @NonNull RadioButton actressSortYu, @NonNull TableRow group1, @NonNull TableRow group10, @NonNull TableRow group2, @NonNull TableRow group3, @NonNull TableRow group4, @NonNull TableRow group5, @NonNull TableRow group6, @NonNull TableRow group7, @NonNull TableRow group8, @NonNull TableRow group9) {
        // Stores the same root object that is later stored in actressSort.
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
        // The TableRadioGroup parameter sits between actressSortMe and actressSortMi because the
        // list is ordered by name, not by type.
        this.actressSortMenu = actressSortMenu;
        this.actressSortMi = actressSortMi;
        this.actressSortMo = actressSortMo;
        this.actressSortMu = actressSortMu;
        this.actressSortNa = actressSortNa;
        this.actressSortNe = actressSortNe;
        this.actressSortNi = actressSortNi;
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
        this.actressSortYa = actressSortYa;
        this.actressSortYo = actressSortYo;
        this.actressSortYu = actressSortYu;
        // The TableRow assignments follow the lexical order group1, group10, group2 and so on,
        // matching the constructor parameters.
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
    }

    /**
     * Implements ViewBinding.getRoot with the narrower LinearLayout return type. Java allows this
     * covariant return, so callers get the concrete type without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same instance held in actressSort.
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attachment. Because LayoutInflater gets a null
     * parent, it has no container from which to build LayoutParams for the root, so the root's own
     * layout_ attributes are not turned into LayoutParams; the caller supplies them when adding
     * the view.
     */
    @NonNull
    public static DialogDigitalVideoaActress2ListSortMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so the parent.addView branch of the
        // three-argument overload cannot run.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the body calls parent.addView
     * without a check. When it is false, parent may be null or non-null; a non-null parent only
     * shapes the LayoutParams of the inflated root.
     */
    @NonNull
    public static DialogDigitalVideoaActress2ListSortMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to LayoutInflater.inflate. With true, LayoutInflater would return
        // the parent instead of the inflated root, and bind needs the root LinearLayout. A
        // non-null parent still lets the inflater create matching LayoutParams for the root.
        View root = inflater.inflate(R.layout.dialog_digital_videoa_actress2_list_sort_menu, parent, false);
        // The attachment is done here instead of by the inflater, so the root view is kept as the
        // return value and is added to the parent at the end of its child list.
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether the root was attached or not, the lookups below run on the same inflated view.
        // bind is called only after addView, so a missing id throws after the view is already in
        // the parent.
        return bind(root);
    }

    /**
     * Accepts any view, but the view must be a LinearLayout, or the cast below throws
     * ClassCastException before any lookup runs. Every id must resolve to a descendant of the
     * right type. Each lookup stores its result in a variable of a fixed type, so a view whose id
     * matches but whose class does not also fails with ClassCastException.
     */
    @NonNull
    public static DialogDigitalVideoaActress2ListSortMenuBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // The labeled block lets every failed lookup leave through one break to the single throw
        // after the block. The only normal way out of the block is the return at its end, so code
        // after the block runs only when some lookup failed. Java's definite-assignment rules
        // accept the later use of id because each break is preceded by an assignment to it.
        missingId: {
            // The cast comes first so that a root of the wrong type fails before any lookups run.
            LinearLayout actressSort = (LinearLayout) rootView;

            // Lookups run in the same order as the fields, and execution stops at the first null.
            // For example, if both actress_sort_ha and group3 are missing, the exception names
            // actress_sort_ha, because it is checked earlier. Fixing that one id and rebinding
            // would then report group3.
            id = R.id.actress_sort_a;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself. A null result means no view with that id exists
            // below the root.
            RadioButton actressSortA = ViewBindings.findChildViewById(rootView, R.id.actress_sort_a);
            if (actressSortA == null) {
                break missingId;
            }

            id = R.id.actress_sort_e;
            RadioButton actressSortE = ViewBindings.findChildViewById(rootView, R.id.actress_sort_e);
            if (actressSortE == null) {
                break missingId;
            }

            id = R.id.actress_sort_ha;
            RadioButton actressSortHa = ViewBindings.findChildViewById(rootView, R.id.actress_sort_ha);
            if (actressSortHa == null) {
                break missingId;
            }

            id = R.id.actress_sort_he;
            RadioButton actressSortHe = ViewBindings.findChildViewById(rootView, R.id.actress_sort_he);
            if (actressSortHe == null) {
                break missingId;
            }

            id = R.id.actress_sort_hi;
            RadioButton actressSortHi = ViewBindings.findChildViewById(rootView, R.id.actress_sort_hi);
            if (actressSortHi == null) {
                break missingId;
            }

            id = R.id.actress_sort_ho;
            RadioButton actressSortHo = ViewBindings.findChildViewById(rootView, R.id.actress_sort_ho);
            if (actressSortHo == null) {
                break missingId;
            }

            id = R.id.actress_sort_hu;
            RadioButton actressSortHu = ViewBindings.findChildViewById(rootView, R.id.actress_sort_hu);
            if (actressSortHu == null) {
                break missingId;
            }

            id = R.id.actress_sort_i;
            RadioButton actressSortI = ViewBindings.findChildViewById(rootView, R.id.actress_sort_i);
            if (actressSortI == null) {
                break missingId;
            }

            id = R.id.actress_sort_ka;
            RadioButton actressSortKa = ViewBindings.findChildViewById(rootView, R.id.actress_sort_ka);
            if (actressSortKa == null) {
                break missingId;
            }

            id = R.id.actress_sort_ke;
            RadioButton actressSortKe = ViewBindings.findChildViewById(rootView, R.id.actress_sort_ke);
            if (actressSortKe == null) {
                break missingId;
            }

            id = R.id.actress_sort_ki;
            RadioButton actressSortKi = ViewBindings.findChildViewById(rootView, R.id.actress_sort_ki);
            if (actressSortKi == null) {
                break missingId;
            }

            id = R.id.actress_sort_ko;
            RadioButton actressSortKo = ViewBindings.findChildViewById(rootView, R.id.actress_sort_ko);
            if (actressSortKo == null) {
                break missingId;
            }

            id = R.id.actress_sort_ku;
            RadioButton actressSortKu = ViewBindings.findChildViewById(rootView, R.id.actress_sort_ku);
            if (actressSortKu == null) {
                break missingId;
            }

            id = R.id.actress_sort_ma;
            RadioButton actressSortMa = ViewBindings.findChildViewById(rootView, R.id.actress_sort_ma);
            if (actressSortMa == null) {
                break missingId;
            }

            id = R.id.actress_sort_me;
            RadioButton actressSortMe = ViewBindings.findChildViewById(rootView, R.id.actress_sort_me);
            if (actressSortMe == null) {
                break missingId;
            }

            // The TableRadioGroup is checked between the me and mi buttons, following name order.
            // If it is absent, no later button or row is looked up, so the exception names
            // actress_sort_menu even if other views below it are also missing.
            id = R.id.actress_sort_menu;
            TableRadioGroup actressSortMenu = ViewBindings.findChildViewById(rootView, R.id.actress_sort_menu);
            if (actressSortMenu == null) {
                break missingId;
            }

            id = R.id.actress_sort_mi;
            RadioButton actressSortMi = ViewBindings.findChildViewById(rootView, R.id.actress_sort_mi);
            if (actressSortMi == null) {
                break missingId;
            }

            id = R.id.actress_sort_mo;
            RadioButton actressSortMo = ViewBindings.findChildViewById(rootView, R.id.actress_sort_mo);
            if (actressSortMo == null) {
                break missingId;
            }

            id = R.id.actress_sort_mu;
            RadioButton actressSortMu = ViewBindings.findChildViewById(rootView, R.id.actress_sort_mu);
            if (actressSortMu == null) {
                break missingId;
            }

            id = R.id.actress_sort_na;
            RadioButton actressSortNa = ViewBindings.findChildViewById(rootView, R.id.actress_sort_na);
            if (actressSortNa == null) {
                break missingId;
            }

            id = R.id.actress_sort_ne;
            RadioButton actressSortNe = ViewBindings.findChildViewById(rootView, R.id.actress_sort_ne);
            if (actressSortNe == null) {
                break missingId;
            }

            id = R.id.actress_sort_ni;
            RadioButton actressSortNi = ViewBindings.findChildViewById(rootView, R.id.actress_sort_ni);
            if (actressSortNi == null) {
                break missingId;
            }

            id = R.id.actress_sort_no;
            RadioButton actressSortNo = ViewBindings.findChildViewById(rootView, R.id.actress_sort_no);
            if (actressSortNo == null) {
                break missingId;
            }

            id = R.id.actress_sort_nu;
            RadioButton actressSortNu = ViewBindings.findChildViewById(rootView, R.id.actress_sort_nu);
            if (actressSortNu == null) {
                break missingId;
            }

            // Each lookup is checked the same way, so adding a view means adding a field, a
            // constructor parameter and one more id, lookup and null-check group here, in a
            // consistent position.
            id = R.id.actress_sort_o;
            RadioButton actressSortO = ViewBindings.findChildViewById(rootView, R.id.actress_sort_o);
            if (actressSortO == null) {
                break missingId;
            }

            id = R.id.actress_sort_ra;
            RadioButton actressSortRa = ViewBindings.findChildViewById(rootView, R.id.actress_sort_ra);
            if (actressSortRa == null) {
                break missingId;
            }

            id = R.id.actress_sort_re;
            RadioButton actressSortRe = ViewBindings.findChildViewById(rootView, R.id.actress_sort_re);
            if (actressSortRe == null) {
                break missingId;
            }

            id = R.id.actress_sort_ri;
            RadioButton actressSortRi = ViewBindings.findChildViewById(rootView, R.id.actress_sort_ri);
            if (actressSortRi == null) {
                break missingId;
            }

            id = R.id.actress_sort_ro;
            RadioButton actressSortRo = ViewBindings.findChildViewById(rootView, R.id.actress_sort_ro);
            if (actressSortRo == null) {
                break missingId;
            }

            id = R.id.actress_sort_ru;
            RadioButton actressSortRu = ViewBindings.findChildViewById(rootView, R.id.actress_sort_ru);
            if (actressSortRu == null) {
                break missingId;
            }

            id = R.id.actress_sort_sa;
            RadioButton actressSortSa = ViewBindings.findChildViewById(rootView, R.id.actress_sort_sa);
            if (actressSortSa == null) {
                break missingId;
            }

            id = R.id.actress_sort_se;
            RadioButton actressSortSe = ViewBindings.findChildViewById(rootView, R.id.actress_sort_se);
            if (actressSortSe == null) {
                break missingId;
            }

            id = R.id.actress_sort_si;
            RadioButton actressSortSi = ViewBindings.findChildViewById(rootView, R.id.actress_sort_si);
            if (actressSortSi == null) {
                break missingId;
            }

            id = R.id.actress_sort_so;
            RadioButton actressSortSo = ViewBindings.findChildViewById(rootView, R.id.actress_sort_so);
            if (actressSortSo == null) {
                break missingId;
            }

            id = R.id.actress_sort_su;
            RadioButton actressSortSu = ViewBindings.findChildViewById(rootView, R.id.actress_sort_su);
            if (actressSortSu == null) {
                break missingId;
            }

            id = R.id.actress_sort_ta;
            RadioButton actressSortTa = ViewBindings.findChildViewById(rootView, R.id.actress_sort_ta);
            if (actressSortTa == null) {
                break missingId;
            }

            id = R.id.actress_sort_te;
            RadioButton actressSortTe = ViewBindings.findChildViewById(rootView, R.id.actress_sort_te);
            if (actressSortTe == null) {
                break missingId;
            }

            id = R.id.actress_sort_ti;
            RadioButton actressSortTi = ViewBindings.findChildViewById(rootView, R.id.actress_sort_ti);
            if (actressSortTi == null) {
                break missingId;
            }

            id = R.id.actress_sort_to;
            RadioButton actressSortTo = ViewBindings.findChildViewById(rootView, R.id.actress_sort_to);
            if (actressSortTo == null) {
                break missingId;
            }

            id = R.id.actress_sort_tu;
            RadioButton actressSortTu = ViewBindings.findChildViewById(rootView, R.id.actress_sort_tu);
            if (actressSortTu == null) {
                break missingId;
            }

            id = R.id.actress_sort_u;
            RadioButton actressSortU = ViewBindings.findChildViewById(rootView, R.id.actress_sort_u);
            if (actressSortU == null) {
                break missingId;
            }

            id = R.id.actress_sort_wa;
            RadioButton actressSortWa = ViewBindings.findChildViewById(rootView, R.id.actress_sort_wa);
            if (actressSortWa == null) {
                break missingId;
            }

            id = R.id.actress_sort_ya;
            RadioButton actressSortYa = ViewBindings.findChildViewById(rootView, R.id.actress_sort_ya);
            if (actressSortYa == null) {
                break missingId;
            }

            id = R.id.actress_sort_yo;
            RadioButton actressSortYo = ViewBindings.findChildViewById(rootView, R.id.actress_sort_yo);
            if (actressSortYo == null) {
                break missingId;
            }

            id = R.id.actress_sort_yu;
            RadioButton actressSortYu = ViewBindings.findChildViewById(rootView, R.id.actress_sort_yu);
            if (actressSortYu == null) {
                break missingId;
            }

            // The TableRow lookups come after all the RadioButtons; a missing row is reported only
            // when every button and the TableRadioGroup were found.
            id = R.id.group1;
            TableRow group1 = ViewBindings.findChildViewById(rootView, R.id.group1);
            if (group1 == null) {
                break missingId;
            }

            // group10 is checked before group2 because the order is by name. With both group10 and
            // group2 missing, the reported id is group10.
            id = R.id.group10;
            TableRow group10 = ViewBindings.findChildViewById(rootView, R.id.group10);
            if (group10 == null) {
                break missingId;
            }

            id = R.id.group2;
            TableRow group2 = ViewBindings.findChildViewById(rootView, R.id.group2);
            if (group2 == null) {
                break missingId;
            }

            id = R.id.group3;
            TableRow group3 = ViewBindings.findChildViewById(rootView, R.id.group3);
            if (group3 == null) {
                break missingId;
            }

            id = R.id.group4;
            TableRow group4 = ViewBindings.findChildViewById(rootView, R.id.group4);
            if (group4 == null) {
                break missingId;
            }

            id = R.id.group5;
            TableRow group5 = ViewBindings.findChildViewById(rootView, R.id.group5);
            if (group5 == null) {
                break missingId;
            }

            id = R.id.group6;
            TableRow group6 = ViewBindings.findChildViewById(rootView, R.id.group6);
            if (group6 == null) {
                break missingId;
            }

            id = R.id.group7;
            TableRow group7 = ViewBindings.findChildViewById(rootView, R.id.group7);
            if (group7 == null) {
                break missingId;
            }

            id = R.id.group8;
            TableRow group8 = ViewBindings.findChildViewById(rootView, R.id.group8);
            if (group8 == null) {
                break missingId;
            }

            // Last required lookup. If group9 is found here, no break remains, and the block can
            // end only through the return that follows.
            id = R.id.group9;
            TableRow group9 = ViewBindings.findChildViewById(rootView, R.id.group9);
            if (group9 == null) {
                break missingId;
            }

            // The root is cast again for the rootView parameter and also passed through the
            // actressSort variable, so both fields get the same object. The remaining arguments
            // must stay in the constructor's parameter order, because a shift between two
            // RadioButton positions would compile.
            return new DialogDigitalVideoaActress2ListSortMenuBinding((LinearLayout) rootView, actressSort,
                    actressSortA, actressSortE, actressSortHa, actressSortHe, actressSortHi, actressSortHo,
                    actressSortHu, actressSortI, actressSortKa, actressSortKe, actressSortKi, actressSortKo,
                    actressSortKu, actressSortMa, actressSortMe, actressSortMenu, actressSortMi, actressSortMo,
                    actressSortMu, actressSortNa, actressSortNe, actressSortNi, actressSortNo, actressSortNu,
                    actressSortO, actressSortRa, actressSortRe, actressSortRi, actressSortRo, actressSortRu,
                    actressSortSa, actressSortSe, actressSortSi, actressSortSo, actressSortSu, actressSortTa,
                    actressSortTe, actressSortTi, actressSortTo, actressSortTu, actressSortU, actressSortWa,
                    actressSortYa, actressSortYo, actressSortYu, group1, group10, group2, group3, group4,
                    group5, group6, group7, group8, group9);
        }
        // Reached only through a break, with id holding the resource id of the lookup that failed.
        // getResourceName turns it into the full package:type/entry name used in the message. That
        // call throws Resources.NotFoundException instead if the id is not in the resources
        // reachable from rootView.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException and not returned as null, so callers of inflate and bind
        // always either get a complete binding or an exception. The message names the missing
        // view, which lets a maintainer find the mismatch between this class and the layout file.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
