/*
 * Binds the main layout: a RelativeLayout root with a FragmentContainerView, two FrameLayouts and
 * an included header bound through PartsHeaderBinding. The inflate overloads build the tree and
 * call bind. bind resolves each child by id in order, throws on the first one missing, and builds
 * the nested header binding from the header view it finds. mainView and the root are the same
 * object.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FragmentContainerView detailFragmentContainer;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * This is a nested binding for the included header, not a view; the header's own views are
     * reached through it.
     */
    @NonNull
    public final PartsHeaderBinding headerLayout;

    @NonNull
    public final FrameLayout mainFrameLayout;

    /**
     * bind sets this from the root itself, so it refers to the same view as getRoot().
     */
    @NonNull
    public final RelativeLayout mainView;

    private ActivityMainBinding(@NonNull RelativeLayout rootView,
            @NonNull FragmentContainerView detailFragmentContainer,
            @NonNull FrameLayout fragmentContainer, @NonNull PartsHeaderBinding headerLayout,
            @NonNull FrameLayout mainFrameLayout, @NonNull RelativeLayout mainView) {
        this.rootView = rootView;
        this.detailFragmentContainer = detailFragmentContainer;
        this.fragmentContainer = fragmentContainer;
        this.headerLayout = headerLayout;
        this.mainFrameLayout = mainFrameLayout;
        this.mainView = mainView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If a parent is given, it supplies layout params only. Attaching happens next, and it
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // If detail_fragment_container and fragment_container are found but header_layout is not,
        // id holds R.id.header_layout and the nested bind is never reached.
        missingId: {
            id = R.id.detail_fragment_container;
            FragmentContainerView detailFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailFragmentContainer == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.header_layout;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // This runs before mainFrameLayout is looked up, so any exception from
            // PartsHeaderBinding.bind propagates from here and does not reach the missing-id
            // message below.
            PartsHeaderBinding binding_headerLayout = PartsHeaderBinding.bind(headerLayout);

            id = R.id.mainFrameLayout;
            FrameLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainFrameLayout == null) {
                break missingId;
            }

            // No lookup happens here: the root is reused as mainView, so it must be a
            // RelativeLayout for the cast.
            RelativeLayout mainView = (RelativeLayout) rootView;

            return new ActivityMainBinding((RelativeLayout) rootView, detailFragmentContainer,
                    fragmentContainer, binding_headerLayout, mainFrameLayout, mainView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
