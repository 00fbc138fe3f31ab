/*
 * Wires the application's objects together with Dagger and supplies dependencies to Android
 * activities, fragments, a service and a receiver. A caller takes a Builder from builder(), sets
 * the Application, eight host-service components, an ErrorHandler and optionally a CastContext,
 * then calls build() to get an AppComponentImpl. That component pairs each host-service component
 * with a module object to produce single services on demand, and keeps one Provider of a
 * subcomponent factory per injectable class. Calling inject(ModuleHasDispatchingAndroidInjector)
 * packs those providers into a class-keyed DispatchingAndroidInjector; for each Android instance
 * it later receives, the matching factory creates a subcomponent whose inject() fills that
 * instance's fields through its MembersInjector.
 */
package com.galratix.app.vplayer;

import android.app.Application;
import com.galratix.app.app_notice.UseAppNoticeHostServiceModule;
import com.galratix.app.app_notice.hostservice.AppNoticeHostServiceComponent;
import com.galratix.app.di.ModuleHasDispatchingAndroidInjector;
import com.galratix.app.di.ModuleHasDispatchingAndroidInjector_MembersInjector;
import com.galratix.app.digital.analytics.UseAnalyticsHostServiceModule;
import com.galratix.app.digital.analytics.hostservice.AnalyticsHostServiceComponent;
import com.galratix.app.digital.auth.UseAuthHostServiceModule;
import com.galratix.app.digital.auth.hostservice.AuthHostServiceComponent;
import com.galratix.app.digital.chromecast.UseChromeCastHostServiceModule;
import com.galratix.app.digital.chromecast.hostservice.ChromeCastHostServiceComponent;
import com.galratix.app.digital.chromecast.ui.mediarouter.ChromeCastViewModelFactory;
import com.galratix.app.digital.player.UsePlayerHostServiceModule;
import com.galratix.app.digital.player.hostservice.PlayerHostServiceComponent;
import com.galratix.app.digital.settings.UseSettingsHostServiceModule;
import com.galratix.app.digital.settings.hostservice.SettingsHostServiceComponent;
import com.galratix.app.download.UseDownloadHostServiceModule;
import com.galratix.app.download.hostservice.DownloadHostServiceComponent;
import com.galratix.app.error.ErrorHandler;
import com.galratix.app.updatenotify.UseUpdateNotifyHostServiceModule;
import com.galratix.app.updatenotify.hostservice.UpdateNotifyHostServiceComponent;
import com.galratix.app.vplayer.activity.BasketActivity;
import com.galratix.app.vplayer.activity.BasketActivityModule_BasketActivity;
import com.galratix.app.vplayer.activity.BasketActivity_MembersInjector;
import com.galratix.app.vplayer.activity.BasketConfirmActivity;
import com.galratix.app.vplayer.activity.BasketConfirmActivityModule_BasketConfirmActivity;
import com.galratix.app.vplayer.activity.BasketConfirmActivity_MembersInjector;
import com.galratix.app.vplayer.activity.CSAMViewModelFactory;
import com.galratix.app.vplayer.activity.DigitalBookMarkListActivity;
import com.galratix.app.vplayer.activity.DigitalBookMarkListActivityModule_DigitalBookMarkListActivity;
import com.galratix.app.vplayer.activity.DigitalBookMarkListActivity_MembersInjector;
import com.galratix.app.vplayer.activity.IntentReceiverActivity;
import com.galratix.app.vplayer.activity.IntentReceiverActivityModule_IntentReceiverActivity;
import com.galratix.app.vplayer.activity.IntentReceiverActivity_MembersInjector;
import com.galratix.app.vplayer.activity.IntentReceiverViewModelFactory;
import com.galratix.app.vplayer.activity.LoginViewModelFactory;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.activity.MainActivityModule_MainActivity;
import com.galratix.app.vplayer.activity.MainActivity_MembersInjector;
import com.galratix.app.vplayer.activity.MainViewModelFactory;
import com.galratix.app.vplayer.activity.PurchasedActivity;
import com.galratix.app.vplayer.activity.PurchasedActivityModule_PurchasedActivity;
import com.galratix.app.vplayer.activity.PurchasedActivity_MembersInjector;
import com.galratix.app.vplayer.activity.MonthlyActivity;
import com.galratix.app.vplayer.activity.MonthlyActivityModule_MonthlyActivity;
import com.galratix.app.vplayer.activity.MonthlyActivity_MembersInjector;
import com.galratix.app.vplayer.activity.PurchasedCacheActivity;
import com.galratix.app.vplayer.activity.PurchasedCacheActivityModule_PurchasedCacheActivity;
import com.galratix.app.vplayer.activity.PurchasedCacheActivity_MembersInjector;
import com.galratix.app.vplayer.activity.ResumeLoginActivity;
import com.galratix.app.vplayer.activity.ResumeLoginActivityModule_ResumeLoginActivity;
import com.galratix.app.vplayer.activity.ResumeLoginActivity_MembersInjector;
import com.galratix.app.vplayer.activity.StoreFragmentModule_StoreFragment;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceActivity;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceActivityModule_SettingPreferenceActivity;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceFragment;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceFragmentModule_SettingPreferenceFragment;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceFragment_MembersInjector;
import com.galratix.app.vplayer.activity.preference.SettingViewModelFactory;
import com.galratix.app.vplayer.activity.store.StoreMonthlyTopModule_StoreMonthlyTop;
import com.galratix.app.vplayer.fragment.MonthlyDetailDialogFragment;
import com.galratix.app.vplayer.fragment.MonthlyDetailDialogFragmentModule_MonthlyDetailDialogFragment;
import com.galratix.app.vplayer.fragment.MonthlyDetailDialogFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.barcode.BarcodeSearchListFragment;
import com.galratix.app.vplayer.fragment.barcode.BarcodeSearchListFragmentModule_BarcodeSearchListFragment;
import com.galratix.app.vplayer.fragment.barcode.BarcodeSearchListFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.detail.DetailMonthlyFragment;
import com.galratix.app.vplayer.fragment.detail.DetailMonthlyFragmentModule_DetailMonthlyFragment;
import com.galratix.app.vplayer.fragment.detail.DetailMonthlyFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.detail.DetailNormalFragment;
import com.galratix.app.vplayer.fragment.detail.DetailNormalFragmentModule_DetailNormalFragment;
import com.galratix.app.vplayer.fragment.detail.DetailNormalFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.downloaded.DownloadedListFragment;
import com.galratix.app.vplayer.fragment.downloaded.DownloadedListFragmentModule_DownloadedListFragment;
import com.galratix.app.vplayer.fragment.downloaded.DownloadedListFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoAdultTopFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoAdultTopFragmentModule_FreeVideoAdultTopFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoAdultTopFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoDetailFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoDetailFragmentModule_FreeVideoDetailFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoDetailFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoListFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoListFragmentModule_FreeVideoListFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoListFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.monthly.DreamChannelFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.DreamChannelFragmentImplModule_DreamChannelFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.DreamChannelFragmentImpl_MembersInjector;
import com.galratix.app.vplayer.fragment.monthly.MonthlyBookMarkListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyBookMarkListFragmentImplModule_MonthlyBookMarkListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyBookMarkListFragmentImpl_MembersInjector;
import com.galratix.app.vplayer.fragment.monthly.MonthlyFragment;
import com.galratix.app.vplayer.fragment.monthly.MonthlyFragmentModule_MonthlyFragment;
import com.galratix.app.vplayer.fragment.monthly.MonthlyFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.monthly.MonthlyGeneralMovieListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyGeneralMovieListFragmentImplModule_MonthlyGeneralMovieListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyGeneralMovieListFragmentImpl_MembersInjector;
import com.galratix.app.vplayer.fragment.monthly.MonthlyListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyListFragmentImplModule_MonthlyListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyListFragmentImpl_MembersInjector;
import com.galratix.app.vplayer.fragment.monthly.MonthlyLiveOnDemandDetailDialogFragment;
import com.galratix.app.vplayer.fragment.monthly.MonthlyLiveOnDemandDetailDialogFragmentModule_MonthlyLiveOnDemandDetailDialogFragment;
import com.galratix.app.vplayer.fragment.monthly.MonthlyLiveOnDemandDetailDialogFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.monthly.MonthlyMovieListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyMovieListFragmentImplModule_MonthlyMovieListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyMovieListFragmentImpl_MembersInjector;
import com.galratix.app.vplayer.fragment.monthly.MonthlySearchListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlySearchListFragmentImplModule_MonthlySearchListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlySearchListFragmentImpl_MembersInjector;
import com.galratix.app.vplayer.fragment.purchased.PurchasedFragment;
import com.galratix.app.vplayer.fragment.purchased.PurchasedFragmentModule_PurchasedFragment;
import com.galratix.app.vplayer.fragment.purchased.PurchasedFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.purchased.PurchasedListFragment;
import com.galratix.app.vplayer.fragment.purchased.PurchasedListFragmentModule_PurchasedListFragment;
import com.galratix.app.vplayer.fragment.purchased.PurchasedListFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.purchased.PurchasedSearchFragment;
import com.galratix.app.vplayer.fragment.purchased.PurchasedSearchFragmentModule_PurchasedSearchFragment;
import com.galratix.app.vplayer.fragment.purchased.PurchasedSearchFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.ranking.RankingFragment;
import com.galratix.app.vplayer.fragment.ranking.RankingFragmentModule_RankingFragment;
import com.galratix.app.vplayer.fragment.ranking.RankingFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.store.ContentsListFragment;
import com.galratix.app.vplayer.fragment.store.ContentsListFragmentModule_ContentsListFragment;
import com.galratix.app.vplayer.fragment.store.ContentsListFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreDigitalActorList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalActorListModule_StoreDigitalActorList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalActorList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreDigitalLabelList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalLabelListModule_StoreDigitalLabelList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalLabelList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreDigitalMakerList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalMakerListModule_StoreDigitalMakerList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalMakerList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreDigitalNikkatsuActressList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalNikkatsuActressListModule_StoreDigitalNikkatsuActressList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalNikkatsuActressList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreDigitalSeriesList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalSeriesListModule_StoreDigitalSeriesList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalSeriesList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreDigitalVideoaActressList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalVideoaActressListModule_StoreDigitalVideoaActressList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalVideoaActressList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreDigitalVideocActressList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalVideocActressListModule_StoreDigitalVideocActressList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalVideocActressList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreFragment;
import com.galratix.app.vplayer.fragment.store.StoreFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyActressList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyActressListModule_StoreMonthlyActressList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyActressList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelListModule_StoreMonthlyChannelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelTop;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelTopModule_StoreMonthlyChannelTop;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelTop_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyDreamChannel;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyDreamChannelModule_StoreMonthlyDreamChannel;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyDreamChannel_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyLabelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyLabelListModule_StoreMonthlyLabelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyLabelList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyMakerList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyMakerListModule_StoreMonthlyMakerList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyMakerList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyPremiumChannelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyPremiumChannelListModule_StoreMonthlyPremiumChannelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyPremiumChannelList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyRankingList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyRankingListModule_StoreMonthlyRankingList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyRankingList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreMonthlySeriesList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlySeriesListModule_StoreMonthlySeriesList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlySeriesList_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyTop;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyTop_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreSearchListFragment;
import com.galratix.app.vplayer.fragment.store.StoreSearchListFragmentModule_StoreSearchListFragment;
import com.galratix.app.vplayer.fragment.store.StoreSearchListFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.store.StoreTopR18Fragment;
import com.galratix.app.vplayer.fragment.store.StoreTopR18FragmentModule_StoreTopR18Fragment;
import com.galratix.app.vplayer.fragment.store.StoreTopR18Fragment_MembersInjector;
import com.galratix.app.vplayer.notification.fragment.PullDialogFragment;
import com.galratix.app.vplayer.notification.fragment.PullDialogFragmentModule_PullDialogFragment;
import com.galratix.app.vplayer.notification.fragment.PullDialogFragment_MembersInjector;
import com.galratix.app.vplayer.receiver.OpenApiConnectErrorReceiver;
import com.galratix.app.vplayer.receiver.OpenApiConnectErrorReceiverModule_OpenApiConnectErrorReceiver;
import com.galratix.app.vplayer.receiver.OpenApiConnectErrorReceiver_MembersInjector;
import com.galratix.app.vplayer.service.FetchAllPurchasedService;
import com.galratix.app.vplayer.service.FetchAllPurchasedServiceModule_FetchAllPurchasedService;
import com.galratix.app.vplayer.service.FetchAllPurchasedService_MembersInjector;
import com.galratix.app.vplayer.viewmodel.ResumeLoginViewModelFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;
import com.galratix.app.app_notice.UseAppNoticeHostServiceModule_ProvideFetchAppNoticeHostServiceFactory;
import com.galratix.app.app_notice.hostservice.FetchAppNoticeHostService;
import com.galratix.app.digital.analytics.UseAnalyticsHostServiceModule_ProvideSendEventHostServiceFactory;
import com.galratix.app.digital.analytics.hostservice.SendEventHostService;
import com.galratix.app.digital.auth.UseAuthHostServiceModule_ProvideDmmAuthHostServiceFactory;
import com.galratix.app.digital.auth.UseAuthHostServiceModule_ProvideUserSecretsHostServiceFactory;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.chromecast.UseChromeCastHostServiceModule_ProvideMediaRouterAreDevicesNearByHostServiceFactory;
import com.galratix.app.digital.chromecast.UseChromeCastHostServiceModule_ProvideMediaRouterIsDeviceConnectedHostServiceFactory;
import com.galratix.app.digital.chromecast.hostservice.MediaRouterAreDevicesNearByHostService;
import com.galratix.app.digital.chromecast.hostservice.MediaRouterIsDeviceConnectedHostService;
import com.galratix.app.digital.player.UsePlayerHostServiceModule_ProvideDeleteSeekThumbnailCacheHostServiceFactory;
import com.galratix.app.digital.player.hostservice.DeleteSeekThumbnailCacheHostService;
import com.galratix.app.digital.settings.UseSettingsHostServiceModule_ProvideGetIsDownloadWithWiFiOnlyHostServiceFactory;
import com.galratix.app.digital.settings.UseSettingsHostServiceModule_ProvideGetIsStreamingWithWiFiOnlyHostServiceFactory;
import com.galratix.app.digital.settings.hostservice.GetIsDownloadWithWiFiOnlyHostService;
import com.galratix.app.digital.settings.hostservice.GetIsStreamingWithWiFiOnlyHostService;
import com.galratix.app.download.UseDownloadHostServiceModule_ProvideDownloadRelatedHostServiceFactory;
import com.galratix.app.download.hostservice.DownloadRelatedHostService;
import com.galratix.app.updatenotify.UseUpdateNotifyHostServiceModule_ProvideDownloadApkServiceFactory;
import com.galratix.app.updatenotify.UseUpdateNotifyHostServiceModule_ProvideFetchAppUpdateDataServiceFactory;
import com.galratix.app.updatenotify.UseUpdateNotifyHostServiceModule_ProvideIgnoreUpdateVersionServiceFactory;
import com.galratix.app.updatenotify.hostservice.DownloadApkService;
import com.galratix.app.updatenotify.hostservice.FetchAppUpdateDataService;
import com.galratix.app.updatenotify.hostservice.IgnoreUpdateVersionService;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import static dagger.internal.Preconditions.checkNotNull;


