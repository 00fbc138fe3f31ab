package com.galratix.app.digital.settings

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.preference.CheckBoxPreference
import androidx.test.core.app.ApplicationProvider
import com.galratix.app.app_notice.DaggerAppNoticeComponent
import com.galratix.app.common.purchased.FetchAllPurchasedService
import com.galratix.app.common.purchased.GetPurchasedCacheLatestFetchDateService
import com.galratix.app.common.purchased.GetPurchasedCachingStatusService
import com.galratix.app.di.ModuleHasDispatchingAndroidInjector
import com.galratix.app.digital.analytics.DaggerAnalyticsComponent
import com.galratix.app.digital.api.client.DigitalApiFactory
import com.galratix.app.digital.auth.DaggerAuthComponent
import com.galratix.app.digital.settings.ui.settings.SettingFragment
import com.galratix.app.error.ErrorHandler
import com.galratix.app.ui.FragmentSwitcher
import com.galratix.app.ui.PurchasedCachingStatusNotifier
import com.galratix.app.ui.PurchasedViewSwitcher
import com.galratix.app.updatenotify.hostservice.UpdateNotifyHostServiceComponent
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The app settings screen, injected from SettingsComponent as the application builds it, stores
 * the adult and VR filters and the Wi-Fi-only choices that the settings host services read back.
 */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {

    /** The screen's host: it switches screens, shows the list view choice and tells the cache state. */
    class Host : AppCompatActivity(), HasAndroidInjector, FragmentSwitcher, PurchasedViewSwitcher,
        PurchasedCachingStatusNotifier {
        lateinit var injector: AndroidInjector<Any>
        override fun androidInjector(): AndroidInjector<Any> = injector
        override val liveData = MutableLiveData(PurchasedCachingStatusNotifier.PurchasedCachingStatusDto.NONE)
        override fun notifyPurchasedCachingStatus(state: PurchasedCachingStatusNotifier.PurchasedCachingStatusDto) {
            liveData.value = state
        }
        override fun show(isCancelable: Boolean) {}
        override fun switchFragment(fragment: Fragment, sharedElement: View?, actionBarTitle: String?) {}
        override fun switchDetailFragment(fragment: Fragment, sharedElement: View?) {}
        override fun switchPurchasedSearch(isShowPurchasedSearch: Boolean) {}
        override fun showLogin() {}
        override fun showPurchasedTutorial() {}
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = android.R.id.custom })
        }
    }

    /** A part of another module that this screen never calls. */
    private inline fun <reified T> notCalled(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("${m.name} is not used by the settings screen")
    } as T

    @Test
    fun aChangedFilterIsReadBackByTheHostServices() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val analytics = DaggerAnalyticsComponent.builder().applicationContext(app).build().hostServiceComponent()
        val auth = DaggerAuthComponent.builder().applicationContext(app).analyticsHostServiceComponent(analytics).build()
        val settings = DaggerSettingsComponent.builder()
            .application(app)
            .digitalApi(DigitalApiFactory.create(app, OkHttpClient()))
            .errorHandler(object : ErrorHandler() {
                override fun handle(context: Context, throwable: Throwable) {}
            })
            .updateNotifyHostServiceComponent(notCalled<UpdateNotifyHostServiceComponent>())
            .appNoticeHostServiceComponent(DaggerAppNoticeComponent.create().hostServiceComponent())
            .authHostServiceComponent(auth.hostServiceComponent())
            .fetchAllPurchasedService(notCalled<FetchAllPurchasedService>())
            .getPurchasedCachingStatusService(object : GetPurchasedCachingStatusService {
                override fun get() = GetPurchasedCachingStatusService.PurchasedCachingStatusDto.NONE
            })
            .getPurchasedCacheLatestFetchDateService(object : GetPurchasedCacheLatestFetchDateService {
                override fun get() = ""
            })
            .build()
        val holder = ModuleHasDispatchingAndroidInjector().also { settings.inject(it) }

        val controller = Robolectric.buildActivity(Host::class.java).create()
        val host = controller.get().apply { injector = holder.dispatchingFragmentInjector() }
        val screen = SettingFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.custom, screen).commitNow()
        controller.start().resume()
        ShadowLooper.idleMainLooper()

        val services = settings.hostServiceComponent()
        assertFalse(services.getIsAdultContentInvisibleHostService().get())
        assertFalse(services.getIsVrContentInvisibleHostService().get())

        screen.findPreference<CheckBoxPreference>("adult_content_limited")!!.performClick()
        screen.findPreference<CheckBoxPreference>("vr_content_limited")!!.performClick()
        screen.findPreference<CheckBoxPreference>("dl_with_wifi_only")!!.performClick()

        assertTrue(services.getIsAdultContentInvisibleHostService().get())
        assertTrue(services.getIsVrContentInvisibleHostService().get())
        assertTrue(services.getIsDownloadWithWiFiOnlyHostService().get())
        assertFalse(services.getIsStreamingWithWiFiOnlyHostService().get())

        // And the other way: what a host service stores, the screen shows when it opens again.
        services.updateIsStreamingWithWiFiOnlyHostService().update(true)
        val again = SettingFragment.newInstance()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.custom, again).commitNow()
        assertEquals(true, again.findPreference<CheckBoxPreference>("st_with_wifi_only")!!.isChecked)
        assertEquals(true, again.findPreference<CheckBoxPreference>("vr_content_limited")!!.isChecked)
    }
}
