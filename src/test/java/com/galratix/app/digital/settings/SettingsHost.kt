/*
 * Sets up a Robolectric harness for the settings screens. SettingsGraph builds the settings Dagger
 * component from real auth, analytics and app notice components and stub services. SettingsHost is
 * a bare activity that implements the host interfaces it declares. open() injects a holder from
 * the graph and gives its fragment injector to a newly created host. It then adds the fragment to
 * the host's single FrameLayout and moves the activity to resumed and visible. Fetch requests and
 * switched fragments are appended to lists that tests read afterwards.
 */
package com.galratix.app.digital.settings

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.galratix.app.app_notice.DaggerAppNoticeComponent
import com.galratix.app.common.purchased.FetchAllPurchasedService
import com.galratix.app.common.purchased.GetPurchasedCacheLatestFetchDateService
import com.galratix.app.common.purchased.GetPurchasedCachingStatusService
import com.galratix.app.di.ModuleHasDispatchingAndroidInjector
import com.galratix.app.digital.analytics.DaggerAnalyticsComponent
import com.galratix.app.digital.api.client.DigitalApiFactory
import com.galratix.app.digital.auth.DaggerAuthComponent
import com.galratix.app.digital.auth.hostservice.AuthHostServiceComponent
import com.galratix.app.error.ErrorHandler
import com.galratix.app.ui.FragmentSwitcher
import com.galratix.app.ui.PurchasedCachingStatusNotifier
import com.galratix.app.ui.PurchasedViewSwitcher
import com.galratix.app.updatenotify.domain.AppUpdateNotify
import com.galratix.app.updatenotify.hostservice.DownloadApkService
import com.galratix.app.updatenotify.hostservice.FetchAppUpdateDataService
import com.galratix.app.updatenotify.hostservice.IgnoreUpdateVersionService
import com.galratix.app.updatenotify.hostservice.UpdateNotifyHostServiceComponent
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * The settings module's graph as the application builds it, with the parts of other modules that
 * these screens reach: no app update is out, the purchased cache is in the given state and fetch
 * requests are counted.
 */
