/*
 * Checks the update notice from the repository's fetch through the dialog, the worker that saves
 * the APK, and the install offer MainActivity then shows. Each test writes a JSON update document
 * to a temp file and points the firestore.data property at it, so the property is shared state
 * between tests and is cleared after each one. Suspending calls run on Dispatchers.IO while the
 * test thread pumps the main looper, so that work posted to the main thread can finish. The APK
 * test also points the server setting at a StubServer and restores it in finally.
 */
package com.galratix.app.updatenotify

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.dmm.com.androidlib.util.PreferencesUtil
import com.galratix.app.connection.core.ServerSetting
import com.galratix.app.updatenotify.domain.AppUpdateNotify
import com.galratix.app.updatenotify.infra.impl.domain.repository.AppUpdateReleaseChecker
import com.galratix.app.updatenotify.infra.impl.domain.repository.AppUpdateRepositoryImpl
import com.galratix.app.updatenotify.infra.impl.domain.repository.AppUpdateRequiredData
import com.galratix.app.updatenotify.infra.impl.domain.repository.DownLoadApkHelper
import com.galratix.app.updatenotify.ui.updatedialog.AppUpdateDialogFragment
import com.galratix.app.vplayer.MainLooper
import com.galratix.app.vplayer.R
import com.galratix.app.vplayer.activity.MainActivity
import com.galratix.app.vplayer.parts.autodownload.AutoDownloadApkWorker
import com.galratix.stub.server.StubServer
import com.google.common.util.concurrent.Futures
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import java.util.zip.ZipInputStream

