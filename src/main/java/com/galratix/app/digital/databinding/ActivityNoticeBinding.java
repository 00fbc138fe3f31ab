/*
 * Binds the notice layout: a LinearLayout root with an ImageButton, a RelativeLayout header and a
 * WebView. inflate builds the tree and calls bind. bind looks up the three children in order and
 * throws on the first one missing, so any returned binding holds all three.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ActivityNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton noticeCloseButton;

    @NonNull
    public final RelativeLayout noticeHeaderContainer;

    @NonNull
    public final WebView noticeWebView;

    private ActivityNoticeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton noticeCloseButton,
            @NonNull RelativeLayout noticeHeaderContainer, @NonNull WebView noticeWebView) {
        this.rootView = rootView;
        this.noticeCloseButton = noticeCloseButton;
        this.noticeHeaderContainer = noticeHeaderContainer;
        this.noticeWebView = noticeWebView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing attaches the root; the caller adds getRoot() where it needs it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. addView attaches the root afterwards, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNoticeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // notice_close_button is checked first, then notice_header_container, then
        // notice_web_view. If only the web view is missing, id holds R.id.notice_web_view and the
        // exception names it.
        missingId: {
            id = R.id.notice_close_button;
            ImageButton noticeCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (noticeCloseButton == null) {
                break missingId;
            }

            id = R.id.notice_header_container;
            RelativeLayout noticeHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (noticeHeaderContainer == null) {
                break missingId;
            }

            id = R.id.notice_web_view;
            WebView noticeWebView = ViewBindings.findChildViewById(rootView, id);
            if (noticeWebView == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new ActivityNoticeBinding((LinearLayout) rootView, noticeCloseButton,
                    noticeHeaderContainer, noticeWebView);
        }
        // This is reached only through a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
