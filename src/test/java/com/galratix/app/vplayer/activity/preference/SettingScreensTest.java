package com.galratix.app.vplayer.activity.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

    /** Each row reads the name of a tab; tapping it stores that tab as the startup screen and marks it. */
    @Test
    public void theDisplaySettingStoresTheChosenStartupScreen() {
        ActivityController<DisplaySettingActivity> controller =
                Robolectric.buildActivity(DisplaySettingActivity.class).setup();
        DisplaySettingActivity activity = controller.get();
        int[] tabs = {R.string.layouts_tab_free_video, R.string.layouts_tab_store, R.string.layouts_tab_purchased,
                R.string.layouts_tab_mylibrary, R.string.layouts_tab_monthly};
        DisplaySettingUtil.STARTUP_SCREEN_TYPE[] screens = {DisplaySettingUtil.STARTUP_SCREEN_TYPE.FREE_MOVIE_SCREEN,
                DisplaySettingUtil.STARTUP_SCREEN_TYPE.STORE_SCREEN, DisplaySettingUtil.STARTUP_SCREEN_TYPE.PURCHASED_SCREEN,
                DisplaySettingUtil.STARTUP_SCREEN_TYPE.DOWNLOADED_SCREEN, DisplaySettingUtil.STARTUP_SCREEN_TYPE.MONTHLY_SCREEN};
        for (int i = 0; i < tabs.length; i++) {
            ((View) labelled(activity.getWindow().getDecorView(), activity.getString(tabs[i])).getParent()).performClick();
            assertEquals(screens[i], DisplaySettingUtil.getStartupScreenType(activity));
        }

        ImageView monthly = activity.findViewById(R.id.isDisplayMonthlyImageView);
        assertTrue(monthly.isShown() && monthly.getDrawable() != null);
        assertFalse(activity.findViewById(R.id.isDisplayStoreImageView).isShown());
    }

    private static TextView labelled(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = labelled(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
