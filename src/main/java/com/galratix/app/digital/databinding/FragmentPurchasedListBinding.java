/*
 * Holds typed references to the views of the fragment_purchased_list layout, so callers reach each
 * view through a field instead of looking it up by id. A binding comes either from inflate, which
 * builds the layout and hands its root to bind, or from bind on a root the caller already has.
 * bind looks up the seven required child views in a fixed order and stops at the first missing
 * one. Once built, the fields never change for the life of the binding.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class FragmentPurchasedListBinding implements ViewBinding {
    /**
     * The layout's outermost view, kept private and reached through getRoot; bind only accepts a
     * RelativeLayout here.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnLogin;

    @NonNull
    public final RelativeLayout noInfoView;

    @NonNull
    public final TextView noPurchasedProduct;

    @NonNull
    public final RecyclerView purchasedList;

    @NonNull
    public final LinearLayout subNavigationViewContainer;

    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    @NonNull
    public final LinearLayout topNavigation;

    /**
     * Private, so every instance comes from bind, which has already checked that none of these
     * views is null.
     */
    private FragmentPurchasedListBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnLogin,
            @NonNull RelativeLayout noInfoView, @NonNull TextView noPurchasedProduct,
            @NonNull RecyclerView purchasedList, @NonNull LinearLayout subNavigationViewContainer,
            @NonNull SwipeRefreshLayout swipeContainer, @NonNull LinearLayout topNavigation) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.noInfoView = noInfoView;
        this.noPurchasedProduct = noPurchasedProduct;
        this.purchasedList = purchasedList;
        this.subNavigationViewContainer = subNavigationViewContainer;
        this.swipeContainer = swipeContainer;
        this.topNavigation = topNavigation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPurchasedListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and stays unattached; the
        // caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPurchasedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout root itself rather than parent, which is
        // what bind needs, while a non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_purchased_list, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPurchasedListBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was
        // missing.
        int id;
        // Any failed lookup breaks out of this block to the error path; the return inside runs
        // only when all seven views were found.
        missingId: {
            id = R.id.btn_login;
            AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.no_info_view;
            RelativeLayout noInfoView = ViewBindings.findChildViewById(rootView, id);
            if (noInfoView == null) {
                break missingId;
            }

            id = R.id.no_purchased_product;
            TextView noPurchasedProduct = ViewBindings.findChildViewById(rootView, id);
            if (noPurchasedProduct == null) {
                break missingId;
            }

            id = R.id.purchased_list;
            RecyclerView purchasedList = ViewBindings.findChildViewById(rootView, id);
            if (purchasedList == null) {
                break missingId;
            }

            id = R.id.sub_navigation_view_container;
            LinearLayout subNavigationViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (subNavigationViewContainer == null) {
                break missingId;
            }

            id = R.id.swipe_container;
            SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainer == null) {
                break missingId;
            }

            id = R.id.top_navigation;
            LinearLayout topNavigation = ViewBindings.findChildViewById(rootView, id);
            if (topNavigation == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout, even when
            // every child view is present.
            return new FragmentPurchasedListBinding((RelativeLayout) rootView, btnLogin, noInfoView, noPurchasedProduct,
                    purchasedList, subNavigationViewContainer, swipeContainer, topNavigation);
        }
        // Example: if btn_login is found but no_info_view is not, id still holds
        // R.id.no_info_view. The message then ends with that id's full resource name, in
        // package:id/no_info_view form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
