package com.galratix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.common.R;
import com.galratix.app.util.PasscodeLockUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.TimeUnit;

/** Set a passcode, lock on going to the background, refuse a wrong code, unlock with the right one. */
@RunWith(RobolectricTestRunner.class)
public class PassCodeLockTest {

    private static final int[] DIGITS = {R.id.passcodeViewBtn0, R.id.passcodeViewBtn1,
            R.id.passcodeViewBtn2, R.id.passcodeViewBtn3, R.id.passcodeViewBtn4, R.id.passcodeViewBtn5,
            R.id.passcodeViewBtn6, R.id.passcodeViewBtn7, R.id.passcodeViewBtn8, R.id.passcodeViewBtn9};

    private static void enter(Activity activity, String code) {
        for (char c : code.toCharArray()) {
            activity.findViewById(DIGITS[c - '0']).performClick();
        }
        settle();
    }

    private static void settle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void setLockRefuseAndUnlock() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context context = ApplicationProvider.getApplicationContext();
        Activity setting = Robolectric.buildActivity(PassCodeSettingActivity.class).setup().get();
        enter(setting, "2580");
        assertFalse(setting.isFinishing());
        enter(setting, "2580");
        assertTrue(setting.isFinishing());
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
}
