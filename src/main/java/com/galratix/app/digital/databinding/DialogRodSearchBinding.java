/*
 * Gives typed access to a search dialog laid out in a LinearLayout: keyword and refine tabs, a
 * panel for each mode, a search field and button, and five included spinner-area sub-layouts. The
 * inflate overloads funnel into bind, which resolves every child by ID in a fixed order and throws
 * a NullPointerException naming the first ID it cannot find. Each included area is wrapped by a
 * call to ViewRodSearchSpinnerAreaBinding.bind before the next lookup, and the binding is built
 * only after all eleven lookups succeed.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class DialogRodSearchBinding implements ViewBinding {
    public final Button btnSearch;
    public final EditText editSearchWord;
    public final LinearLayout layoutKeywordSearch;
    public final LinearLayout layoutRefineSearch;
    /**
     * Kept private and exposed only through getRoot, which narrows the return type to
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView tabKeyword;
    public final TextView tabRefine;
    /**
     * The five area fields share one binding type; only the ID each was found under tells them
     * apart.
     */
    public final ViewRodSearchSpinnerAreaBinding viewGroupArea;
    public final ViewRodSearchSpinnerAreaBinding viewMonthArea;
    public final ViewRodSearchSpinnerAreaBinding viewSortArea;
    public final ViewRodSearchSpinnerAreaBinding viewTeamArea;
    public final ViewRodSearchSpinnerAreaBinding viewYearArea;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private DialogRodSearchBinding(LinearLayout rootView, Button btnSearch, EditText editSearchWord, LinearLayout layoutKeywordSearch, LinearLayout layoutRefineSearch, TextView tabKeyword, TextView tabRefine, ViewRodSearchSpinnerAreaBinding viewGroupArea, ViewRodSearchSpinnerAreaBinding viewMonthArea, ViewRodSearchSpinnerAreaBinding viewSortArea, ViewRodSearchSpinnerAreaBinding viewTeamArea, ViewRodSearchSpinnerAreaBinding viewYearArea) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.editSearchWord = editSearchWord;
        this.layoutKeywordSearch = layoutKeywordSearch;
        this.layoutRefineSearch = layoutRefineSearch;
        this.tabKeyword = tabKeyword;
        this.tabRefine = tabRefine;
        this.viewGroupArea = viewGroupArea;
        this.viewMonthArea = viewMonthArea;
        this.viewSortArea = viewSortArea;
        this.viewTeamArea = viewTeamArea;
        this.viewYearArea = viewYearArea;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogRodSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static DialogRodSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand, so the same bind path runs whether or
        // not it is attached.
        View root = inflater.inflate(R.layout.dialog_rod_search, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one missing ID is
     * ever reported. For example, if both tab_refine and view_year_area are absent, the message
     * names tab_refine and the year area is never looked up.
     */
    public static DialogRodSearchBinding bind(View rootView) {
        // The single id variable is reassigned before each lookup, so the error message always
        // names the ID that was just being checked.
        int id = R.id.btn_search;
        // The cast assumes the view with this ID is a Button; a view of another type fails here
        // with a ClassCastException rather than a NullPointerException.
        Button btnSearch = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnSearch == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.edit_search_word;
        EditText editSearchWord = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (editSearchWord == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.layout_keyword_search;
        LinearLayout layoutKeywordSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutKeywordSearch == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.layout_refine_search;
        LinearLayout layoutRefineSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutRefineSearch == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.tab_keyword;
        TextView tabKeyword = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tabKeyword == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.tab_refine;
        TextView tabRefine = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tabRefine == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        id = R.id.view_group_area;
        // The view is fetched as a plain View because it is the root of an included layout; the
        // nested bind call resolves its children.
        View viewGroupArea = ViewBindings.findChildViewById(rootView, id);
        if (viewGroupArea == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // The nested bind runs at once, so a fault inside this included area surfaces before the
        // month, sort, team and year areas are examined.
        ViewRodSearchSpinnerAreaBinding viewGroupAreaBinding = ViewRodSearchSpinnerAreaBinding.bind(viewGroupArea);
        id = R.id.view_month_area;
        View viewMonthArea = ViewBindings.findChildViewById(rootView, id);
        if (viewMonthArea == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        ViewRodSearchSpinnerAreaBinding viewMonthAreaBinding = ViewRodSearchSpinnerAreaBinding.bind(viewMonthArea);
        id = R.id.view_sort_area;
        View viewSortArea = ViewBindings.findChildViewById(rootView, id);
        if (viewSortArea == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        ViewRodSearchSpinnerAreaBinding viewSortAreaBinding = ViewRodSearchSpinnerAreaBinding.bind(viewSortArea);
        id = R.id.view_team_area;
        View viewTeamArea = ViewBindings.findChildViewById(rootView, id);
        if (viewTeamArea == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        ViewRodSearchSpinnerAreaBinding viewTeamAreaBinding = ViewRodSearchSpinnerAreaBinding.bind(viewTeamArea);
        id = R.id.view_year_area;
        View viewYearArea = ViewBindings.findChildViewById(rootView, id);
        if (viewYearArea == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        ViewRodSearchSpinnerAreaBinding viewYearAreaBinding = ViewRodSearchSpinnerAreaBinding.bind(viewYearArea);

        // The argument order must match the constructor's parameter list. Swapping two of the
        // same-typed area bindings would still compile but would attach the wrong spinner area to
        // a field.
        return new DialogRodSearchBinding((LinearLayout) rootView, btnSearch, editSearchWord, layoutKeywordSearch, layoutRefineSearch, tabKeyword, tabRefine, viewGroupAreaBinding, viewMonthAreaBinding, viewSortAreaBinding, viewTeamAreaBinding, viewYearAreaBinding);
    }
}
