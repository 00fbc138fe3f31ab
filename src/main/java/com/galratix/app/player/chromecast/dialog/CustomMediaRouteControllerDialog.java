/*
 * Customises the cast route controller dialog to show the current media's title and icon from
 * CastManager, or an empty-state text when nothing playable is loaded. The constructor registers
 * an updater with CastManager so it can request refreshes. The framework's
 * onCreateMediaControlView then inflates the layout, binds the views, and wires taps on the title
 * or icon to open the remote control and close the dialog.
 */
package com.galratix.app.player.chromecast.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteControllerDialog;

import com.galratix.app.player.R;
import com.galratix.app.player.chromecast.CastManager;
import com.galratix.app.player.chromecast.ChromecastManager;

public class CustomMediaRouteControllerDialog extends MediaRouteControllerDialog {

    /**
     * Taken from ChromecastManager in the constructor; stays null if that lookup throws.
     */
    private CastManager mCastManager;

    private ImageView mIcon;
    private View mIconContainer;
    private TextView mTitle;
    private TextView mSubTitle;
    private TextView mEmptyText;

    public CustomMediaRouteControllerDialog(Context context) {
        super(context);

        try {
            mCastManager = ChromecastManager.getInstance().getCastManager();
            // Registration happens before the first refresh, so it stays in place if that refresh
            // throws and the catch runs.
            mCastManager.setMediaRouteDialogUpdater(new MediaRouteDialogUpdater() {
                @Override
                public void update() {
                    updateMetadata();
                }
            });
            updateMetadata();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateMediaControlView(Bundle savedInstanceState) {
        // loadViews() must run before updateMetadata() and setupCallbacks(), since both use the
        // view fields it assigns.
        View v = getLayoutInflater().inflate(R.layout.cast_custom_media_route_dialog, null);
        loadViews(v);
        updateMetadata();
        setupCallbacks();
        return v;
    }

    /**
     * Requires both isPlayable() and isLoaded(); if either is false, the media views are hidden.
     * The subtitle is only shown or hidden, never given text here.
     */
    public void updateMetadata() {
        if (mCastManager.isPlayable() && mCastManager.isLoaded()) {
            mTitle.setText(mCastManager.getMediaTitle());
            mIcon.setImageBitmap(mCastManager.getLockMediaIcon());
            dispMediaInfo(true);
        } else {
            dispMediaInfo(false);
        }
    }

    /**
     * The media views and the empty text always get opposite visibility; GONE also takes the
     * hidden views out of the layout.
     */
    private void dispMediaInfo(boolean isDisp) {
        int visibility;
        if (isDisp) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        mIcon.setVisibility(visibility);
        mIconContainer.setVisibility(visibility);
        mTitle.setVisibility(visibility);
        mSubTitle.setVisibility(visibility);

        if (isDisp) {
            mEmptyText.setVisibility(View.GONE);
        } else {
            mEmptyText.setVisibility(View.VISIBLE);
        }
    }

    private void setupCallbacks() {
        // When no media is loaded, a tap does nothing and the dialog stays open.
        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCastManager != null) {
                    if (mCastManager.isLoaded()) {
                        ChromecastManager.getInstance().removeRemoconDislpayCallback();
                        ChromecastManager.getInstance().displayRemocon();
                        cancel();
                    }
                }
            }
        });

        mIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCastManager != null) {
                    if (mCastManager.isLoaded()) {
                        ChromecastManager.getInstance().removeRemoconDislpayCallback();
                        ChromecastManager.getInstance().displayRemocon();
                        cancel();
                    }
                }
            }
        });
    }

    private void loadViews(View v) {
        mIcon = (ImageView)v.findViewById(R.id.iconView);
        mIconContainer = v.findViewById(R.id.iconContainer);
        mTitle = (TextView)v.findViewById(R.id.titleView);
        mSubTitle = (TextView)v.findViewById(R.id.subTitleView);
        mEmptyText = (TextView)v.findViewById(R.id.emptyView);
    }
}
