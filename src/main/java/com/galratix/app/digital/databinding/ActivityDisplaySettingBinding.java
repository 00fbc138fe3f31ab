/*
 * Gives typed access to a display-settings screen whose root is a ScrollView. It holds a title
 * view and five settings rows, each a RelativeLayout paired with an ImageView. inflate builds the
 * view tree from the layout resource and passes it to bind. bind looks up all eleven children by
 * id, in constructor-parameter order, and stops at the first one missing with a
 * NullPointerException naming it. A binding therefore exists only when every field refers to a
 * real view.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.TitleView;

public final class ActivityDisplaySettingBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * The five settings follow one pattern: an ImageView field and a RelativeLayout field, with
     * names that differ only in the suffix.
     */
    @NonNull
    public final ImageView isDisplayDownloadedImageView;

    @NonNull
    public final RelativeLayout isDisplayDownloadedRelativeLayout;

    @NonNull
    public final ImageView isDisplayFreeVideoImageView;

    @NonNull
    public final RelativeLayout isDisplayFreeVideoRelativeLayout;

    @NonNull
    public final ImageView isDisplayMonthlyImageView;

    @NonNull
    public final RelativeLayout isDisplayMonthlyRelativeLayout;

    @NonNull
    public final ImageView isDisplayPurchasedImageView;

    @NonNull
    public final RelativeLayout isDisplayPurchasedRelativeLayout;

    @NonNull
    public final ImageView isDisplayStoreImageView;

    @NonNull
    public final RelativeLayout isDisplayStoreRelativeLayout;

    @NonNull
    public final TitleView titleView;

    /**
     * Stores the given views without checks. It is reached only through bind, after every lookup
     * has returned non-null.
     */
    private ActivityDisplaySettingBinding(@NonNull ScrollView rootView,
            @NonNull ImageView isDisplayDownloadedImageView,
            @NonNull RelativeLayout isDisplayDownloadedRelativeLayout,
            @NonNull ImageView isDisplayFreeVideoImageView,
            @NonNull RelativeLayout isDisplayFreeVideoRelativeLayout,
            @NonNull ImageView isDisplayMonthlyImageView,
            @NonNull RelativeLayout isDisplayMonthlyRelativeLayout,
            @NonNull ImageView isDisplayPurchasedImageView,
            @NonNull RelativeLayout isDisplayPurchasedRelativeLayout,
            @NonNull ImageView isDisplayStoreImageView,
            @NonNull RelativeLayout isDisplayStoreRelativeLayout, @NonNull TitleView titleView) {
        this.rootView = rootView;
        this.isDisplayDownloadedImageView = isDisplayDownloadedImageView;
        this.isDisplayDownloadedRelativeLayout = isDisplayDownloadedRelativeLayout;
        this.isDisplayFreeVideoImageView = isDisplayFreeVideoImageView;
        this.isDisplayFreeVideoRelativeLayout = isDisplayFreeVideoRelativeLayout;
        this.isDisplayMonthlyImageView = isDisplayMonthlyImageView;
        this.isDisplayMonthlyRelativeLayout = isDisplayMonthlyRelativeLayout;
        this.isDisplayPurchasedImageView = isDisplayPurchasedImageView;
        this.isDisplayPurchasedRelativeLayout = isDisplayPurchasedRelativeLayout;
        this.isDisplayStoreImageView = isDisplayStoreImageView;
        this.isDisplayStoreRelativeLayout = isDisplayStoreRelativeLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // The returned root holds every field's view, so attaching it attaches the whole screen.
        return rootView;
    }

    @NonNull
    public static ActivityDisplaySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent-based layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDisplaySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params; attaching happens below.
        // attachToParent true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_display_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDisplaySettingBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is updated before every lookup, so when a check breaks out, id still names the
        // missing view for the message below.
        missingId: {
            // The lookup searches the root's descendants. The result is assigned straight to the
            // declared type, so a view of the wrong class fails with ClassCastException, not this
            // null check.
            id = R.id.isDisplayDownloadedImageView;
            ImageView isDisplayDownloadedImageView = ViewBindings.findChildViewById(rootView, id);
            if (isDisplayDownloadedImageView == null) {
                break missingId;
            }

            // Each row's layout is checked right after its image, so the first missing part of a
            // row is the one reported.
            id = R.id.isDisplayDownloadedRelativeLayout;
            RelativeLayout isDisplayDownloadedRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (isDisplayDownloadedRelativeLayout == null) {
                break missingId;
            }

            id = R.id.isDisplayFreeVideoImageView;
            ImageView isDisplayFreeVideoImageView = ViewBindings.findChildViewById(rootView, id);
            if (isDisplayFreeVideoImageView == null) {
                break missingId;
            }

            id = R.id.isDisplayFreeVideoRelativeLayout;
            RelativeLayout isDisplayFreeVideoRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (isDisplayFreeVideoRelativeLayout == null) {
                break missingId;
            }

            // For example, if the monthly image and the title view are both missing, the break
            // here stops the scan and only R.id.isDisplayMonthlyImageView is reported.
            id = R.id.isDisplayMonthlyImageView;
            ImageView isDisplayMonthlyImageView = ViewBindings.findChildViewById(rootView, id);
            if (isDisplayMonthlyImageView == null) {
                break missingId;
            }

            id = R.id.isDisplayMonthlyRelativeLayout;
            RelativeLayout isDisplayMonthlyRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (isDisplayMonthlyRelativeLayout == null) {
                break missingId;
            }

            id = R.id.isDisplayPurchasedImageView;
            ImageView isDisplayPurchasedImageView = ViewBindings.findChildViewById(rootView, id);
            if (isDisplayPurchasedImageView == null) {
                break missingId;
            }

            id = R.id.isDisplayPurchasedRelativeLayout;
            RelativeLayout isDisplayPurchasedRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (isDisplayPurchasedRelativeLayout == null) {
                break missingId;
            }

            id = R.id.isDisplayStoreImageView;
            ImageView isDisplayStoreImageView = ViewBindings.findChildViewById(rootView, id);
            if (isDisplayStoreImageView == null) {
                break missingId;
            }

            id = R.id.isDisplayStoreRelativeLayout;
            RelativeLayout isDisplayStoreRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (isDisplayStoreRelativeLayout == null) {
                break missingId;
            }

            // TitleView is a custom class, and the layout must declare that class, or a subclass,
            // under this id.
            id = R.id.titleView;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Argument order must follow the constructor exactly. Image and layout parameters
            // alternate and repeat their types, so a swap would compile but bind the wrong views.
            return new ActivityDisplaySettingBinding((ScrollView) rootView,
                    isDisplayDownloadedImageView, isDisplayDownloadedRelativeLayout,
                    isDisplayFreeVideoImageView, isDisplayFreeVideoRelativeLayout,
                    isDisplayMonthlyImageView, isDisplayMonthlyRelativeLayout,
                    isDisplayPurchasedImageView, isDisplayPurchasedRelativeLayout,
                    isDisplayStoreImageView, isDisplayStoreRelativeLayout, titleView);
        }
        // Converts the id held at the break into its resource name. An id unknown to the resources
        // makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
