package com.galratix.app.updatenotify

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.galratix.app.updatenotify.domain.AppUpdateNotify
import com.galratix.app.updatenotify.infra.impl.domain.repository.AppUpdateReleaseChecker
import com.galratix.app.updatenotify.infra.impl.domain.repository.AppUpdateRepositoryImpl
import com.galratix.app.updatenotify.infra.impl.domain.repository.AppUpdateRequiredData
import com.galratix.app.updatenotify.ui.updatedialog.AppUpdateDialogFragment
import com.galratix.app.vplayer.MainLooper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The update document is compared with the running version (1.0 here) and the reminded one, then shown. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateNoticeTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val repository = AppUpdateRepositoryImpl(AppUpdateRequiredData(), AppUpdateReleaseChecker(), context)

    @After
    fun clearData() {
        System.clearProperty("firestore.data")
    }

    private fun <T> onMain(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        MainLooper.until { result.isCompleted }
        return result.getCompleted()
    }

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
        val notify = onMain { repository.fetchAppUpdateData(false) }!!
        assertEquals(AppUpdateNotify(true, "New version", "Fixes\\nand more", "https://example.test/app", "2.0.0"), notify)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppUpdateDialogFragment.show(activity.supportFragmentManager, notify, false)
        ShadowLooper.idleMainLooper()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals("New version", shadowOf(dialog).title)
        assertEquals("Fixes\nand more", shadowOf(dialog).message)

        // "Later" records the version; the same version is then not offered again.
        onMain { repository.setRemindAppVersion("2.0.0") }
        assertNull(onMain { repository.fetchAppUpdateData(false) })
    }

    @Test
    fun forcedUpdateIsShownEvenWhenRemindedAndCannotBeClosed() {
        document(version = "2.0.0", force = "1.5.0")
        onMain { repository.setRemindAppVersion("2.0.0") }
        assertEquals(false, onMain { repository.fetchAppUpdateData(false) }!!.isShowClosedButton)
    }
}
