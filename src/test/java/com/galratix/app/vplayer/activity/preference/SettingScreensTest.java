/*
 * Exercises the settings screens end to end: download preferences, the startup-screen choice, back
 * buttons, passcode lock removal and the notices dialog. Each test builds its activity with
 * Robolectric and finds preferences through the PreferenceFragmentCompat hosted in the container
 * view. It then acts on them and reads the stored value back from the owning entity, utility or
 * library. Asynchronous work is flushed either by idling the main looper or by polling with
 * MainLooper.await until a result appears.
 */
package com.galratix.app.vplayer.activity.preference;

import static com.galratix.app.vplayer.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.activity.PassCodeLockTest;
import com.galratix.app.common.FileUtil;
import com.galratix.app.passcode2.PassCodeLibrary;
import com.galratix.app.passcode2.activity.PassCodeSettingActivity;
import com.galratix.app.util2.DataUtil;
import com.galratix.app.vplayer.MainLooper;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.Screens;
import com.galratix.app.vplayer.activity.DisplaySettingActivity;
import com.galratix.app.vplayer.activity.MainScreensTest;
import com.galratix.app.vplayer.entity.preference.DownloadSettingEntity;
import com.galratix.app.vplayer.utility.DisplaySettingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

@RunWith(MainScreensTest.WithServer.class)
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
        // The stored value is read before the click rather than assumed, so the test holds for
        // whichever default the entity starts with, and the checkbox must mirror it.
        boolean before = DownloadSettingEntity.getInstance(activity).isCellularNetworkEnable();
        assertEquals(before, cellular.isChecked());

        // performClick toggles the checkbox, and the next assertions require the new value to be
        // written through to DownloadSettingEntity at once, not on leaving the screen.
        cellular.performClick();

        assertEquals(!before, cellular.isChecked());
        assertEquals(!before, DownloadSettingEntity.getInstance(activity).isCellularNetworkEnable());
        ListPreference save = fragment.findPreference(activity.getString(R.string.dl_setting_save));
        // Only the start of the summary is compared, so text after the internal storage label does
        // not break the check.
        assertTrue(save.getSummary().toString().startsWith(activity.getString(R.string.internal_storage)));
    }

    /** Each row reads the name of a tab; tapping it stores that tab as the startup screen and marks it. */
    @Test
    public void theDisplaySettingStoresTheChosenStartupScreen() {
        ActivityController<DisplaySettingActivity> controller =
                Robolectric.buildActivity(DisplaySettingActivity.class).setup();
        DisplaySettingActivity activity = controller.get();
        // The two arrays are parallel: tabs[i] is a row's label and screens[i] the startup type
        // that tapping it must store, so their orders must stay matched.
        int[] tabs = {R.string.layouts_tab_free_video, R.string.layouts_tab_store, R.string.layouts_tab_purchased,
                R.string.layouts_tab_mylibrary, R.string.layouts_tab_monthly};
        DisplaySettingUtil.STARTUP_SCREEN_TYPE[] screens = {DisplaySettingUtil.STARTUP_SCREEN_TYPE.FREE_MOVIE_SCREEN,
                DisplaySettingUtil.STARTUP_SCREEN_TYPE.STORE_SCREEN, DisplaySettingUtil.STARTUP_SCREEN_TYPE.PURCHASED_SCREEN,
                DisplaySettingUtil.STARTUP_SCREEN_TYPE.DOWNLOADED_SCREEN, DisplaySettingUtil.STARTUP_SCREEN_TYPE.MONTHLY_SCREEN};
        // Screens.viewShowing finds each row by its label text, and the click goes to the label's
        // parent, the row. The stored type is read back after every tap, so each row is checked on
        // its own.
        for (int i = 0; i < tabs.length; i++) {
            ((View) Screens.viewShowing(activity.getWindow().getDecorView(), activity.getString(tabs[i])).getParent()).performClick();
            assertEquals(screens[i], DisplaySettingUtil.getStartupScreenType(activity));
        }

        ImageView monthly = activity.findViewById(R.id.isDisplayMonthlyImageView);
        // The monthly row is tapped last, so only its mark shows an image and the store mark is
        // hidden.
        assertTrue(monthly.isShown() && monthly.getDrawable() != null);
        assertFalse(activity.findViewById(R.id.isDisplayStoreImageView).isShown());
    }

    /** The back button of the startup screen, download and notification settings reads 戻る; a tap on the word closes the screen. */
    @Test
    public void theSettingsScreensBackButtonReadsItsWordAndClosesTheScreen() {
        // The same check runs over three activity classes, with the class's simple name as the
        // assertion message, so a failure names the screen.
        for (Class<? extends Activity> screen : List.of(DisplaySettingActivity.class, DlSettingPreferenceActivity.class,
                PushNotificationActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // await keeps polling wordShown until it returns a view, so the tap cannot run before
            // the word is on screen.
            Screens.tap(await(() -> Screens.wordShown(activity.getWindow().getDecorView(), "戻る")));
            // Idling the main looper runs the posted click handling, so isFinishing is checked
            // only after finish has had its chance to run.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void withALockSetThePasscodeRowOpensItsRemovalWhichTakesOnlyTheSetCode() {
        // Makes AsyncTask work run inline on the calling thread, so any background task the
        // screens start completes before the next statement.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context app = ApplicationProvider.getApplicationContext();
        // Writes the hash of 2580 to the UserData file as the stored passcode; the removal screen
        // below must accept exactly this code.
        FileUtil.createFileToPhone(app, "UserData", DataUtil.getHash("2580"));
        // A use-lock flag of 1 is why the row starts checked; after removal the flag reads 0.
        new PassCodeLibrary(app).setUsePassLock(1);
        SettingPreferenceActivity activity = Robolectric.buildActivity(SettingPreferenceActivity.class).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                activity.getSupportFragmentManager().findFragmentById(R.id.container);
        CheckBoxPreference row = fragment.findPreference(activity.getString(R.string.setting_passcode_lock_sub_title));
        assertTrue(row.isChecked());

        // Clicking the row starts another activity instead of simply toggling. That intent is
        // taken from the shadow and used to build the removal screen, so the screen gets whatever
        // extras the settings screen put on it.
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PassCodeSettingActivity removal = Robolectric.buildActivity(PassCodeSettingActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("パスコードロックは設定されています。解除するにはパスコードを入力してください。",
                ((TextView) removal.findViewById(R.id.passcodeSettingDiscription)).getText().toString());
        // A wrong code leaves the screen open and the lock flag at 1.
        PassCodeLockTest.enter(removal, "1111");
        assertFalse(removal.isFinishing());
        assertEquals(1, new PassCodeLibrary(app).getUsePassLock());
        // Only the code whose hash was stored finishes the screen with RESULT_OK and clears the
        // flag to 0.
        PassCodeLockTest.enter(removal, "2580");
        assertTrue(removal.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(removal).getResultCode());
        assertEquals(0, new PassCodeLibrary(app).getUsePassLock());
    }

    /** The notices row opens お知らせ with the default data: its date on a line of its own, the message under it. */
    @Test
    public void theNoticesRowShowsTheDateLineAndTheMessageUnderIt() {
        SettingPreferenceActivity activity = Robolectric.buildActivity(SettingPreferenceActivity.class).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                activity.getSupportFragmentManager().findFragmentById(R.id.container);
        fragment.findPreference(activity.getString(R.string.setting_support_information)).performClick();

        // The dialog appears asynchronously, so await polls getLatestAlertDialog until it returns
        // one.
        AlertDialog dialog = MainLooper.await(ShadowAlertDialog::getLatestAlertDialog);
        // Date and message arrive as one string joined by a newline, which is what puts the date
        // on a line of its own.
        assertEquals("2024/01/01\n現在お知らせはありません。",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
