/*
 * Wraps the inflated dialog_maker_list_sort_menu layout in an object that holds typed references
 * to its views, so callers can reach each TableRow, RadioButton, the TableRadioGroup and the
 * ScrollView without calling findViewById themselves. Control flows one way. Either inflate
 * variant inflates the layout and hands its root to bind. bind looks up every required id in a
 * fixed alphabetical order and, once all are found, calls the private constructor, which stores
 * them in public final fields. The root view fills both rootView and makerSort. Any missing id
 * stops binding with a NullPointerException that names that id, so bind never returns a
 * half-filled instance.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TableRow;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.store.TableRadioGroup;

/**
 * Instances come only from bind, because the constructor is private. Each field is assigned once
 * in that constructor, and bind checks every lookup before calling it, so none of the fields holds
 * null in an instance that bind returns.
 */
public final class DialogMakerListSortMenuBinding implements ViewBinding {
    /**
     * Holds the same LinearLayout object as makerSort. It is kept private and reached through
     * getRoot, which is the single entry the ViewBinding interface defines for the whole tree.
     */
    private final LinearLayout rootView;

    /**
     * First of the 11 TableRow fields, group0 through group10. bind finds each one by its own id
     * under the root. The layout must declare each as a TableRow, or the cast in bind throws
     * ClassCastException rather than the missing-view exception.
     */
    public final TableRow group0;

    /**
     * Resolved second in bind. Lookups follow the alphabetical order of id names, so group1 is
     * found before group10, and group10 before group2.
     */
    public final TableRow group1;

    /**
     * Sits between group1 and group2 because fields, constructor parameters and lookups all follow
     * the character order of the id names, not numeric order. Keep all three in the same order
     * when editing any of them by hand.
     */
    public final TableRow group10;

    /**
     * Found fourth, right after group10. A layout missing this row fails after group0, group1 and
     * group10 have already been found.
     */
    public final TableRow group2;

    /**
     * Like every group field, its id must belong to a descendant of the root. findChildViewById
     * does not match the root view itself.
     */
    public final TableRow group3;

    public final TableRow group4;

    /**
     * The groups from group3 to group9 follow in plain numeric order, since single digits already
     * sort the same way by character.
     */
    public final TableRow group5;

    public final TableRow group6;

    public final TableRow group7;

    public final TableRow group8;

    /**
     * Last of the rows in lookup order. Only after it is found does bind cast the root and move on
     * to the buttons.
     */
    public final TableRow group9;

    /**
     * Not looked up by id. bind assigns the root view itself to this field, so makerSort and
     * getRoot() are one object, and changes made through either reference affect the same
     * LinearLayout.
     */
    public final LinearLayout makerSort;

    /**
     * First of the 45 RadioButton fields. bind resolves them in alphabetical order of their ids,
     * starting with maker_sort_a, and checks each one for null before the next is looked up.
     */
    public final RadioButton makerSortA;

    /**
     * maker_sort_e comes straight after maker_sort_a, because ids with one letter and two letters
     * after the maker_sort_ prefix are sorted together purely by character.
     */
    public final RadioButton makerSortE;

    /**
     * Starts the run of ids whose suffix begins with h, from ha to hu. These are bound in that
     * order between maker_sort_e and maker_sort_i.
     */
    public final RadioButton makerSortHa;

    public final RadioButton makerSortHe;

    public final RadioButton makerSortHi;

    public final RadioButton makerSortHo;

    public final RadioButton makerSortHu;

    /**
     * maker_sort_i follows maker_sort_hu because 'i' sorts after 'h'. The field order mirrors that
     * placement.
     */
    public final RadioButton makerSortI;

    public final RadioButton makerSortKa;

    public final RadioButton makerSortKe;

    public final RadioButton makerSortKi;

    public final RadioButton makerSortKo;

    public final RadioButton makerSortKu;

    public final RadioButton makerSortMa;

    public final RadioButton makerSortMe;

    /**
     * The only TableRadioGroup here. It sits between the me and mi buttons because maker_sort_menu
     * sorts there by name, and its lookup in bind takes the same position.
     */
    public final TableRadioGroup makerSortMenu;

    public final RadioButton makerSortMi;

    public final RadioButton makerSortMo;

    public final RadioButton makerSortMu;

    public final RadioButton makerSortNa;

    public final RadioButton makerSortNe;

    public final RadioButton makerSortNi;

    public final RadioButton makerSortNo;

