/*
 * Robolectric tests that drive the passcode screens by tapping keypad buttons. A code is entered
 * twice on the setting screen to store it, the app is sent to the background, and the lock screen
 * must refuse a wrong code and finish with RESULT_OK on the right one. The helpers follow each tap
 * or lifecycle step with settle, which runs the main looper forward so that posted work and newly
 * started activities become visible. open turns an activity started by one controller into a
 * controller of its own, pausing and stopping the one beneath in the platform's order. Each test
 * first makes paused AsyncTasks run inline.
 */
package com.galratix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.common.R;
import com.galratix.app.util.PasscodeLockUtil;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.activity.MainScreensTest;
import com.galratix.app.vplayer.activity.preference.PushNotificationActivity;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.TimeUnit;

/** Set a passcode, lock on going to the background, refuse a wrong code, unlock with the right one. */
@RunWith(MainScreensTest.WithServer.class)
public class PassCodeLockTest {

    /**
     * Indexed by digit value, so DIGITS[d] is the button for digit d; the order must stay 0
     * through 9.
     */
    private static final int[] DIGITS = {R.id.passcodeViewBtn0, R.id.passcodeViewBtn1,
            R.id.passcodeViewBtn2, R.id.passcodeViewBtn3, R.id.passcodeViewBtn4, R.id.passcodeViewBtn5,
            R.id.passcodeViewBtn6, R.id.passcodeViewBtn7, R.id.passcodeViewBtn8, R.id.passcodeViewBtn9};

    /** Taps the code's digits on the keypad of a passcode screen. */
    public static void enter(Activity activity, String code) {
        // Each character is used as an index: "2580" taps DIGITS[2], [5], [8], [0]. A non-digit
        // character gives an index outside 0..9 and throws ArrayIndexOutOfBoundsException.
        for (char c : code.toCharArray()) {
            activity.findViewById(DIGITS[c - '0']).performClick();
        }
        // A single settle after all the taps lets the screen react to the whole code before the
        // caller asserts.
        settle();
    }

