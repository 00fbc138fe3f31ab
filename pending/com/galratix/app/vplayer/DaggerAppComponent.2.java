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
import com.galratix.app.vplayer.activity.BasketActivity;
import com.galratix.app.vplayer.activity.BasketActivityModule_BasketActivity;
import com.galratix.app.vplayer.activity.BasketConfirmActivity;
import com.galratix.app.vplayer.activity.BasketConfirmActivityModule_BasketConfirmActivity;
import com.galratix.app.vplayer.activity.DigitalBookMarkListActivity;
import com.galratix.app.vplayer.activity.DigitalBookMarkListActivityModule_DigitalBookMarkListActivity;
import com.galratix.app.vplayer.activity.IntentReceiverActivity;
import com.galratix.app.vplayer.activity.IntentReceiverActivityModule_IntentReceiverActivity;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.activity.MainActivityModule_MainActivity;
import com.galratix.app.vplayer.activity.PurchasedCacheActivity;
import com.galratix.app.vplayer.activity.ResumeLoginActivity;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceActivity;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceFragment;
import com.galratix.app.vplayer.fragment.MonthlyDetailDialogFragment;
import com.galratix.app.vplayer.fragment.MonthlyDetailDialogFragmentModule_MonthlyDetailDialogFragment;
import com.galratix.app.vplayer.fragment.barcode.BarcodeSearchListFragment;
import com.galratix.app.vplayer.fragment.barcode.BarcodeSearchListFragmentModule_BarcodeSearchListFragment;
import com.galratix.app.vplayer.fragment.detail.DetailMonthlyFragment;
import com.galratix.app.vplayer.fragment.detail.DetailMonthlyFragmentModule_DetailMonthlyFragment;
import com.galratix.app.vplayer.fragment.detail.DetailNormalFragment;
import com.galratix.app.vplayer.fragment.detail.DetailNormalFragmentModule_DetailNormalFragment;
import com.galratix.app.vplayer.fragment.downloaded.DownloadedListFragment;
import com.galratix.app.vplayer.fragment.downloaded.DownloadedListFragmentModule_DownloadedListFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoAdultTopFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoAdultTopFragmentModule_FreeVideoAdultTopFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoDetailFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoDetailFragmentModule_FreeVideoDetailFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoListFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoListFragmentModule_FreeVideoListFragment;
import com.galratix.app.vplayer.fragment.monthly.DreamChannelFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.DreamChannelFragmentImplModule_DreamChannelFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyBookMarkListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyBookMarkListFragmentImplModule_MonthlyBookMarkListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyFragment;
import com.galratix.app.vplayer.fragment.monthly.MonthlyFragmentModule_MonthlyFragment;
import com.galratix.app.vplayer.fragment.monthly.MonthlyGeneralMovieListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlyLiveOnDemandDetailDialogFragment;
import com.galratix.app.vplayer.fragment.monthly.MonthlyMovieListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlySearchListFragmentImpl;
import com.galratix.app.vplayer.fragment.purchased.PurchasedFragment;
import com.galratix.app.vplayer.fragment.purchased.PurchasedListFragment;
import com.galratix.app.vplayer.fragment.purchased.PurchasedSearchFragment;
import com.galratix.app.vplayer.fragment.ranking.RankingFragment;
import com.galratix.app.vplayer.fragment.store.ContentsListFragment;
import com.galratix.app.vplayer.fragment.store.ContentsListFragmentModule_ContentsListFragment;
import com.galratix.app.vplayer.fragment.store.StoreDigitalActorList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalLabelList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalMakerList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalNikkatsuActressList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalSeriesList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalVideoaActressList;
import com.galratix.app.vplayer.fragment.store.StoreDigitalVideocActressList;
import com.galratix.app.vplayer.fragment.store.StoreFragment;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyActressList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelTop;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyDreamChannel;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyLabelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyMakerList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyPremiumChannelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyRankingList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlySeriesList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyTop;
import com.galratix.app.vplayer.fragment.store.StoreSearchListFragment;
import com.galratix.app.vplayer.fragment.store.StoreTopR18Fragment;
import com.galratix.app.vplayer.notification.fragment.PullDialogFragment;
import com.galratix.app.vplayer.receiver.OpenApiConnectErrorReceiver;
import com.galratix.app.vplayer.service.FetchAllPurchasedService;
import com.galratix.app.vplayer.service.FetchAllPurchasedServiceModule_FetchAllPurchasedService;
import com.google.android.gms.cast.framework.CastContext;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Entry point that owns the application-wide component; the only implementation it holds is
 * AppComponentImpl below.
 */
public final class DaggerAppComponent {

    /**
     * Application-scoped graph that implements AppComponent. The constructor is private, so
     * instances can be created only from inside DaggerAppComponent. Each instance keeps its own
     * providers, so two instances never share objects.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * The provider fields are not final because initialize() assigns them after the
         * constructor has stored the final fields. They stay null until initialize() returns. Any
         * code that reads them earlier, such as the injector map below, sees null.
         */
        private Provider<MainActivityModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

        private Provider<IntentReceiverActivityModule_IntentReceiverActivity.IntentReceiverActivitySubcomponent.Factory> intentReceiverActivitySubcomponentFactoryProvider;

        private Provider<BasketActivityModule_BasketActivity.BasketActivitySubcomponent.Factory> basketActivitySubcomponentFactoryProvider;

        private Provider<DigitalBookMarkListActivityModule_DigitalBookMarkListActivity.DigitalBookMarkListActivitySubcomponent.Factory> digitalBookMarkListActivitySubcomponentFactoryProvider;