    public final RadioButton makerSortNu;

    /**
     * maker_sort_o comes after the n run (na to nu) and before ra. As with the other buttons, only
     * its id and its RadioButton type are required by bind.
     */
    public final RadioButton makerSortO;

    public final RadioButton makerSortRa;

    public final RadioButton makerSortRe;

    /**
     * Sorted between maker_sort_re and maker_sort_ri, because 're' is a prefix of 'recommend' and
     * a shorter prefix sorts first. Its id suffix is a full word rather than the short letters
     * used by its neighbours, but bind finds and checks it the same way.
     */
    public final RadioButton makerSortRecommend;

    public final RadioButton makerSortRi;

    public final RadioButton makerSortRo;

    public final RadioButton makerSortRu;

    public final RadioButton makerSortSa;

    public final RadioButton makerSortSe;

    public final RadioButton makerSortSi;

    public final RadioButton makerSortSo;

    public final RadioButton makerSortSu;

    public final RadioButton makerSortTa;

    public final RadioButton makerSortTe;

    public final RadioButton makerSortTi;

    public final RadioButton makerSortTo;

    public final RadioButton makerSortTu;

    /**
     * maker_sort_u sorts after the t run (ta to tu), so it is looked up after makerSortTu and
     * before the wa and y buttons.
     */
    public final RadioButton makerSortU;

    public final RadioButton makerSortWa;

    public final RadioButton makerSortYa;

    public final RadioButton makerSortYo;

    /**
     * Last RadioButton in both field and lookup order. A layout missing only this id fails after
     * every other button has been resolved.
     */
    public final RadioButton makerSortYu;

    /**
     * Looked up last in bind, because store_monthly_top_scroll_view sorts after every maker_sort_
     * id. If this view is missing, every earlier lookup has already succeeded when the exception
     * is thrown.
     */
    public final ScrollView storeMonthlyTopScrollView;

    /**
     * Takes all 60 views by position. In bind, the first and thirteenth arguments are both the
     * root LinearLayout. Many neighbouring parameters share a type, so two swapped arguments would
     * still compile, and the argument list in bind must match this order exactly.
     */
    private DialogMakerListSortMenuBinding(LinearLayout rootView, TableRow group0, TableRow group1, TableRow group10, TableRow group2, TableRow group3, TableRow group4, TableRow group5, TableRow group6, TableRow group7, TableRow group8, TableRow group9, LinearLayout makerSort, RadioButton makerSortA, RadioButton makerSortE, RadioButton makerSortHa, RadioButton makerSortHe, RadioButton makerSortHi, RadioButton makerSortHo, RadioButton makerSortHu, RadioButton makerSortI, RadioButton makerSortKa, RadioButton makerSortKe, RadioButton makerSortKi, RadioButton makerSortKo, RadioButton makerSortKu, RadioButton makerSortMa, RadioButton makerSortMe, TableRadioGroup makerSortMenu, RadioButton makerSortMi, RadioButton makerSortMo, RadioButton makerSortMu, RadioButton makerSortNa, RadioButton makerSortNe, RadioButton makerSortNi, RadioButton makerSortNo, RadioButton makerSortNu, RadioButton makerSortO, RadioButton makerSortRa, RadioButton makerSortRe, RadioButton makerSortRecommend, RadioButton makerSortRi, RadioButton makerSortRo, RadioButton makerSortRu, RadioButton makerSortSa, RadioButton makerSortSe, RadioButton makerSortSi, RadioButton makerSortSo, RadioButton makerSortSu, RadioButton makerSortTa, RadioButton makerSortTe, RadioButton makerSortTi, RadioButton makerSortTo, RadioButton makerSortTu, RadioButton makerSortU, RadioButton makerSortWa, RadioButton makerSortYa, RadioButton makerSortYo, RadioButton makerSortYu, ScrollView storeMonthlyTopScrollView) {
        // Stores the root for getRoot. bind passes this same object again as makerSort below.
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
        // Receives the same reference as rootView, so this field never differs from it.
        this.makerSort = makerSort;
        this.makerSortA = makerSortA;
        this.makerSortE = makerSortE;
        this.makerSortHa = makerSortHa;
        this.makerSortHe = makerSortHe;
        this.makerSortHi = makerSortHi;
        this.makerSortHo = makerSortHo;
        this.makerSortHu = makerSortHu;
        this.makerSortI = makerSortI;
        this.makerSortKa = makerSortKa;
        this.makerSortKe = makerSortKe;
        this.makerSortKi = makerSortKi;
        this.makerSortKo = makerSortKo;
        this.makerSortKu = makerSortKu;
        this.makerSortMa = makerSortMa;
        this.makerSortMe = makerSortMe;
        // Assigned at the position its id sorts to, between the me and mi buttons, so it breaks up
        // the run of RadioButton assignments.
        this.makerSortMenu = makerSortMenu;
        this.makerSortMi = makerSortMi;
        this.makerSortMo = makerSortMo;
        this.makerSortMu = makerSortMu;
        this.makerSortNa = makerSortNa;
        this.makerSortNe = makerSortNe;
        this.makerSortNi = makerSortNi;
        this.makerSortNo = makerSortNo;
        this.makerSortNu = makerSortNu;
        this.makerSortO = makerSortO;
        this.makerSortRa = makerSortRa;
        this.makerSortRe = makerSortRe;
        // Placed after makerSortRe, matching the name order that puts recommend before ri.
        this.makerSortRecommend = makerSortRecommend;
        this.makerSortRi = makerSortRi;
        this.makerSortRo = makerSortRo;
        this.makerSortRu = makerSortRu;
        this.makerSortSa = makerSortSa;
        this.makerSortSe = makerSortSe;
        this.makerSortSi = makerSortSi;
        this.makerSortSo = makerSortSo;
        this.makerSortSu = makerSortSu;
        this.makerSortTa = makerSortTa;
        this.makerSortTe = makerSortTe;
        this.makerSortTi = makerSortTi;
        this.makerSortTo = makerSortTo;
        this.makerSortTu = makerSortTu;
        this.makerSortU = makerSortU;
        this.makerSortWa = makerSortWa;
        this.makerSortYa = makerSortYa;
        this.makerSortYo = makerSortYo;
        this.makerSortYu = makerSortYu;
        // Last assignment. The constructor copies references only and does no lookups or checks;
        // the non-null guarantee comes from bind.
        this.storeMonthlyTopScrollView = storeMonthlyTopScrollView;
    }

