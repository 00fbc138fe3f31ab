package com.galratix.app.vplayer;

import android.app.Application;

import com.galratix.app.app_notice.UseAppNoticeHostServiceModule;
import com.galratix.app.app_notice.hostservice.AppNoticeHostServiceComponent;
import com.galratix.app.digital.analytics.UseAnalyticsHostServiceModule;
import com.galratix.app.digital.analytics.hostservice.AnalyticsHostServiceComponent;
import com.galratix.app.digital.auth.UseAuthHostServiceModule;
import com.galratix.app.digital.auth.hostservice.AuthHostServiceComponent;
import com.galratix.app.digital.chromecast.UseChromeCastHostServiceModule;
import com.galratix.app.digital.chromecast.hostservice.ChromeCastHostServiceComponent;
import com.galratix.app.digital.player.UsePlayerHostServiceModule;
import com.galratix.app.digital.player.hostservice.PlayerHostServiceComponent;
import com.galratix.app.digital.settings.UseSettingsHostServiceModule;
import com.galratix.app.digital.settings.hostservice.SettingsHostServiceComponent;
import com.galratix.app.download.UseDownloadHostServiceModule;
import com.galratix.app.download.hostservice.DownloadHostServiceComponent;
import com.galratix.app.error.ErrorHandler;
import com.galratix.app.updatenotify.UseUpdateNotifyHostServiceModule;
import com.galratix.app.updatenotify.hostservice.UpdateNotifyHostServiceComponent;
import com.galratix.app.vplayer.activity.BasketActivityModule_BasketActivity;
import com.galratix.app.vplayer.activity.BasketConfirmActivityModule_BasketConfirmActivity;
import com.galratix.app.vplayer.activity.DigitalBookMarkListActivityModule_DigitalBookMarkListActivity;
import com.galratix.app.vplayer.activity.IntentReceiverActivityModule_IntentReceiverActivity;
import com.galratix.app.vplayer.activity.MainActivityModule_MainActivity;
import com.galratix.app.vplayer.activity.PurchasedCacheActivityModule_PurchasedCacheActivity;
import com.galratix.app.vplayer.activity.ResumeLoginActivityModule_ResumeLoginActivity;
import com.galratix.app.vplayer.activity.StoreFragmentModule_StoreFragment;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceActivityModule_SettingPreferenceActivity;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceFragmentModule_SettingPreferenceFragment;
import com.galratix.app.vplayer.activity.store.StoreMonthlyTopModule_StoreMonthlyTop;
import com.galratix.app.vplayer.fragment.MonthlyDetailDialogFragmentModule_MonthlyDetailDialogFragment;
import com.galratix.app.vplayer.fragment.barcode.BarcodeSearchListFragmentModule_BarcodeSearchListFragment;
import com.galratix.app.vplayer.fragment.detail.DetailMonthlyFragmentModule_DetailMonthlyFragment;
import com.galratix.app.vplayer.fragment.detail.DetailNormalFragmentModule_DetailNormalFragment;
import com.galratix.app.vplayer.fragment.downloaded.DownloadedListFragmentModule_DownloadedListFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoAdultTopFragmentModule_FreeVideoAdultTopFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoDetailFragmentModule_FreeVideoDetailFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoListFragmentModule_FreeVideoListFragment;
import com.galratix.app.vplayer.fragment.monthly.DreamChannelFragmentImplModule_DreamChannelFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyBookMarkListFragmentImplModule_MonthlyBookMarkListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyFragmentModule_MonthlyFragment;
import com.galratix.app.vplayer.fragment.monthly.MonthlyGeneralMovieListFragmentImplModule_MonthlyGeneralMovieListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyListFragmentImplModule_MonthlyListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyLiveOnDemandDetailDialogFragmentModule_MonthlyLiveOnDemandDetailDialogFragment;
import com.galratix.app.vplayer.fragment.monthly.MonthlyMovieListFragmentImplModule_MonthlyMovieListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlySearchListFragmentImplModule_MonthlySearchListFragmentImpl;
import com.galratix.app.vplayer.fragment.purchased.PurchasedFragmentModule_PurchasedFragment;
import com.galratix.app.vplayer.fragment.purchased.PurchasedListFragmentModule_PurchasedListFragment;
import com.galratix.app.vplayer.fragment.purchased.PurchasedSearchFragmentModule_PurchasedSearchFragment;
import com.galratix.app.vplayer.fragment.ranking.RankingFragmentModule_RankingFragment;
import com.galratix.app.vplayer.fragment.store.ContentsListFragmentModule_ContentsListFragment;
import com.galratix.app.vplayer.fragment.store.StoreDigitalActorListModule_StoreDigitalActorList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalLabelListModule_StoreDigitalLabelList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalMakerListModule_StoreDigitalMakerList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalNikkatsuActressListModule_StoreDigitalNikkatsuActressList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalSeriesListModule_StoreDigitalSeriesList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalVideoaActressListModule_StoreDigitalVideoaActressList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalVideocActressListModule_StoreDigitalVideocActressList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyActressListModule_StoreMonthlyActressList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelListModule_StoreMonthlyChannelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelTopModule_StoreMonthlyChannelTop;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyDreamChannelModule_StoreMonthlyDreamChannel;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyLabelListModule_StoreMonthlyLabelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyMakerListModule_StoreMonthlyMakerList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyPremiumChannelListModule_StoreMonthlyPremiumChannelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyRankingListModule_StoreMonthlyRankingList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlySeriesListModule_StoreMonthlySeriesList;
import com.galratix.app.vplayer.fragment.store.StoreSearchListFragmentModule_StoreSearchListFragment;
import com.galratix.app.vplayer.fragment.store.StoreTopR18FragmentModule_StoreTopR18Fragment;
import com.galratix.app.vplayer.notification.fragment.PullDialogFragmentModule_PullDialogFragment;
import com.galratix.app.vplayer.receiver.OpenApiConnectErrorReceiverModule_OpenApiConnectErrorReceiver;
import com.galratix.app.vplayer.service.FetchAllPurchasedServiceModule_FetchAllPurchasedService;
import com.google.android.gms.cast.framework.CastContext;