    private static void settle() {
        // Advances the paused main looper's clock by one second and runs every task that comes
        // due, delayed posts included.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The activity that {@code from} started comes to the front; {@code from} stops under it. */
    private static <T extends Activity> ActivityController<T> open(ActivityController<?> from, Class<T> type) {
        settle();
        // The shadow hands out each recorded start only once, so a start can be opened a single
        // time.
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The caller pauses before the new activity is set up and stops only after it resumes, as
        // when one activity covers another.
        from.pause();
        ActivityController<T> to = Robolectric.buildActivity(type, intent).setup();
        from.stop();
        return to;
    }

    /**
     * Each of the four entry marks must still show the empty drawable, checked through the
     * resource the drawable was created from.
     */
    private static void assertEmptyDigitMarks(Activity activity) {
        for (int id : new int[]{R.id.passcodeViewInput1, R.id.passcodeViewInput2, R.id.passcodeViewInput3,
                R.id.passcodeViewInput4}) {
            ImageView mark = activity.findViewById(id);
            assertEquals(R.drawable.bg_locknumber, shadowOf(mark.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void aPasscodeSetInTheSettingsIsAskedForWhenTheAppComesBackFromTheBackground() throws Exception {
        // Background tasks started by the screens complete synchronously on the test thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context app = ApplicationProvider.getApplicationContext();
        // Android creates the providers that the manifest declares as the app starts; Robolectric
        // does not: create the one that attaches the process lifecycle.
        ProviderInfo process = app.getPackageManager().resolveContentProvider(
                app.getPackageName() + ".lifecycle-process", 0);
        Robolectric.buildContentProvider(Class.forName(process.name).asSubclass(ContentProvider.class))
                .create(process);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The start screen is whatever activity the manifest declares as the launcher, so the test
        // follows the app's real entry path.
        String splash = app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
        ActivityController<?> front = Robolectric.buildActivity(
                Class.forName(splash).asSubclass(Activity.class), launcher.setClassName(app, splash)).setup();
        // Five seconds lets the launcher screen's delayed work run; open then requires that this
        // work started MainActivity.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        ActivityController<MainActivity> main = open(front, MainActivity.class);

        main.get().findViewById(R.id.header_setting_btn).performClick();
        ActivityController<SettingPreferenceActivity> setting = open(main, SettingPreferenceActivity.class);
        ((PreferenceFragmentCompat) setting.get().getSupportFragmentManager().findFragmentById(R.id.container))
                .findPreference(app.getString(R.string.setting_passcode_lock_sub_title)).performClick();
        ActivityController<com.galratix.app.passcode2.activity.PassCodeSettingActivity> set =
                open(setting, com.galratix.app.passcode2.activity.PassCodeSettingActivity.class);
        assertEquals("設定するパスコードを入力してください。",
                ((TextView) set.get().findViewById(R.id.passcodeSettingDiscription)).getText().toString());
        assertEmptyDigitMarks(set.get());
        // The first entry proposes the code and the second identical entry confirms it, which
        // finishes the setting screen.
        enter(set.get(), "2580");
        enter(set.get(), "2580");
        assertTrue(set.get().isFinishing());
        set.pause();
        // The settings screen returns to the front before the finished screen is stopped and
        // destroyed.
        setting.restart().resume();
        set.stop().destroy();

        // Home, then back to the app.
        setting.pause().stop();
        // Runs the work queued by stopping the only visible activity before the app comes back.
        settle();
        setting.restart().resume();
        // On return, the settings screen is expected to have started the lock screen.
        ActivityController<com.galratix.app.passcode2.activity.PassCodeActivity> lock =
                open(setting, com.galratix.app.passcode2.activity.PassCodeActivity.class);
        assertEmptyDigitMarks(lock.get());
        enter(lock.get(), "1111");
        assertEquals(app.getString(R.string.msg_passcode_check_fail),
                ((TextView) lock.get().findViewById(R.id.passcodeViewMessage)).getText().toString());
        assertFalse(lock.get().isFinishing());
        enter(lock.get(), "2580");
        assertTrue(lock.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock.get()).getResultCode());
    }

    @Test
    public void setLockRefuseAndUnlock() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context context = ApplicationProvider.getApplicationContext();
        // This is the PassCodeSettingActivity in this test's own package, unlike the passcode2
        // class named in full above.
        Activity setting = Robolectric.buildActivity(PassCodeSettingActivity.class).setup().get();
        enter(setting, "2580");
        assertFalse(setting.isFinishing());
        enter(setting, "2580");
        assertTrue(setting.isFinishing());
        // Storing a code alone does not make the lock start; passLockBackground does that.
        assertFalse(PasscodeLockUtil.isPassCodeLockStart(context));

        PasscodeLockUtil.passLockBackground(context);
        assertTrue(PasscodeLockUtil.isPassCodeLockStart(context));

        ActivityController<PassCodeActivity> lock = Robolectric.buildActivity(PassCodeActivity.class).setup();
        settle();
        enter(lock.get(), "1111");
        assertFalse(lock.get().isFinishing());
        enter(lock.get(), "2580");
        assertTrue(lock.get().isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(lock.get()).getResultCode());
    }

    /** With a lock set, the notification settings left for the home screen ask for the code on their return. */
    @Test
    public void theNotificationSettingsAskForTheCodeWhenTheyComeBack() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity setting = Robolectric.buildActivity(PassCodeSettingActivity.class).setup().get();
        enter(setting, "2580");
        enter(setting, "2580");
        ActivityController<PushNotificationActivity> push =
                Robolectric.buildActivity(PushNotificationActivity.class).setup();
        // Right after setup no lock screen is started, because the app has not left the
        // foreground.
        assertNull(shadowOf(push.get()).getNextStartedActivity());

        // Stopping and restarting the screen stands for leaving to the home screen and returning,
        // which must start PassCodeActivity.
        push.pause().stop();
        push.restart().resume();
        settle();
        Intent lock = shadowOf(push.get()).getNextStartedActivity();
        assertNotNull(lock);
        assertEquals(PassCodeActivity.class.getName(), lock.getComponent().getClassName());
    }
}