    /**
     * Covariant override of ViewBinding.getRoot. Returning LinearLayout instead of View lets
     * callers use the concrete type without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        // Returns the same object as the public makerSort field.
        return this.rootView;
    }

    /**
     * Inflates a detached tree. With no parent, the inflater has nothing to build LayoutParams
     * from, so the root's layout_ attributes only take effect once some container adds it with
     * suitable params.
     */
    public static DialogMakerListSortMenuBinding inflate(LayoutInflater inflater) {
        // The false argument matters. With a null parent, passing true to the three-argument form
        // would make it call addView on null.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
     * called on it. parent may be null only when attachToParent is false.
     */
    public static DialogMakerListSortMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the inflater returns the layout's own root
        // rather than parent. A non-null parent still lets the inflater build matching
        // LayoutParams for that root.
        View root = inflater.inflate(R.layout.dialog_maker_list_sort_menu, parent, false);
        // The attach is done by hand after inflation, so the value handed to bind stays the layout
        // root while the caller still gets the attach it asked for.
        if (attachToParent) {
            // addView uses the LayoutParams already set on root during inflation, so the layout_
            // sizes from the XML apply inside parent.
            parent.addView(root);
        }
        // bind runs after the attach. If a required view is missing, the exception is thrown while
        // root is already a child of parent.
        return bind(root);
    }

