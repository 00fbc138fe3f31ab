/*
 * Gives typed access to the views of the dialog_label_list_sort_menu layout. Both inflate methods
 * inflate the layout and pass the root to bind. bind looks up each required child by ID and hands
 * them all to the private constructor, so every field of a returned instance is non-null. Code
 * that already has an inflated root can call bind directly. That root must be a LinearLayout,
 * because it is cast and stored both as rootView and as labelSort.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableRow;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.store.TableRadioGroup;

/**
 * Holds one final field per bound view. The constructor sets each field once and nothing reassigns
 * it, so a binding always refers to the views of the single root it was built from.
 */
public final class DialogLabelListSortMenuBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, unlike the child views, which callers read
     * directly.
     */
    private final LinearLayout rootView;
    public final TableRow group0;
    public final TableRow group1;
    public final TableRow group2;
    /**
     * Refers to the same object as rootView, because bind takes it from the root itself rather
     * than from a child lookup.
     */
    public final LinearLayout labelSort;
    public final RadioButton labelSortA;
    public final RadioButton labelSortHa;
    public final RadioButton labelSortKa;
    public final RadioButton labelSortMa;
    /**
     * Declared as TableRadioGroup, so the view with this ID in the layout must be that class or a
     * subclass, or the cast in bind fails.
     */
    public final TableRadioGroup labelSortMenu;
    public final RadioButton labelSortNa;
    public final RadioButton labelSortRa;
    public final RadioButton labelSortRecommend;
    public final RadioButton labelSortSa;
    public final RadioButton labelSortTa;
    public final RadioButton labelSortWa;
    public final RadioButton labelSortYa;

    /**
     * Private, so instances come only from bind, after every required view has been found.
     */
    private DialogLabelListSortMenuBinding(LinearLayout rootView, TableRow group0, TableRow group1, TableRow group2, LinearLayout labelSort, RadioButton labelSortA, RadioButton labelSortHa, RadioButton labelSortKa, RadioButton labelSortMa, TableRadioGroup labelSortMenu, RadioButton labelSortNa, RadioButton labelSortRa, RadioButton labelSortRecommend, RadioButton labelSortSa, RadioButton labelSortTa, RadioButton labelSortWa, RadioButton labelSortYa) {
        this.rootView = rootView;
        this.group0 = group0;
        this.group1 = group1;
        this.group2 = group2;
        this.labelSort = labelSort;
        this.labelSortA = labelSortA;
        this.labelSortHa = labelSortHa;
        this.labelSortKa = labelSortKa;
        this.labelSortMa = labelSortMa;
        this.labelSortMenu = labelSortMenu;
        this.labelSortNa = labelSortNa;
        this.labelSortRa = labelSortRa;
        this.labelSortRecommend = labelSortRecommend;
        this.labelSortSa = labelSortSa;
        this.labelSortTa = labelSortTa;
        this.labelSortWa = labelSortWa;
        this.labelSortYa = labelSortYa;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogLabelListSortMenuBinding inflate(LayoutInflater inflater) {
        // Passing a null parent means the inflated root gets no layout params from a parent, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static DialogLabelListSortMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, so the call returns the layout's own root rather
        // than the parent; the parent still supplies layout params. Attaching is then done by hand
        // below, which keeps root as the view bind expects.
        View root = inflater.inflate(R.layout.dialog_label_list_sort_menu, parent, false);
        if (attachToParent) {
            // Runs only when attaching was requested, so the parent must be non-null in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLabelListSortMenuBinding bind(View rootView) {
        // id is updated before each lookup, so when a lookup returns null, id names the view that
        // was missing. For example, if group0 and group1 are found but group2 is not, id still
        // holds R.id.group2 when control reaches the throw.
        int id = R.id.group0;
        TableRow group0 = (TableRow) ViewBindings.findChildViewById(rootView, R.id.group0);
        if (group0 != null) {
            id = R.id.group1;
            TableRow group1 = (TableRow) ViewBindings.findChildViewById(rootView, R.id.group1);
            if (group1 != null) {
                id = R.id.group2;
                TableRow group2 = (TableRow) ViewBindings.findChildViewById(rootView, R.id.group2);
                if (group2 != null) {
                    // Uses the root directly instead of searching for it, so there is no null
                    // check. A root that is not a LinearLayout causes a ClassCastException here
                    // rather than the missing-view exception.
                    LinearLayout labelSort = (LinearLayout) rootView;
                    id = R.id.label_sort_a;
                    RadioButton labelSortA = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.label_sort_a);
                    if (labelSortA != null) {
                        id = R.id.label_sort_ha;
                        RadioButton labelSortHa = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.label_sort_ha);
                        if (labelSortHa != null) {
                            id = R.id.label_sort_ka;
                            RadioButton labelSortKa = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.label_sort_ka);
                            if (labelSortKa != null) {
                                id = R.id.label_sort_ma;
                                RadioButton labelSortMa = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.label_sort_ma);
                                if (labelSortMa != null) {
                                    id = R.id.label_sort_menu;
                                    // This lookup relies on the layout declaring this ID with the
                                    // project's TableRadioGroup type; any other type fails the
                                    // cast.
                                    TableRadioGroup labelSortMenu = (TableRadioGroup) ViewBindings.findChildViewById(rootView, R.id.label_sort_menu);
                                    if (labelSortMenu != null) {
                                        id = R.id.label_sort_na;
                                        RadioButton labelSortNa = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.label_sort_na);
                                        if (labelSortNa != null) {
                                            id = R.id.label_sort_ra;
                                            RadioButton labelSortRa = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.label_sort_ra);
                                            if (labelSortRa != null) {
                                                id = R.id.label_sort_recommend;
                                                RadioButton labelSortRecommend = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.label_sort_recommend);
                                                if (labelSortRecommend != null) {
                                                    id = R.id.label_sort_sa;
                                                    RadioButton labelSortSa = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.label_sort_sa);
                                                    if (labelSortSa != null) {
                                                        id = R.id.label_sort_ta;
                                                        RadioButton labelSortTa = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.label_sort_ta);
                                                        if (labelSortTa != null) {
                                                            id = R.id.label_sort_wa;
                                                            RadioButton labelSortWa = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.label_sort_wa);
                                                            if (labelSortWa != null) {
                                                                id = R.id.label_sort_ya;
                                                                RadioButton labelSortYa = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.label_sort_ya);
                                                                if (labelSortYa != null) {
                                                                    // Reached only when all lookups succeeded. The root
                                                                    // is cast again for rootView, so rootView and
                                                                    // labelSort are the same object.
                                                                    return new DialogLabelListSortMenuBinding((LinearLayout) rootView, group0, group1, group2, labelSort, labelSortA, labelSortHa, labelSortKa, labelSortMa, labelSortMenu, labelSortNa, labelSortRa, labelSortRecommend, labelSortSa, labelSortTa, labelSortWa, labelSortYa);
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
        // Reached when any lookup returned null. getResourceName turns the numeric ID held in id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
