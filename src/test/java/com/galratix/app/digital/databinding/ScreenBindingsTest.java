package com.galratix.app.digital.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.vplayer.adapter.detail.TvDevice;
import com.galratix.app.vplayer.adapter.detail.TvDeviceAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A data-bound row of a screen, as its adapter inflates it, shows what it is bound to. */
@RunWith(RobolectricTestRunner.class)
public class ScreenBindingsTest {

    @Test
    public void tvDeviceRowShowsTheDeviceNameThroughItsDataBinding() {
        Context context = new ContextThemeWrapper(
                ApplicationProvider.getApplicationContext(), com.galratix.app.vplayer.R.style.AppTheme);
        TvDeviceAdapter adapter = new TvDeviceAdapter(context, false);
        int regza = adapter.getTvDeviceListPosition(TvDevice.REGZA.getId());

        TextView row = (TextView) adapter.getDropDownView(regza, null, new FrameLayout(context));
        // The row binds once it is attached to a window, as in the spinner's list.
        DataBindingUtil.getBinding(row).executePendingBindings();
        assertEquals("レグザ", row.getText().toString());
    }

    @Test
    public void aRecycledTvDeviceRowShowsItsNewDevice() {
        Context context = new ContextThemeWrapper(
                ApplicationProvider.getApplicationContext(), com.galratix.app.vplayer.R.style.AppTheme);
        TvDeviceAdapter adapter = new TvDeviceAdapter(context, false);
        FrameLayout parent = new FrameLayout(context);

        TextView row = (TextView) adapter.getView(0, null, parent);
        // The spinner hands its shown row back when another device is chosen.
        row = (TextView) adapter.getView(adapter.getTvDeviceListPosition(TvDevice.REGZA.getId()), row, parent);
        DataBindingUtil.getBinding(row).executePendingBindings();
        assertEquals("レグザ", row.getText().toString());
    }
}
