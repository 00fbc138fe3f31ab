/*
 * Supplies the custom controller dialog in place of the stock one, with its volume control turned
 * off so no volume slider appears.
 */
package com.galratix.app.player.chromecast.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.mediarouter.app.MediaRouteControllerDialogFragment;

public class CustomMediaRouteControllerDialogFragment extends MediaRouteControllerDialogFragment {

    @Override
    public CustomMediaRouteControllerDialog onCreateControllerDialog(Context context,
            Bundle savedInstanceState) {
        CustomMediaRouteControllerDialog dialog = new CustomMediaRouteControllerDialog(context);
        dialog.setVolumeControlEnabled(false);
        return dialog;
    }
}