import javax.inject.Provider;

/**
 * Entry point to the application's dependency graph. It cannot be instantiated, so every graph is
 * obtained through builder().
 */
public final class DaggerAppComponent {
  /**
   * Private so the only way in is the static builder() method.
   */
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a new Builder, so two calls produce two independent graphs that share no
   * instances. Build it once and keep the result if everything should share one graph.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds everything the graph was built from. The Application, CastContext, ErrorHandler and each
   * host service component are final. They are fixed when this object is constructed and cannot be
   * swapped on a live graph; changing one means building a new component.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * The Application is the one instance bound for the lifetime of this graph.
     */
    private final Application application;

    /**
     * The Cast framework context is held as a graph-wide binding, so one instance is shared by
     * everything that depends on it.
     */
    private final CastContext castContext;

    /**
     * The update-notify module and the component after it are stored side by side. The same module
     * and component pairing repeats for analytics, Chrome Cast, settings, auth, download, player
     * and app notice.
     */
    private final UseUpdateNotifyHostServiceModule useUpdateNotifyHostServiceModule;

    private final UpdateNotifyHostServiceComponent updateNotifyHostServiceComponent;

    private final UseAnalyticsHostServiceModule useAnalyticsHostServiceModule;

    private final AnalyticsHostServiceComponent analyticsHostServiceComponent;

    private final UseChromeCastHostServiceModule useChromeCastHostServiceModule;

    private final ChromeCastHostServiceComponent chromeCastHostServiceComponent;

    private final UseSettingsHostServiceModule useSettingsHostServiceModule;

    /**
     * The field name and its type name differ slightly. Search for both when tracing usages of the
     * settings component.
     */
    private final SettingsHostServiceComponent settingHostServiceComponent;

    private final UseAuthHostServiceModule useAuthHostServiceModule;

    private final AuthHostServiceComponent authHostServiceComponent;

    /**
     * A single ErrorHandler is held for the whole graph, so every injected consumer reports to the
     * same instance.
     */
    private final ErrorHandler errorHandler;

    private final UseDownloadHostServiceModule useDownloadHostServiceModule;

    private final DownloadHostServiceComponent downloadHostServiceComponent;

    private final UsePlayerHostServiceModule usePlayerHostServiceModule;

    private final PlayerHostServiceComponent playerHostServiceComponent;

    private final UseAppNoticeHostServiceModule useAppNoticeHostServiceModule;

    private final AppNoticeHostServiceComponent appNoticeHostServiceComponent;

    /**
     * Always points at this same instance. It is assigned at field initialisation, before any
     * constructor body runs, so code that holds the parent graph can read it as soon as
     * construction starts.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * The subcomponent factory providers below are not final, unlike the fields above. Each one
     * stays null until it is assigned. A get() on one that was never assigned throws a
     * NullPointerException, so all of them must be filled in before any activity, fragment,
     * receiver or service asks for injection.
     */
    private Provider<BasketActivityModule_BasketActivity.BasketActivitySubcomponent.Factory> basketActivitySubcomponentFactoryProvider;

    private Provider<PurchasedCacheActivityModule_PurchasedCacheActivity.PurchasedCacheActivitySubcomponent.Factory> purchasedCacheActivitySubcomponentFactoryProvider;