/**
 * The suppression covers every nested class below. Raw or unchecked conversions anywhere in this
 * file therefore compile without a warning, while a mismatch between two concrete factory types is
 * still a compile error.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerAppComponent {
  // Private and never called, so nothing outside can make a DaggerAppComponent; a component comes
  // only from builder() followed by build().
  private DaggerAppComponent() {
  }

  // Returns a new Builder on every call, so two callers never share half-filled arguments. The
  // declared type is the AppComponent.Builder interface, which keeps the concrete Builder class
  // private to this file.
  public static AppComponent.Builder builder() {
    return new Builder();
  }
  // The object that build() returns. It holds the caller's inputs and the eight module objects in
  // final fields and offers private accessors that turn a module plus its host-service component
  // into one service. It passes itself to every subcomponent factory, so subcomponents read its
  // fields and call its accessors when they inject, instead of copying values when they are
  // created.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * First constructor argument of the Login, CSAM, IntentReceiver, Main and Settings view model
     * factories and of the ChromeCast provider; no host-service accessor reads it.
     */
    private final Application application;

    /**
     * Read by MainActivity's subcomponent alone, which passes it to
     * ChromeCastViewModelFactory.Provider. Because build() does not require a CastContext, the
     * value forwarded there may be null.
     */
    private final CastContext castContext;

    /**
     * Module object created in build(). Paired with updateNotifyHostServiceComponent, it feeds
     * fetchAppUpdateDataService(), ignoreUpdateVersionService() and downloadApkService().
     */
    private final UseUpdateNotifyHostServiceModule useUpdateNotifyHostServiceModule;

    /**
     * Caller-supplied source of the three update-notification services. Nothing reads it directly;
     * it reaches its users only as an argument to the update-notification module's provide
     * methods.
     */
    private final UpdateNotifyHostServiceComponent updateNotifyHostServiceComponent;

    /**
     * Used with analyticsHostServiceComponent by sendEventHostService() and by no other accessor.
     */
    private final UseAnalyticsHostServiceModule useAnalyticsHostServiceModule;

    /**
     * The send-event service taken from it goes into two view model inputs: MainViewModelFactory
     * for MainActivity and SettingViewModelFactory.Provider for SettingPreferenceFragment.
     */
    private final AnalyticsHostServiceComponent analyticsHostServiceComponent;

    /**
     * Combined with chromeCastHostServiceComponent by the two media-router accessors. Their
     * results reach MainActivity alone, through ChromeCastViewModelFactory.Provider.
     */
    private final UseChromeCastHostServiceModule useChromeCastHostServiceModule;

    /**
     * Read by mediaRouterIsDeviceConnectedHostService() and
     * mediaRouterAreDevicesNearByHostService(). Unlike castContext, this component is required by
     * build(), so it is never null here.
     */
    private final ChromeCastHostServiceComponent chromeCastHostServiceComponent;

    /**
     * Produces the two Wi-Fi-only settings services. The download one goes to MainActivity and
     * IntentReceiverActivity; the streaming one goes to IntentReceiverActivity alone.
     */
    private final UseSettingsHostServiceModule useSettingsHostServiceModule;

    /**
     * The constructor fills this from settingsHostServiceComponentParam. Both settings accessors
     * pass it to the settings module, and no subcomponent reads it directly.
     */
    private final SettingsHostServiceComponent settingHostServiceComponent;

    /**
     * Backs dMMAuthHostService() and userSecretsHostService(). Every subcomponent except
     * SettingPreferenceActivity's calls at least one of those two accessors.
     */
    private final UseAuthHostServiceModule useAuthHostServiceModule;

    /**
     * Handed to the auth module on every auth accessor call. This class never stores the resulting
     * service, so an injection that needs DMMAuthHostService three times makes three provide
     * calls.
     */
    private final AuthHostServiceComponent authHostServiceComponent;

    /**
     * Last constructor argument of the Login, CSAM, IntentReceiver and Settings view model
     * factories. MainViewModelFactory and the ChromeCast and ResumeLogin providers are built
     * without it.
     */
    private final ErrorHandler errorHandler;

    /**
     * Paired with downloadHostServiceComponent by downloadRelatedHostService(), whose one consumer
     * is IntentReceiverActivity.
     */
    private final UseDownloadHostServiceModule useDownloadHostServiceModule;

    private final DownloadHostServiceComponent downloadHostServiceComponent;

    /**
     * Paired with playerHostServiceComponent in deleteSeekThumbnailCacheHostService();
     * DownloadedListFragment is the one class that receives that service.
     */
    private final UsePlayerHostServiceModule usePlayerHostServiceModule;

    private final PlayerHostServiceComponent playerHostServiceComponent;

    /**
     * Feeds fetchAppNoticeHostService(), whose result is passed only into the settings view model
     * provider built for SettingPreferenceFragment.
     */
    private final UseAppNoticeHostServiceModule useAppNoticeHostServiceModule;

    private final AppNoticeHostServiceComponent appNoticeHostServiceComponent;

    /**
     * Self-reference read by the anonymous Provider classes in initialize(): inside them, this
     * means the Provider, so they use this field instead. As a field initializer it is assigned
     * before the constructor body runs, and hence before initialize() creates those classes.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Each provider field holds a Provider whose get() returns a new subcomponent factory. The
     * fields cannot be final because initialize(), a method, assigns them, and each stays null
     * until that assignment.
     */
    private Provider<BasketActivityModule_BasketActivity.BasketActivitySubcomponent.Factory> basketActivitySubcomponentFactoryProvider;

    private Provider<PurchasedCacheActivityModule_PurchasedCacheActivity.PurchasedCacheActivitySubcomponent.Factory> purchasedCacheActivitySubcomponentFactoryProvider;

    private Provider<BasketConfirmActivityModule_BasketConfirmActivity.BasketConfirmActivitySubcomponent.Factory> basketConfirmActivitySubcomponentFactoryProvider;

    private Provider<ResumeLoginActivityModule_ResumeLoginActivity.ResumeLoginActivitySubcomponent.Factory> resumeLoginActivitySubcomponentFactoryProvider;

    private Provider<DigitalBookMarkListActivityModule_DigitalBookMarkListActivity.DigitalBookMarkListActivitySubcomponent.Factory> digitalBookMarkListActivitySubcomponentFactoryProvider;

    /**
     * Provider for SettingPreferenceActivity. The subcomponent at the end of this chain sets
     * nothing on the activity, but without a map entry the dispatching injector would throw for
     * that class instead of doing nothing.
     */
    private Provider<SettingPreferenceActivityModule_SettingPreferenceActivity.SettingPreferenceActivitySubcomponent.Factory> settingPreferenceActivitySubcomponentFactoryProvider;

    private Provider<IntentReceiverActivityModule_IntentReceiverActivity.IntentReceiverActivitySubcomponent.Factory> intentReceiverActivitySubcomponentFactoryProvider;

    private Provider<PurchasedActivityModule_PurchasedActivity.PurchasedActivitySubcomponent.Factory> purchasedActivitySubcomponentFactoryProvider;

    private Provider<MonthlyActivityModule_MonthlyActivity.MonthlyActivitySubcomponent.Factory> monthlyActivitySubcomponentFactoryProvider;

    private Provider<OpenApiConnectErrorReceiverModule_OpenApiConnectErrorReceiver.OpenApiConnectErrorReceiverSubcomponent.Factory> openApiConnectErrorReceiverSubcomponentFactoryProvider;

    private Provider<FetchAllPurchasedServiceModule_FetchAllPurchasedService.FetchAllPurchasedServiceSubcomponent.Factory> fetchAllPurchasedServiceSubcomponentFactoryProvider;

    /**
     * Provider for MainActivity, whose subcomponent sets five members: two view model factories,
     * the Chromecast provider, the download Wi-Fi setting and the login factory.
     */
    private Provider<MainActivityModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<PullDialogFragmentModule_PullDialogFragment.PullDialogFragmentSubcomponent.Factory> pullDialogFragmentSubcomponentFactoryProvider;

    private Provider<StoreFragmentModule_StoreFragment.StoreFragmentSubcomponent.Factory> storeFragmentSubcomponentFactoryProvider;

    private Provider<StoreMonthlyActressListModule_StoreMonthlyActressList.StoreMonthlyActressListSubcomponent.Factory> storeMonthlyActressListSubcomponentFactoryProvider;

    private Provider<StoreMonthlyDreamChannelModule_StoreMonthlyDreamChannel.StoreMonthlyDreamChannelSubcomponent.Factory> storeMonthlyDreamChannelSubcomponentFactoryProvider;

    private Provider<StoreMonthlyLabelListModule_StoreMonthlyLabelList.StoreMonthlyLabelListSubcomponent.Factory> storeMonthlyLabelListSubcomponentFactoryProvider;

    private Provider<StoreMonthlyMakerListModule_StoreMonthlyMakerList.StoreMonthlyMakerListSubcomponent.Factory> storeMonthlyMakerListSubcomponentFactoryProvider;

    private Provider<StoreMonthlyChannelListModule_StoreMonthlyChannelList.StoreMonthlyChannelListSubcomponent.Factory> storeMonthlyChannelListSubcomponentFactoryProvider;

    private Provider<StoreMonthlyTopModule_StoreMonthlyTop.StoreMonthlyTopSubcomponent.Factory> storeMonthlyTopSubcomponentFactoryProvider;

    private Provider<StoreMonthlySeriesListModule_StoreMonthlySeriesList.StoreMonthlySeriesListSubcomponent.Factory> storeMonthlySeriesListSubcomponentFactoryProvider;

    private Provider<StoreMonthlyPremiumChannelListModule_StoreMonthlyPremiumChannelList.StoreMonthlyPremiumChannelListSubcomponent.Factory> storeMonthlyPremiumChannelListSubcomponentFactoryProvider;

    private Provider<StoreMonthlyRankingListModule_StoreMonthlyRankingList.StoreMonthlyRankingListSubcomponent.Factory> storeMonthlyRankingListSubcomponentFactoryProvider;

    private Provider<StoreMonthlyChannelTopModule_StoreMonthlyChannelTop.StoreMonthlyChannelTopSubcomponent.Factory> storeMonthlyChannelTopSubcomponentFactoryProvider;

    private Provider<StoreDigitalActorListModule_StoreDigitalActorList.StoreDigitalActorListSubcomponent.Factory> storeDigitalActorListSubcomponentFactoryProvider;

    private Provider<StoreDigitalLabelListModule_StoreDigitalLabelList.StoreDigitalLabelListSubcomponent.Factory> storeDigitalLabelListSubcomponentFactoryProvider;

    private Provider<StoreDigitalMakerListModule_StoreDigitalMakerList.StoreDigitalMakerListSubcomponent.Factory> storeDigitalMakerListSubcomponentFactoryProvider;

    private Provider<StoreDigitalSeriesListModule_StoreDigitalSeriesList.StoreDigitalSeriesListSubcomponent.Factory> storeDigitalSeriesListSubcomponentFactoryProvider;

    private Provider<StoreDigitalVideoaActressListModule_StoreDigitalVideoaActressList.StoreDigitalVideoaActressListSubcomponent.Factory> storeDigitalVideoaActressListSubcomponentFactoryProvider;

    private Provider<StoreDigitalVideocActressListModule_StoreDigitalVideocActressList.StoreDigitalVideocActressListSubcomponent.Factory> storeDigitalVideocActressListSubcomponentFactoryProvider;

    private Provider<StoreDigitalNikkatsuActressListModule_StoreDigitalNikkatsuActressList.StoreDigitalNikkatsuActressListSubcomponent.Factory> storeDigitalNikkatsuActressListSubcomponentFactoryProvider;

    private Provider<MonthlyFragmentModule_MonthlyFragment.MonthlyFragmentSubcomponent.Factory> monthlyFragmentSubcomponentFactoryProvider;

    private Provider<MonthlyMovieListFragmentImplModule_MonthlyMovieListFragmentImpl.MonthlyMovieListFragmentImplSubcomponent.Factory> monthlyMovieListFragmentImplSubcomponentFactoryProvider;

    private Provider<DreamChannelFragmentImplModule_DreamChannelFragmentImpl.DreamChannelFragmentImplSubcomponent.Factory> dreamChannelFragmentImplSubcomponentFactoryProvider;

    private Provider<MonthlySearchListFragmentImplModule_MonthlySearchListFragmentImpl.MonthlySearchListFragmentImplSubcomponent.Factory> monthlySearchListFragmentImplSubcomponentFactoryProvider;

    private Provider<MonthlyGeneralMovieListFragmentImplModule_MonthlyGeneralMovieListFragmentImpl.MonthlyGeneralMovieListFragmentImplSubcomponent.Factory> monthlyGeneralMovieListFragmentImplSubcomponentFactoryProvider;

    private Provider<DownloadedListFragmentModule_DownloadedListFragment.DownloadedListFragmentSubcomponent.Factory> downloadedListFragmentSubcomponentFactoryProvider;

    private Provider<RankingFragmentModule_RankingFragment.RankingFragmentSubcomponent.Factory> rankingFragmentSubcomponentFactoryProvider;

    private Provider<FreeVideoListFragmentModule_FreeVideoListFragment.FreeVideoListFragmentSubcomponent.Factory> freeVideoListFragmentSubcomponentFactoryProvider;

    private Provider<StoreTopR18FragmentModule_StoreTopR18Fragment.StoreTopR18FragmentSubcomponent.Factory> storeTopR18FragmentSubcomponentFactoryProvider;

    private Provider<FreeVideoDetailFragmentModule_FreeVideoDetailFragment.FreeVideoDetailFragmentSubcomponent.Factory> freeVideoDetailFragmentSubcomponentFactoryProvider;

    private Provider<MonthlyDetailDialogFragmentModule_MonthlyDetailDialogFragment.MonthlyDetailDialogFragmentSubcomponent.Factory> monthlyDetailDialogFragmentSubcomponentFactoryProvider;

    private Provider<DetailMonthlyFragmentModule_DetailMonthlyFragment.DetailMonthlyFragmentSubcomponent.Factory> detailMonthlyFragmentSubcomponentFactoryProvider;

    private Provider<DetailNormalFragmentModule_DetailNormalFragment.DetailNormalFragmentSubcomponent.Factory> detailNormalFragmentSubcomponentFactoryProvider;

    private Provider<MonthlyBookMarkListFragmentImplModule_MonthlyBookMarkListFragmentImpl.MonthlyBookMarkListFragmentImplSubcomponent.Factory> monthlyBookMarkListFragmentImplSubcomponentFactoryProvider;

    private Provider<BarcodeSearchListFragmentModule_BarcodeSearchListFragment.BarcodeSearchListFragmentSubcomponent.Factory> barcodeSearchListFragmentSubcomponentFactoryProvider;

    private Provider<ContentsListFragmentModule_ContentsListFragment.ContentsListFragmentSubcomponent.Factory> contentsListFragmentSubcomponentFactoryProvider;

    private Provider<StoreSearchListFragmentModule_StoreSearchListFragment.StoreSearchListFragmentSubcomponent.Factory> storeSearchListFragmentSubcomponentFactoryProvider;

    private Provider<FreeVideoAdultTopFragmentModule_FreeVideoAdultTopFragment.FreeVideoAdultTopFragmentSubcomponent.Factory> freeVideoAdultTopFragmentSubcomponentFactoryProvider;

    private Provider<PurchasedFragmentModule_PurchasedFragment.PurchasedFragmentSubcomponent.Factory> purchasedFragmentSubcomponentFactoryProvider;

    private Provider<PurchasedListFragmentModule_PurchasedListFragment.PurchasedListFragmentSubcomponent.Factory> purchasedListFragmentSubcomponentFactoryProvider;

    private Provider<PurchasedSearchFragmentModule_PurchasedSearchFragment.PurchasedSearchFragmentSubcomponent.Factory> purchasedSearchFragmentSubcomponentFactoryProvider;

    private Provider<MonthlyListFragmentImplModule_MonthlyListFragmentImpl.MonthlyListFragmentImplSubcomponent.Factory> monthlyListFragmentImplSubcomponentFactoryProvider;

    private Provider<SettingPreferenceFragmentModule_SettingPreferenceFragment.SettingPreferenceFragmentSubcomponent.Factory> settingPreferenceFragmentSubcomponentFactoryProvider;

    private Provider<MonthlyLiveOnDemandDetailDialogFragmentModule_MonthlyLiveOnDemandDetailDialogFragment.MonthlyLiveOnDemandDetailDialogFragmentSubcomponent.Factory> monthlyLiveOnDemandDetailDialogFragmentSubcomponentFactoryProvider;

        /**
         * Called only by Builder.build(), which passes eight new modules followed by the caller's
         * inputs. Every parameter has its own type, so an argument passed in the wrong position
         * fails to compile rather than silently swapping two services.
         */
        private AppComponentImpl(
                UsePlayerHostServiceModule usePlayerHostServiceModule,
                UseUpdateNotifyHostServiceModule useUpdateNotifyHostServiceModule,
                UseAppNoticeHostServiceModule useAppNoticeHostServiceModule,
                UseDownloadHostServiceModule useDownloadHostServiceModule,
                UseSettingsHostServiceModule useSettingsHostServiceModule,
                UseChromeCastHostServiceModule useChromeCastHostServiceModule,
                UseAnalyticsHostServiceModule useAnalyticsHostServiceModule,
                UseAuthHostServiceModule useAuthHostServiceModule,
                Application applicationParam,
                PlayerHostServiceComponent playerHostServiceComponentParam,
                UpdateNotifyHostServiceComponent updateNotifyHostServiceComponentParam,
                AppNoticeHostServiceComponent appNoticeHostServiceComponentParam,
                DownloadHostServiceComponent downloadHostServiceComponentParam,
                SettingsHostServiceComponent settingsHostServiceComponentParam,
                CastContext castContextParam,
                ChromeCastHostServiceComponent chromeCastHostServiceComponentParam,
                AuthHostServiceComponent authHostServiceComponentParam,
                AnalyticsHostServiceComponent analyticsHostServiceComponentParam,
                ErrorHandler errorHandlerParam) {

            // Final fields have to be assigned in the constructor. The order of these assignments
            // has no effect, because nothing reads the fields until a subcomponent injects, which
            // can only happen after construction.
            this.application = applicationParam;
            this.useUpdateNotifyHostServiceModule = useUpdateNotifyHostServiceModule;
            this.updateNotifyHostServiceComponent = updateNotifyHostServiceComponentParam;
            this.useAnalyticsHostServiceModule = useAnalyticsHostServiceModule;
            this.analyticsHostServiceComponent = analyticsHostServiceComponentParam;
            // May store null: the Builder forwards its castContext field without checking it.
            this.castContext = castContextParam;
            this.useChromeCastHostServiceModule = useChromeCastHostServiceModule;
            this.chromeCastHostServiceComponent = chromeCastHostServiceComponentParam;
            this.useSettingsHostServiceModule = useSettingsHostServiceModule;
            this.settingHostServiceComponent = settingsHostServiceComponentParam;
            this.useAuthHostServiceModule = useAuthHostServiceModule;
            this.authHostServiceComponent = authHostServiceComponentParam;
            this.errorHandler = errorHandlerParam;
            this.useDownloadHostServiceModule = useDownloadHostServiceModule;
            this.downloadHostServiceComponent = downloadHostServiceComponentParam;
            this.usePlayerHostServiceModule = usePlayerHostServiceModule;
            this.playerHostServiceComponent = playerHostServiceComponentParam;
            this.useAppNoticeHostServiceModule = useAppNoticeHostServiceModule;
            this.appNoticeHostServiceComponent = appNoticeHostServiceComponentParam;
            // Runs last, after every final field is set; when the constructor returns, no provider
            // field is still null.
            initialize(
                    usePlayerHostServiceModule,
                    useUpdateNotifyHostServiceModule,
                    useAppNoticeHostServiceModule,
                    useDownloadHostServiceModule,
                    useSettingsHostServiceModule,
                    useChromeCastHostServiceModule,
                    useAnalyticsHostServiceModule,
                    useAuthHostServiceModule,
                    applicationParam,
                    playerHostServiceComponentParam,
                    updateNotifyHostServiceComponentParam,
                    appNoticeHostServiceComponentParam,
                    downloadHostServiceComponentParam,
                    settingsHostServiceComponentParam,
                    castContextParam,
                    chromeCastHostServiceComponentParam,
                    authHostServiceComponentParam,
                    analyticsHostServiceComponentParam,
                    errorHandlerParam);
        }

        // Injector factories keyed by the activity, fragment, service or receiver class they inject.
        @SuppressWarnings("rawtypes")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // The map holds exactly 55 entries: 10 activities, 43 fragments, 1 service and 1
            // receiver. The expected size only presizes the builder, so adding or removing an
            // entry still works. Keep the number in step to avoid a resize. build() throws
            // IllegalArgumentException if the same class is put twice. It throws
            // NullPointerException if any provider field is still null, so this method must not
            // run before initialize() has assigned every provider. The raw (Provider) casts are
            // needed because a Provider of a specific subcomponent factory is not a
            // Provider<AndroidInjector.Factory<?>> under Java's invariant generics. That is why
            // the rawtypes warning is suppressed on the method. Iteration order follows the order
            // of the put calls. Lookups are by exact class, so a subclass of a listed type finds
            // no entry.
            return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(55)
                    .put(MainActivity.class,
                            (Provider) mainActivitySubcomponentFactoryProvider)
                    .put(SettingPreferenceActivity.class,
                            (Provider) settingPreferenceActivitySubcomponentFactoryProvider)
                    .put(IntentReceiverActivity.class,
                            (Provider) intentReceiverActivitySubcomponentFactoryProvider)
                    .put(BasketActivity.class,
                            (Provider) basketActivitySubcomponentFactoryProvider)
                    .put(DigitalBookMarkListActivity.class,
                            (Provider) digitalBookMarkListActivitySubcomponentFactoryProvider)
                    .put(BasketConfirmActivity.class,
                            (Provider) basketConfirmActivitySubcomponentFactoryProvider)
                    .put(PurchasedCacheActivity.class,
                            (Provider) purchasedCacheActivitySubcomponentFactoryProvider)
                    .put(ResumeLoginActivity.class,
                            (Provider) resumeLoginActivitySubcomponentFactoryProvider)
                    .put(PurchasedActivity.class,
                            (Provider) purchasedActivitySubcomponentFactoryProvider)
                    .put(MonthlyActivity.class,
                            (Provider) monthlyActivitySubcomponentFactoryProvider)
                    .put(ContentsListFragment.class,
                            (Provider) contentsListFragmentSubcomponentFactoryProvider)
                    .put(RankingFragment.class,
                            (Provider) rankingFragmentSubcomponentFactoryProvider)
                    .put(MonthlySearchListFragmentImpl.class,
                            (Provider) monthlySearchListFragmentImplSubcomponentFactoryProvider)
                    .put(StoreSearchListFragment.class,
                            (Provider) storeSearchListFragmentSubcomponentFactoryProvider)
                    .put(StoreTopR18Fragment.class,
                            (Provider) storeTopR18FragmentSubcomponentFactoryProvider)
                    .put(MonthlyDetailDialogFragment.class,
                            (Provider) monthlyDetailDialogFragmentSubcomponentFactoryProvider)
                    .put(DetailNormalFragment.class,
                            (Provider) detailNormalFragmentSubcomponentFactoryProvider)
                    .put(BarcodeSearchListFragment.class,
                            (Provider) barcodeSearchListFragmentSubcomponentFactoryProvider)
                    .put(StoreFragment.class, (Provider) storeFragmentSubcomponentFactoryProvider)
                    .put(StoreMonthlyTop.class,
                            (Provider) storeMonthlyTopSubcomponentFactoryProvider)
                    .put(StoreMonthlyActressList.class,
                            (Provider) storeMonthlyActressListSubcomponentFactoryProvider)
                    .put(StoreMonthlyChannelList.class,
                            (Provider) storeMonthlyChannelListSubcomponentFactoryProvider)
                    .put(StoreMonthlyChannelTop.class,
                            (Provider) storeMonthlyChannelTopSubcomponentFactoryProvider)
                    .put(StoreMonthlyLabelList.class,
                            (Provider) storeMonthlyLabelListSubcomponentFactoryProvider)
                    .put(StoreMonthlyMakerList.class,
                            (Provider) storeMonthlyMakerListSubcomponentFactoryProvider)
                    .put(StoreMonthlyPremiumChannelList.class,
                            (Provider) storeMonthlyPremiumChannelListSubcomponentFactoryProvider)
                    .put(StoreMonthlyRankingList.class,
                            (Provider) storeMonthlyRankingListSubcomponentFactoryProvider)
                    .put(StoreMonthlySeriesList.class,
                            (Provider) storeMonthlySeriesListSubcomponentFactoryProvider)
                    .put(DetailMonthlyFragment.class,
                            (Provider) detailMonthlyFragmentSubcomponentFactoryProvider)
                    .put(FreeVideoAdultTopFragment.class,
                            (Provider) freeVideoAdultTopFragmentSubcomponentFactoryProvider)
                    .put(FreeVideoDetailFragment.class,
                            (Provider) freeVideoDetailFragmentSubcomponentFactoryProvider)
                    .put(FreeVideoListFragment.class,
                            (Provider) freeVideoListFragmentSubcomponentFactoryProvider)
                    .put(DreamChannelFragmentImpl.class,
                            (Provider) dreamChannelFragmentImplSubcomponentFactoryProvider)
                    .put(MonthlyBookMarkListFragmentImpl.class,
                            (Provider) monthlyBookMarkListFragmentImplSubcomponentFactoryProvider)
                    .put(MonthlyGeneralMovieListFragmentImpl.class,
                            (Provider) monthlyGeneralMovieListFragmentImplSubcomponentFactoryProvider)
                    .put(MonthlyLiveOnDemandDetailDialogFragment.class,
                            (Provider) monthlyLiveOnDemandDetailDialogFragmentSubcomponentFactoryProvider)
                    .put(MonthlyListFragmentImpl.class,
                            (Provider) monthlyListFragmentImplSubcomponentFactoryProvider)
                    .put(MonthlyMovieListFragmentImpl.class,
                            (Provider) monthlyMovieListFragmentImplSubcomponentFactoryProvider)
                    .put(PurchasedListFragment.class,
                            (Provider) purchasedListFragmentSubcomponentFactoryProvider)
                    .put(PurchasedSearchFragment.class,
                            (Provider) purchasedSearchFragmentSubcomponentFactoryProvider)
                    .put(StoreDigitalSeriesList.class,
                            (Provider) storeDigitalSeriesListSubcomponentFactoryProvider)
                    .put(StoreMonthlyDreamChannel.class,
                            (Provider) storeMonthlyDreamChannelSubcomponentFactoryProvider)
                    .put(StoreDigitalMakerList.class,
                            (Provider) storeDigitalMakerListSubcomponentFactoryProvider)
                    .put(StoreDigitalNikkatsuActressList.class,
                            (Provider) storeDigitalNikkatsuActressListSubcomponentFactoryProvider)
                    .put(StoreDigitalActorList.class,
                            (Provider) storeDigitalActorListSubcomponentFactoryProvider)
                    .put(StoreDigitalVideoaActressList.class,
                            (Provider) storeDigitalVideoaActressListSubcomponentFactoryProvider)
                    .put(StoreDigitalVideocActressList.class,
                            (Provider) storeDigitalVideocActressListSubcomponentFactoryProvider)
                    .put(StoreDigitalLabelList.class,
                            (Provider) storeDigitalLabelListSubcomponentFactoryProvider)
                    .put(PurchasedFragment.class,
                            (Provider) purchasedFragmentSubcomponentFactoryProvider)
                    .put(PullDialogFragment.class,
                            (Provider) pullDialogFragmentSubcomponentFactoryProvider)
                    .put(DownloadedListFragment.class,
                            (Provider) downloadedListFragmentSubcomponentFactoryProvider)
                    .put(SettingPreferenceFragment.class,
                            (Provider) settingPreferenceFragmentSubcomponentFactoryProvider)
                    .put(MonthlyFragment.class,
                            (Provider) monthlyFragmentSubcomponentFactoryProvider)
                    .put(FetchAllPurchasedService.class,
                            (Provider) fetchAllPurchasedServiceSubcomponentFactoryProvider)
                    .put(OpenApiConnectErrorReceiver.class,
                            (Provider) openApiConnectErrorReceiverSubcomponentFactoryProvider)
                    .build();
        }

    // Wires each subcomponent factory provider to a new factory bound to this component.
    private void initialize(final UsePlayerHostServiceModule usePlayerHostServiceModuleParam,
        final UseUpdateNotifyHostServiceModule useUpdateNotifyHostServiceModuleParam,
        final UseAppNoticeHostServiceModule useAppNoticeHostServiceModuleParam,
        final UseDownloadHostServiceModule useDownloadHostServiceModuleParam,
        final UseSettingsHostServiceModule useSettingsHostServiceModuleParam,
        final UseChromeCastHostServiceModule useChromeCastHostServiceModuleParam,
        final UseAnalyticsHostServiceModule useAnalyticsHostServiceModuleParam,
        final UseAuthHostServiceModule useAuthHostServiceModuleParam, final Application applicationParam,
        final PlayerHostServiceComponent playerHostServiceComponentParam,
        final UpdateNotifyHostServiceComponent updateNotifyHostServiceComponentParam,
        final AppNoticeHostServiceComponent appNoticeHostServiceComponentParam,
        final DownloadHostServiceComponent downloadHostServiceComponentParam,
        final SettingsHostServiceComponent settingHostServiceComponentParam, final CastContext castContextParam,
        final ChromeCastHostServiceComponent chromeCastHostServiceComponentParam,
        final AuthHostServiceComponent authHostServiceComponentParam,
        final AnalyticsHostServiceComponent analyticsHostServiceComponentParam,
        final ErrorHandler errorHandlerParam) {
      // Each Provider below refers only to appComponentImpl, and each get() builds a new factory,
      // so a caller that wants one factory object must keep it. The assignment order differs from
      // the map's put order; neither order matters, since the fields are read only after all are
      // set.
      this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivityModule_MainActivity.MainActivitySubcomponent.Factory>() {
        @Override
        public MainActivityModule_MainActivity.MainActivitySubcomponent.Factory get() {
          // The factory receives just the component; the MainActivity instance comes later through
          // create().
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.settingPreferenceActivitySubcomponentFactoryProvider = new Provider<SettingPreferenceActivityModule_SettingPreferenceActivity.SettingPreferenceActivitySubcomponent.Factory>() {
        @Override
        public SettingPreferenceActivityModule_SettingPreferenceActivity.SettingPreferenceActivitySubcomponent.Factory get() {
          // Leads to the SettingPreferenceActivity subcomponent, whose inject() leaves the
          // activity untouched.
          return new SettingPreferenceActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.intentReceiverActivitySubcomponentFactoryProvider = new Provider<IntentReceiverActivityModule_IntentReceiverActivity.IntentReceiverActivitySubcomponent.Factory>() {
        @Override
        public IntentReceiverActivityModule_IntentReceiverActivity.IntentReceiverActivitySubcomponent.Factory get() {
          // Leads to IntentReceiverActivity's subcomponent. It injects the download-related
          // service, both Wi-Fi-only settings services, UserSecretsHostService and an
          // IntentReceiverViewModelFactory.
          return new IntentReceiverActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.purchasedActivitySubcomponentFactoryProvider = new Provider<PurchasedActivityModule_PurchasedActivity.PurchasedActivitySubcomponent.Factory>() {
        @Override
        public PurchasedActivityModule_PurchasedActivity.PurchasedActivitySubcomponent.Factory get() {
          // PurchasedActivity's subcomponent sets one member, DMMAuthHostService, directly inside
          // inject() without a helper method.
          return new PurchasedActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.monthlyActivitySubcomponentFactoryProvider = new Provider<MonthlyActivityModule_MonthlyActivity.MonthlyActivitySubcomponent.Factory>() {
        @Override
        public MonthlyActivityModule_MonthlyActivity.MonthlyActivitySubcomponent.Factory get() {
          // MonthlyActivity's subcomponent has the same shape as PurchasedActivity's: one
          // DMMAuthHostService member set inside inject().
          return new MonthlyActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.basketActivitySubcomponentFactoryProvider = new Provider<BasketActivityModule_BasketActivity.BasketActivitySubcomponent.Factory>() {
        @Override
        public BasketActivityModule_BasketActivity.BasketActivitySubcomponent.Factory get() {
          // BasketActivity receives a LoginViewModelFactory plus DMMAuthHostService and
          // UserSecretsHostService.
          return new BasketActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.digitalBookMarkListActivitySubcomponentFactoryProvider = new Provider<DigitalBookMarkListActivityModule_DigitalBookMarkListActivity.DigitalBookMarkListActivitySubcomponent.Factory>() {
        @Override
        public DigitalBookMarkListActivityModule_DigitalBookMarkListActivity.DigitalBookMarkListActivitySubcomponent.Factory get() {
          // DigitalBookMarkListActivity receives four members: login and CSAM factories and both
          // auth services.
          return new DigitalBookMarkListActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.basketConfirmActivitySubcomponentFactoryProvider = new Provider<BasketConfirmActivityModule_BasketConfirmActivity.BasketConfirmActivitySubcomponent.Factory>() {
        @Override
        public BasketConfirmActivityModule_BasketConfirmActivity.BasketConfirmActivitySubcomponent.Factory get() {
          // BasketConfirmActivity receives the same three members as BasketActivity: login
          // factory, DMMAuthHostService and UserSecretsHostService.
          return new BasketConfirmActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.purchasedCacheActivitySubcomponentFactoryProvider = new Provider<PurchasedCacheActivityModule_PurchasedCacheActivity.PurchasedCacheActivitySubcomponent.Factory>() {
        @Override
        public PurchasedCacheActivityModule_PurchasedCacheActivity.PurchasedCacheActivitySubcomponent.Factory get() {
          // PurchasedCacheActivity receives DMMAuthHostService alone.
          return new PurchasedCacheActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.resumeLoginActivitySubcomponentFactoryProvider = new Provider<ResumeLoginActivityModule_ResumeLoginActivity.ResumeLoginActivitySubcomponent.Factory>() {
        @Override
        public ResumeLoginActivityModule_ResumeLoginActivity.ResumeLoginActivitySubcomponent.Factory get() {
          // ResumeLoginActivity receives a ResumeLoginViewModelFactory.Provider built from
          // DMMAuthHostService only.
          return new ResumeLoginActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.contentsListFragmentSubcomponentFactoryProvider = new Provider<ContentsListFragmentModule_ContentsListFragment.ContentsListFragmentSubcomponent.Factory>() {
        @Override
        public ContentsListFragmentModule_ContentsListFragment.ContentsListFragmentSubcomponent.Factory get() {
          // ContentsListFragment receives a CSAM factory and both auth services.
          return new ContentsListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.rankingFragmentSubcomponentFactoryProvider = new Provider<RankingFragmentModule_RankingFragment.RankingFragmentSubcomponent.Factory>() {
        @Override
        public RankingFragmentModule_RankingFragment.RankingFragmentSubcomponent.Factory get() {
          // RankingFragment gets the same trio as ContentsListFragment: CSAM factory,
          // DMMAuthHostService and UserSecretsHostService.
          return new RankingFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.monthlySearchListFragmentImplSubcomponentFactoryProvider = new Provider<MonthlySearchListFragmentImplModule_MonthlySearchListFragmentImpl.MonthlySearchListFragmentImplSubcomponent.Factory>() {
        @Override
        public MonthlySearchListFragmentImplModule_MonthlySearchListFragmentImpl.MonthlySearchListFragmentImplSubcomponent.Factory get() {
          // MonthlySearchListFragmentImpl receives both auth services and no view model factory.
          return new MonthlySearchListFragmentImplSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeSearchListFragmentSubcomponentFactoryProvider = new Provider<StoreSearchListFragmentModule_StoreSearchListFragment.StoreSearchListFragmentSubcomponent.Factory>() {
        @Override
        public StoreSearchListFragmentModule_StoreSearchListFragment.StoreSearchListFragmentSubcomponent.Factory get() {
          // StoreSearchListFragment receives both auth services.
          return new StoreSearchListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeTopR18FragmentSubcomponentFactoryProvider = new Provider<StoreTopR18FragmentModule_StoreTopR18Fragment.StoreTopR18FragmentSubcomponent.Factory>() {
        @Override
        public StoreTopR18FragmentModule_StoreTopR18Fragment.StoreTopR18FragmentSubcomponent.Factory get() {
          // StoreTopR18Fragment receives a CSAM factory and both auth services.
          return new StoreTopR18FragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.monthlyDetailDialogFragmentSubcomponentFactoryProvider = new Provider<MonthlyDetailDialogFragmentModule_MonthlyDetailDialogFragment.MonthlyDetailDialogFragmentSubcomponent.Factory>() {
        @Override
        public MonthlyDetailDialogFragmentModule_MonthlyDetailDialogFragment.MonthlyDetailDialogFragmentSubcomponent.Factory get() {
          // MonthlyDetailDialogFragment receives UserSecretsHostService alone.
          return new MonthlyDetailDialogFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.detailNormalFragmentSubcomponentFactoryProvider = new Provider<DetailNormalFragmentModule_DetailNormalFragment.DetailNormalFragmentSubcomponent.Factory>() {
        @Override
        public DetailNormalFragmentModule_DetailNormalFragment.DetailNormalFragmentSubcomponent.Factory get() {
          // DetailNormalFragment receives a CSAM factory and both auth services.
          return new DetailNormalFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.barcodeSearchListFragmentSubcomponentFactoryProvider = new Provider<BarcodeSearchListFragmentModule_BarcodeSearchListFragment.BarcodeSearchListFragmentSubcomponent.Factory>() {
        @Override
        public BarcodeSearchListFragmentModule_BarcodeSearchListFragment.BarcodeSearchListFragmentSubcomponent.Factory get() {
          // BarcodeSearchListFragment receives both auth services.
          return new BarcodeSearchListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeFragmentSubcomponentFactoryProvider = new Provider<StoreFragmentModule_StoreFragment.StoreFragmentSubcomponent.Factory>() {
        @Override
        public StoreFragmentModule_StoreFragment.StoreFragmentSubcomponent.Factory get() {
          // StoreFragment has the largest fragment injection here, four members: CSAM and login
          // factories plus both auth services.
          return new StoreFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeMonthlyTopSubcomponentFactoryProvider = new Provider<StoreMonthlyTopModule_StoreMonthlyTop.StoreMonthlyTopSubcomponent.Factory>() {
        @Override
        public StoreMonthlyTopModule_StoreMonthlyTop.StoreMonthlyTopSubcomponent.Factory get() {
          // StoreMonthlyTop receives a CSAM factory and both auth services.
          return new StoreMonthlyTopSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeMonthlyActressListSubcomponentFactoryProvider = new Provider<StoreMonthlyActressListModule_StoreMonthlyActressList.StoreMonthlyActressListSubcomponent.Factory>() {
        @Override
        public StoreMonthlyActressListModule_StoreMonthlyActressList.StoreMonthlyActressListSubcomponent.Factory get() {
          // StoreMonthlyActressList receives both auth services.
          return new StoreMonthlyActressListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeMonthlyChannelListSubcomponentFactoryProvider = new Provider<StoreMonthlyChannelListModule_StoreMonthlyChannelList.StoreMonthlyChannelListSubcomponent.Factory>() {
        @Override
        public StoreMonthlyChannelListModule_StoreMonthlyChannelList.StoreMonthlyChannelListSubcomponent.Factory get() {
          // StoreMonthlyChannelList receives both auth services.
          return new StoreMonthlyChannelListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeMonthlyChannelTopSubcomponentFactoryProvider = new Provider<StoreMonthlyChannelTopModule_StoreMonthlyChannelTop.StoreMonthlyChannelTopSubcomponent.Factory>() {
        @Override
        public StoreMonthlyChannelTopModule_StoreMonthlyChannelTop.StoreMonthlyChannelTopSubcomponent.Factory get() {
          // StoreMonthlyChannelTop receives both auth services.
          return new StoreMonthlyChannelTopSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeMonthlyLabelListSubcomponentFactoryProvider = new Provider<StoreMonthlyLabelListModule_StoreMonthlyLabelList.StoreMonthlyLabelListSubcomponent.Factory>() {
        @Override
        public StoreMonthlyLabelListModule_StoreMonthlyLabelList.StoreMonthlyLabelListSubcomponent.Factory get() {
          // StoreMonthlyLabelList receives both auth services, unlike StoreDigitalLabelList, which
          // gets DMMAuthHostService only.
          return new StoreMonthlyLabelListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeMonthlyMakerListSubcomponentFactoryProvider = new Provider<StoreMonthlyMakerListModule_StoreMonthlyMakerList.StoreMonthlyMakerListSubcomponent.Factory>() {
        @Override
        public StoreMonthlyMakerListModule_StoreMonthlyMakerList.StoreMonthlyMakerListSubcomponent.Factory get() {
          // StoreMonthlyMakerList receives both auth services, unlike StoreDigitalMakerList, which
          // gets DMMAuthHostService only.
          return new StoreMonthlyMakerListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeMonthlyPremiumChannelListSubcomponentFactoryProvider = new Provider<StoreMonthlyPremiumChannelListModule_StoreMonthlyPremiumChannelList.StoreMonthlyPremiumChannelListSubcomponent.Factory>() {
        @Override
        public StoreMonthlyPremiumChannelListModule_StoreMonthlyPremiumChannelList.StoreMonthlyPremiumChannelListSubcomponent.Factory get() {
          // StoreMonthlyPremiumChannelList receives both auth services.
          return new StoreMonthlyPremiumChannelListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeMonthlyRankingListSubcomponentFactoryProvider = new Provider<StoreMonthlyRankingListModule_StoreMonthlyRankingList.StoreMonthlyRankingListSubcomponent.Factory>() {
        @Override
        public StoreMonthlyRankingListModule_StoreMonthlyRankingList.StoreMonthlyRankingListSubcomponent.Factory get() {
          // StoreMonthlyRankingList receives both auth services.
          return new StoreMonthlyRankingListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeMonthlySeriesListSubcomponentFactoryProvider = new Provider<StoreMonthlySeriesListModule_StoreMonthlySeriesList.StoreMonthlySeriesListSubcomponent.Factory>() {
        @Override
        public StoreMonthlySeriesListModule_StoreMonthlySeriesList.StoreMonthlySeriesListSubcomponent.Factory get() {
          // StoreMonthlySeriesList receives both auth services.
          return new StoreMonthlySeriesListSubcomponentFactory(appComponentImpl);
        }
      };
      this.detailMonthlyFragmentSubcomponentFactoryProvider = new Provider<DetailMonthlyFragmentModule_DetailMonthlyFragment.DetailMonthlyFragmentSubcomponent.Factory>() {
        @Override
        public DetailMonthlyFragmentModule_DetailMonthlyFragment.DetailMonthlyFragmentSubcomponent.Factory get() {
          // DetailMonthlyFragment receives both auth services but, unlike DetailNormalFragment, no
          // CSAM factory.
          return new DetailMonthlyFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.freeVideoAdultTopFragmentSubcomponentFactoryProvider = new Provider<FreeVideoAdultTopFragmentModule_FreeVideoAdultTopFragment.FreeVideoAdultTopFragmentSubcomponent.Factory>() {
        @Override
        public FreeVideoAdultTopFragmentModule_FreeVideoAdultTopFragment.FreeVideoAdultTopFragmentSubcomponent.Factory get() {
          // FreeVideoAdultTopFragment receives a CSAM factory and UserSecretsHostService, with no
          // DMMAuthHostService member.
          return new FreeVideoAdultTopFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.freeVideoDetailFragmentSubcomponentFactoryProvider = new Provider<FreeVideoDetailFragmentModule_FreeVideoDetailFragment.FreeVideoDetailFragmentSubcomponent.Factory>() {
        @Override
        public FreeVideoDetailFragmentModule_FreeVideoDetailFragment.FreeVideoDetailFragmentSubcomponent.Factory get() {
          // FreeVideoDetailFragment receives both auth services.
          return new FreeVideoDetailFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.freeVideoListFragmentSubcomponentFactoryProvider = new Provider<FreeVideoListFragmentModule_FreeVideoListFragment.FreeVideoListFragmentSubcomponent.Factory>() {
        @Override
        public FreeVideoListFragmentModule_FreeVideoListFragment.FreeVideoListFragmentSubcomponent.Factory get() {
          // FreeVideoListFragment receives UserSecretsHostService alone.
          return new FreeVideoListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.dreamChannelFragmentImplSubcomponentFactoryProvider = new Provider<DreamChannelFragmentImplModule_DreamChannelFragmentImpl.DreamChannelFragmentImplSubcomponent.Factory>() {
        @Override
        public DreamChannelFragmentImplModule_DreamChannelFragmentImpl.DreamChannelFragmentImplSubcomponent.Factory get() {
          // DreamChannelFragmentImpl receives both auth services.
          return new DreamChannelFragmentImplSubcomponentFactory(appComponentImpl);
        }
      };
      this.monthlyBookMarkListFragmentImplSubcomponentFactoryProvider = new Provider<MonthlyBookMarkListFragmentImplModule_MonthlyBookMarkListFragmentImpl.MonthlyBookMarkListFragmentImplSubcomponent.Factory>() {
        @Override
        public MonthlyBookMarkListFragmentImplModule_MonthlyBookMarkListFragmentImpl.MonthlyBookMarkListFragmentImplSubcomponent.Factory get() {
          // MonthlyBookMarkListFragmentImpl receives both auth services.
          return new MonthlyBookMarkListFragmentImplSubcomponentFactory(appComponentImpl);
        }
      };
      this.monthlyGeneralMovieListFragmentImplSubcomponentFactoryProvider = new Provider<MonthlyGeneralMovieListFragmentImplModule_MonthlyGeneralMovieListFragmentImpl.MonthlyGeneralMovieListFragmentImplSubcomponent.Factory>() {
        @Override
        public MonthlyGeneralMovieListFragmentImplModule_MonthlyGeneralMovieListFragmentImpl.MonthlyGeneralMovieListFragmentImplSubcomponent.Factory get() {
          // MonthlyGeneralMovieListFragmentImpl receives both auth services.
          return new MonthlyGeneralMovieListFragmentImplSubcomponentFactory(appComponentImpl);
        }
      };
      this.monthlyLiveOnDemandDetailDialogFragmentSubcomponentFactoryProvider = new Provider<MonthlyLiveOnDemandDetailDialogFragmentModule_MonthlyLiveOnDemandDetailDialogFragment.MonthlyLiveOnDemandDetailDialogFragmentSubcomponent.Factory>() {
        @Override
        public MonthlyLiveOnDemandDetailDialogFragmentModule_MonthlyLiveOnDemandDetailDialogFragment.MonthlyLiveOnDemandDetailDialogFragmentSubcomponent.Factory get() {
          // MonthlyLiveOnDemandDetailDialogFragment receives UserSecretsHostService alone.
          return new MonthlyLiveOnDemandDetailDialogFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.monthlyListFragmentImplSubcomponentFactoryProvider = new Provider<MonthlyListFragmentImplModule_MonthlyListFragmentImpl.MonthlyListFragmentImplSubcomponent.Factory>() {
        @Override
        public MonthlyListFragmentImplModule_MonthlyListFragmentImpl.MonthlyListFragmentImplSubcomponent.Factory get() {
          // MonthlyListFragmentImpl receives both auth services.
          return new MonthlyListFragmentImplSubcomponentFactory(appComponentImpl);
        }
      };
      this.monthlyMovieListFragmentImplSubcomponentFactoryProvider = new Provider<MonthlyMovieListFragmentImplModule_MonthlyMovieListFragmentImpl.MonthlyMovieListFragmentImplSubcomponent.Factory>() {
        @Override
        public MonthlyMovieListFragmentImplModule_MonthlyMovieListFragmentImpl.MonthlyMovieListFragmentImplSubcomponent.Factory get() {
          // MonthlyMovieListFragmentImpl receives both auth services.
          return new MonthlyMovieListFragmentImplSubcomponentFactory(appComponentImpl);
        }
      };
      this.purchasedListFragmentSubcomponentFactoryProvider = new Provider<PurchasedListFragmentModule_PurchasedListFragment.PurchasedListFragmentSubcomponent.Factory>() {
        @Override
        public PurchasedListFragmentModule_PurchasedListFragment.PurchasedListFragmentSubcomponent.Factory get() {
          // PurchasedListFragment receives both auth services.
          return new PurchasedListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.purchasedSearchFragmentSubcomponentFactoryProvider = new Provider<PurchasedSearchFragmentModule_PurchasedSearchFragment.PurchasedSearchFragmentSubcomponent.Factory>() {
        @Override
        public PurchasedSearchFragmentModule_PurchasedSearchFragment.PurchasedSearchFragmentSubcomponent.Factory get() {
          // PurchasedSearchFragment receives both auth services.
          return new PurchasedSearchFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeDigitalSeriesListSubcomponentFactoryProvider = new Provider<StoreDigitalSeriesListModule_StoreDigitalSeriesList.StoreDigitalSeriesListSubcomponent.Factory>() {
        @Override
        public StoreDigitalSeriesListModule_StoreDigitalSeriesList.StoreDigitalSeriesListSubcomponent.Factory get() {
          // StoreDigitalSeriesList receives both auth services, the one StoreDigital list that
          // also gets UserSecretsHostService.
          return new StoreDigitalSeriesListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeMonthlyDreamChannelSubcomponentFactoryProvider = new Provider<StoreMonthlyDreamChannelModule_StoreMonthlyDreamChannel.StoreMonthlyDreamChannelSubcomponent.Factory>() {
        @Override
        public StoreMonthlyDreamChannelModule_StoreMonthlyDreamChannel.StoreMonthlyDreamChannelSubcomponent.Factory get() {
          // StoreMonthlyDreamChannel receives both auth services.
          return new StoreMonthlyDreamChannelSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeDigitalMakerListSubcomponentFactoryProvider = new Provider<StoreDigitalMakerListModule_StoreDigitalMakerList.StoreDigitalMakerListSubcomponent.Factory>() {
        @Override
        public StoreDigitalMakerListModule_StoreDigitalMakerList.StoreDigitalMakerListSubcomponent.Factory get() {
          // StoreDigitalMakerList receives DMMAuthHostService only.
          return new StoreDigitalMakerListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeDigitalNikkatsuActressListSubcomponentFactoryProvider = new Provider<StoreDigitalNikkatsuActressListModule_StoreDigitalNikkatsuActressList.StoreDigitalNikkatsuActressListSubcomponent.Factory>() {
        @Override
        public StoreDigitalNikkatsuActressListModule_StoreDigitalNikkatsuActressList.StoreDigitalNikkatsuActressListSubcomponent.Factory get() {
          // StoreDigitalNikkatsuActressList receives DMMAuthHostService only.
          return new StoreDigitalNikkatsuActressListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeDigitalActorListSubcomponentFactoryProvider = new Provider<StoreDigitalActorListModule_StoreDigitalActorList.StoreDigitalActorListSubcomponent.Factory>() {
        @Override
        public StoreDigitalActorListModule_StoreDigitalActorList.StoreDigitalActorListSubcomponent.Factory get() {
          // StoreDigitalActorList receives DMMAuthHostService only.
          return new StoreDigitalActorListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeDigitalVideoaActressListSubcomponentFactoryProvider = new Provider<StoreDigitalVideoaActressListModule_StoreDigitalVideoaActressList.StoreDigitalVideoaActressListSubcomponent.Factory>() {
        @Override
        public StoreDigitalVideoaActressListModule_StoreDigitalVideoaActressList.StoreDigitalVideoaActressListSubcomponent.Factory get() {
          // StoreDigitalVideoaActressList receives DMMAuthHostService only.
          return new StoreDigitalVideoaActressListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeDigitalVideocActressListSubcomponentFactoryProvider = new Provider<StoreDigitalVideocActressListModule_StoreDigitalVideocActressList.StoreDigitalVideocActressListSubcomponent.Factory>() {
        @Override
        public StoreDigitalVideocActressListModule_StoreDigitalVideocActressList.StoreDigitalVideocActressListSubcomponent.Factory get() {
          // StoreDigitalVideocActressList receives DMMAuthHostService only.
          return new StoreDigitalVideocActressListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeDigitalLabelListSubcomponentFactoryProvider = new Provider<StoreDigitalLabelListModule_StoreDigitalLabelList.StoreDigitalLabelListSubcomponent.Factory>() {
        @Override
        public StoreDigitalLabelListModule_StoreDigitalLabelList.StoreDigitalLabelListSubcomponent.Factory get() {
          // StoreDigitalLabelList receives DMMAuthHostService only.
          return new StoreDigitalLabelListSubcomponentFactory(appComponentImpl);
        }
      };
      this.purchasedFragmentSubcomponentFactoryProvider = new Provider<PurchasedFragmentModule_PurchasedFragment.PurchasedFragmentSubcomponent.Factory>() {
        @Override
        public PurchasedFragmentModule_PurchasedFragment.PurchasedFragmentSubcomponent.Factory get() {
          // PurchasedFragment receives a login factory and no service fields.
          return new PurchasedFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.pullDialogFragmentSubcomponentFactoryProvider = new Provider<PullDialogFragmentModule_PullDialogFragment.PullDialogFragmentSubcomponent.Factory>() {
        @Override
        public PullDialogFragmentModule_PullDialogFragment.PullDialogFragmentSubcomponent.Factory get() {
          // PullDialogFragment receives login and CSAM factories and no service fields.
          return new PullDialogFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.downloadedListFragmentSubcomponentFactoryProvider = new Provider<DownloadedListFragmentModule_DownloadedListFragment.DownloadedListFragmentSubcomponent.Factory>() {
        @Override
        public DownloadedListFragmentModule_DownloadedListFragment.DownloadedListFragmentSubcomponent.Factory get() {
          // DownloadedListFragment receives DeleteSeekThumbnailCacheHostService plus both auth
          // services.
          return new DownloadedListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.settingPreferenceFragmentSubcomponentFactoryProvider = new Provider<SettingPreferenceFragmentModule_SettingPreferenceFragment.SettingPreferenceFragmentSubcomponent.Factory>() {
        @Override
        public SettingPreferenceFragmentModule_SettingPreferenceFragment.SettingPreferenceFragmentSubcomponent.Factory get() {
          // SettingPreferenceFragment receives a SettingViewModelFactory.Provider, a CSAM factory
          // and DMMAuthHostService.
          return new SettingPreferenceFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.monthlyFragmentSubcomponentFactoryProvider = new Provider<MonthlyFragmentModule_MonthlyFragment.MonthlyFragmentSubcomponent.Factory>() {
        @Override
        public MonthlyFragmentModule_MonthlyFragment.MonthlyFragmentSubcomponent.Factory get() {
          // MonthlyFragment receives a login factory and both auth services.
          return new MonthlyFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.fetchAllPurchasedServiceSubcomponentFactoryProvider = new Provider<FetchAllPurchasedServiceModule_FetchAllPurchasedService.FetchAllPurchasedServiceSubcomponent.Factory>() {
        @Override
        public FetchAllPurchasedServiceModule_FetchAllPurchasedService.FetchAllPurchasedServiceSubcomponent.Factory get() {
          // FetchAllPurchasedService receives both auth services.
          return new FetchAllPurchasedServiceSubcomponentFactory(appComponentImpl);
        }
      };
      this.openApiConnectErrorReceiverSubcomponentFactoryProvider = new Provider<OpenApiConnectErrorReceiverModule_OpenApiConnectErrorReceiver.OpenApiConnectErrorReceiverSubcomponent.Factory>() {
        @Override
        public OpenApiConnectErrorReceiverModule_OpenApiConnectErrorReceiver.OpenApiConnectErrorReceiverSubcomponent.Factory get() {
          // OpenApiConnectErrorReceiver receives DMMAuthHostService.
          return new OpenApiConnectErrorReceiverSubcomponentFactory(appComponentImpl);
        }
      };
    }

    /**
     * The single override of AppComponent in this class. Until it runs for a
     * ModuleHasDispatchingAndroidInjector, that object holds no injector from this component, so
     * Android instances cannot be dispatched through it.
     */
    @Override
    public void inject(ModuleHasDispatchingAndroidInjector arg0) {
      // Delegates to the typed helper; the instance the helper returns is discarded.
      injectModuleHasDispatchingAndroidInjector(arg0);
    }

    /**
     * Sets exactly one member, the dispatching injector, and returns the same object it received.
     */
    private ModuleHasDispatchingAndroidInjector injectModuleHasDispatchingAndroidInjector(
        ModuleHasDispatchingAndroidInjector instance) {
      // The injector is rebuilt on each call, so injecting the same object twice replaces its
      // injector with a new one that wraps the same provider fields.
      ModuleHasDispatchingAndroidInjector_MembersInjector.injectInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * The injector that ModuleHasDispatchingAndroidInjector hands Android instances to: the
     * subcomponent factories keyed by class, none by string.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // Both the class map and the DispatchingAndroidInjector are new per call. ImmutableMap.of()
      // hands back Guava's shared empty map, so the string-keyed side costs no allocation.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Most used accessor: the Login, CSAM, IntentReceiver and Settings view model factories, the
     * ResumeLogin provider and many direct members need it. Each call delegates to the auth
     * module's static provide method with the stored module and component; nothing is cached in
     * this class.
     */
    private DMMAuthHostService dMMAuthHostService() {
      return UseAuthHostServiceModule_ProvideDmmAuthHostServiceFactory.provideDmmAuthHostService(useAuthHostServiceModule, authHostServiceComponent);
    }

    /**
     * Same pattern as dMMAuthHostService() on the same module and component. MainViewModelFactory
     * and the ChromeCast and ResumeLogin providers are built without it; every other view model
     * factory takes it.
     */
    private UserSecretsHostService userSecretsHostService() {
      return UseAuthHostServiceModule_ProvideUserSecretsHostServiceFactory.provideUserSecretsHostService(useAuthHostServiceModule, authHostServiceComponent);
    }

    /**
     * Delegates to the analytics module; consumed by MainViewModelFactory and the settings view
     * model provider, and by no direct member.
     */
    private SendEventHostService sendEventHostService() {
      return UseAnalyticsHostServiceModule_ProvideSendEventHostServiceFactory.provideSendEventHostService(useAnalyticsHostServiceModule, analyticsHostServiceComponent);
    }

    /**
     * First of three update-notification accessors. All three share one module and component and
     * are used together, by MainViewModelFactory and by the settings provider.
     */
    private FetchAppUpdateDataService fetchAppUpdateDataService() {
      return UseUpdateNotifyHostServiceModule_ProvideFetchAppUpdateDataServiceFactory.provideFetchAppUpdateDataService(useUpdateNotifyHostServiceModule, updateNotifyHostServiceComponent);
    }

    /**
     * Requested right after fetchAppUpdateDataService() in both places that use it.
     */
    private IgnoreUpdateVersionService ignoreUpdateVersionService() {
      return UseUpdateNotifyHostServiceModule_ProvideIgnoreUpdateVersionServiceFactory.provideIgnoreUpdateVersionService(useUpdateNotifyHostServiceModule, updateNotifyHostServiceComponent);
    }

    /**
     * In MainViewModelFactory it directly follows ignoreUpdateVersionService(); in the settings
     * provider, fetchAppNoticeHostService() sits between them.
     */
    private DownloadApkService downloadApkService() {
      return UseUpdateNotifyHostServiceModule_ProvideDownloadApkServiceFactory.provideDownloadApkService(useUpdateNotifyHostServiceModule, updateNotifyHostServiceComponent);
    }

    /**
     * Called from one place only, the settings view model provider for SettingPreferenceFragment.
     */
    private FetchAppNoticeHostService fetchAppNoticeHostService() {
      return UseAppNoticeHostServiceModule_ProvideFetchAppNoticeHostServiceFactory.provideFetchAppNoticeHostService(useAppNoticeHostServiceModule, appNoticeHostServiceComponent);
    }

    /**
     * Settings-module accessor injected as a direct member into MainActivity and
     * IntentReceiverActivity.
     */
    private GetIsDownloadWithWiFiOnlyHostService getIsDownloadWithWiFiOnlyHostService() {
      return UseSettingsHostServiceModule_ProvideGetIsDownloadWithWiFiOnlyHostServiceFactory.provideGetIsDownloadWithWiFiOnlyHostService(useSettingsHostServiceModule, settingHostServiceComponent);
    }

    /**
     * Injected into IntentReceiverActivity alone, directly before the download Wi-Fi setting.
     */
    private GetIsStreamingWithWiFiOnlyHostService getIsStreamingWithWiFiOnlyHostService() {
      return UseSettingsHostServiceModule_ProvideGetIsStreamingWithWiFiOnlyHostServiceFactory.provideGetIsStreamingWithWiFiOnlyHostService(useSettingsHostServiceModule, settingHostServiceComponent);
    }

    /**
     * Fourth argument of ChromeCastViewModelFactory.Provider, after the connected-device service.
     */
    private MediaRouterAreDevicesNearByHostService mediaRouterAreDevicesNearByHostService() {
      return UseChromeCastHostServiceModule_ProvideMediaRouterAreDevicesNearByHostServiceFactory.provideMediaRouterAreDevicesNearByHostService(useChromeCastHostServiceModule, chromeCastHostServiceComponent);
    }

    /**
     * Third argument of ChromeCastViewModelFactory.Provider, placed ahead of the nearby-devices
     * service.
     */
    private MediaRouterIsDeviceConnectedHostService mediaRouterIsDeviceConnectedHostService() {
      return UseChromeCastHostServiceModule_ProvideMediaRouterIsDeviceConnectedHostServiceFactory.provideMediaRouterIsDeviceConnectedHostService(useChromeCastHostServiceModule, chromeCastHostServiceComponent);
    }

    /**
     * Download-module accessor whose one consumer is IntentReceiverActivity, where it is the first
     * member set.
     */
    private DownloadRelatedHostService downloadRelatedHostService() {
      return UseDownloadHostServiceModule_ProvideDownloadRelatedHostServiceFactory.provideDownloadRelatedHostService(useDownloadHostServiceModule, downloadHostServiceComponent);
    }

    /**
     * Player-module accessor; DownloadedListFragment receives it before its two auth services.
     */
    private DeleteSeekThumbnailCacheHostService deleteSeekThumbnailCacheHostService() {
      return UsePlayerHostServiceModule_ProvideDeleteSeekThumbnailCacheHostServiceFactory.provideDeleteSeekThumbnailCacheHostService(usePlayerHostServiceModule, playerHostServiceComponent);
    }
  }

  // Subcomponent for PurchasedFragment. A single inject() sets one member, a LoginViewModelFactory
  // assembled from the parent's application, both auth services and the error handler.
  private static final class PurchasedFragmentSubcomponentImpl implements PurchasedFragmentModule_PurchasedFragment.PurchasedFragmentSubcomponent {
    /**
     * Parent component, the one source of every dependency this subcomponent hands out; values are
     * fetched from it during inject(), not in the constructor.
     */
    private final AppComponentImpl appComponentImpl;

    private final PurchasedFragmentSubcomponentImpl purchasedFragmentSubcomponentImpl = this;

    /**
     * Keeps only the parent. The dispatching injector calls create(instance) and then
     * inject(instance) with the same object, so the fragment reaches this class again through
     * inject().
     */
    private PurchasedFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PurchasedFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Builds a new LoginViewModelFactory on each call. Java evaluates the arguments left to right,
     * so DMMAuthHostService is requested before UserSecretsHostService.
     */
    private LoginViewModelFactory loginViewModelFactory() {
      return new LoginViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    /**
     * Called by the dispatching injector right after the factory's create().
     */
    @Override
    public void inject(PurchasedFragment arg0) {
      injectPurchasedFragment(arg0);
    }

    private PurchasedFragment injectPurchasedFragment(PurchasedFragment instance) {
      PurchasedFragment_MembersInjector.injectLoginViewModelFactory(instance, loginViewModelFactory());
      return instance;
    }
  }

  // Subcomponent for FetchAllPurchasedService: inject() sets its DMMAuthHostService and then its
  // UserSecretsHostService, with no view model factory involved.
  private static final class FetchAllPurchasedServiceSubcomponentImpl implements FetchAllPurchasedServiceModule_FetchAllPurchasedService.FetchAllPurchasedServiceSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FetchAllPurchasedServiceSubcomponentImpl fetchAllPurchasedServiceSubcomponentImpl = this;

    private FetchAllPurchasedServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        FetchAllPurchasedService arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(FetchAllPurchasedService arg0) {
      injectFetchAllPurchasedService(arg0);
    }

    /**
     * The two setters run in order and are not undone: if the second accessor throws, the service
     * keeps the DMMAuthHostService already set and lacks the other.
     */
    private FetchAllPurchasedService injectFetchAllPurchasedService(
        FetchAllPurchasedService instance) {
      FetchAllPurchasedService_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      FetchAllPurchasedService_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  // Subcomponent for MonthlyFragment. It sets a login factory and, separately, both auth services,
  // so one injection asks the auth module twice for each of the two services.
  private static final class MonthlyFragmentSubcomponentImpl implements MonthlyFragmentModule_MonthlyFragment.MonthlyFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MonthlyFragmentSubcomponentImpl monthlyFragmentSubcomponentImpl = this;

    private MonthlyFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MonthlyFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The factory's auth services come from their own accessor calls, separate from those used for
     * the direct fields in injectMonthlyFragment().
     */
    private LoginViewModelFactory loginViewModelFactory() {
      return new LoginViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    @Override
    public void inject(MonthlyFragment arg0) {
      injectMonthlyFragment(arg0);
    }

    /**
     * Sets the login factory first, then DMMAuthHostService, then UserSecretsHostService; swapping
     * these lines matters only if a provide method has side effects, which the module decides.
     */
    private MonthlyFragment injectMonthlyFragment(MonthlyFragment instance) {
      MonthlyFragment_MembersInjector.injectMLoginViewModelFactory(instance, loginViewModelFactory());
      MonthlyFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      MonthlyFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  // Subcomponent for OpenApiConnectErrorReceiver; inject() gives the receiver a DMMAuthHostService
  // and nothing else.
  private static final class OpenApiConnectErrorReceiverSubcomponentImpl implements OpenApiConnectErrorReceiverModule_OpenApiConnectErrorReceiver.OpenApiConnectErrorReceiverSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final OpenApiConnectErrorReceiverSubcomponentImpl openApiConnectErrorReceiverSubcomponentImpl = this;

    private OpenApiConnectErrorReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
        OpenApiConnectErrorReceiver arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(OpenApiConnectErrorReceiver arg0) {
      injectOpenApiConnectErrorReceiver(arg0);
    }

    /**
     * Returns the receiver it was given; inject() drops that return value.
     */
    private OpenApiConnectErrorReceiver injectOpenApiConnectErrorReceiver(
        OpenApiConnectErrorReceiver instance) {
      OpenApiConnectErrorReceiver_MembersInjector.injectMDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      return instance;
    }
  }
  // Subcomponent for StoreDigitalLabelList. Like every StoreDigital list except
  // StoreDigitalSeriesList, it injects DMMAuthHostService alone.
  private static final class StoreDigitalLabelListSubcomponentImpl implements StoreDigitalLabelListModule_StoreDigitalLabelList.StoreDigitalLabelListSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final StoreDigitalLabelListSubcomponentImpl storeDigitalLabelListSubcomponentImpl = this;

    private StoreDigitalLabelListSubcomponentImpl(AppComponentImpl appComponentImpl,
        StoreDigitalLabelList arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreDigitalLabelList storeDigitalLabelList) {
      injectStoreDigitalLabelList(storeDigitalLabelList);
    }

    /**
     * One accessor call and one setter; the list gets no UserSecretsHostService from this
     * component.
     */
    private StoreDigitalLabelList injectStoreDigitalLabelList(StoreDigitalLabelList instance) {
      StoreDigitalLabelList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      return instance;
    }
  }

  // Subcomponent for StoreDigitalActorList; inject() sets a single member, the DMMAuthHostService
  // from a fresh accessor call.
  private static final class StoreDigitalActorListSubcomponentImpl implements StoreDigitalActorListModule_StoreDigitalActorList.StoreDigitalActorListSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final StoreDigitalActorListSubcomponentImpl storeDigitalActorListSubcomponentImpl = this;

    private StoreDigitalActorListSubcomponentImpl(AppComponentImpl appComponentImpl,
        StoreDigitalActorList arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreDigitalActorList storeDigitalActorList) {
      injectStoreDigitalActorList(storeDigitalActorList);
    }

    /**
     * Same one-member injection as the other DMMAuthHostService-only store lists.
     */
    private StoreDigitalActorList injectStoreDigitalActorList(StoreDigitalActorList instance) {
      StoreDigitalActorList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      return instance;
    }
  }

  // Subcomponent for StoreDigitalNikkatsuActressList; one member, DMMAuthHostService.
  private static final class StoreDigitalNikkatsuActressListSubcomponentImpl implements StoreDigitalNikkatsuActressListModule_StoreDigitalNikkatsuActressList.StoreDigitalNikkatsuActressListSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final StoreDigitalNikkatsuActressListSubcomponentImpl storeDigitalNikkatsuActressListSubcomponentImpl = this;

    private StoreDigitalNikkatsuActressListSubcomponentImpl(AppComponentImpl appComponentImpl,
        StoreDigitalNikkatsuActressList arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreDigitalNikkatsuActressList arg0) {
      injectStoreDigitalNikkatsuActressList(arg0);
    }

    /**
     * Sets the member and returns the same list object unchanged otherwise.
     */
    private StoreDigitalNikkatsuActressList injectStoreDigitalNikkatsuActressList(
        StoreDigitalNikkatsuActressList instance) {
      StoreDigitalNikkatsuActressList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      return instance;
    }
  }

  // Subcomponent for StoreDigitalMakerList; one member, DMMAuthHostService, in contrast to
  // StoreMonthlyMakerList's two.
  private static final class StoreDigitalMakerListSubcomponentImpl implements StoreDigitalMakerListModule_StoreDigitalMakerList.StoreDigitalMakerListSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final StoreDigitalMakerListSubcomponentImpl storeDigitalMakerListSubcomponentImpl = this;

    private StoreDigitalMakerListSubcomponentImpl(AppComponentImpl appComponentImpl,
        StoreDigitalMakerList arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreDigitalMakerList storeDigitalMakerList) {
      injectStoreDigitalMakerList(storeDigitalMakerList);
    }

    /**
     * The single setter runs on every injection; calling inject() again on the same list
     * overwrites the member with another accessor result.
     */
    private StoreDigitalMakerList injectStoreDigitalMakerList(StoreDigitalMakerList instance) {
      StoreDigitalMakerList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      return instance;
    }
  }

  // Subcomponent for StoreDigitalVideoaActressList; one member, DMMAuthHostService.
  private static final class StoreDigitalVideoaActressListSubcomponentImpl implements StoreDigitalVideoaActressListModule_StoreDigitalVideoaActressList.StoreDigitalVideoaActressListSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final StoreDigitalVideoaActressListSubcomponentImpl storeDigitalVideoaActressListSubcomponentImpl = this;

    private StoreDigitalVideoaActressListSubcomponentImpl(AppComponentImpl appComponentImpl,
        StoreDigitalVideoaActressList arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreDigitalVideoaActressList arg0) {
      injectStoreDigitalVideoaActressList(arg0);
    }

    /**
     * Identical body to the Videoc variant below apart from the MembersInjector class it calls.
     */
    private StoreDigitalVideoaActressList injectStoreDigitalVideoaActressList(
        StoreDigitalVideoaActressList instance) {
      StoreDigitalVideoaActressList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      return instance;
    }
  }

  // Subcomponent for StoreDigitalVideocActressList; one member, DMMAuthHostService.
  private static final class StoreDigitalVideocActressListSubcomponentImpl implements StoreDigitalVideocActressListModule_StoreDigitalVideocActressList.StoreDigitalVideocActressListSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final StoreDigitalVideocActressListSubcomponentImpl storeDigitalVideocActressListSubcomponentImpl = this;

    private StoreDigitalVideocActressListSubcomponentImpl(AppComponentImpl appComponentImpl,
        StoreDigitalVideocActressList arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreDigitalVideocActressList arg0) {
      injectStoreDigitalVideocActressList(arg0);
    }

    private StoreDigitalVideocActressList injectStoreDigitalVideocActressList(
        StoreDigitalVideocActressList instance) {
      StoreDigitalVideocActressList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      return instance;
    }
  }

  // Subcomponent for StoreMonthlyDreamChannel, a class distinct from DreamChannelFragmentImpl with
  // its own map entry and factory, though both receive the same two auth services.
  private static final class StoreMonthlyDreamChannelSubcomponentImpl implements StoreMonthlyDreamChannelModule_StoreMonthlyDreamChannel.StoreMonthlyDreamChannelSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final StoreMonthlyDreamChannelSubcomponentImpl storeMonthlyDreamChannelSubcomponentImpl = this;

    private StoreMonthlyDreamChannelSubcomponentImpl(AppComponentImpl appComponentImpl,
        StoreMonthlyDreamChannel arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreMonthlyDreamChannel arg0) {
      injectStoreMonthlyDreamChannel(arg0);
    }

    /**
     * DMMAuthHostService is set before UserSecretsHostService, the order used by all two-service
     * injections in this file.
     */
    private StoreMonthlyDreamChannel injectStoreMonthlyDreamChannel(StoreMonthlyDreamChannel instance) {
      StoreMonthlyDreamChannel_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreMonthlyDreamChannel_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  // Subcomponent for DownloadedListFragment, the one injection target of
  // DeleteSeekThumbnailCacheHostService; it also gets both auth services.
  private static final class DownloadedListFragmentSubcomponentImpl implements DownloadedListFragmentModule_DownloadedListFragment.DownloadedListFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DownloadedListFragmentSubcomponentImpl downloadedListFragmentSubcomponentImpl = this;

    private DownloadedListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DownloadedListFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(DownloadedListFragment arg0) {
      injectDownloadedListFragment(arg0);
    }

    private DownloadedListFragment injectDownloadedListFragment(DownloadedListFragment instance) {
      // build() rejects a missing player component, so this accessor always has a component to
      // hand to the player module.
      DownloadedListFragment_MembersInjector.injectDeleteSeekThumbnailCacheHostService(instance, appComponentImpl.deleteSeekThumbnailCacheHostService());
      DownloadedListFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      DownloadedListFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  // Subcomponent for PullDialogFragment: two view model factories, login and CSAM, and no service
  // fields.
  private static final class PullDialogFragmentSubcomponentImpl implements PullDialogFragmentModule_PullDialogFragment.PullDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PullDialogFragmentSubcomponentImpl pullDialogFragmentSubcomponentImpl = this;

    private PullDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PullDialogFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Login and CSAM factories take identical argument lists; each helper call builds its own
     * instance and makes its own auth accessor calls, four in total per injection.
     */
    private LoginViewModelFactory loginViewModelFactory() {
      return new LoginViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    /**
     * A separate CSAMViewModelFactory object from the login one, even though both wrap results of
     * the same accessors.
     */
    private CSAMViewModelFactory cSAMViewModelFactory() {
      return new CSAMViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    @Override
    public void inject(PullDialogFragment arg0) {
      injectPullDialogFragment(arg0);
    }

    /**
     * Sets the login factory before the CSAM factory; each is a new object for this fragment only.
     */
    private PullDialogFragment injectPullDialogFragment(PullDialogFragment instance) {
      PullDialogFragment_MembersInjector.injectLoginViewModelFactory(instance, loginViewModelFactory());
      PullDialogFragment_MembersInjector.injectCsamViewModelFactory(instance, cSAMViewModelFactory());
      return instance;
    }
  }

  // Subcomponent for SettingPreferenceFragment. One injection calls dMMAuthHostService() three
  // times (provider, CSAM factory, direct member) and userSecretsHostService() twice.
  private static final class SettingPreferenceFragmentSubcomponentImpl implements SettingPreferenceFragmentModule_SettingPreferenceFragment.SettingPreferenceFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SettingPreferenceFragmentSubcomponentImpl settingPreferenceFragmentSubcomponentImpl = this;

    private SettingPreferenceFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingPreferenceFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Gathers nine constructor arguments: the application, the three update-notification services,
     * the app-notice service, the send-event service, both auth services and the error handler.
     * fetchAppNoticeHostService() sits between ignoreUpdateVersionService() and
     * downloadApkService(), so the order differs from MainViewModelFactory's.
     */
    private SettingViewModelFactory.Provider provider() {
      return new SettingViewModelFactory.Provider(appComponentImpl.application, appComponentImpl.fetchAppUpdateDataService(), appComponentImpl.ignoreUpdateVersionService(), appComponentImpl.fetchAppNoticeHostService(), appComponentImpl.downloadApkService(), appComponentImpl.sendEventHostService(), appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    /**
     * CSAMViewModelFactory is built by eleven separate helpers in this file, so a change to its
     * constructor means editing each copy.
     */
    private CSAMViewModelFactory cSAMViewModelFactory() {
      return new CSAMViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    @Override
    public void inject(SettingPreferenceFragment arg0) {
      injectSettingPreferenceFragment(arg0);
    }

    private SettingPreferenceFragment injectSettingPreferenceFragment(
        SettingPreferenceFragment instance) {
      // The provider is set first, then the CSAM factory, then the direct DMMAuthHostService.
      SettingPreferenceFragment_MembersInjector.injectProvider(instance, provider());
      SettingPreferenceFragment_MembersInjector.injectCsamViewModelFactory(instance, cSAMViewModelFactory());
      SettingPreferenceFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      return instance;
    }
  }

    /**
     *
     * StoreDigitalSeriesListModule_StoreDigitalSeriesList の SubComponent です。<br>
     * <br>
     */
    private static final class StoreDigitalSeriesListSubcomponentImpl implements
        StoreDigitalSeriesListModule_StoreDigitalSeriesList.StoreDigitalSeriesListSubcomponent {

        private final StoreDigitalSeriesListSubcomponentImpl storeDigitalSeriesListSubcomponentImpl = this;

        /**
         * Parent component; injectStoreDigitalSeriesList() reads both auth accessors from it,
         * unlike the other StoreDigital lists, which read only one.
         */
        private final AppComponentImpl appComponentImpl;

        /**
         * Takes the list as the factory passes it but keeps only the parent component.
         */
        private StoreDigitalSeriesListSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            StoreDigitalSeriesList arg) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(final StoreDigitalSeriesList storeDigitalSeriesList) {
            injectStoreDigitalSeriesList(storeDigitalSeriesList);
        }

        /**
         * Two setters, DMMAuthHostService then UserSecretsHostService, each fed by its own
         * accessor call.
         */
        private StoreDigitalSeriesList injectStoreDigitalSeriesList(StoreDigitalSeriesList instance) {
            StoreDigitalSeriesList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
            StoreDigitalSeriesList_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }

    
    /**
     *
     * PurchasedSearchFragmentModule_PurchasedSearchFragment の SubComponent です。<br>
     * <br>
     */
    private static final class PurchasedSearchFragmentSubcomponentImpl implements
            PurchasedSearchFragmentModule_PurchasedSearchFragment.PurchasedSearchFragmentSubcomponent {

        private final PurchasedSearchFragmentSubcomponentImpl purchasedSearchFragmentSubcomponentImpl = this;

        /**
         * Parent component for PurchasedSearchFragment, read during injection for both auth
         * services.
         */
        private final AppComponentImpl appComponentImpl;

        private PurchasedSearchFragmentSubcomponentImpl(
                AppComponentImpl appComponentImpl,
                PurchasedSearchFragment arg) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(final PurchasedSearchFragment purchasedSearchFragment) {
            injectPurchasedSearchFragment(purchasedSearchFragment);
        }

        /**
         * Sets both auth services; PurchasedSearchFragment gets no view model factory from this
         * component.
         */
        private PurchasedSearchFragment injectPurchasedSearchFragment(PurchasedSearchFragment instance) {
            PurchasedSearchFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
            PurchasedSearchFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }

    
    /**
     *
     * PurchasedListFragmentModule_PurchasedListFragment の SubComponent です。<br>
     * <br>
     */
    private static final class PurchasedListFragmentSubcomponentImpl implements
            PurchasedListFragmentModule_PurchasedListFragment.PurchasedListFragmentSubcomponent {

        private final PurchasedListFragmentSubcomponentImpl purchasedListFragmentSubcomponentImpl = this;

        /**
         * Parent component for PurchasedListFragment; unlike PurchasedFragment's subcomponent,
         * this one injects services, not a login factory.
         */
        private final AppComponentImpl appComponentImpl;

        private PurchasedListFragmentSubcomponentImpl(
                AppComponentImpl appComponentImpl,
                PurchasedListFragment arg) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(final PurchasedListFragment purchasedListFragment) {
            injectPurchasedListFragment(purchasedListFragment);
        }

        /**
         * Sets DMMAuthHostService and then UserSecretsHostService on the list fragment.
         */
        private PurchasedListFragment injectPurchasedListFragment(PurchasedListFragment instance) {
            PurchasedListFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
            PurchasedListFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }

    
    /**
     *
     * MonthlyMovieListFragmentImplModule_MonthlyMovieListFragmentImpl の SubComponent です。<br>
     * <br>
     */
    private static final class MonthlyMovieListFragmentImplSubcomponentImpl implements
        MonthlyMovieListFragmentImplModule_MonthlyMovieListFragmentImpl.MonthlyMovieListFragmentImplSubcomponent {

        private final MonthlyMovieListFragmentImplSubcomponentImpl monthlyMovieListFragmentImplSubcomponentImpl = this;

        /**
         * Parent component for MonthlyMovieListFragmentImpl, the source of both auth services it
         * receives.
         */
        private final AppComponentImpl appComponentImpl;

        private MonthlyMovieListFragmentImplSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            MonthlyMovieListFragmentImpl arg) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(final MonthlyMovieListFragmentImpl monthlyMovieListFragmentImpl) {
            injectMonthlyMovieListFragmentImpl(monthlyMovieListFragmentImpl);
        }

        /**
         * Two accessor calls and two setters; the first call's arguments are simply spread over
         * several lines.
         */
        private MonthlyMovieListFragmentImpl injectMonthlyMovieListFragmentImpl(MonthlyMovieListFragmentImpl instance) {
            MonthlyMovieListFragmentImpl_MembersInjector.injectDmmAuthHostService(
                    instance,
                    appComponentImpl.dMMAuthHostService()
            );
            MonthlyMovieListFragmentImpl_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }


    /**
     *
     * MonthlyListFragmentImplModule_MonthlyListFragmentImpl の SubComponent です。<br>
     * <br>
     */
    private static final class MonthlyListFragmentImplSubcomponentImpl implements
        MonthlyListFragmentImplModule_MonthlyListFragmentImpl.MonthlyListFragmentImplSubcomponent {

        private final MonthlyListFragmentImplSubcomponentImpl monthlyListFragmentImplSubcomponentImpl = this;

        /**
         * Parent component for MonthlyListFragmentImpl.
         */
        private final AppComponentImpl appComponentImpl;

        private MonthlyListFragmentImplSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            MonthlyListFragmentImpl arg) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(final MonthlyListFragmentImpl monthlyListFragmentImpl) {
            injectMonthlyListFragmentImpl(monthlyListFragmentImpl);
        }

        /**
         * Same two-member injection as MonthlyMovieListFragmentImpl: DMMAuthHostService, then
         * UserSecretsHostService.
         */
        private MonthlyListFragmentImpl injectMonthlyListFragmentImpl(MonthlyListFragmentImpl instance) {
            MonthlyListFragmentImpl_MembersInjector.injectDmmAuthHostService(
                    instance,
                    appComponentImpl.dMMAuthHostService()
            );
            MonthlyListFragmentImpl_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }


    // Subcomponent for MonthlyLiveOnDemandDetailDialogFragment; unlike the monthly list
    // subcomponents around it, it injects UserSecretsHostService only.
    private static final class MonthlyLiveOnDemandDetailDialogFragmentSubcomponentImpl
        implements MonthlyLiveOnDemandDetailDialogFragmentModule_MonthlyLiveOnDemandDetailDialogFragment.
        MonthlyLiveOnDemandDetailDialogFragmentSubcomponent{

        private final MonthlyLiveOnDemandDetailDialogFragmentSubcomponentImpl monthlyLiveOnDemandDetailDialogFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private MonthlyLiveOnDemandDetailDialogFragmentSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            MonthlyLiveOnDemandDetailDialogFragment arg) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(MonthlyLiveOnDemandDetailDialogFragment arg) {
            injectMonthlyLiveOnDemandDetailDialogFragment(arg);
        }

        /**
         * One setter; the dialog gets no DMMAuthHostService from this component.
         */
        private MonthlyLiveOnDemandDetailDialogFragment injectMonthlyLiveOnDemandDetailDialogFragment(MonthlyLiveOnDemandDetailDialogFragment instance) {
            MonthlyLiveOnDemandDetailDialogFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }


    /**
     *
     * MonthlyGeneralMovieListFragmentImplModule_MonthlyGeneralMovieListFragmentImpl の SubComponent です。<br>
     * <br>
     */
    private static final class MonthlyGeneralMovieListFragmentImplSubcomponentImpl implements
        MonthlyGeneralMovieListFragmentImplModule_MonthlyGeneralMovieListFragmentImpl.MonthlyGeneralMovieListFragmentImplSubcomponent {

        private final MonthlyGeneralMovieListFragmentImplSubcomponentImpl monthlyGeneralMovieListFragmentImplSubcomponentImpl = this;

        /**
         * Parent component for MonthlyGeneralMovieListFragmentImpl.
         */
        private final AppComponentImpl appComponentImpl;

        private MonthlyGeneralMovieListFragmentImplSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            MonthlyGeneralMovieListFragmentImpl arg) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(final MonthlyGeneralMovieListFragmentImpl monthlyGeneralMovieListFragmentImpl) {
            injectMonthlyGeneralMovieListFragmentImpl(monthlyGeneralMovieListFragmentImpl);
        }

        /**
         * Sets both auth services, each from a fresh accessor call.
         */
        private MonthlyGeneralMovieListFragmentImpl injectMonthlyGeneralMovieListFragmentImpl(MonthlyGeneralMovieListFragmentImpl instance) {
            MonthlyGeneralMovieListFragmentImpl_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
            MonthlyGeneralMovieListFragmentImpl_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }


    /**
     *
     * MonthlyBookMarkListFragmentImplModule_MonthlyBookMarkListFragmentImpl の SubComponent です。<br>
     * <br>
     */
    private static final class MonthlyBookMarkListFragmentImplSubcomponentImpl implements
        MonthlyBookMarkListFragmentImplModule_MonthlyBookMarkListFragmentImpl.MonthlyBookMarkListFragmentImplSubcomponent {

        private final MonthlyBookMarkListFragmentImplSubcomponentImpl monthlyBookMarkListFragmentImplSubcomponentImpl = this;

        /**
         * Parent component for MonthlyBookMarkListFragmentImpl.
         */
        private final AppComponentImpl appComponentImpl;

        private MonthlyBookMarkListFragmentImplSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            MonthlyBookMarkListFragmentImpl arg) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(final MonthlyBookMarkListFragmentImpl monthlyBookMarkListFragmentImpl) {
            injectMonthlyBookMarkListFragmentImpl(monthlyBookMarkListFragmentImpl);
        }

        /**
         * Sets DMMAuthHostService, then UserSecretsHostService; nothing else is injected.
         */
        private MonthlyBookMarkListFragmentImpl injectMonthlyBookMarkListFragmentImpl(MonthlyBookMarkListFragmentImpl instance) {
            MonthlyBookMarkListFragmentImpl_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
            MonthlyBookMarkListFragmentImpl_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }


    /**
     *
     * DreamChannelFragmentImplModule_DreamChannelFragmentImpl の SubComponent です。<br>
     * <br>
     */
    private static final class DreamChannelFragmentImplSubcomponentImpl implements
        DreamChannelFragmentImplModule_DreamChannelFragmentImpl.DreamChannelFragmentImplSubcomponent {

        private final DreamChannelFragmentImplSubcomponentImpl dreamChannelFragmentImplSubcomponentImpl = this;

        /**
         * Parent component for DreamChannelFragmentImpl.
         */
        private final AppComponentImpl appComponentImpl;

        private DreamChannelFragmentImplSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            DreamChannelFragmentImpl arg) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(final DreamChannelFragmentImpl dreamChannelFragmentImpl) {
            injectDreamChannelFragmentImpl(dreamChannelFragmentImpl);
        }

        /**
         * Same two members as StoreMonthlyDreamChannel receives, set in the same order.
         */
        private DreamChannelFragmentImpl injectDreamChannelFragmentImpl(DreamChannelFragmentImpl instance) {
            DreamChannelFragmentImpl_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
            DreamChannelFragmentImpl_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }

    // Subcomponent for FreeVideoListFragment: a single member, UserSecretsHostService, with no
    // DMMAuthHostService or view model factory.
    private static final class FreeVideoListFragmentSubcomponentImpl implements FreeVideoListFragmentModule_FreeVideoListFragment.FreeVideoListFragmentSubcomponent {

        private final FreeVideoListFragmentSubcomponentImpl freeVideoListFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private FreeVideoListFragmentSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            FreeVideoListFragment arg) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(final FreeVideoListFragment freeVideoListFragment) {
            injectFreeVideoListFragment(freeVideoListFragment);
        }

        /**
         * One setter; the list fragment is returned unchanged otherwise.
         */
        private FreeVideoListFragment injectFreeVideoListFragment(FreeVideoListFragment instance) {
            FreeVideoListFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }


    /**
     *
     * FreeVideoDetailFragmentModule_FreeVideoDetailFragment の SubComponent です。<br>
     * <br>
     */
    private static final class FreeVideoDetailFragmentSubcomponentImpl implements
        FreeVideoDetailFragmentModule_FreeVideoDetailFragment.FreeVideoDetailFragmentSubcomponent {

        private final FreeVideoDetailFragmentSubcomponentImpl freeVideoDetailFragmentSubcomponentImpl = this;

        /**
         * Parent component for FreeVideoDetailFragment.
         */
        private final AppComponentImpl appComponentImpl;

        private FreeVideoDetailFragmentSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            FreeVideoDetailFragment arg) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(final FreeVideoDetailFragment freeVideoDetailFragment) {
            injectFreeVideoDetailFragment(freeVideoDetailFragment);
        }

        /**
         * Sets both auth services; the detail fragment receives more than FreeVideoListFragment,
         * which gets UserSecretsHostService alone.
         */
        private FreeVideoDetailFragment injectFreeVideoDetailFragment(FreeVideoDetailFragment instance) {
            FreeVideoDetailFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
            FreeVideoDetailFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }


    /**
     *
     * FreeVideoAdultTopFragmentModule_FreeVideoAdultTopFragment の SubComponent です。<br>
     * <br>
     */
    private static final class FreeVideoAdultTopFragmentSubcomponentImpl implements
        FreeVideoAdultTopFragmentModule_FreeVideoAdultTopFragment.FreeVideoAdultTopFragmentSubcomponent {

        private final FreeVideoAdultTopFragmentSubcomponentImpl freeVideoAdultTopFragmentSubcomponentImpl = this;

        /**
         * Parent component for FreeVideoAdultTopFragment.
         */
        private final AppComponentImpl appComponentImpl;

        private FreeVideoAdultTopFragmentSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            FreeVideoAdultTopFragment arg) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Built with the usual four arguments; the call merely wraps onto two lines.
         */
        private CSAMViewModelFactory cSAMViewModelFactory() {
            return new CSAMViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(),
                    appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
        }

        @Override
        public void inject(final FreeVideoAdultTopFragment freeVideoAdultTopFragment) {
            injectFreeVideoAdultTopFragment(freeVideoAdultTopFragment);
        }

        /**
         * Sets the CSAM factory first, then UserSecretsHostService.
         */
        private FreeVideoAdultTopFragment injectFreeVideoAdultTopFragment(FreeVideoAdultTopFragment instance) {
            FreeVideoAdultTopFragment_MembersInjector.injectCsamViewModelFactory(instance, cSAMViewModelFactory());
            // Second userSecretsHostService() call of this injection; the first went into the CSAM
            // factory.
            FreeVideoAdultTopFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }


    /**
     *
     * DetailMonthlyFragmentModule_DetailMonthlyFragment の SubComponent です。<br>
     * <br>
     */
    private static final class DetailMonthlyFragmentSubcomponentImpl implements
        DetailMonthlyFragmentModule_DetailMonthlyFragment.DetailMonthlyFragmentSubcomponent {

        private final DetailMonthlyFragmentSubcomponentImpl detailMonthlyFragmentSubcomponentImpl = this;

        /**
         * Parent component for DetailMonthlyFragment.
         */
        private final AppComponentImpl appComponentImpl;

        private DetailMonthlyFragmentSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            DetailMonthlyFragment arg) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(final DetailMonthlyFragment detailMonthlyFragment) {
            injectDetailMonthlyFragment(detailMonthlyFragment);
        }

        /**
         * Two auth services and, unlike DetailNormalFragment, no CSAM factory.
         */
        private DetailMonthlyFragment injectDetailMonthlyFragment(DetailMonthlyFragment instance) {
            DetailMonthlyFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
            DetailMonthlyFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }


    /**
     *
     * StoreMonthlySeriesListModule_StoreMonthlySeriesList の SubComponent です。<br>
     * <br>
     */
    private static final class StoreMonthlySeriesListSubcomponentImpl implements
        StoreMonthlySeriesListModule_StoreMonthlySeriesList.StoreMonthlySeriesListSubcomponent {

        private final StoreMonthlySeriesListSubcomponentImpl storeMonthlySeriesListSubcomponentImpl = this;

        /**
         * Parent component for StoreMonthlySeriesList.
         */
        private final AppComponentImpl appComponentImpl;

        private StoreMonthlySeriesListSubcomponentImpl(
            AppComponentImpl appComponentImpl,
            StoreMonthlySeriesList arg) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(final StoreMonthlySeriesList storeMonthlySeriesList) {
            injectStoreMonthlySeriesList(storeMonthlySeriesList);
        }

        /**
         * Sets both auth services, where StoreDigitalSeriesList's subcomponent also sets both.
         */
        private StoreMonthlySeriesList injectStoreMonthlySeriesList(StoreMonthlySeriesList instance) {
            StoreMonthlySeriesList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
            StoreMonthlySeriesList_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }

  // Subcomponent for StoreMonthlyRankingList; inject() sets DMMAuthHostService and
  // UserSecretsHostService.
  private static final class StoreMonthlyRankingListSubcomponentImpl implements StoreMonthlyRankingListModule_StoreMonthlyRankingList.StoreMonthlyRankingListSubcomponent {
    private final StoreMonthlyRankingListSubcomponentImpl storeMonthlyRankingListSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    /**
     * Takes the list as the factory passes it but keeps only the parent component.
     */
    private StoreMonthlyRankingListSubcomponentImpl(AppComponentImpl appComponentImpl, StoreMonthlyRankingList storeMonthlyRankingListParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreMonthlyRankingList storeMonthlyRankingList) {
      injectStoreMonthlyRankingList(storeMonthlyRankingList);
    }

    /**
     * Two setters in the usual DMMAuthHostService-first order.
     */
    private StoreMonthlyRankingList injectStoreMonthlyRankingList(StoreMonthlyRankingList instance) {
      StoreMonthlyRankingList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreMonthlyRankingList_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  // Subcomponent for StoreMonthlyPremiumChannelList, injecting both auth services.
  private static final class StoreMonthlyPremiumChannelListSubcomponentImpl implements StoreMonthlyPremiumChannelListModule_StoreMonthlyPremiumChannelList.StoreMonthlyPremiumChannelListSubcomponent {
    private final StoreMonthlyPremiumChannelListSubcomponentImpl storeMonthlyPremiumChannelListSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private StoreMonthlyPremiumChannelListSubcomponentImpl(AppComponentImpl appComponentImpl, StoreMonthlyPremiumChannelList storeMonthlyPremiumChannelListParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreMonthlyPremiumChannelList storeMonthlyPremiumChannelList) {
      injectStoreMonthlyPremiumChannelList(storeMonthlyPremiumChannelList);
    }

    /**
     * Same two-member pattern as StoreMonthlyChannelList and StoreMonthlyChannelTop.
     */
    private StoreMonthlyPremiumChannelList injectStoreMonthlyPremiumChannelList(
        StoreMonthlyPremiumChannelList instance) {
      StoreMonthlyPremiumChannelList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreMonthlyPremiumChannelList_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  // Subcomponent for StoreMonthlyMakerList, injecting both auth services.
  private static final class StoreMonthlyMakerListSubcomponentImpl implements StoreMonthlyMakerListModule_StoreMonthlyMakerList.StoreMonthlyMakerListSubcomponent {
    private final StoreMonthlyMakerListSubcomponentImpl storeMonthlyMakerListSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private StoreMonthlyMakerListSubcomponentImpl(AppComponentImpl appComponentImpl, StoreMonthlyMakerList storeMonthlyMakerListParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreMonthlyMakerList storeMonthlyMakerList) {
      injectStoreMonthlyMakerList(storeMonthlyMakerList);
    }

    /**
     * Each setter gets a fresh accessor result; nothing is shared with other lists by this class.
     */
    private StoreMonthlyMakerList injectStoreMonthlyMakerList(StoreMonthlyMakerList instance) {
      StoreMonthlyMakerList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreMonthlyMakerList_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  // Subcomponent for StoreMonthlyLabelList, injecting both auth services.
  private static final class StoreMonthlyLabelListSubcomponentImpl implements StoreMonthlyLabelListModule_StoreMonthlyLabelList.StoreMonthlyLabelListSubcomponent {
    private final StoreMonthlyLabelListSubcomponentImpl storeMonthlyLabelListSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private StoreMonthlyLabelListSubcomponentImpl(AppComponentImpl appComponentImpl, StoreMonthlyLabelList storeMonthlyLabelListParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreMonthlyLabelList storeMonthlyLabelList) {
      injectStoreMonthlyLabelList(storeMonthlyLabelList);
    }

    /**
     * Sets DMMAuthHostService, then UserSecretsHostService.
     */
    private StoreMonthlyLabelList injectStoreMonthlyLabelList(StoreMonthlyLabelList instance) {
      StoreMonthlyLabelList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreMonthlyLabelList_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  // Subcomponent for StoreMonthlyChannelTop, injecting both auth services and no CSAM factory,
  // unlike StoreMonthlyTop.
  private static final class StoreMonthlyChannelTopSubcomponentImpl implements StoreMonthlyChannelTopModule_StoreMonthlyChannelTop.StoreMonthlyChannelTopSubcomponent {
    private final StoreMonthlyChannelTopSubcomponentImpl storeMonthlyChannelTopSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private StoreMonthlyChannelTopSubcomponentImpl(AppComponentImpl appComponentImpl, StoreMonthlyChannelTop storeMonthlyChannelTopParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreMonthlyChannelTop storeMonthlyChannelTop) {
      injectStoreMonthlyChannelTop(storeMonthlyChannelTop);
    }

    /**
     * Two setters, same order as the other StoreMonthly lists.
     */
    private StoreMonthlyChannelTop injectStoreMonthlyChannelTop(StoreMonthlyChannelTop instance) {
      StoreMonthlyChannelTop_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreMonthlyChannelTop_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  // Subcomponent for StoreMonthlyChannelList, injecting both auth services.
  private static final class StoreMonthlyChannelListSubcomponentImpl implements StoreMonthlyChannelListModule_StoreMonthlyChannelList.StoreMonthlyChannelListSubcomponent {
    private final StoreMonthlyChannelListSubcomponentImpl storeMonthlyChannelListSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private StoreMonthlyChannelListSubcomponentImpl(AppComponentImpl appComponentImpl, StoreMonthlyChannelList storeMonthlyChannelListParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreMonthlyChannelList storeMonthlyChannelList) {
      injectStoreMonthlyChannelList(storeMonthlyChannelList);
    }

    /**
     * Sets both services; the list gets no view model factory here.
     */
    private StoreMonthlyChannelList injectStoreMonthlyChannelList(StoreMonthlyChannelList instance) {
      StoreMonthlyChannelList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreMonthlyChannelList_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  // Subcomponent for StoreMonthlyActressList, injecting both auth services.
  private static final class StoreMonthlyActressListSubcomponentImpl implements StoreMonthlyActressListModule_StoreMonthlyActressList.StoreMonthlyActressListSubcomponent {
    private final StoreMonthlyActressListSubcomponentImpl storeMonthlyActressListSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private StoreMonthlyActressListSubcomponentImpl(AppComponentImpl appComponentImpl, StoreMonthlyActressList storeMonthlyActressListParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreMonthlyActressList storeMonthlyActressList) {
      injectStoreMonthlyActressList(storeMonthlyActressList);
    }

    /**
     * Same two-member injection as the other StoreMonthly lists.
     */
    private StoreMonthlyActressList injectStoreMonthlyActressList(StoreMonthlyActressList instance) {
      StoreMonthlyActressList_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreMonthlyActressList_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  // Subcomponent for StoreMonthlyTop: a CSAM factory plus both auth services, so each auth
  // accessor runs twice per injection.
  private static final class StoreMonthlyTopSubcomponentImpl implements StoreMonthlyTopModule_StoreMonthlyTop.StoreMonthlyTopSubcomponent {
    private final StoreMonthlyTopSubcomponentImpl storeMonthlyTopSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private StoreMonthlyTopSubcomponentImpl(AppComponentImpl appComponentImpl, StoreMonthlyTop storeMonthlyTopParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreMonthlyTop storeMonthlyTop) {
      injectStoreMonthlyTop(storeMonthlyTop);
    }

    /**
     * Sets the CSAM factory first, then DMMAuthHostService, then UserSecretsHostService.
     */
    private StoreMonthlyTop injectStoreMonthlyTop(StoreMonthlyTop instance) {
      // The helper is declared below this method; Java resolves members regardless of declaration
      // order.
      StoreMonthlyTop_MembersInjector.injectCsamViewModelFactory(instance, cSAMViewModelFactory());
      StoreMonthlyTop_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreMonthlyTop_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }

    /**
     * New CSAMViewModelFactory per call, built from the parent's application, auth services and
     * error handler.
     */
    private CSAMViewModelFactory cSAMViewModelFactory() {
      return new CSAMViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }
  }

  // Subcomponent for StoreFragment, the largest fragment injection here: CSAM and login factories
  // plus both auth services. One injection calls dMMAuthHostService() three times and
  // userSecretsHostService() three times.
  private static final class StoreFragmentSubcomponentImpl implements StoreFragmentModule_StoreFragment.StoreFragmentSubcomponent {
    private final StoreFragmentSubcomponentImpl storeFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private StoreFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, StoreFragment storeFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreFragment storeFragment) {
      injectStoreFragment(storeFragment);
    }

    /**
     * Order of setting: CSAM factory, login factory, DMMAuthHostService, UserSecretsHostService;
     * each line finishes building its value before the setter runs.
     */
    private StoreFragment injectStoreFragment(StoreFragment instance) {
      StoreFragment_MembersInjector.injectCsamViewModelFactory(instance, cSAMViewModelFactory());
      StoreFragment_MembersInjector.injectLoginViewModelFactory(instance, loginViewModelFactory());
      StoreFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }

    /**
     * Each call creates a separate CSAMViewModelFactory; the fragment receives exactly one per
     * injection.
     */
    private CSAMViewModelFactory cSAMViewModelFactory() {
      return new CSAMViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    /**
     * Same four arguments as the CSAM factory above, but a different class with its own instance.
     */
    private LoginViewModelFactory loginViewModelFactory() {
      return new LoginViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }
  }

  // Subcomponent for BarcodeSearchListFragment, injecting both auth services.
  private static final class BarcodeSearchListFragmentSubcomponentImpl implements BarcodeSearchListFragmentModule_BarcodeSearchListFragment.BarcodeSearchListFragmentSubcomponent {
    private final BarcodeSearchListFragmentSubcomponentImpl barcodeSearchListFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private BarcodeSearchListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BarcodeSearchListFragment barcodeSearchListFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(BarcodeSearchListFragment barcodeSearchListFragment) {
      injectBarcodeSearchListFragment(barcodeSearchListFragment);
    }

    /**
     * Two setters; the search list gets no view model factory here.
     */
    private BarcodeSearchListFragment injectBarcodeSearchListFragment(
        BarcodeSearchListFragment instance) {
      BarcodeSearchListFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      BarcodeSearchListFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  // Subcomponent for DetailNormalFragment: CSAM factory plus both auth services.
  private static final class DetailNormalFragmentSubcomponentImpl implements DetailNormalFragmentModule_DetailNormalFragment.DetailNormalFragmentSubcomponent {
    private final DetailNormalFragmentSubcomponentImpl detailNormalFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private DetailNormalFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, DetailNormalFragment detailNormalFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(DetailNormalFragment detailNormalFragment) {
      injectDetailNormalFragment(detailNormalFragment);
    }

    /**
     * CSAM factory set first, then the two auth services, mirroring StoreTopR18Fragment's
     * injection.
     */
    private DetailNormalFragment injectDetailNormalFragment(DetailNormalFragment instance) {
      DetailNormalFragment_MembersInjector.injectCsamViewModelFactory(instance, cSAMViewModelFactory());
      DetailNormalFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      DetailNormalFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }

    /**
     * New CSAMViewModelFactory per call from the parent's four inputs.
     */
    private CSAMViewModelFactory cSAMViewModelFactory() {
      return new CSAMViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }
  }

  // Subcomponent for MonthlyDetailDialogFragment; one member, UserSecretsHostService.
  private static final class MonthlyDetailDialogFragmentSubcomponentImpl implements MonthlyDetailDialogFragmentModule_MonthlyDetailDialogFragment.MonthlyDetailDialogFragmentSubcomponent {
    private final MonthlyDetailDialogFragmentSubcomponentImpl monthlyDetailDialogFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private MonthlyDetailDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MonthlyDetailDialogFragment monthlyDetailDialogFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MonthlyDetailDialogFragment monthlyDetailDialogFragment) {
      injectMonthlyDetailDialogFragment(monthlyDetailDialogFragment);
    }

    /**
     * One setter; the dialog gets no DMMAuthHostService from this component.
     */
    private MonthlyDetailDialogFragment injectMonthlyDetailDialogFragment(
        MonthlyDetailDialogFragment instance) {
      MonthlyDetailDialogFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  // Subcomponent for StoreTopR18Fragment: CSAM factory plus both auth services.
  private static final class StoreTopR18FragmentSubcomponentImpl implements StoreTopR18FragmentModule_StoreTopR18Fragment.StoreTopR18FragmentSubcomponent {
    private final StoreTopR18FragmentSubcomponentImpl storeTopR18FragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private StoreTopR18FragmentSubcomponentImpl(AppComponentImpl appComponentImpl, StoreTopR18Fragment storeTopR18FragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreTopR18Fragment storeTopR18Fragment) {
      injectStoreTopR18Fragment(storeTopR18Fragment);
    }

    /**
     * Same three members, in the same order, as DetailNormalFragment's injection.
     */
    private StoreTopR18Fragment injectStoreTopR18Fragment(StoreTopR18Fragment instance) {
      StoreTopR18Fragment_MembersInjector.injectCsamViewModelFactory(instance, cSAMViewModelFactory());
      StoreTopR18Fragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreTopR18Fragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }

    /**
     * Built per call; the fragment keeps the instance set above.
     */
    private CSAMViewModelFactory cSAMViewModelFactory() {
      return new CSAMViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }
  }

  // Subcomponent for StoreSearchListFragment, injecting both auth services.
  private static final class StoreSearchListFragmentSubcomponentImpl implements StoreSearchListFragmentModule_StoreSearchListFragment.StoreSearchListFragmentSubcomponent {
    private final StoreSearchListFragmentSubcomponentImpl storeSearchListFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private StoreSearchListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, StoreSearchListFragment storeSearchListFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreSearchListFragment storeSearchListFragment) {
      injectStoreSearchListFragment(storeSearchListFragment);
    }

    /**
     * Two setters with fresh accessor calls.
     */
    private StoreSearchListFragment injectStoreSearchListFragment(StoreSearchListFragment instance) {
      StoreSearchListFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      StoreSearchListFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }
  // Subcomponent for ContentsListFragment: a CSAM factory plus both auth services.
  private static final class ContentsListFragmentSubcomponentImpl implements ContentsListFragmentModule_ContentsListFragment.ContentsListFragmentSubcomponent {
    private final ContentsListFragmentSubcomponentImpl contentsListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Takes the fragment as the factory passes it but keeps only the parent component.
     */
    private ContentsListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentsListFragment contentsListFragmentArg) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * New CSAMViewModelFactory per call.
     */
    private CSAMViewModelFactory cSAMViewModelFactory() {
      return new CSAMViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    @Override
    public void inject(ContentsListFragment contentsListFragment) {
      injectContentsListFragment(contentsListFragment);
    }

    /**
     * CSAM factory first, then DMMAuthHostService and UserSecretsHostService.
     */
    private ContentsListFragment injectContentsListFragment(
        ContentsListFragment instance) {
      ContentsListFragment_MembersInjector.injectCsamViewModelFactory(instance, cSAMViewModelFactory());
      ContentsListFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      ContentsListFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  // Subcomponent for RankingFragment, with the same three members as ContentsListFragment.
  private static final class RankingFragmentSubcomponentImpl implements RankingFragmentModule_RankingFragment.RankingFragmentSubcomponent {
    private final RankingFragmentSubcomponentImpl rankingFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RankingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        RankingFragment rankingFragmentArg) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * New CSAMViewModelFactory per call, from the parent's application, auth services and error
     * handler.
     */
    private CSAMViewModelFactory cSAMViewModelFactory() {
      return new CSAMViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    @Override
    public void inject(RankingFragment rankingFragment) {
      injectRankingFragment(rankingFragment);
    }

    /**
     * Sets the CSAM factory, then the two auth services.
     */
    private RankingFragment injectRankingFragment(RankingFragment instance) {
      RankingFragment_MembersInjector.injectCsamViewModelFactory(instance, cSAMViewModelFactory());
      RankingFragment_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      RankingFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  // Subcomponent for MonthlySearchListFragmentImpl, injecting both auth services.
  private static final class MonthlySearchListFragmentImplSubcomponentImpl implements MonthlySearchListFragmentImplModule_MonthlySearchListFragmentImpl.MonthlySearchListFragmentImplSubcomponent {
    private final MonthlySearchListFragmentImplSubcomponentImpl monthlySearchListFragmentImplSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MonthlySearchListFragmentImplSubcomponentImpl(AppComponentImpl appComponentImpl,
        MonthlySearchListFragmentImpl monthlySearchListFragmentImplArg) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(MonthlySearchListFragmentImpl monthlySearchListFragmentImpl) {
      injectMonthlySearchListFragmentImpl(monthlySearchListFragmentImpl);
    }

    /**
     * Two setters; the search list gets no view model factory.
     */
    private MonthlySearchListFragmentImpl injectMonthlySearchListFragmentImpl(
        MonthlySearchListFragmentImpl instance) {
      MonthlySearchListFragmentImpl_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      MonthlySearchListFragmentImpl_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  // Subcomponent for ResumeLoginActivity; its one member is a
  // ResumeLoginViewModelFactory.Provider.
  private static final class ResumeLoginActivitySubcomponentImpl implements ResumeLoginActivityModule_ResumeLoginActivity.ResumeLoginActivitySubcomponent {
    private final ResumeLoginActivitySubcomponentImpl resumeLoginActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ResumeLoginActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ResumeLoginActivity resumeLoginActivityArg) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * The provider takes DMMAuthHostService as its single argument: no application, user secrets
     * or error handler.
     */
    private ResumeLoginViewModelFactory.Provider provider() {
      return new ResumeLoginViewModelFactory.Provider(appComponentImpl.dMMAuthHostService());
    }

    @Override
    public void inject(ResumeLoginActivity resumeLoginActivity) {
      injectResumeLoginActivity(resumeLoginActivity);
    }

    /**
     * One setter; the activity gets no direct service fields from this component.
     */
    private ResumeLoginActivity injectResumeLoginActivity(ResumeLoginActivity instance) {
      ResumeLoginActivity_MembersInjector.injectProvider(instance, provider());
      return instance;
    }
  }
  // Subcomponent for PurchasedCacheActivity; one member, DMMAuthHostService.
  private static final class PurchasedCacheActivitySubcomponentImpl implements PurchasedCacheActivityModule_PurchasedCacheActivity.PurchasedCacheActivitySubcomponent {
    private final PurchasedCacheActivitySubcomponentImpl purchasedCacheActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PurchasedCacheActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PurchasedCacheActivity purchasedCacheActivityArg) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PurchasedCacheActivity purchasedCacheActivity) {
      injectPurchasedCacheActivity(purchasedCacheActivity);
    }

    /**
     * Sets DMMAuthHostService and returns the same activity.
     */
    private PurchasedCacheActivity injectPurchasedCacheActivity(PurchasedCacheActivity instance) {
      PurchasedCacheActivity_MembersInjector.injectDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      return instance;
    }
  }

  // Subcomponent for MainActivity, injecting five members. It is the one consumer of castContext
  // and of both media-router accessors.
  private static final class MainActivitySubcomponentImpl implements MainActivityModule_MainActivity.MainActivitySubcomponent {
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivity mainActivityArg) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Takes the application and four services, update data, ignore-version, APK download and
     * send-event, but neither auth service nor the error handler.
     */
    private MainViewModelFactory mainViewModelFactory() {
      return new MainViewModelFactory(appComponentImpl.application, appComponentImpl.fetchAppUpdateDataService(), appComponentImpl.ignoreUpdateVersionService(), appComponentImpl.downloadApkService(), appComponentImpl.sendEventHostService());
    }

    /**
     * Four arguments: the application, castContext, which may be null, and the connected-device
     * and nearby-devices services, in that order.
     */
    private ChromeCastViewModelFactory.Provider provider() {
      return new ChromeCastViewModelFactory.Provider(appComponentImpl.application, appComponentImpl.castContext, appComponentImpl.mediaRouterIsDeviceConnectedHostService(), appComponentImpl.mediaRouterAreDevicesNearByHostService());
    }

    /**
     * New CSAMViewModelFactory per call.
     */
    private CSAMViewModelFactory cSAMViewModelFactory() {
      return new CSAMViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    /**
     * New LoginViewModelFactory per call; together with the CSAM factory, one injection calls each
     * auth accessor twice.
     */
    private LoginViewModelFactory loginViewModelFactory() {
      return new LoginViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Members are set in the order shown; if building one throws, the earlier members stay set and
     * the later ones are left untouched.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // Main view model factory first; it pulls four update and analytics services through the
      // parent.
      MainActivity_MembersInjector.injectMainViewModelFactory(instance, mainViewModelFactory());
      MainActivity_MembersInjector.injectChromeCastViewModelFactoryProvider(instance, provider());
      // The one direct service member of MainActivity; the rest are factories or providers.
      MainActivity_MembersInjector.injectGetIsDownloadWithWiFiOnlyHostService(instance, appComponentImpl.getIsDownloadWithWiFiOnlyHostService());
      MainActivity_MembersInjector.injectCsamViewModelFactory(instance, cSAMViewModelFactory());
      MainActivity_MembersInjector.injectLoginViewModelFactory(instance, loginViewModelFactory());
      return instance;
    }
  }

  // Subcomponent for BasketConfirmActivity, injecting a login factory and both auth services
  // through M-prefixed injector methods.
  private static final class BasketConfirmActivitySubcomponentImpl implements BasketConfirmActivityModule_BasketConfirmActivity.BasketConfirmActivitySubcomponent {
    private final BasketConfirmActivitySubcomponentImpl basketConfirmActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private BasketConfirmActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        BasketConfirmActivity basketConfirmActivityArg) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * New LoginViewModelFactory per call.
     */
    private LoginViewModelFactory loginViewModelFactory() {
      return new LoginViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    @Override
    public void inject(BasketConfirmActivity basketConfirmActivity) {
      injectBasketConfirmActivity(basketConfirmActivity);
    }

    /**
     * Login factory first, then DMMAuthHostService, then UserSecretsHostService.
     */
    private BasketConfirmActivity injectBasketConfirmActivity(BasketConfirmActivity instance) {
      BasketConfirmActivity_MembersInjector.injectMLoginViewModelFactory(instance, loginViewModelFactory());
      BasketConfirmActivity_MembersInjector.injectMDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      BasketConfirmActivity_MembersInjector.injectMUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  // Subcomponent for DigitalBookMarkListActivity, injecting four members; each auth accessor runs
  // three times per injection.
  private static final class DigitalBookMarkListActivitySubcomponentImpl implements DigitalBookMarkListActivityModule_DigitalBookMarkListActivity.DigitalBookMarkListActivitySubcomponent {
    private final DigitalBookMarkListActivitySubcomponentImpl digitalBookMarkListActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private DigitalBookMarkListActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DigitalBookMarkListActivity digitalBookMarkListActivityArg) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * New LoginViewModelFactory per call.
     */
    private LoginViewModelFactory loginViewModelFactory() {
      return new LoginViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    /**
     * New CSAMViewModelFactory per call, set last in the injection.
     */
    private CSAMViewModelFactory cSAMViewModelFactory() {
      return new CSAMViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    @Override
    public void inject(DigitalBookMarkListActivity digitalBookMarkListActivity) {
      injectDigitalBookMarkListActivity(digitalBookMarkListActivity);
    }

    /**
     * Login factory, both auth services, then the CSAM factory, which is set after the services
     * here, unlike in the fragment subcomponents.
     */
    private DigitalBookMarkListActivity injectDigitalBookMarkListActivity(
        DigitalBookMarkListActivity instance) {
      DigitalBookMarkListActivity_MembersInjector.injectMLoginViewModelFactory(instance, loginViewModelFactory());
      DigitalBookMarkListActivity_MembersInjector.injectMDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      DigitalBookMarkListActivity_MembersInjector.injectMUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      DigitalBookMarkListActivity_MembersInjector.injectCsamViewModelFactory(instance, cSAMViewModelFactory());
      return instance;
    }
  }

  // Subcomponent for BasketActivity, with the same three members as BasketConfirmActivity.
  private static final class BasketActivitySubcomponentImpl implements BasketActivityModule_BasketActivity.BasketActivitySubcomponent {
    private final BasketActivitySubcomponentImpl basketActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private BasketActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        BasketActivity basketActivityArg) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * New LoginViewModelFactory per call.
     */
    private LoginViewModelFactory loginViewModelFactory() {
      return new LoginViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    @Override
    public void inject(BasketActivity basketActivity) {
      injectBasketActivity(basketActivity);
    }

    /**
     * Sets the login factory and then both auth services.
     */
    private BasketActivity injectBasketActivity(BasketActivity instance) {
      BasketActivity_MembersInjector.injectMLoginViewModelFactory(instance, loginViewModelFactory());
      BasketActivity_MembersInjector.injectMDmmAuthHostService(instance, appComponentImpl.dMMAuthHostService());
      BasketActivity_MembersInjector.injectMUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      return instance;
    }
  }

  // Subcomponent for SettingPreferenceActivity; it keeps the parent reference but reads nothing
  // from it.
  private static final class SettingPreferenceActivitySubcomponentImpl implements SettingPreferenceActivityModule_SettingPreferenceActivity.SettingPreferenceActivitySubcomponent {
    private final SettingPreferenceActivitySubcomponentImpl settingPreferenceActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SettingPreferenceActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingPreferenceActivity settingPreferenceActivityArg) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Sets no members: an injection request for this activity completes without touching it.
     */
    @Override
    public void inject(SettingPreferenceActivity settingPreferenceActivity) {
    }
  }

  // Subcomponent for IntentReceiverActivity, injecting five members, among them the
  // download-related and both Wi-Fi-only settings services.
  private static final class IntentReceiverActivitySubcomponentImpl implements IntentReceiverActivityModule_IntentReceiverActivity.IntentReceiverActivitySubcomponent {
    private final IntentReceiverActivitySubcomponentImpl intentReceiverActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private IntentReceiverActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        IntentReceiverActivity intentReceiverActivityArg) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Same four arguments as the Login and CSAM factories: application, both auth services and
     * error handler.
     */
    private IntentReceiverViewModelFactory intentReceiverViewModelFactory() {
      return new IntentReceiverViewModelFactory(appComponentImpl.application, appComponentImpl.dMMAuthHostService(), appComponentImpl.userSecretsHostService(), appComponentImpl.errorHandler);
    }

    @Override
    public void inject(IntentReceiverActivity intentReceiverActivity) {
      injectIntentReceiverActivity(intentReceiverActivity);
    }

    /**
     * Sets the download-related service, streaming setting, download setting,
     * UserSecretsHostService and finally the view model factory.
     */
    private IntentReceiverActivity injectIntentReceiverActivity(IntentReceiverActivity instance) {
      // The one place the download-related service is injected.
      IntentReceiverActivity_MembersInjector.injectDownloadRelatedHostService(instance, appComponentImpl.downloadRelatedHostService());
      IntentReceiverActivity_MembersInjector.injectGetIsStreamingWithWiFiOnlyHostService(instance, appComponentImpl.getIsStreamingWithWiFiOnlyHostService());
      IntentReceiverActivity_MembersInjector.injectGetIsDownloadWithWiFiOnlyHostService(instance, appComponentImpl.getIsDownloadWithWiFiOnlyHostService());
      IntentReceiverActivity_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
      IntentReceiverActivity_MembersInjector.injectIntentReceiverViewModelFactory(instance, intentReceiverViewModelFactory());
      return instance;
    }
  }

  // Factory for SettingPreferenceFragment subcomponents. Each create() returns a new subcomponent
  // bound to the same parent component.
  private static final class SettingPreferenceFragmentSubcomponentFactory implements SettingPreferenceFragmentModule_SettingPreferenceFragment.SettingPreferenceFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SettingPreferenceFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SettingPreferenceFragmentModule_SettingPreferenceFragment.SettingPreferenceFragmentSubcomponent create(
        SettingPreferenceFragment arg0) {
      // The subcomponent constructor never reads the fragment, so this check is what turns a null
      // argument into a NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new SettingPreferenceFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Factory for OpenApiConnectErrorReceiver subcomponents; two create() calls for the same
  // receiver yield two separate subcomponents.
  private static final class OpenApiConnectErrorReceiverSubcomponentFactory implements OpenApiConnectErrorReceiverModule_OpenApiConnectErrorReceiver.OpenApiConnectErrorReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OpenApiConnectErrorReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public OpenApiConnectErrorReceiverModule_OpenApiConnectErrorReceiver.OpenApiConnectErrorReceiverSubcomponent create(
        OpenApiConnectErrorReceiver arg0) {
      // Throws NullPointerException for a null receiver before any subcomponent exists.
      Preconditions.checkNotNull(arg0);
      return new OpenApiConnectErrorReceiverSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Factory for FetchAllPurchasedService subcomponents, holding only the parent component.
  private static final class FetchAllPurchasedServiceSubcomponentFactory implements FetchAllPurchasedServiceModule_FetchAllPurchasedService.FetchAllPurchasedServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FetchAllPurchasedServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FetchAllPurchasedServiceModule_FetchAllPurchasedService.FetchAllPurchasedServiceSubcomponent create(
        FetchAllPurchasedService arg0) {
      // Null check before construction, as in every factory in this file.
      Preconditions.checkNotNull(arg0);
      return new FetchAllPurchasedServiceSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Factory for MonthlyFragment subcomponents.
  private static final class MonthlyFragmentSubcomponentFactory implements MonthlyFragmentModule_MonthlyFragment.MonthlyFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MonthlyFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MonthlyFragmentModule_MonthlyFragment.MonthlyFragmentSubcomponent create(
        MonthlyFragment arg0) {
      // Rejects null, then returns a new subcomponent; nothing is cached between calls.
      Preconditions.checkNotNull(arg0);
      return new MonthlyFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Factory for MonthlyGeneralMovieListFragmentImpl subcomponents.
  private static final class MonthlyGeneralMovieListFragmentImplSubcomponentFactory implements MonthlyGeneralMovieListFragmentImplModule_MonthlyGeneralMovieListFragmentImpl.MonthlyGeneralMovieListFragmentImplSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MonthlyGeneralMovieListFragmentImplSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public MonthlyGeneralMovieListFragmentImplModule_MonthlyGeneralMovieListFragmentImpl.MonthlyGeneralMovieListFragmentImplSubcomponent create(
        MonthlyGeneralMovieListFragmentImpl arg0) {
      // The static import resolves to the same Preconditions.checkNotNull that other factories
      // call by its class name.
      checkNotNull(arg0);
      return new MonthlyGeneralMovieListFragmentImplSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Factory for MonthlyLiveOnDemandDetailDialogFragment subcomponents.
  private static final class MonthlyLiveOnDemandDetailDialogFragmentSubcomponentFactory implements MonthlyLiveOnDemandDetailDialogFragmentModule_MonthlyLiveOnDemandDetailDialogFragment.MonthlyLiveOnDemandDetailDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MonthlyLiveOnDemandDetailDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public MonthlyLiveOnDemandDetailDialogFragmentModule_MonthlyLiveOnDemandDetailDialogFragment.MonthlyLiveOnDemandDetailDialogFragmentSubcomponent create(
        MonthlyLiveOnDemandDetailDialogFragment arg0) {
      // Null dialog fragments fail here with NullPointerException.
      checkNotNull(arg0);
      return new MonthlyLiveOnDemandDetailDialogFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Factory for PurchasedSearchFragment subcomponents.
  private static final class PurchasedSearchFragmentSubcomponentFactory implements PurchasedSearchFragmentModule_PurchasedSearchFragment.PurchasedSearchFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PurchasedSearchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public PurchasedSearchFragmentModule_PurchasedSearchFragment.PurchasedSearchFragmentSubcomponent create(PurchasedSearchFragment arg0) {
      // Rejects null, then builds a new subcomponent.
      checkNotNull(arg0);
      return new PurchasedSearchFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Factory for StoreDigitalSeriesList subcomponents.
  private static final class StoreDigitalSeriesListSubcomponentFactory implements StoreDigitalSeriesListModule_StoreDigitalSeriesList.StoreDigitalSeriesListSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StoreDigitalSeriesListSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public StoreDigitalSeriesListModule_StoreDigitalSeriesList.StoreDigitalSeriesListSubcomponent create(StoreDigitalSeriesList arg0) {
      // Null check before construction.
      checkNotNull(arg0);
      return new StoreDigitalSeriesListSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Factory for StoreMonthlyDreamChannel subcomponents.
  private static final class StoreMonthlyDreamChannelSubcomponentFactory implements StoreMonthlyDreamChannelModule_StoreMonthlyDreamChannel.StoreMonthlyDreamChannelSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StoreMonthlyDreamChannelSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public StoreMonthlyDreamChannelModule_StoreMonthlyDreamChannel.StoreMonthlyDreamChannelSubcomponent create(StoreMonthlyDreamChannel arg0) {
      // Rejects null, then builds a new subcomponent.
      checkNotNull(arg0);
      return new StoreMonthlyDreamChannelSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Factory for StoreDigitalNikkatsuActressList subcomponents.
  private static final class StoreDigitalNikkatsuActressListSubcomponentFactory implements StoreDigitalNikkatsuActressListModule_StoreDigitalNikkatsuActressList.StoreDigitalNikkatsuActressListSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StoreDigitalNikkatsuActressListSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public StoreDigitalNikkatsuActressListModule_StoreDigitalNikkatsuActressList.StoreDigitalNikkatsuActressListSubcomponent create(StoreDigitalNikkatsuActressList arg0) {
      // Null check before construction.
      checkNotNull(arg0);
      return new StoreDigitalNikkatsuActressListSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Factory for DreamChannelFragmentImpl subcomponents.
  private static final class DreamChannelFragmentImplSubcomponentFactory implements DreamChannelFragmentImplModule_DreamChannelFragmentImpl.DreamChannelFragmentImplSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DreamChannelFragmentImplSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public DreamChannelFragmentImplModule_DreamChannelFragmentImpl.DreamChannelFragmentImplSubcomponent create(DreamChannelFragmentImpl arg0) {
      // Rejects null, then builds a new subcomponent.
      checkNotNull(arg0);
      return new DreamChannelFragmentImplSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Factory for StoreDigitalVideoaActressList subcomponents.
  private static final class StoreDigitalVideoaActressListSubcomponentFactory implements StoreDigitalVideoaActressListModule_StoreDigitalVideoaActressList.StoreDigitalVideoaActressListSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StoreDigitalVideoaActressListSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public StoreDigitalVideoaActressListModule_StoreDigitalVideoaActressList.StoreDigitalVideoaActressListSubcomponent create(StoreDigitalVideoaActressList arg0) {
      // Null check before construction.
      checkNotNull(arg0);
      return new StoreDigitalVideoaActressListSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Factory for StoreDigitalVideocActressList subcomponents.
  private static final class StoreDigitalVideocActressListSubcomponentFactory implements StoreDigitalVideocActressListModule_StoreDigitalVideocActressList.StoreDigitalVideocActressListSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StoreDigitalVideocActressListSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public StoreDigitalVideocActressListModule_StoreDigitalVideocActressList.StoreDigitalVideocActressListSubcomponent create(StoreDigitalVideocActressList arg0) {
      // Rejects null, then builds a new subcomponent.
      checkNotNull(arg0);
      return new StoreDigitalVideocActressListSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Factory for StoreDigitalActorList subcomponents.
  private static final class StoreDigitalActorListSubcomponentFactory implements StoreDigitalActorListModule_StoreDigitalActorList.StoreDigitalActorListSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StoreDigitalActorListSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public StoreDigitalActorListModule_StoreDigitalActorList.StoreDigitalActorListSubcomponent create(StoreDigitalActorList arg0) {
      // Null check before construction.
      checkNotNull(arg0);
      return new StoreDigitalActorListSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Factory for StoreDigitalLabelList subcomponents.
  private static final class StoreDigitalLabelListSubcomponentFactory implements StoreDigitalLabelListModule_StoreDigitalLabelList.StoreDigitalLabelListSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StoreDigitalLabelListSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public StoreDigitalLabelListModule_StoreDigitalLabelList.StoreDigitalLabelListSubcomponent create(StoreDigitalLabelList arg0) {
      // Rejects null, then builds a new subcomponent.
      checkNotNull(arg0);
      return new StoreDigitalLabelListSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Factory for StoreDigitalMakerList subcomponents.
  private static final class StoreDigitalMakerListSubcomponentFactory implements StoreDigitalMakerListModule_StoreDigitalMakerList.StoreDigitalMakerListSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StoreDigitalMakerListSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public StoreDigitalMakerListModule_StoreDigitalMakerList.StoreDigitalMakerListSubcomponent create(StoreDigitalMakerList arg0) {
      // Null check before construction.
      checkNotNull(arg0);
      return new StoreDigitalMakerListSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Factory for MonthlyBookMarkListFragmentImpl subcomponents.
  private static final class MonthlyBookMarkListFragmentImplSubcomponentFactory implements MonthlyBookMarkListFragmentImplModule_MonthlyBookMarkListFragmentImpl.MonthlyBookMarkListFragmentImplSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MonthlyBookMarkListFragmentImplSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public MonthlyBookMarkListFragmentImplModule_MonthlyBookMarkListFragmentImpl.MonthlyBookMarkListFragmentImplSubcomponent create(
        MonthlyBookMarkListFragmentImpl arg0) {
      // Rejects null, then builds a new subcomponent.
      checkNotNull(arg0);
      return new MonthlyBookMarkListFragmentImplSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Factory for MonthlyListFragmentImpl subcomponents.
  private static final class MonthlyListFragmentImplSubcomponentFactory implements MonthlyListFragmentImplModule_MonthlyListFragmentImpl.MonthlyListFragmentImplSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MonthlyListFragmentImplSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public MonthlyListFragmentImplModule_MonthlyListFragmentImpl.MonthlyListFragmentImplSubcomponent create(MonthlyListFragmentImpl arg0) {
      // Null check before construction.
      checkNotNull(arg0);
      return new MonthlyListFragmentImplSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Factory for MonthlyMovieListFragmentImpl subcomponents.
  private static final class MonthlyMovieListFragmentImplSubcomponentFactory implements MonthlyMovieListFragmentImplModule_MonthlyMovieListFragmentImpl.MonthlyMovieListFragmentImplSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MonthlyMovieListFragmentImplSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public MonthlyMovieListFragmentImplModule_MonthlyMovieListFragmentImpl.MonthlyMovieListFragmentImplSubcomponent create(MonthlyMovieListFragmentImpl arg0) {
      // Rejects null, then builds a new subcomponent.
      checkNotNull(arg0);
      return new MonthlyMovieListFragmentImplSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Factory for PurchasedListFragment subcomponents.
  private static final class PurchasedListFragmentSubcomponentFactory implements PurchasedListFragmentModule_PurchasedListFragment.PurchasedListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PurchasedListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public PurchasedListFragmentModule_PurchasedListFragment.PurchasedListFragmentSubcomponent create(PurchasedListFragment arg0) {
      // Null check before construction.
      checkNotNull(arg0);
      return new PurchasedListFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Factory for PurchasedFragment subcomponents.
  private static final class PurchasedFragmentSubcomponentFactory implements PurchasedFragmentModule_PurchasedFragment.PurchasedFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PurchasedFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public PurchasedFragmentModule_PurchasedFragment.PurchasedFragmentSubcomponent create(PurchasedFragment arg0) {
      // Rejects null, then builds a new subcomponent.
      checkNotNull(arg0);
      return new PurchasedFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Factory for DownloadedListFragment subcomponents.
  private static final class DownloadedListFragmentSubcomponentFactory implements DownloadedListFragmentModule_DownloadedListFragment.DownloadedListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DownloadedListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public DownloadedListFragmentModule_DownloadedListFragment.DownloadedListFragmentSubcomponent create(DownloadedListFragment arg0) {
      // Null check before construction.
      checkNotNull(arg0);
      return new DownloadedListFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  // Factory for PullDialogFragment subcomponents.
  private static final class PullDialogFragmentSubcomponentFactory implements PullDialogFragmentModule_PullDialogFragment.PullDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PullDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public PullDialogFragmentModule_PullDialogFragment.PullDialogFragmentSubcomponent create(PullDialogFragment arg0) {
      // Rejects null, then builds a new subcomponent.
      checkNotNull(arg0);
      return new PullDialogFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

    // Factory for BarcodeSearchListFragment subcomponents; here the create() parameter is named
    // instance.
    private static final class BarcodeSearchListFragmentSubcomponentFactory implements BarcodeSearchListFragmentModule_BarcodeSearchListFragment.BarcodeSearchListFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private BarcodeSearchListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public BarcodeSearchListFragmentModule_BarcodeSearchListFragment.BarcodeSearchListFragmentSubcomponent create(BarcodeSearchListFragment instance) {
            // Null check before construction.
            Preconditions.checkNotNull(instance);
            return new BarcodeSearchListFragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }

    // Factory for ContentsListFragment subcomponents.
    private static final class ContentsListFragmentSubcomponentFactory implements ContentsListFragmentModule_ContentsListFragment.ContentsListFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ContentsListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ContentsListFragmentModule_ContentsListFragment.ContentsListFragmentSubcomponent create(ContentsListFragment instance) {
            // Rejects null, then builds a new subcomponent.
            Preconditions.checkNotNull(instance);
            return new ContentsListFragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }

    // Factory for DetailMonthlyFragment subcomponents.
    private static final class DetailMonthlyFragmentSubcomponentFactory implements DetailMonthlyFragmentModule_DetailMonthlyFragment.DetailMonthlyFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private DetailMonthlyFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public DetailMonthlyFragmentModule_DetailMonthlyFragment.DetailMonthlyFragmentSubcomponent create(DetailMonthlyFragment instance) {
            // Null check before construction.
            Preconditions.checkNotNull(instance);
            return new DetailMonthlyFragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }

    // Factory for DetailNormalFragment subcomponents.
    private static final class DetailNormalFragmentSubcomponentFactory implements DetailNormalFragmentModule_DetailNormalFragment.DetailNormalFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private DetailNormalFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public DetailNormalFragmentModule_DetailNormalFragment.DetailNormalFragmentSubcomponent create(DetailNormalFragment instance) {
            // Rejects null, then builds a new subcomponent.
            Preconditions.checkNotNull(instance);
            return new DetailNormalFragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }

    // Factory for FreeVideoAdultTopFragment subcomponents.
    private static final class FreeVideoAdultTopFragmentSubcomponentFactory implements FreeVideoAdultTopFragmentModule_FreeVideoAdultTopFragment.FreeVideoAdultTopFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private FreeVideoAdultTopFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FreeVideoAdultTopFragmentModule_FreeVideoAdultTopFragment.FreeVideoAdultTopFragmentSubcomponent create(FreeVideoAdultTopFragment instance) {
            // Null check before construction.
            Preconditions.checkNotNull(instance);
            return new FreeVideoAdultTopFragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }

    // Factory for FreeVideoDetailFragment subcomponents.
    private static final class FreeVideoDetailFragmentSubcomponentFactory implements FreeVideoDetailFragmentModule_FreeVideoDetailFragment.FreeVideoDetailFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private FreeVideoDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FreeVideoDetailFragmentModule_FreeVideoDetailFragment.FreeVideoDetailFragmentSubcomponent create(FreeVideoDetailFragment instance) {
            // Rejects null, then builds a new subcomponent.
            Preconditions.checkNotNull(instance);
            return new FreeVideoDetailFragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }

    // Factory for FreeVideoListFragment subcomponents.
    private static final class FreeVideoListFragmentSubcomponentFactory implements FreeVideoListFragmentModule_FreeVideoListFragment.FreeVideoListFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private FreeVideoListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FreeVideoListFragmentModule_FreeVideoListFragment.FreeVideoListFragmentSubcomponent create(FreeVideoListFragment instance) {
            // Null check before construction.
            Preconditions.checkNotNull(instance);
            return new FreeVideoListFragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }

    // Factory for MonthlyDetailDialogFragment subcomponents.
    private static final class MonthlyDetailDialogFragmentSubcomponentFactory implements MonthlyDetailDialogFragmentModule_MonthlyDetailDialogFragment.MonthlyDetailDialogFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private MonthlyDetailDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public MonthlyDetailDialogFragmentModule_MonthlyDetailDialogFragment.MonthlyDetailDialogFragmentSubcomponent create(MonthlyDetailDialogFragment instance) {
            // Rejects null, then builds a new subcomponent.
            Preconditions.checkNotNull(instance);
            return new MonthlyDetailDialogFragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }

    // Factory for MonthlySearchListFragmentImpl subcomponents.
    private static final class MonthlySearchListFragmentImplSubcomponentFactory implements MonthlySearchListFragmentImplModule_MonthlySearchListFragmentImpl.MonthlySearchListFragmentImplSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private MonthlySearchListFragmentImplSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public MonthlySearchListFragmentImplModule_MonthlySearchListFragmentImpl.MonthlySearchListFragmentImplSubcomponent create(MonthlySearchListFragmentImpl instance) {
            // Null check before construction.
            Preconditions.checkNotNull(instance);
            return new MonthlySearchListFragmentImplSubcomponentImpl(appComponentImpl, instance);
        }
    }

    // Factory for RankingFragment subcomponents.
    private static final class RankingFragmentSubcomponentFactory implements RankingFragmentModule_RankingFragment.RankingFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private RankingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public RankingFragmentModule_RankingFragment.RankingFragmentSubcomponent create(RankingFragment instance) {
            // Rejects null, then builds a new subcomponent.
            Preconditions.checkNotNull(instance);
            return new RankingFragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }

    // Factory for StoreFragment subcomponents.
    private static final class StoreFragmentSubcomponentFactory implements StoreFragmentModule_StoreFragment.StoreFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreFragmentModule_StoreFragment.StoreFragmentSubcomponent create(StoreFragment instance) {
            // Null check before construction.
            Preconditions.checkNotNull(instance);
            return new StoreFragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }

    // Factory for StoreMonthlyActressList subcomponents.
    private static final class StoreMonthlyActressListSubcomponentFactory implements StoreMonthlyActressListModule_StoreMonthlyActressList.StoreMonthlyActressListSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreMonthlyActressListSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreMonthlyActressListModule_StoreMonthlyActressList.StoreMonthlyActressListSubcomponent create(StoreMonthlyActressList instance) {
            // Rejects null, then builds a new subcomponent.
            Preconditions.checkNotNull(instance);
            return new StoreMonthlyActressListSubcomponentImpl(appComponentImpl, instance);
        }
    }

    // Factory for StoreMonthlyChannelList subcomponents.
    private static final class StoreMonthlyChannelListSubcomponentFactory implements StoreMonthlyChannelListModule_StoreMonthlyChannelList.StoreMonthlyChannelListSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreMonthlyChannelListSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreMonthlyChannelListModule_StoreMonthlyChannelList.StoreMonthlyChannelListSubcomponent create(StoreMonthlyChannelList instance) {
            // Null check before construction.
            Preconditions.checkNotNull(instance);
            return new StoreMonthlyChannelListSubcomponentImpl(appComponentImpl, instance);
        }
    }

    // Factory for StoreMonthlyChannelTop subcomponents.
    private static final class StoreMonthlyChannelTopSubcomponentFactory implements StoreMonthlyChannelTopModule_StoreMonthlyChannelTop.StoreMonthlyChannelTopSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreMonthlyChannelTopSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreMonthlyChannelTopModule_StoreMonthlyChannelTop.StoreMonthlyChannelTopSubcomponent create(StoreMonthlyChannelTop instance) {
            // Rejects null, then builds a new subcomponent.
            Preconditions.checkNotNull(instance);
            return new StoreMonthlyChannelTopSubcomponentImpl(appComponentImpl, instance);
        }
    }

    // Factory for StoreMonthlyLabelList subcomponents.
    private static final class StoreMonthlyLabelListSubcomponentFactory implements StoreMonthlyLabelListModule_StoreMonthlyLabelList.StoreMonthlyLabelListSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreMonthlyLabelListSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreMonthlyLabelListModule_StoreMonthlyLabelList.StoreMonthlyLabelListSubcomponent create(StoreMonthlyLabelList instance) {
            // Null check before construction.
            Preconditions.checkNotNull(instance);
            return new StoreMonthlyLabelListSubcomponentImpl(appComponentImpl, instance);
        }
    }

    // Factory for StoreMonthlyMakerList subcomponents.
    private static final class StoreMonthlyMakerListSubcomponentFactory implements StoreMonthlyMakerListModule_StoreMonthlyMakerList.StoreMonthlyMakerListSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreMonthlyMakerListSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreMonthlyMakerListModule_StoreMonthlyMakerList.StoreMonthlyMakerListSubcomponent create(StoreMonthlyMakerList instance) {
            // Rejects null, then builds a new subcomponent.
            Preconditions.checkNotNull(instance);
            return new StoreMonthlyMakerListSubcomponentImpl(appComponentImpl, instance);
        }
    }

    // Factory for StoreMonthlyPremiumChannelList subcomponents.
    private static final class StoreMonthlyPremiumChannelListSubcomponentFactory implements StoreMonthlyPremiumChannelListModule_StoreMonthlyPremiumChannelList.StoreMonthlyPremiumChannelListSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreMonthlyPremiumChannelListSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreMonthlyPremiumChannelListModule_StoreMonthlyPremiumChannelList.StoreMonthlyPremiumChannelListSubcomponent create(StoreMonthlyPremiumChannelList instance) {
            // Null check before construction.
            Preconditions.checkNotNull(instance);
            return new StoreMonthlyPremiumChannelListSubcomponentImpl(appComponentImpl, instance);
        }
    }

    // Factory for StoreMonthlyRankingList subcomponents.
    private static final class StoreMonthlyRankingListSubcomponentFactory implements StoreMonthlyRankingListModule_StoreMonthlyRankingList.StoreMonthlyRankingListSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreMonthlyRankingListSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreMonthlyRankingListModule_StoreMonthlyRankingList.StoreMonthlyRankingListSubcomponent create(StoreMonthlyRankingList instance) {
            // Rejects null, then builds a new subcomponent.
            Preconditions.checkNotNull(instance);
            return new StoreMonthlyRankingListSubcomponentImpl(appComponentImpl, instance);
        }
    }

    // Factory for StoreMonthlySeriesList subcomponents.
    private static final class StoreMonthlySeriesListSubcomponentFactory implements StoreMonthlySeriesListModule_StoreMonthlySeriesList.StoreMonthlySeriesListSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreMonthlySeriesListSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreMonthlySeriesListModule_StoreMonthlySeriesList.StoreMonthlySeriesListSubcomponent create(StoreMonthlySeriesList instance) {
            // Null check before construction.
            Preconditions.checkNotNull(instance);
            return new StoreMonthlySeriesListSubcomponentImpl(appComponentImpl, instance);
        }
    }

    // Factory for StoreMonthlyTop subcomponents.
    private static final class StoreMonthlyTopSubcomponentFactory implements StoreMonthlyTopModule_StoreMonthlyTop.StoreMonthlyTopSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreMonthlyTopSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreMonthlyTopModule_StoreMonthlyTop.StoreMonthlyTopSubcomponent create(StoreMonthlyTop instance) {
            // Rejects null, then builds a new subcomponent.
            Preconditions.checkNotNull(instance);
            return new StoreMonthlyTopSubcomponentImpl(appComponentImpl, instance);
        }
    }

    // Factory for StoreSearchListFragment subcomponents.
    private static final class StoreSearchListFragmentSubcomponentFactory implements StoreSearchListFragmentModule_StoreSearchListFragment.StoreSearchListFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreSearchListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreSearchListFragmentModule_StoreSearchListFragment.StoreSearchListFragmentSubcomponent create(StoreSearchListFragment instance) {
            // Null check before construction.
            Preconditions.checkNotNull(instance);
            return new StoreSearchListFragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }

    // Factory for StoreTopR18Fragment subcomponents.
    private static final class StoreTopR18FragmentSubcomponentFactory implements StoreTopR18FragmentModule_StoreTopR18Fragment.StoreTopR18FragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreTopR18FragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreTopR18FragmentModule_StoreTopR18Fragment.StoreTopR18FragmentSubcomponent create(StoreTopR18Fragment instance) {
            // Rejects null, then builds a new subcomponent.
            Preconditions.checkNotNull(instance);
            return new StoreTopR18FragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }

  // Factory for ResumeLoginActivity subcomponents; activity factories name the create() parameter
  // activity.
  private static final class ResumeLoginActivitySubcomponentFactory implements ResumeLoginActivityModule_ResumeLoginActivity.ResumeLoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ResumeLoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ResumeLoginActivityModule_ResumeLoginActivity.ResumeLoginActivitySubcomponent create(ResumeLoginActivity activity) {
      // Null check before construction.
      Preconditions.checkNotNull(activity);
      return new ResumeLoginActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Factory for PurchasedCacheActivity subcomponents.
  private static final class PurchasedCacheActivitySubcomponentFactory implements PurchasedCacheActivityModule_PurchasedCacheActivity.PurchasedCacheActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PurchasedCacheActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PurchasedCacheActivityModule_PurchasedCacheActivity.PurchasedCacheActivitySubcomponent create(PurchasedCacheActivity activity) {
      // Rejects null, then builds a new subcomponent.
      Preconditions.checkNotNull(activity);
      return new PurchasedCacheActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Factory for BasketConfirmActivity subcomponents.
  private static final class BasketConfirmActivitySubcomponentFactory implements BasketConfirmActivityModule_BasketConfirmActivity.BasketConfirmActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BasketConfirmActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BasketConfirmActivityModule_BasketConfirmActivity.BasketConfirmActivitySubcomponent create(BasketConfirmActivity activity) {
      // Null check before construction.
      Preconditions.checkNotNull(activity);
      return new BasketConfirmActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Factory for DigitalBookMarkListActivity subcomponents.
  private static final class DigitalBookMarkListActivitySubcomponentFactory implements DigitalBookMarkListActivityModule_DigitalBookMarkListActivity.DigitalBookMarkListActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DigitalBookMarkListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DigitalBookMarkListActivityModule_DigitalBookMarkListActivity.DigitalBookMarkListActivitySubcomponent create(DigitalBookMarkListActivity activity) {
      // Rejects null, then builds a new subcomponent.
      Preconditions.checkNotNull(activity);
      return new DigitalBookMarkListActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Subcomponent for PurchasedActivity. It has no self-reference field and no helper method;
  // inject() sets the one member itself.
  private static final class PurchasedActivitySubcomponentImpl implements PurchasedActivityModule_PurchasedActivity.PurchasedActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Takes the activity as the factory passes it but keeps only the parent component.
     */
    private PurchasedActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PurchasedActivity purchasedActivityArg) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PurchasedActivity purchasedActivity) {
      // Sets DMMAuthHostService through the M-prefixed injector method; inject() returns nothing.
      PurchasedActivity_MembersInjector.injectMDmmAuthHostService(purchasedActivity, appComponentImpl.dMMAuthHostService());
    }
  }

  // Factory for PurchasedActivity subcomponents.
  private static final class PurchasedActivitySubcomponentFactory implements PurchasedActivityModule_PurchasedActivity.PurchasedActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PurchasedActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PurchasedActivityModule_PurchasedActivity.PurchasedActivitySubcomponent create(PurchasedActivity activity) {
      // Null check before construction.
      Preconditions.checkNotNull(activity);
      return new PurchasedActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Subcomponent for MonthlyActivity, built like PurchasedActivity's: one member set directly in
  // inject().
  private static final class MonthlyActivitySubcomponentImpl implements MonthlyActivityModule_MonthlyActivity.MonthlyActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private MonthlyActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MonthlyActivity monthlyActivityArg) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MonthlyActivity monthlyActivity) {
      // Sets DMMAuthHostService on the activity; the accessor is called once per injection.
      MonthlyActivity_MembersInjector.injectMDmmAuthHostService(monthlyActivity, appComponentImpl.dMMAuthHostService());
    }
  }

  // Factory for MonthlyActivity subcomponents.
  private static final class MonthlyActivitySubcomponentFactory implements MonthlyActivityModule_MonthlyActivity.MonthlyActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MonthlyActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MonthlyActivityModule_MonthlyActivity.MonthlyActivitySubcomponent create(MonthlyActivity activity) {
      // Rejects null, then builds a new subcomponent.
      Preconditions.checkNotNull(activity);
      return new MonthlyActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Factory for BasketActivity subcomponents.
  private static final class BasketActivitySubcomponentFactory implements BasketActivityModule_BasketActivity.BasketActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BasketActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BasketActivityModule_BasketActivity.BasketActivitySubcomponent create(BasketActivity activity) {
      // Null check before construction.
      Preconditions.checkNotNull(activity);
      return new BasketActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Factory for IntentReceiverActivity subcomponents.
  private static final class IntentReceiverActivitySubcomponentFactory implements IntentReceiverActivityModule_IntentReceiverActivity.IntentReceiverActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private IntentReceiverActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public IntentReceiverActivityModule_IntentReceiverActivity.IntentReceiverActivitySubcomponent create(IntentReceiverActivity activity) {
      // Rejects null, then builds a new subcomponent.
      Preconditions.checkNotNull(activity);
      return new IntentReceiverActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Factory for SettingPreferenceActivity subcomponents; the subcomponent it returns leaves the
  // activity unchanged.
  private static final class SettingPreferenceActivitySubcomponentFactory implements SettingPreferenceActivityModule_SettingPreferenceActivity.SettingPreferenceActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SettingPreferenceActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SettingPreferenceActivityModule_SettingPreferenceActivity.SettingPreferenceActivitySubcomponent create(SettingPreferenceActivity activity) {
      // Null is still rejected here even though the resulting inject() sets nothing.
      Preconditions.checkNotNull(activity);
      return new SettingPreferenceActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Factory for MainActivity subcomponents.
  private static final class MainActivitySubcomponentFactory implements MainActivityModule_MainActivity.MainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MainActivityModule_MainActivity.MainActivitySubcomponent create(MainActivity activity) {
      // Null check before construction.
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Collects the inputs for AppComponentImpl. Setters may be called in any order and more than
  // once; the last accepted value wins. build() requires ten inputs and leaves castContext
  // optional.
  private static final class Builder implements AppComponent.Builder {
    /**
     * Required; build() fails while this is still null.
     */
    private Application application;

    /**
     * Required host-service component for the player module.
     */
    private PlayerHostServiceComponent playerHostServiceComponent;

    private UpdateNotifyHostServiceComponent updateNotifyHostServiceComponent;

    private AppNoticeHostServiceComponent appNoticeHostServiceComponent;

    private DownloadHostServiceComponent downloadHostServiceComponent;

    /**
     * Required; its setter is named settingHostServiceComponent while the type says Settings.
     */
    private SettingsHostServiceComponent settingHostServiceComponent;

    private ChromeCastHostServiceComponent chromeCastHostServiceComponent;

    private AuthHostServiceComponent authHostServiceComponent;

    private AnalyticsHostServiceComponent analyticsHostServiceComponent;

    /**
     * Stays null unless castContext() is called with a value.
     */
    private CastContext castContext;

    /**
     * Required, like the eight host-service components and the application.
     */
    private ErrorHandler errorHandler;

    @Override
    public Builder application(Application application) {
      // checkNotNull returns its argument, so a null throws before the assignment and any value
      // set by an earlier call survives.
      this.application = Preconditions.checkNotNull(application);
      // Returning this lets the setters be chained before build().
      return this;
    }

    @Override
    public Builder playerHostServiceComponent(PlayerHostServiceComponent playerHostServiceComponent) {
      // Same null rule as application(): NullPointerException, field unchanged.
      this.playerHostServiceComponent = Preconditions.checkNotNull(playerHostServiceComponent);
      return this;
    }

    @Override
    public Builder updateNotifyHostServiceComponent(
          UpdateNotifyHostServiceComponent updateNotifyHostServiceComponent) {
      // Rejects null; the accepted value later feeds the three update-notification accessors.
      this.updateNotifyHostServiceComponent = Preconditions.checkNotNull(updateNotifyHostServiceComponent);
      return this;
    }

    @Override
    public Builder appNoticeHostServiceComponent(AppNoticeHostServiceComponent appNoticeHostServiceComponent) {
      // Rejects null; the accepted value feeds fetchAppNoticeHostService().
      this.appNoticeHostServiceComponent = Preconditions.checkNotNull(appNoticeHostServiceComponent);
      return this;
    }

    @Override
    public Builder downloadHostServiceComponent(DownloadHostServiceComponent downloadHostServiceComponent) {
      // Rejects null; the accepted value feeds downloadRelatedHostService().
      this.downloadHostServiceComponent = Preconditions.checkNotNull(downloadHostServiceComponent);
      return this;
    }

    @Override
    public Builder settingHostServiceComponent(SettingsHostServiceComponent settingHostServiceComponent) {
      // Rejects null; the accepted value feeds both Wi-Fi-only settings accessors.
      this.settingHostServiceComponent = Preconditions.checkNotNull(settingHostServiceComponent);
      return this;
    }

    // Optional binding: may be null and is not checked in build()
    @Override
    public Builder castContext(CastContext castContext) {
      // Stored as given, so passing null overwrites a CastContext set by an earlier call.
      this.castContext = castContext;
      return this;
    }

    @Override
    public Builder chromeCastHostServiceComponent(
          ChromeCastHostServiceComponent chromeCastHostServiceComponent) {
      // Rejects null; the accepted value feeds the two media-router accessors.
      this.chromeCastHostServiceComponent = Preconditions.checkNotNull(chromeCastHostServiceComponent);
      return this;
    }

    @Override
    public Builder authHostServiceComponent(AuthHostServiceComponent authHostServiceComponent) {
      // Rejects null; the accepted value feeds both auth accessors.
      this.authHostServiceComponent = Preconditions.checkNotNull(authHostServiceComponent);
      return this;
    }

    @Override
    public Builder analyticsHostServiceComponent(
          AnalyticsHostServiceComponent analyticsHostServiceComponent) {
      // Rejects null; the accepted value feeds sendEventHostService().
      this.analyticsHostServiceComponent = Preconditions.checkNotNull(analyticsHostServiceComponent);
      return this;
    }

    @Override
    public Builder errorHandler(ErrorHandler errorHandler) {
      // Rejects null; the accepted value goes into the Login, CSAM, IntentReceiver and Settings
      // view model factories.
      this.errorHandler = Preconditions.checkNotNull(errorHandler);
      return this;
    }

    @Override
    public AppComponent build() {
      // Each check throws IllegalStateException naming the missing type. The checks run in this
      // order, so if both the application and the error handler are missing, the error names
      // Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(playerHostServiceComponent, PlayerHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(updateNotifyHostServiceComponent, UpdateNotifyHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(appNoticeHostServiceComponent, AppNoticeHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(downloadHostServiceComponent, DownloadHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(settingHostServiceComponent, SettingsHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(chromeCastHostServiceComponent, ChromeCastHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(authHostServiceComponent, AuthHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(analyticsHostServiceComponent, AnalyticsHostServiceComponent.class);
      Preconditions.checkBuilderRequirement(errorHandler, ErrorHandler.class);
      // Creates eight new module objects on every call. The Builder keeps its fields afterwards,
      // so a second build() yields another component that shares the same application, error
      // handler, CastContext and host-service components but has its own modules and providers.
      return new AppComponentImpl(new UsePlayerHostServiceModule(), new UseUpdateNotifyHostServiceModule(), new UseAppNoticeHostServiceModule(), new UseDownloadHostServiceModule(), new UseSettingsHostServiceModule(), new UseChromeCastHostServiceModule(), new UseAnalyticsHostServiceModule(), new UseAuthHostServiceModule(), application, playerHostServiceComponent, updateNotifyHostServiceComponent, appNoticeHostServiceComponent, downloadHostServiceComponent, settingHostServiceComponent, castContext, chromeCastHostServiceComponent, authHostServiceComponent, analyticsHostServiceComponent, errorHandler);
    }
  }
}
