/*
 * Wraps the dialog_digital_actress_list_sort_menu layout. Its LinearLayout root holds a
 * TableRadioGroup, ten RadioButtons and two TableRows. inflate builds the tree and passes it to
 * bind. bind first casts the root, then looks up thirteen child ids in alphabetical order and
 * throws a NullPointerException naming the first one missing. The root is stored twice, as
 * rootView and as actressSort, so getRoot and actressSort return the same object. Nothing here
 * sets checked states or listeners; the binding only holds the views.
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

public final class DialogDigitalActressListSortMenuBinding implements ViewBinding {
    /**
     * Returned by getRoot, and the same object as actressSort.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id: bind takes it straight from the root by cast, so it can never be a
     * separate view.
     */
    @NonNull
    public final LinearLayout actressSort;

    /**
     * One of ten RadioButtons, actressSortA through actressSortYa. bind checks them as a, ha, ka,
     * ma, then na, ra, sa, ta, wa, ya, with the menu group between ma and na.
     */
    @NonNull
    public final RadioButton actressSortA;

    @NonNull
    public final RadioButton actressSortHa;

    @NonNull
    public final RadioButton actressSortKa;

    @NonNull
    public final RadioButton actressSortMa;

    /**
     * TableRadioGroup comes from the app's vplayer.parts.store package. bind requires a view of
     * that type under actress_sort_menu.
     */
    @NonNull
    public final TableRadioGroup actressSortMenu;

    @NonNull
    public final RadioButton actressSortNa;

    @NonNull
    public final RadioButton actressSortRa;

    @NonNull
    public final RadioButton actressSortSa;

    @NonNull
    public final RadioButton actressSortTa;

    @NonNull
    public final RadioButton actressSortWa;

    @NonNull
    public final RadioButton actressSortYa;

    /**
     * The two TableRows are checked last, so a layout missing both a row and a radio button
     * reports the radio button.
     */
    @NonNull
    public final TableRow group0;

    @NonNull
    public final TableRow group1;

    /**
     * Receives the root twice, once as rootView and once as actressSort. bind passes the same view
     * for both.
     */
    private DialogDigitalActressListSortMenuBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout actressSort,
        @NonNull RadioButton actressSortA,
        @NonNull RadioButton actressSortHa,
        @NonNull RadioButton actressSortKa,
        @NonNull RadioButton actressSortMa,
        @NonNull TableRadioGroup actressSortMenu,
        @NonNull RadioButton actressSortNa,
        @NonNull RadioButton actressSortRa,
        @NonNull RadioButton actressSortSa,
        @NonNull RadioButton actressSortTa,
        @NonNull RadioButton actressSortWa,
        @NonNull RadioButton actressSortYa,
        @NonNull TableRow group0,
        @NonNull TableRow group1) {
        this.rootView = rootView;
        this.actressSort = actressSort;
        this.actressSortA = actressSortA;
        this.actressSortHa = actressSortHa;
        this.actressSortKa = actressSortKa;
        this.actressSortMa = actressSortMa;
        this.actressSortMenu = actressSortMenu;
        this.actressSortNa = actressSortNa;
        this.actressSortRa = actressSortRa;
        this.actressSortSa = actressSortSa;
        this.actressSortTa = actressSortTa;
        this.actressSortWa = actressSortWa;
        this.actressSortYa = actressSortYa;
        this.group0 = group0;
        this.group1 = group1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDigitalActressListSortMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDigitalActressListSortMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_digital_actress_list_sort_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDigitalActressListSortMenuBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // For example, if actress_sort_menu is missing, the four radio lookups before it pass and
        // id is set to actress_sort_menu. The lookup then returns null and the error names that
        // id; ids after it are never checked.
        missingId: {
            // This cast runs before any lookup and outside the id bookkeeping. A root that is not
            // a LinearLayout therefore throws ClassCastException at once instead of the
            // missing-view error.
            LinearLayout actressSort = (LinearLayout) rootView;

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

            // Lookups follow alphabetical id order rather than view nesting, so the group sits
            // among the buttons. The order only affects which missing id gets reported.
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

            // The last two lookups, after all radio buttons and the group.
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

            // The root is cast a second time for rootView. Both fields end up referring to the
            // same LinearLayout.
            return new DialogDigitalActressListSortMenuBinding(/* rootView = */ (LinearLayout) rootView,
                actressSort, actressSortA, actressSortHa, actressSortKa, actressSortMa, actressSortMenu,
                actressSortNa, actressSortRa, actressSortSa, actressSortTa, actressSortWa, actressSortYa,
                group0, group1);
        }
        // Reached only through a break. getResourceName gives the package:type/name form used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