    private Provider<BasketConfirmActivityModule_BasketConfirmActivity.BasketConfirmActivitySubcomponent.Factory> basketConfirmActivitySubcomponentFactoryProvider;

    private Provider<ResumeLoginActivityModule_ResumeLoginActivity.ResumeLoginActivitySubcomponent.Factory> resumeLoginActivitySubcomponentFactoryProvider;

    private Provider<DigitalBookMarkListActivityModule_DigitalBookMarkListActivity.DigitalBookMarkListActivitySubcomponent.Factory> digitalBookMarkListActivitySubcomponentFactoryProvider;

    private Provider<SettingPreferenceActivityModule_SettingPreferenceActivity.SettingPreferenceActivitySubcomponent.Factory> settingPreferenceActivitySubcomponentFactoryProvider;

    private Provider<IntentReceiverActivityModule_IntentReceiverActivity.IntentReceiverActivitySubcomponent.Factory> intentReceiverActivitySubcomponentFactoryProvider;

    /**
     * Broadcast receivers get their own subcomponent factory like activities do. Adding a receiver
     * type therefore means adding a provider field here as well.
     */
    private Provider<OpenApiConnectErrorReceiverModule_OpenApiConnectErrorReceiver.OpenApiConnectErrorReceiverSubcomponent.Factory> openApiConnectErrorReceiverSubcomponentFactoryProvider;

    /**
     * The same applies to services. The service reaches the graph only through this provider.
     */
    private Provider<FetchAllPurchasedServiceModule_FetchAllPurchasedService.FetchAllPurchasedServiceSubcomponent.Factory> fetchAllPurchasedServiceSubcomponentFactoryProvider;

    /**
     * The main activity's factory is reached through a Provider, like every other entry here. The
     * factory is only obtained when get() is called, not when the graph is built.
     */
    private Provider<MainActivityModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<PullDialogFragmentModule_PullDialogFragment.PullDialogFragmentSubcomponent.Factory> pullDialogFragmentSubcomponentFactoryProvider;

    /**
     * The store fragment provider is declared among the activity providers. Its position in this
     * list carries no meaning, since each field is looked up by its own type.
     */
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

    /**
     * Monthly fragments appear both as plain classes and as Impl classes. Each has its own
     * factory, so a binding added for one does not reach the other.
     */
    private Provider<MonthlyFragmentModule_MonthlyFragment.MonthlyFragmentSubcomponent.Factory> monthlyFragmentSubcomponentFactoryProvider;

    private Provider<MonthlyMovieListFragmentImplModule_MonthlyMovieListFragmentImpl.MonthlyMovieListFragmentImplSubcomponent.Factory> monthlyMovieListFragmentImplSubcomponentFactoryProvider;

    private Provider<DreamChannelFragmentImplModule_DreamChannelFragmentImpl.DreamChannelFragmentImplSubcomponent.Factory> dreamChannelFragmentImplSubcomponentFactoryProvider;

    private Provider<MonthlySearchListFragmentImplModule_MonthlySearchListFragmentImpl.MonthlySearchListFragmentImplSubcomponent.Factory> monthlySearchListFragmentImplSubcomponentFactoryProvider;

    private Provider<MonthlyGeneralMovieListFragmentImplModule_MonthlyGeneralMovieListFragmentImpl.MonthlyGeneralMovieListFragmentImplSubcomponent.Factory> monthlyGeneralMovieListFragmentImplSubcomponentFactoryProvider;

    /**
     * The downloaded-list fragment has its own factory, separate from the download host service
     * component above. Only the component is held as a final field.
     */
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

    /**
     * Monthly list fragments are bound here as well as in the earlier group. Keep the two groups
     * apart when adding or removing a monthly screen.
     */
    private Provider<MonthlyListFragmentImplModule_MonthlyListFragmentImpl.MonthlyListFragmentImplSubcomponent.Factory> monthlyListFragmentImplSubcomponentFactoryProvider;

    /**
     * The settings fragment has its own factory, separate from the settings activity factory. A
     * preference screen hosted in that activity needs both.
     */
    private Provider<SettingPreferenceFragmentModule_SettingPreferenceFragment.SettingPreferenceFragmentSubcomponent.Factory> settingPreferenceFragmentSubcomponentFactoryProvider;

    /**
     * The last subcomponent factory provider. A new injectable Android component needs a matching
     * field here of its own subcomponent Factory type.
     */
    private Provider<MonthlyLiveOnDemandDetailDialogFragmentModule_MonthlyLiveOnDemandDetailDialogFragment.MonthlyLiveOnDemandDetailDialogFragmentSubcomponent.Factory> monthlyLiveOnDemandDetailDialogFragmentSubcomponentFactoryProvider;
  }

}
