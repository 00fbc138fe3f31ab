package com.galratix.app.vplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Starts the app under Robolectric as Android does: an intent (the launcher's MAIN/LAUNCHER unless
 * the start.* properties give another) is resolved through the package manager and started, the
 * main looper is idled and time goes on, and each activity that the front one starts is started in
 * turn. Shared by the start command (StartApp) and the start test.
 */
final class StartHarness {

    /** The device's ANDROID_ID (64 bits in hex), which every device has from its first boot. */
    static final String ANDROID_ID = "3f1c8e5a92b04d67";

    /** The device's storage in blocks of {@link ShadowStatFs#BLOCK_SIZE}: 32 GB, 8 GB of it free. */
    static final int STORAGE_BLOCKS = 8 << 20;
    static final int FREE_BLOCKS = 2 << 20;

    /** How long the clock may go on while waiting for the front activity to open the next one. */
    static final Duration WAIT = Duration.ofSeconds(Long.getLong("start.wait", 5));

    private static final int MAX_HOPS = 8;

    final List<String> log = new ArrayList<>();

    /** Each intent resolved to an activity, in the order they were started. */
    final List<Intent> started = new ArrayList<>();

    /** The activity in front once nothing more is started, or null if none could start. */
    Activity front;

    /** Called with this harness each time an activity has opened and the main looper is idle. */
    Consumer<StartHarness> shown = harness -> { };

    /**
     * The intent the start.* properties describe: start.action, start.data, start.component (a
     * class name) and start.extra.NAME=VALUE (VALUE as "uri:...", "int:...", "long:...",
     * "bool:..." or a string). With none of them, the launcher's MAIN/LAUNCHER intent.
     */
    static Intent intentFromProperties(Context context) {
        String action = System.getProperty("start.action");
        String data = System.getProperty("start.data");
        String component = System.getProperty("start.component");
        Intent intent = new Intent();
        boolean given = false;
        if (action != null) {
            intent.setAction(action);
            given = true;
        }
        if (data != null) {
            intent.setData(Uri.parse(data));
            given = true;
        }
        if (component != null) {
            intent.setClassName(context, component);
            given = true;
        }
        for (Map.Entry<Object, Object> e : System.getProperties().entrySet()) {
            String key = e.getKey().toString();
            if (key.startsWith("start.extra.")) {
                putExtra(intent, key.substring("start.extra.".length()), e.getValue().toString());
                given = true;
            }
        }
        if (!given) {
            intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
        }
        return intent;
    }

    private static void putExtra(Intent intent, String name, String value) {
        if (value.startsWith("uri:")) {
            intent.putExtra(name, Uri.parse(value.substring(4)));
        } else if (value.startsWith("int:")) {
            intent.putExtra(name, Integer.parseInt(value.substring(4)));
        } else if (value.startsWith("long:")) {
            intent.putExtra(name, Long.parseLong(value.substring(5)));
        } else if (value.startsWith("bool:")) {
            intent.putExtra(name, Boolean.parseBoolean(value.substring(5)));
        } else {
            intent.putExtra(name, value);
        }
    }

    /** Starts the intent and each activity that follows it; see {@link #front} and {@link #log}. */
    StartHarness start(Intent intent) {
        Context app = ApplicationProvider.getApplicationContext();
        // The DRM rights store derives its key from it and throws without one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        // A device has room on its storage (Robolectric's disks report none): downloads check it.
        ShadowStatFs.registerStats(app.getDataDir(), STORAGE_BLOCKS, FREE_BLOCKS, FREE_BLOCKS);
        for (File dir : app.getExternalFilesDirs(null)) {
            ShadowStatFs.registerStats(dir, STORAGE_BLOCKS, FREE_BLOCKS, FREE_BLOCKS);
        }
        // The app's process makes its WorkManager from its own Application; Robolectric keeps an
        // earlier test's in a static, whose work would run against that test's Application.
        WorkManagerImpl workManager = WorkManagerImpl.getInstance();
        if (workManager != null && workManager.getApplicationContext() != app) {
            Configuration config = ((Configuration.Provider) app).getWorkManagerConfiguration();
            WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor())));
        }
        Intent next = intent;
        for (int hop = 0; next != null && hop < MAX_HOPS; hop++) {
            if (next.getComponent() == null) {
                // startActivity matches only DEFAULT filters; a launcher asks for LAUNCHER ones.
                int flags = next.hasCategory(Intent.CATEGORY_LAUNCHER) ? 0 : PackageManager.MATCH_DEFAULT_ONLY;
                ResolveInfo info = app.getPackageManager().resolveActivity(next, flags);
                if (info == null) {
                    log.add("no activity of the manifest handles " + next);
                    return this;
                }
                next = new Intent(next).setComponent(
                        new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            }
            started.add(next);
            String name = next.getComponent().getClassName();
            Class<? extends Activity> type;
            try {
                type = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                log.add("next: " + name + " is not in this build; it stays at " + describeName(front));
                return this;
            }
            log.add("start " + next);
            front = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            shown.accept(this);
            next = shadowOf(front).getNextStartedActivity();
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idleFor(WAIT);
                next = shadowOf(front).getNextStartedActivity();
            }
        }
        return this;
    }

    static String describeName(Activity activity) {
        return activity == null ? "no activity" : activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : "");
    }

    /** Which activity is in front, its visible texts and its view tree. */
    String screen() {
        StringBuilder out = new StringBuilder();
        out.append("in front: ").append(describeName(front)).append('\n');
        if (front == null) {
            return out.toString();
        }
        View root = front.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        out.append("visible texts: ").append(texts).append('\n');
        out.append("view tree:\n");
        tree(root, "  ", out);
        return out.toString();
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void tree(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" id/").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" id=").append(view.getId());
            }
        }
        out.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view.getVisibility() != View.VISIBLE) {
            out.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tree(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    /** Draws the front activity's window into a PNG (needs Robolectric's native graphics). */
    void savePng(File file) throws IOException {
        View root = front.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