    /**
     * Accepts a view tree whose root is a LinearLayout containing all 58 ids looked up below.
     * After each lookup, the id variable holds the id just requested, so on the first null the
     * nesting unwinds to the throw with that id still set.
     */
    public static DialogMakerListSortMenuBinding bind(View rootView) {
        // Lookup order is alphabetical by id name: group0, group1, group10, then group2 through
        // group9, then the maker_sort_ ids, and the scroll view last.
        int id = R.id.group0;
        // findChildViewById searches the descendants of rootView and returns null when none has
        // the id. If a view with this id exists but is not a TableRow, the cast throws
        // ClassCastException instead.
        TableRow group0 = (TableRow) ViewBindings.findChildViewById(rootView, id);
        // Each null check wraps the rest of the method, so once one id is missing, no later id is
        // looked up.
        if (group0 != null) {
            id = R.id.group1;
            TableRow group1 = (TableRow) ViewBindings.findChildViewById(rootView, id);
            if (group1 != null) {
                // group10 is found third because 'group10' sorts before 'group2' character by
                // character, and the first difference, '1' against '2', decides the order.
                id = R.id.group10;
                TableRow group10 = (TableRow) ViewBindings.findChildViewById(rootView, id);
                if (group10 != null) {
                    // From here through group9, each row is looked up the same way; the first
                    // missing row stops binding.
                    id = R.id.group2;
                    TableRow group2 = (TableRow) ViewBindings.findChildViewById(rootView, id);
                    if (group2 != null) {
                        id = R.id.group3;
                        TableRow group3 = (TableRow) ViewBindings.findChildViewById(rootView, id);
                        if (group3 != null) {
                            id = R.id.group4;
                            TableRow group4 = (TableRow) ViewBindings.findChildViewById(rootView, id);
                            if (group4 != null) {
                                id = R.id.group5;
                                TableRow group5 = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                if (group5 != null) {
                                    id = R.id.group6;
                                    TableRow group6 = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                    if (group6 != null) {
                                        id = R.id.group7;
                                        TableRow group7 = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                        if (group7 != null) {
                                            id = R.id.group8;
                                            TableRow group8 = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                            if (group8 != null) {
                                                id = R.id.group9;
                                                TableRow group9 = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                                // Last row check. If the root is not a LinearLayout,
                                                // the cast on the next statement throws
                                                // ClassCastException only after all 11 rows were
                                                // found.
                                                if (group9 != null) {
                                                    // The root layout is itself the makerSort view.
                                                    LinearLayout makerSort = (LinearLayout) rootView;
                                                    // Buttons are looked up from here on in alphabetical
                                                    // id order, with maker_sort_menu and
                                                    // maker_sort_recommend placed among them by name.
                                                    id = R.id.maker_sort_a;
                                                    // Same contract as the rows. A missing id yields
                                                    // null and leads to the throw at the end, while a
                                                    // wrong widget type throws ClassCastException at
                                                    // this cast.
                                                    RadioButton makerSortA = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                    if (makerSortA != null) {
                                                        id = R.id.maker_sort_e;
                                                        RadioButton makerSortE = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                        if (makerSortE != null) {
                                                            // Starts the h run: ha, he, hi, ho, hu are resolved
                                                            // in that order before maker_sort_i.
                                                            id = R.id.maker_sort_ha;
                                                            RadioButton makerSortHa = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                            if (makerSortHa != null) {
                                                                id = R.id.maker_sort_he;
                                                                RadioButton makerSortHe = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                if (makerSortHe != null) {
                                                                    id = R.id.maker_sort_hi;
                                                                    RadioButton makerSortHi = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                    if (makerSortHi != null) {
                                                                        id = R.id.maker_sort_ho;
                                                                        RadioButton makerSortHo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                        if (makerSortHo != null) {
                                                                            id = R.id.maker_sort_hu;
                                                                            RadioButton makerSortHu = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                            if (makerSortHu != null) {
                                                                                // maker_sort_i follows maker_sort_hu because 'i'
                                                                                // sorts after 'h'. Single-letter and two-letter
                                                                                // suffixes are ordered purely by name.
                                                                                id = R.id.maker_sort_i;
                                                                                RadioButton makerSortI = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                if (makerSortI != null) {
                                                                                    // Starts the k run, ka through ku. A layout missing
                                                                                    // maker_sort_ka fails after 8 buttons (a, e, the
                                                                                    // five h ids and i) have been found.
                                                                                    id = R.id.maker_sort_ka;
                                                                                    RadioButton makerSortKa = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (makerSortKa != null) {
                                                                                        id = R.id.maker_sort_ke;
                                                                                        RadioButton makerSortKe = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (makerSortKe != null) {
                                                                                            id = R.id.maker_sort_ki;
                                                                                            RadioButton makerSortKi = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (makerSortKi != null) {
                                                                                                id = R.id.maker_sort_ko;
                                                                                                RadioButton makerSortKo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (makerSortKo != null) {
                                                                                                    id = R.id.maker_sort_ku;
                                                                                                    RadioButton makerSortKu = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (makerSortKu != null) {
                                                                                                        // Starts the m run. The TableRadioGroup lookup is
                                                                                                        // wedged inside this run, after maker_sort_me.
                                                                                                        id = R.id.maker_sort_ma;
                                                                                                        RadioButton makerSortMa = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (makerSortMa != null) {
                                                                                                            id = R.id.maker_sort_me;
                                                                                                            RadioButton makerSortMe = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (makerSortMe != null) {
                                                                                                                // maker_sort_menu is looked up here because 'menu'
                                                                                                                // sorts after 'me' and before 'mi'. Example: a
                                                                                                                // layout lacking this id passes all 11 rows, the
                                                                                                                // root cast and 15 buttons (a through me), then
                                                                                                                // throws with this id.
                                                                                                                id = R.id.maker_sort_menu;
                                                                                                                // The cast to TableRadioGroup fails with
                                                                                                                // ClassCastException if the view under this id is of
                                                                                                                // a type the cast does not accept.
                                                                                                                TableRadioGroup makerSortMenu = (TableRadioGroup) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (makerSortMenu != null) {
                                                                                                                    // The m run resumes with mi, mo and mu after the
                                                                                                                    // group lookup.
                                                                                                                    id = R.id.maker_sort_mi;
                                                                                                                    RadioButton makerSortMi = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (makerSortMi != null) {
                                                                                                                        id = R.id.maker_sort_mo;
                                                                                                                        RadioButton makerSortMo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (makerSortMo != null) {
                                                                                                                            id = R.id.maker_sort_mu;
                                                                                                                            RadioButton makerSortMu = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (makerSortMu != null) {
                                                                                                                                // Starts the n run, na through nu, followed by
                                                                                                                                // maker_sort_o.
                                                                                                                                id = R.id.maker_sort_na;
                                                                                                                                RadioButton makerSortNa = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (makerSortNa != null) {
                                                                                                                                    id = R.id.maker_sort_ne;
                                                                                                                                    RadioButton makerSortNe = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (makerSortNe != null) {
                                                                                                                                        id = R.id.maker_sort_ni;
                                                                                                                                        RadioButton makerSortNi = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (makerSortNi != null) {
                                                                                                                                            id = R.id.maker_sort_no;
                                                                                                                                            RadioButton makerSortNo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (makerSortNo != null) {
                                                                                                                                                id = R.id.maker_sort_nu;
                                                                                                                                                RadioButton makerSortNu = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (makerSortNu != null) {
                                                                                                                                                    id = R.id.maker_sort_o;
                                                                                                                                                    RadioButton makerSortO = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (makerSortO != null) {
                                                                                                                                                        // Starts the r run. The order is ra, re, recommend,
                                                                                                                                                        // ri, ro, ru, because recommend shares the 're'
                                                                                                                                                        // prefix and sorts after it.
                                                                                                                                                        id = R.id.maker_sort_ra;
                                                                                                                                                        RadioButton makerSortRa = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (makerSortRa != null) {
                                                                                                                                                            id = R.id.maker_sort_re;
                                                                                                                                                            RadioButton makerSortRe = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (makerSortRe != null) {
                                                                                                                                                                // Looked up between re and ri. Example: if only this
                                                                                                                                                                // id is missing, the exception message names
                                                                                                                                                                // maker_sort_recommend, and ri, ro and the later ids
                                                                                                                                                                // are never searched for.
                                                                                                                                                                id = R.id.maker_sort_recommend;
                                                                                                                                                                RadioButton makerSortRecommend = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (makerSortRecommend != null) {
                                                                                                                                                                    id = R.id.maker_sort_ri;
                                                                                                                                                                    RadioButton makerSortRi = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (makerSortRi != null) {
                                                                                                                                                                        id = R.id.maker_sort_ro;
                                                                                                                                                                        RadioButton makerSortRo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (makerSortRo != null) {
                                                                                                                                                                            id = R.id.maker_sort_ru;
                                                                                                                                                                            RadioButton makerSortRu = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (makerSortRu != null) {
                                                                                                                                                                                // Starts the s run, sa through su, followed by the t
                                                                                                                                                                                // run.
                                                                                                                                                                                id = R.id.maker_sort_sa;
                                                                                                                                                                                RadioButton makerSortSa = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (makerSortSa != null) {
                                                                                                                                                                                    id = R.id.maker_sort_se;
                                                                                                                                                                                    RadioButton makerSortSe = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (makerSortSe != null) {
                                                                                                                                                                                        id = R.id.maker_sort_si;
                                                                                                                                                                                        RadioButton makerSortSi = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (makerSortSi != null) {
                                                                                                                                                                                            id = R.id.maker_sort_so;
                                                                                                                                                                                            RadioButton makerSortSo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (makerSortSo != null) {
                                                                                                                                                                                                id = R.id.maker_sort_su;
                                                                                                                                                                                                RadioButton makerSortSu = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (makerSortSu != null) {
                                                                                                                                                                                                    // Starts the t run: ta, te, ti, to, tu, then
                                                                                                                                                                                                    // maker_sort_u.
                                                                                                                                                                                                    id = R.id.maker_sort_ta;
                                                                                                                                                                                                    RadioButton makerSortTa = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (makerSortTa != null) {
                                                                                                                                                                                                        id = R.id.maker_sort_te;
                                                                                                                                                                                                        RadioButton makerSortTe = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (makerSortTe != null) {
                                                                                                                                                                                                            id = R.id.maker_sort_ti;
                                                                                                                                                                                                            RadioButton makerSortTi = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (makerSortTi != null) {
                                                                                                                                                                                                                id = R.id.maker_sort_to;
                                                                                                                                                                                                                RadioButton makerSortTo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (makerSortTo != null) {
                                                                                                                                                                                                                    id = R.id.maker_sort_tu;
                                                                                                                                                                                                                    RadioButton makerSortTu = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (makerSortTu != null) {
                                                                                                                                                                                                                        id = R.id.maker_sort_u;
                                                                                                                                                                                                                        RadioButton makerSortU = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (makerSortU != null) {
                                                                                                                                                                                                                            // maker_sort_wa follows maker_sort_u; the y ids come
                                                                                                                                                                                                                            // after it in the order ya, yo, yu.
                                                                                                                                                                                                                            id = R.id.maker_sort_wa;
                                                                                                                                                                                                                            RadioButton makerSortWa = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (makerSortWa != null) {
                                                                                                                                                                                                                                // The y run is looked up as ya, yo, yu, which is
                                                                                                                                                                                                                                // alphabetical order, with 'o' before 'u'.
                                                                                                                                                                                                                                id = R.id.maker_sort_ya;
                                                                                                                                                                                                                                RadioButton makerSortYa = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (makerSortYa != null) {
                                                                                                                                                                                                                                    id = R.id.maker_sort_yo;
                                                                                                                                                                                                                                    RadioButton makerSortYo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (makerSortYo != null) {
                                                                                                                                                                                                                                        id = R.id.maker_sort_yu;
                                                                                                                                                                                                                                        RadioButton makerSortYu = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (makerSortYu != null) {
                                                                                                                                                                                                                                            // The scroll view comes last because store_ sorts
                                                                                                                                                                                                                                            // after every maker_sort_ id.
                                                                                                                                                                                                                                            id = R.id.store_monthly_top_scroll_view;
                                                                                                                                                                                                                                            // Final lookup. If it returns null, every other view
                                                                                                                                                                                                                                            // was found, but binding still fails.
                                                                                                                                                                                                                                            ScrollView storeMonthlyTopScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                            if (storeMonthlyTopScrollView != null) {
                                                                                                                                                                                                                                                // Reached only when every lookup succeeded.
                                                                                                                                                                                                                                                // makerSort is passed twice, first as rootView and
                                                                                                                                                                                                                                                // again for the makerSort field, so getRoot and
                                                                                                                                                                                                                                                // makerSort return the same LinearLayout.
                                                                                                                                                                                                                                                return new DialogMakerListSortMenuBinding(makerSort, group0, group1, group10, group2, group3, group4, group5, group6, group7, group8, group9, makerSort, makerSortA, makerSortE, makerSortHa, makerSortHe, makerSortHi, makerSortHo, makerSortHu, makerSortI, makerSortKa, makerSortKe, makerSortKi, makerSortKo, makerSortKu, makerSortMa, makerSortMe, makerSortMenu, makerSortMi, makerSortMo, makerSortMu, makerSortNa, makerSortNe, makerSortNi, makerSortNo, makerSortNu, makerSortO, makerSortRa, makerSortRe, makerSortRecommend, makerSortRi, makerSortRo, makerSortRu, makerSortSa, makerSortSe, makerSortSi, makerSortSo, makerSortSu, makerSortTa, makerSortTe, makerSortTi, makerSortTo, makerSortTu, makerSortU, makerSortWa, makerSortYa, makerSortYo, makerSortYu, storeMonthlyTopScrollView);
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first failed lookup. id still holds that lookup's resource id, and
        // getResourceName turns it into the package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws a NullPointerException naming the missing id instead of returning null, so
        // callers never get a partial binding. For example, a layout missing only maker_sort_yu
        // ends here after every lookup up to maker_sort_yo has succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
