/*
 * Binds the narrow_multiple_choice_view layout into a holder with one final field per view. The
 * layout has a RelativeLayout root with three text views, two relative layouts, an arrow image and
 * a HeaderFooterGridView. inflate creates the tree and passes it to bind, the only caller of the
 * private constructor. bind checks the seven children one after another and stops at the first
 * missing one. It returns a binding only when all seven are found; otherwise an exception names
 * the absent view.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.store.HeaderFooterGridView;

public final class NarrowMultipleChoiceViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView multipleAllList;

    @NonNull
    public final TextView multipleListTitle;

    @NonNull
    public final RelativeLayout multipleRefineBar;

    @NonNull
    public final RelativeLayout multipleRefineReturn;

    @NonNull
    public final ImageView multipleRefineReturnArrow;

    @NonNull
    public final TextView multipleReturnButton;

    /**
     * The view with id narrow_list_grid_view must be a HeaderFooterGridView or a subclass of it,
     * or the cast in bind fails with ClassCastException.
     */
    @NonNull
    public final HeaderFooterGridView narrowListGridView;

    private NarrowMultipleChoiceViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView multipleAllList, @NonNull TextView multipleListTitle, @NonNull RelativeLayout multipleRefineBar, @NonNull RelativeLayout multipleRefineReturn, @NonNull ImageView multipleRefineReturnArrow, @NonNull TextView multipleReturnButton, @NonNull HeaderFooterGridView narrowListGridView) {
        this.rootView = rootView;
        this.multipleAllList = multipleAllList;
        this.multipleListTitle = multipleListTitle;
        this.multipleRefineBar = multipleRefineBar;
        this.multipleRefineReturn = multipleRefineReturn;
        this.multipleRefineReturnArrow = multipleRefineReturnArrow;
        this.multipleReturnButton = multipleReturnButton;
        this.narrowListGridView = narrowListGridView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NarrowMultipleChoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NarrowMultipleChoiceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. Attachment happens in the addView step,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.narrow_multiple_choice_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NarrowMultipleChoiceViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup reassigns id first, so id always names the view being checked, and a null
        // result takes the matching break out of the labeled block. Example: if the first three
        // views are found but multiple_refine_return is absent, id holds
        // R.id.multiple_refine_return when control reaches the throw. The arrow, return button and
        // grid view are then never searched.
        missingId:
        {
            id = R.id.multiple_all_list;
            TextView multipleAllList = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (multipleAllList != null) {
                id = R.id.multiple_list_title;
                TextView multipleListTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (multipleListTitle != null) {
                    id = R.id.multiple_refine_bar;
                    RelativeLayout multipleRefineBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (multipleRefineBar != null) {
                        id = R.id.multiple_refine_return;
                        RelativeLayout multipleRefineReturn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (multipleRefineReturn != null) {
                            id = R.id.multiple_refine_return_arrow;
                            ImageView multipleRefineReturnArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (multipleRefineReturnArrow != null) {
                                id = R.id.multiple_return_button;
                                TextView multipleReturnButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (multipleReturnButton != null) {
                                    id = R.id.narrow_list_grid_view;
                                    HeaderFooterGridView narrowListGridView = (HeaderFooterGridView) ViewBindings.findChildViewById(rootView, id);
                                    if (narrowListGridView != null) {
                                        // Every argument is non-null at this point; the root cast
                                        // requires the layout root to be a RelativeLayout.
                                        return new NarrowMultipleChoiceViewBinding((RelativeLayout) rootView, multipleAllList, multipleListTitle, multipleRefineBar, multipleRefineReturn, multipleRefineReturnArrow, multipleReturnButton, narrowListGridView);
                                    }
                                    // Each break leaves the block when the lookup just above it
                                    // failed. This one covers a missing grid view, the last one
                                    // checked.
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
            // Reached when multiple_all_list, the first lookup, is missing, so id still holds
            // R.id.multiple_all_list.
            break missingId;
        }
        // Resolves the id left by the failed lookup to its package:type/entry name for the
        // message.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