        private Provider<BasketConfirmActivityModule_BasketConfirmActivity.BasketConfirmActivitySubcomponent.Factory> basketConfirmActivitySubcomponentFactoryProvider;

        private Provider<ContentsListFragmentModule_ContentsListFragment.ContentsListFragmentSubcomponent.Factory> contentsListFragmentSubcomponentFactoryProvider;

        private Provider<MonthlyDetailDialogFragmentModule_MonthlyDetailDialogFragment.MonthlyDetailDialogFragmentSubcomponent.Factory> monthlyDetailDialogFragmentSubcomponentFactoryProvider;

        private Provider<DetailNormalFragmentModule_DetailNormalFragment.DetailNormalFragmentSubcomponent.Factory> detailNormalFragmentSubcomponentFactoryProvider;

        private Provider<BarcodeSearchListFragmentModule_BarcodeSearchListFragment.BarcodeSearchListFragmentSubcomponent.Factory> barcodeSearchListFragmentSubcomponentFactoryProvider;

        private Provider<DetailMonthlyFragmentModule_DetailMonthlyFragment.DetailMonthlyFragmentSubcomponent.Factory> detailMonthlyFragmentSubcomponentFactoryProvider;

        private Provider<FreeVideoAdultTopFragmentModule_FreeVideoAdultTopFragment.FreeVideoAdultTopFragmentSubcomponent.Factory> freeVideoAdultTopFragmentSubcomponentFactoryProvider;

        private Provider<FreeVideoDetailFragmentModule_FreeVideoDetailFragment.FreeVideoDetailFragmentSubcomponent.Factory> freeVideoDetailFragmentSubcomponentFactoryProvider;

        private Provider<FreeVideoListFragmentModule_FreeVideoListFragment.FreeVideoListFragmentSubcomponent.Factory> freeVideoListFragmentSubcomponentFactoryProvider;

        private Provider<DreamChannelFragmentImplModule_DreamChannelFragmentImpl.DreamChannelFragmentImplSubcomponent.Factory> dreamChannelFragmentImplSubcomponentFactoryProvider;

        private Provider<MonthlyBookMarkListFragmentImplModule_MonthlyBookMarkListFragmentImpl.MonthlyBookMarkListFragmentImplSubcomponent.Factory> monthlyBookMarkListFragmentImplSubcomponentFactoryProvider;

        private Provider<DownloadedListFragmentModule_DownloadedListFragment.DownloadedListFragmentSubcomponent.Factory> downloadedListFragmentSubcomponentFactoryProvider;

        private Provider<MonthlyFragmentModule_MonthlyFragment.MonthlyFragmentSubcomponent.Factory> monthlyFragmentSubcomponentFactoryProvider;

        private Provider<FetchAllPurchasedServiceModule_FetchAllPurchasedService.FetchAllPurchasedServiceSubcomponent.Factory> fetchAllPurchasedServiceSubcomponentFactoryProvider;

        /**
         * The final fields hold the application, a module/component pair for each host service,
         * the cast context and the error handler. All are fixed for the life of this component.
         */
        private final Application application;

        private final UseUpdateNotifyHostServiceModule useUpdateNotifyHostServiceModule;

        private final UpdateNotifyHostServiceComponent updateNotifyHostServiceComponent;

        private final UseAnalyticsHostServiceModule useAnalyticsHostServiceModule;

        private final AnalyticsHostServiceComponent analyticsHostServiceComponent;

        private final CastContext castContext;

        private final UseChromeCastHostServiceModule useChromeCastHostServiceModule;

        private final ChromeCastHostServiceComponent chromeCastHostServiceComponent;

        private final UseSettingsHostServiceModule useSettingsHostServiceModule;

        /**
         * This field name differs from the constructor parameter that feeds it
         * (settingsHostServiceComponentParam). Search for both spellings when tracing where it is
         * used.
         */
        private final SettingsHostServiceComponent settingHostServiceComponent;

        private final UseAuthHostServiceModule useAuthHostServiceModule;

        private final AuthHostServiceComponent authHostServiceComponent;

        private final ErrorHandler errorHandler;

        private final UseDownloadHostServiceModule useDownloadHostServiceModule;

        private final DownloadHostServiceComponent downloadHostServiceComponent;

        private final UsePlayerHostServiceModule usePlayerHostServiceModule;

        private final PlayerHostServiceComponent playerHostServiceComponent;

        private final UseAppNoticeHostServiceModule useAppNoticeHostServiceModule;

        private final AppNoticeHostServiceComponent appNoticeHostServiceComponent;

        /**
         * Every parameter has a distinct type. Passing arguments in the wrong order therefore
         * fails to compile instead of silently wiring one module into another's slot.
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

            // All final fields are assigned before initialize() runs. Any provider that
            // initialize() builds and that reads them through this instance finds them set. Moving
            // initialize() above these lines would leave those reads seeing null.
            this.application = applicationParam;
            this.useUpdateNotifyHostServiceModule = useUpdateNotifyHostServiceModule;
            this.updateNotifyHostServiceComponent = updateNotifyHostServiceComponentParam;
            this.useAnalyticsHostServiceModule = useAnalyticsHostServiceModule;
            this.analyticsHostServiceComponent = analyticsHostServiceComponentParam;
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
            // initialize() receives the same values as parameters rather than rereading the
            // fields. Whatever it does depends only on what the constructor was given.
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
            // The map holds exactly 53 entries: 8 activities, 43 fragments, 1 service and 1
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
            return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(53)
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
    }
}
