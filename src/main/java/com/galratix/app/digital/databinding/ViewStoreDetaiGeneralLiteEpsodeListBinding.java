/*
 * Holds typed references to fifteen views inside the view_store_detai_general_lite_epsode_list
 * layout, whose root is a LinearLayout. inflate builds the tree detached, adds it to the parent
 * only when asked, and passes it to bind. bind resolves the fifteen ids in a fixed order. It
 * either constructs the binding with all of them or throws a NullPointerException naming the first
 * id not found. Every field is final and non-null once an instance exists, so callers can use them
 * without checks.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ViewStoreDetaiGeneralLiteEpsodeListBinding implements ViewBinding {
    /**
     * Returned by getRoot. The cast in bind fixes its class as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkboxNarrow;

    /**
     * bind's generic lookup checks the class at the assignment. A view of another type under
     * R.id.epsode_list fails with ClassCastException, not the missing-view message.
     */
    @NonNull
    public final ListView epsodeList;

    @NonNull
    public final LinearLayout epsodeListArea;

    @NonNull
    public final RelativeLayout epsodeListBottom;

    @NonNull
    public final LinearLayout epsodeListTitle;

    @NonNull
    public final RelativeLayout epsodeListTop;

    @NonNull
    public final Button forwardBtn;

    @NonNull
    public final Button nextBtn;

    @NonNull
    public final TextView pageNo;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView separatelyPursuitWord;

    @NonNull
    public final Button sortPopupButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button toFirstBtn;

    @NonNull
    public final Button toLastBtn;

    /**
     * Private, so instances come only from bind, which supplies fifteen non-null views plus the
     * cast root.
     */
    private ViewStoreDetaiGeneralLiteEpsodeListBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox checkboxNarrow,
            @NonNull ListView epsodeList,
            @NonNull LinearLayout epsodeListArea,
            @NonNull RelativeLayout epsodeListBottom,
            @NonNull LinearLayout epsodeListTitle,
            @NonNull RelativeLayout epsodeListTop,
            @NonNull Button forwardBtn,
            @NonNull Button nextBtn,
            @NonNull TextView pageNo,
            @NonNull ProgressBar progressBar,
            @NonNull TextView separatelyPursuitWord,
            @NonNull Button sortPopupButton,
            @NonNull TextView title,
            @NonNull Button toFirstBtn,
            @NonNull Button toLastBtn) {
        this.rootView = rootView;
        this.checkboxNarrow = checkboxNarrow;
        this.epsodeList = epsodeList;
        this.epsodeListArea = epsodeListArea;
        this.epsodeListBottom = epsodeListBottom;
        this.epsodeListTitle = epsodeListTitle;
        this.epsodeListTop = epsodeListTop;
        this.forwardBtn = forwardBtn;
        this.nextBtn = nextBtn;
        this.pageNo = pageNo;
        this.progressBar = progressBar;
        this.separatelyPursuitWord = separatelyPursuitWord;
        this.sortPopupButton = sortPopupButton;
        this.title = title;
        this.toFirstBtn = toFirstBtn;
        this.toLastBtn = toLastBtn;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the returned root is detached and has no parent layout
     * params.
     */
    @NonNull
    public static ViewStoreDetaiGeneralLiteEpsodeListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStoreDetaiGeneralLiteEpsodeListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attaching, and the addView below does the attaching. That call
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_store_detai_general_lite_epsode_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStoreDetaiGeneralLiteEpsodeListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out of this block. The only return inside it is the constructor
        // call at the deepest level.
        missingId:
        {
            // Checks run from checkbox_narrow down to to_last_btn. If several ids are absent, the
            // one earliest in this order is the one reported.
            id = R.id.checkbox_narrow;
            CheckBox checkboxNarrow = ViewBindings.findChildViewById(rootView, id);
            if (checkboxNarrow != null) {
                id = R.id.epsode_list;
                ListView epsodeList = ViewBindings.findChildViewById(rootView, id);
                if (epsodeList != null) {
                    id = R.id.epsode_list_area;
                    LinearLayout epsodeListArea = ViewBindings.findChildViewById(rootView, id);
                    if (epsodeListArea != null) {
                        // Resource names are case-sensitive, so R.id.epsode_list_Bottom, with its
                        // capital B, must match the layout's id exactly for this lookup to
                        // succeed.
                        id = R.id.epsode_list_Bottom;
                        RelativeLayout epsodeListBottom = ViewBindings.findChildViewById(rootView, id);
                        if (epsodeListBottom != null) {
                            id = R.id.epsode_list_title;
                            LinearLayout epsodeListTitle = ViewBindings.findChildViewById(rootView, id);
                            if (epsodeListTitle != null) {
                                id = R.id.epsode_list_top;
                                RelativeLayout epsodeListTop = ViewBindings.findChildViewById(rootView, id);
                                if (epsodeListTop != null) {
                                    id = R.id.forward_btn;
                                    Button forwardBtn = ViewBindings.findChildViewById(rootView, id);
                                    if (forwardBtn != null) {
                                        id = R.id.next_btn;
                                        Button nextBtn = ViewBindings.findChildViewById(rootView, id);
                                        if (nextBtn != null) {
                                            id = R.id.pageNo;
                                            TextView pageNo = ViewBindings.findChildViewById(rootView, id);
                                            if (pageNo != null) {
                                                id = R.id.progressBar;
                                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                                if (progressBar != null) {
                                                    id = R.id.separately_pursuit_word;
                                                    TextView separatelyPursuitWord = ViewBindings.findChildViewById(rootView, id);
                                                    if (separatelyPursuitWord != null) {
                                                        id = R.id.sortPopupButton;
                                                        Button sortPopupButton = ViewBindings.findChildViewById(rootView, id);
                                                        if (sortPopupButton != null) {
                                                            // If more than one descendant of rootView carries
                                                            // R.id.title, this lookup returns the first one the
                                                            // search reaches.
                                                            id = R.id.title;
                                                            TextView title = ViewBindings.findChildViewById(rootView, id);
                                                            if (title != null) {
                                                                id = R.id.to_first_btn;
                                                                Button toFirstBtn = ViewBindings.findChildViewById(rootView, id);
                                                                if (toFirstBtn != null) {
                                                                    id = R.id.to_last_btn;
                                                                    Button toLastBtn = ViewBindings.findChildViewById(rootView, id);
                                                                    // If only this last lookup fails, no break follows
                                                                    // in the two enclosing ifs. Control falls to the
                                                                    // break after them with id still R.id.to_last_btn.
                                                                    if (toLastBtn != null) {
                                                                        return new ViewStoreDetaiGeneralLiteEpsodeListBinding((LinearLayout) rootView,
                                                                                checkboxNarrow,
                                                                                epsodeList,
                                                                                epsodeListArea,
                                                                                epsodeListBottom,
                                                                                epsodeListTitle,
                                                                                epsodeListTop,
                                                                                forwardBtn,
                                                                                nextBtn,
                                                                                pageNo,
                                                                                progressBar,
                                                                                separatelyPursuitWord,
                                                                                sortPopupButton,
                                                                                title,
                                                                                toFirstBtn,
                                                                                toLastBtn);
                                                                    }
                                                                }
                                                            }
                                                            // Shared exit reached when title, to_first_btn or
                                                            // to_last_btn is missing, with id naming which one.
                                                            break missingId;
                                                        }
                                                        break missingId;
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            // Reached only when the first lookup, checkbox_narrow, returned null.
            break missingId;
        }
        // Example: with pageNo missing, eight lookups succeed and id stays R.id.pageNo.
        // getResourceName turns it into its package:type/entry name for the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