class SettingsGraph(cachingStatus: GetPurchasedCachingStatusService.PurchasedCachingStatusDto =
                        GetPurchasedCachingStatusService.PurchasedCachingStatusDto.NONE) {
    val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Each action passed to either startService overload is appended here in call order, so tests
     * can compare it with an exact expected list.
     */
    val fetchRequests = mutableListOf<String>()
    /**
     * A real auth component on the application context, given the host service of a real analytics
     * component; it is exposed so tests read login state from the same component the screens are
     * injected with.
     */
    val auth: AuthHostServiceComponent = DaggerAuthComponent.builder()
        .applicationContext(app)
        .analyticsHostServiceComponent(DaggerAnalyticsComponent.builder().applicationContext(app).build().hostServiceComponent())
        .build()
        .hostServiceComponent()
    val settings: SettingsComponent = DaggerSettingsComponent.builder()
        .application(app)
        .digitalApi(DigitalApiFactory.create(app, OkHttpClient()))
        .errorHandler(object : ErrorHandler() {
            // Every throwable is swallowed, so an error inside a screen does not end the test;
            // tests must check what the screen shows instead.
            override fun handle(context: Context, throwable: Throwable) {}
        })
        .updateNotifyHostServiceComponent(object : UpdateNotifyHostServiceComponent {
            override fun provideFetchAppUpdateDataService() = object : FetchAppUpdateDataService {
                // The update check returns null on every call, whatever isIgnoreRemindAppVersion
                // is.
                override suspend fun execute(isIgnoreRemindAppVersion: Boolean): AppUpdateNotify? = null
            }
            // Calling either of these two providers throws IllegalStateException through error(),
            // so a screen that asks for them fails the test.
            override fun provideIgnoreUpdateVersionService(): IgnoreUpdateVersionService = error("not used")
            override fun provideDownloadApkService(): DownloadApkService = error("not used")
        })
        .appNoticeHostServiceComponent(DaggerAppNoticeComponent.create().hostServiceComponent())
        .authHostServiceComponent(auth)
        .fetchAllPurchasedService(object : FetchAllPurchasedService {
            // Both overloads record only the action; the context and isShowToast are ignored.
            override fun startService(context: Context, action: String) {
                fetchRequests += action
            }
            override fun startService(context: Context, action: String, isShowToast: Boolean) {
                fetchRequests += action
            }
        })
        .getPurchasedCachingStatusService(object : GetPurchasedCachingStatusService {
            // Returns the status given to the constructor on every call, NONE by default, so a
            // graph's caching state is fixed for its lifetime.
            override fun get() = cachingStatus
        })
        .getPurchasedCacheLatestFetchDateService(object : GetPurchasedCacheLatestFetchDateService {
            // A fixed date string is returned on every call.
            override fun get() = "2026/01/10"
        })
        .build()

    /** Opens the host with the fragment in it, injected from this graph. */
    fun <F : Fragment> open(fragment: F): Pair<ActivityController<SettingsHost>, F> {
        // The holder is injected from this graph, so its dispatching fragment injector carries the
        // settings component's fragment bindings.
        val holder = ModuleHasDispatchingAndroidInjector().also { settings.inject(it) }
        // Only create() runs here, so onCreate has installed the container but the activity is not
        // yet started.
        val controller = Robolectric.buildActivity(SettingsHost::class.java).create()
        // androidInjector() reads a lateinit field that throws if unset, so the injector is
        // assigned before any fragment is attached.
        controller.get().injector = holder.dispatchingFragmentInjector()
        // commitNow attaches the fragment synchronously into the android.R.id.custom FrameLayout
        // that onCreate set as the content view.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.custom, fragment).commitNow()
        // The lifecycle is advanced only after the fragment is in place, so the fragment moves to
        // resumed together with the host.
        controller.start().resume().visible()
        // The controller is returned so tests can pause and resume the host and read its switched
        // list.
        return controller to fragment
    }
}

/** The settings screens' host: it switches screens, shows the list view choice and tells the cache state. */
class SettingsHost : AppCompatActivity(), HasAndroidInjector, FragmentSwitcher, PurchasedViewSwitcher,
    PurchasedCachingStatusNotifier {
    /**
     * Assigned only by SettingsGraph.open; the host has no injector of its own.
     */
    lateinit var injector: AndroidInjector<Any>
    /**
     * Holds every fragment passed to switchFragment or switchDetailFragment, in order; the
     * fragments are only recorded, never added to the view.
     */
    val switched = mutableListOf<Fragment>()
    override fun androidInjector(): AndroidInjector<Any> = injector
    /**
     * Starts at NONE and changes only through notifyPurchasedCachingStatus.
     */
    override val liveData = MutableLiveData(PurchasedCachingStatusNotifier.PurchasedCachingStatusDto.NONE)
    override fun notifyPurchasedCachingStatus(state: PurchasedCachingStatusNotifier.PurchasedCachingStatusDto) {
        liveData.value = state
    }
    /**
     * Showing, search switching, login and tutorial requests are ignored.
     */
    override fun show(isCancelable: Boolean) {}
    override fun switchFragment(fragment: Fragment, sharedElement: View?, actionBarTitle: String?) {
        switched += fragment
    }
    override fun switchDetailFragment(fragment: Fragment, sharedElement: View?) {
        switched += fragment
    }
    override fun switchPurchasedSearch(isShowPurchasedSearch: Boolean) {}
    override fun showLogin() {}
    override fun showPurchasedTutorial() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The only view is a FrameLayout with id android.R.id.custom, which open() uses as the
        // fragment container.
        setContentView(FrameLayout(this).apply { id = android.R.id.custom })
    }
}
