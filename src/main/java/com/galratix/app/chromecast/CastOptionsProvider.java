/*
 * Supplies the Cast options the framework reads when the shared CastContext is first created: the
 * receiver application id and media options that name the expanded controller activity.
 */
package com.galratix.app.chromecast;

import android.content.Context;

import com.galratix.app.chromecast.ui.castexpandedcontroller.CastExpandedControllerActivity;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

import java.util.List;

/**
 * The options CastContext.getSharedInstance reads from the manifest: the app's receiver
 * application, and its expanded controller, which the mini controller opens when tapped.
 */
public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        // The receiver id comes from the app_id string resource; the expanded controller is given
        // by class name so the framework can start that activity itself.
        return new CastOptions.Builder()
                .setReceiverApplicationId(context.getString(R.string.app_id))
                .setCastMediaOptions(new CastMediaOptions.Builder()
                        .setExpandedControllerActivityClassName(CastExpandedControllerActivity.class.getName())
                        .build())
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Null means no session providers beyond the framework's own Cast provider.
        return null;
    }
}
