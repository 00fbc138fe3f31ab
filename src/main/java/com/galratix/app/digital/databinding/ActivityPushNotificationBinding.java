/*
 * Binds the push-notification layout: a LinearLayout root with two Buttons, a ScrollView and a
 * TextView. The inflate overloads build the tree and call bind. bind looks up the four children in
 * order and throws on the first one absent, so every field of a returned binding is non-null.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ActivityPushNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button pushCloseBtn;

    @NonNull
    public final Button pushOpenBtn;

    @NonNull
    public final ScrollView pushScrollView;

    @NonNull
    public final TextView pushTitle;

    private ActivityPushNotificationBinding(@NonNull LinearLayout rootView,
            @NonNull Button pushCloseBtn, @NonNull Button pushOpenBtn,
            @NonNull ScrollView pushScrollView, @NonNull TextView pushTitle) {
        this.rootView = rootView;
        this.pushCloseBtn = pushCloseBtn;
        this.pushOpenBtn = pushOpenBtn;
        this.pushScrollView = pushScrollView;
        this.pushTitle = pushTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. addView attaches the root afterwards, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_push_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPushNotificationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // The order is push_close_btn, push_open_btn, push_scrollView, push_title. If both buttons
        // exist but the scroll view does not, id is R.id.push_scrollView and push_title is never
        // looked up.
        missingId: {
            id = R.id.push_close_btn;
            Button pushCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (pushCloseBtn == null) {
                break missingId;
            }

            id = R.id.push_open_btn;
            Button pushOpenBtn = ViewBindings.findChildViewById(rootView, id);
            if (pushOpenBtn == null) {
                break missingId;
            }

            id = R.id.push_scrollView;
            ScrollView pushScrollView = ViewBindings.findChildViewById(rootView, id);
            if (pushScrollView == null) {
                break missingId;
            }

            id = R.id.push_title;
            TextView pushTitle = ViewBindings.findChildViewById(rootView, id);
            if (pushTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new ActivityPushNotificationBinding((LinearLayout) rootView, pushCloseBtn,
                    pushOpenBtn, pushScrollView, pushTitle);
        }
        // This is reached only through a break, so id names the first of the four views that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
