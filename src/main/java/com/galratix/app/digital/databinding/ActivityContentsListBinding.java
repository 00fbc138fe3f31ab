/*
 * Gives typed access to a FrameLayout screen that holds a reload-button layout, a ListView and two
 * navigation views. inflate builds the view tree from the layout resource and passes it to bind.
 * bind looks up each required child by id in a fixed order and builds the binding only if all four
 * are found. The reload area is wrapped by its own BtnReloadBinding. If a view is missing, bind
 * throws a NullPointerException that names its resource.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.search.navigation.NavigationView;
import com.galratix.app.vplayer.parts.search.navigation.SubNavigationView;

public final class ActivityContentsListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BtnReloadBinding btnReload;

    @NonNull
    public final ListView contentsList;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final SubNavigationView subNavigation;

    private ActivityContentsListBinding(@NonNull FrameLayout rootView,
            @NonNull BtnReloadBinding btnReload, @NonNull ListView contentsList,
            @NonNull NavigationView navigationView, @NonNull SubNavigationView subNavigation) {
        this.rootView = rootView;
        this.btnReload = btnReload;
        this.contentsList = contentsList;
        this.navigationView = navigationView;
        this.subNavigation = subNavigation;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContentsListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from any parent, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContentsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attach is false still lets the root's layout params come from
        // that parent; attaching is done separately below. When attachToParent is true, parent
        // must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_contents_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContentsListBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id always holds the id being looked up, so a break leaves it naming the missing view;
        // for example, if navigation_view is absent, the message names that resource.
        missingId: {
            id = R.id.btn_reload;
            View btnReload = ViewBindings.findChildViewById(rootView, id);
            if (btnReload != null) {
                // The reload area is an included layout, so its own binding checks its children
                // and may throw before the lookups below run.
                BtnReloadBinding binding_btnReload = BtnReloadBinding.bind(btnReload);
                id = R.id.contents_list;
                ListView contentsList = ViewBindings.findChildViewById(rootView, id);
                if (contentsList == null) {
                    break missingId;
                }

                id = R.id.navigation_view;
                NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
                if (navigationView == null) {
                    break missingId;
                }

                id = R.id.sub_navigation;
                SubNavigationView subNavigation = ViewBindings.findChildViewById(rootView, id);
                if (subNavigation == null) {
                    break missingId;
                }

                // Reached only when all four lookups succeeded, so every field the constructor
                // stores is non-null.
                return new ActivityContentsListBinding((FrameLayout) rootView, binding_btnReload,
                        contentsList, navigationView, subNavigation);
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
