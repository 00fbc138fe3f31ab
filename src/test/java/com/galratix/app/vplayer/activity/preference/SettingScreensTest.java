package com.galratix.app.vplayer.activity.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.DisplaySettingActivity;
import com.galratix.app.vplayer.entity.preference.DownloadSettingEntity;
import com.galratix.app.vplayer.utility.DisplaySettingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    @Test
    public void downloadSettingsStoreTheMobileNetworkChoiceAndShowTheSaveLocation() {
        ActivityController<DlSettingPreferenceActivity> controller =
                Robolectric.buildActivity(DlSettingPreferenceActivity.class).setup();
        DlSettingPreferenceActivity activity = controller.get();
        assertEquals(activity.getString(R.string.dl_setting_screen_title),
                ((TextView) activity.findViewById(R.id.title_text)).getText().toString());

        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                activity.getSupportFragmentManager().findFragmentById(R.id.container);
        CheckBoxPreference cellular = fragment.findPreference(activity.getString(R.string.dl_setting_cellular_network));
        boolean before = DownloadSettingEntity.getInstance(activity).isCellularNetworkEnable();
        assertEquals(before, cellular.isChecked());

        cellular.performClick();

        assertEquals(!before, cellular.isChecked());
        assertEquals(!before, DownloadSettingEntity.getInstance(activity).isCellularNetworkEnable());
        ListPreference save = fragment.findPreference(activity.getString(R.string.dl_setting_save));
        assertTrue(save.getSummary().toString().startsWith(activity.getString(R.string.internal_storage)));
    }

    @Test
    public void theDisplaySettingStoresTheChosenStartupScreen() {
        ActivityController<DisplaySettingActivity> controller =
                Robolectric.buildActivity(DisplaySettingActivity.class).setup();
        DisplaySettingActivity activity = controller.get();

        activity.findViewById(R.id.isDisplayMonthlyRelativeLayout).performClick();

        assertEquals(DisplaySettingUtil.STARTUP_SCREEN_TYPE.MONTHLY_SCREEN,
                DisplaySettingUtil.getStartupScreenType(activity));
        assertTrue(activity.findViewById(R.id.isDisplayMonthlyImageView).isShown());
        assertFalse(activity.findViewById(R.id.isDisplayStoreImageView).isShown());
    }
}