/**
 * The update document is compared with the running version (1.0 here) and the reminded one, then
 * shown; the auto-download worker saves the release's APK from the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateNoticeTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Built from real collaborators, so fetch and remind run the same checks the app runs, against
     * whatever document the current test wrote.
     */
    private val repository = AppUpdateRepositoryImpl(AppUpdateRequiredData(), AppUpdateReleaseChecker(), context)

    @After
    fun clearData() {
        System.clearProperty("firestore.data")
    }

    /**
     * MainLooper.until idles the main looper in 10 ms steps until the coroutine completes, failing
     * after 30 s; getCompleted then returns the value or rethrows the block's exception.
     */
    private fun <T> onMain(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        MainLooper.until { result.isCompleted }
        return result.getCompleted()
    }

    /**
     * Only version and force_update_version vary. In the raw string, \\n is JSON for a backslash
     * followed by n, so the message holds those two characters, as the Kotlin literal at the
     * assertion below does.
     */
    private fun document(version: String, force: String) {
        val file = File.createTempFile("firestore", ".json").apply { deleteOnExit() }
        file.writeText(
            """{"dmm_update": {"update_data": {"version": "$version", "version_code": 3,
               "force_update_version": "$force", "title": "New version", "message": "Fixes\\nand more",
               "url": "https://example.test/app"}}}"""
        )
        System.setProperty("firestore.data", file.path)
    }

    @Test
    fun newerVersionIsShownUntilItIsReminded() {
        document(version = "2.0.0", force = "0.0.0")
        // Version 2.0.0 is newer than the running 1.0 and nothing is reminded yet, so a notice
        // comes back, and the !! fails the test if it is null.
        val notify = onMain { repository.fetchAppUpdateData(false) }!!
        assertEquals(AppUpdateNotify(true, "New version", "Fixes\\nand more", "https://example.test/app", "2.0.0"), notify)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppUpdateDialogFragment.show(activity.supportFragmentManager, notify, false)
        // Runs the pending fragment transaction so the dialog exists before it is looked up.
        ShadowLooper.idleMainLooper()
        // Its own dialog: the latest one may be another's, opened by a screen an earlier test left working.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("UPDATE_NOTIFICATION_DIALOG") as DialogFragment).dialog as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("New version", shadowOf(dialog).title)
        // The stored backslash-n reaches the dialog as a real line break.
        assertEquals("Fixes\nand more", shadowOf(dialog).message)

        // "Later" records the version; the same version is then not offered again.
        onMain { repository.setRemindAppVersion("2.0.0") }
        // With 2.0.0 reminded and the forced version 0.0.0, the same document now yields no
        // notice.
        assertNull(onMain { repository.fetchAppUpdateData(false) })
    }

    /** With auto-download on, the update worker saves the release's APK; the next start offers to install it. */
    @Test
    fun theUpdateWorkerSavesTheApkAndTheAppOffersToInstallIt() {
        document(version = "2.0.0", force = "0.0.0")
        val server = StubServer.start(0)
        System.setProperty(ServerSetting.PROPERTY, server.url())
        try {
            PreferencesUtil.putBoolean(context, context.getString(R.string.app_pref_title_auto_download_apk), true)
            // One thread serves as both the worker's executor and its task executor; the progress
            // and foreground updaters return completed futures, so the worker can run without a
            // WorkManager instance.
            val executor = Executors.newSingleThreadExecutor()
            val params = WorkerParameters(
                UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, executor,
                WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
                { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) }
            )
            // Uses the application's own worker factory rather than the default one, so the worker
            // is built as the app builds it; the cast requires the application to implement
            // Configuration.Provider.
            val worker = (context as Configuration.Provider).workManagerConfiguration.workerFactory
                .createWorker(context, AutoDownloadApkWorker::class.java.name, params) as AutoDownloadApkWorker
            // The worker downloads on Wi-Fi only.
            shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                    NetworkInfo.State.CONNECTED))
            onMain { worker.doWork() }
            // The worker records the version it saved, here the document's 2.0.0.
            assertEquals("2.0.0", DownLoadApkHelper.downloadedApkVersion(context))

            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The update dialog itself: MainActivity may open another dialog after it.
            val update = MainLooper.await {
                (activity.supportFragmentManager.findFragmentByTag("UPDATE_NOTIFICATION_DIALOG") as DialogFragment?)?.dialog as AlertDialog?
            }
            val install = update.getButton(AlertDialog.BUTTON_POSITIVE)
            // With the APK already saved, the positive button reads the install label.
            assertEquals(context.getString(R.string.update_notification_dialog_button_install), install.text)
            install.performClick()
            ShadowLooper.idleMainLooper()
            val installer = shadowOf(activity).nextStartedActivity
            assertEquals("application/vnd.android.package-archive", installer.type)
            // The saved APK is the named release's.
            val apk = ZipInputStream(context.contentResolver.openInputStream(installer.data!!)!!)
            assertEquals("AndroidManifest.xml", apk.nextEntry!!.name)
            assertTrue(String(apk.readBytes()).contains("android:versionName=\"2.0.0\""))
        } finally {
            // Runs even when an assertion fails, so the stub server and the property do not leak
            // into later tests.
            System.clearProperty(ServerSetting.PROPERTY)
            server.stop()
        }
    }

    @Test
    fun forcedUpdateIsShownEvenWhenRemindedAndCannotBeClosed() {
        // The forced version 1.5.0 is above the running 1.0, so the notice still comes after 2.0.0
        // is reminded, and its close button is hidden.
        document(version = "2.0.0", force = "1.5.0")
        onMain { repository.setRemindAppVersion("2.0.0") }
        assertEquals(false, onMain { repository.fetchAppUpdateData(false) }!!.isShowClosedButton)
    }

    /** A second notice while the first one's dialog is not yet drawn (screen not started) opens one dialog. */
    @Test
    fun aSecondNoticeBeforeTheScreenStartsOpensOneDialog() {
        val notify = AppUpdateNotify(true, "New version", "Fixes", "https://example.test/app", "2.0.0")
        // Only created, not started, so the dialog fragment is added but its dialog is not shown
        // yet.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val manager = controller.get().supportFragmentManager
        AppUpdateDialogFragment.show(manager, notify, false)
        // Commits the first show, so the second call finds a fragment under the tag before the
        // screen starts.
        ShadowLooper.idleMainLooper()
        AppUpdateDialogFragment.show(manager, notify, false)
        controller.start().resume()
        ShadowLooper.idleMainLooper()
        // Counting by tag catches a duplicate that the second show may have added.
        val notices = manager.fragments.filter { it.tag == "UPDATE_NOTIFICATION_DIALOG" }
        assertEquals(1, notices.size)
        assertTrue(((notices[0] as DialogFragment).dialog as AlertDialog).isShowing)
    }
}
