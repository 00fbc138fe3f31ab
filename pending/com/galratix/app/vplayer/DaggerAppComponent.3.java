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
 * Outer holder for the AppComponent implementation. It has no state of its own and only encloses
 * the nested class that does the work.
 */
public final class DaggerAppComponent {
  /**
   * Private static nested class, so instances can only be created from inside DaggerAppComponent
   * and carry no hidden reference to an outer instance. Every subcomponent factory below is handed
   * this object, so all activity, fragment, service and receiver subcomponents hang off the one
   * application-level graph built here.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Alias for this, set by the field initializer before any constructor or method body runs. The
     * anonymous Provider classes in initialize can then read a plain field instead of writing
     * AppComponentImpl.this, and they can never capture null here.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * These provider fields stay null until initialize assigns them, which is why none of them is
     * final. Calling get on one before initialize has run throws NullPointerException. The type
     * argument must be the Factory nested in the matching module's subcomponent, and the class
     * built in get must implement that exact Factory.
     */
    private Provider<MainActivityModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<IntentReceiverActivityModule_IntentReceiverActivity.IntentReceiverActivitySubcomponent.Factory> intentReceiverActivitySubcomponentFactoryProvider;

    private Provider<BasketActivityModule_BasketActivity.BasketActivitySubcomponent.Factory> basketActivitySubcomponentFactoryProvider;

    private Provider<DigitalBookMarkListActivityModule_DigitalBookMarkListActivity.DigitalBookMarkListActivitySubcomponent.Factory> digitalBookMarkListActivitySubcomponentFactoryProvider;

    private Provider<BasketConfirmActivityModule_BasketConfirmActivity.BasketConfirmActivitySubcomponent.Factory> basketConfirmActivitySubcomponentFactoryProvider;

    /**
     * From here the fields hold fragment-level factories. They follow the same rules as the
     * activity ones above: null until initialize runs, then one fresh factory per get call.
     */
    private Provider<ContentsListFragmentModule_ContentsListFragment.ContentsListFragmentSubcomponent.Factory> contentsListFragmentSubcomponentFactoryProvider;

    private Provider<MonthlySearchListFragmentImplModule_MonthlySearchListFragmentImpl.MonthlySearchListFragmentImplSubcomponent.Factory> monthlySearchListFragmentImplSubcomponentFactoryProvider;

    private Provider<MonthlyDetailDialogFragmentModule_MonthlyDetailDialogFragment.MonthlyDetailDialogFragmentSubcomponent.Factory> monthlyDetailDialogFragmentSubcomponentFactoryProvider;

    /**
     * Detail screens have two factories, this one and
     * detailMonthlyFragmentSubcomponentFactoryProvider. They are separate subcomponents, so a
     * binding added for one is not seen by the other.
     */
    private Provider<DetailNormalFragmentModule_DetailNormalFragment.DetailNormalFragmentSubcomponent.Factory> detailNormalFragmentSubcomponentFactoryProvider;

    private Provider<BarcodeSearchListFragmentModule_BarcodeSearchListFragment.BarcodeSearchListFragmentSubcomponent.Factory> barcodeSearchListFragmentSubcomponentFactoryProvider;

    private Provider<DetailMonthlyFragmentModule_DetailMonthlyFragment.DetailMonthlyFragmentSubcomponent.Factory> detailMonthlyFragmentSubcomponentFactoryProvider;

    private Provider<FreeVideoAdultTopFragmentModule_FreeVideoAdultTopFragment.FreeVideoAdultTopFragmentSubcomponent.Factory> freeVideoAdultTopFragmentSubcomponentFactoryProvider;

    private Provider<FreeVideoDetailFragmentModule_FreeVideoDetailFragment.FreeVideoDetailFragmentSubcomponent.Factory> freeVideoDetailFragmentSubcomponentFactoryProvider;

    private Provider<FreeVideoListFragmentModule_FreeVideoListFragment.FreeVideoListFragmentSubcomponent.Factory> freeVideoListFragmentSubcomponentFactoryProvider;

    private Provider<DreamChannelFragmentImplModule_DreamChannelFragmentImpl.DreamChannelFragmentImplSubcomponent.Factory> dreamChannelFragmentImplSubcomponentFactoryProvider;

    private Provider<MonthlyBookMarkListFragmentImplModule_MonthlyBookMarkListFragmentImpl.MonthlyBookMarkListFragmentImplSubcomponent.Factory> monthlyBookMarkListFragmentImplSubcomponentFactoryProvider;

    private Provider<MonthlyGeneralMovieListFragmentImplModule_MonthlyGeneralMovieListFragmentImpl.MonthlyGeneralMovieListFragmentImplSubcomponent.Factory> monthlyGeneralMovieListFragmentImplSubcomponentFactoryProvider;

    /**
     * Dialog fragments use the same factory pattern as full-screen fragments. Nothing here treats
     * a dialog differently.
     */
    private Provider<MonthlyLiveOnDemandDetailDialogFragmentModule_MonthlyLiveOnDemandDetailDialogFragment.MonthlyLiveOnDemandDetailDialogFragmentSubcomponent.Factory> monthlyLiveOnDemandDetailDialogFragmentSubcomponentFactoryProvider;

    private Provider<MonthlyListFragmentImplModule_MonthlyListFragmentImpl.MonthlyListFragmentImplSubcomponent.Factory> monthlyListFragmentImplSubcomponentFactoryProvider;

    private Provider<MonthlyMovieListFragmentImplModule_MonthlyMovieListFragmentImpl.MonthlyMovieListFragmentImplSubcomponent.Factory> monthlyMovieListFragmentImplSubcomponentFactoryProvider;

    /**
     * Downloaded-list factory, wired like the rest. Its fragment only gets a graph when this
     * provider's get is called.
     */
    private Provider<DownloadedListFragmentModule_DownloadedListFragment.DownloadedListFragmentSubcomponent.Factory> downloadedListFragmentSubcomponentFactoryProvider;

    private Provider<MonthlyFragmentModule_MonthlyFragment.MonthlyFragmentSubcomponent.Factory> monthlyFragmentSubcomponentFactoryProvider;

    /**
     * Service-level factory. Like every provider here, it builds nothing until get is called, so
     * holding the field creates no service-level objects up front.
     */
    private Provider<FetchAllPurchasedServiceModule_FetchAllPurchasedService.FetchAllPurchasedServiceSubcomponent.Factory> fetchAllPurchasedServiceSubcomponentFactoryProvider;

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
      // No assignment below reads another provider field, because each anonymous Provider captures
      // only appComponentImpl. Their order can therefore change freely. The only rule is that all
      // of them finish before any provider is read.
      this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivityModule_MainActivity.MainActivitySubcomponent.Factory>() {
        // get builds a new factory on every call and caches nothing. Two calls return two distinct
        // objects, so identity comparison between factories never holds.
        @Override
        public MainActivityModule_MainActivity.MainActivitySubcomponent.Factory get() {
          // The factory receives the parent component so the subcomponent it later creates is tied
          // to this graph. A factory given a different AppComponentImpl would belong to that other
          // graph instead.
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The settings screen is wired twice, here for its activity and again further down for its
      // preference fragment. Removing one leaves the other in place, so both must change together.
      this.settingPreferenceActivitySubcomponentFactoryProvider = new Provider<SettingPreferenceActivityModule_SettingPreferenceActivity.SettingPreferenceActivitySubcomponent.Factory>() {
        @Override
        public SettingPreferenceActivityModule_SettingPreferenceActivity.SettingPreferenceActivitySubcomponent.Factory get() {
          return new SettingPreferenceActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Same pattern for the intent-receiving activity. The provider only stores how to build the
      // factory, and no activity-level object exists until get runs.
      this.intentReceiverActivitySubcomponentFactoryProvider = new Provider<IntentReceiverActivityModule_IntentReceiverActivity.IntentReceiverActivitySubcomponent.Factory>() {
        @Override
        public IntentReceiverActivityModule_IntentReceiverActivity.IntentReceiverActivitySubcomponent.Factory get() {
          return new IntentReceiverActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The basket activity and the basket confirm activity have separate factories. They build
      // separate subcomponents, so scoped objects inside one are not shared with the other.
      this.basketActivitySubcomponentFactoryProvider = new Provider<BasketActivityModule_BasketActivity.BasketActivitySubcomponent.Factory>() {
        @Override
        public BasketActivityModule_BasketActivity.BasketActivitySubcomponent.Factory get() {
          return new BasketActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.digitalBookMarkListActivitySubcomponentFactoryProvider = new Provider<DigitalBookMarkListActivityModule_DigitalBookMarkListActivity.DigitalBookMarkListActivitySubcomponent.Factory>() {
        @Override
        public DigitalBookMarkListActivityModule_DigitalBookMarkListActivity.DigitalBookMarkListActivitySubcomponent.Factory get() {
          return new DigitalBookMarkListActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.basketConfirmActivitySubcomponentFactoryProvider = new Provider<BasketConfirmActivityModule_BasketConfirmActivity.BasketConfirmActivitySubcomponent.Factory>() {
        @Override
        public BasketConfirmActivityModule_BasketConfirmActivity.BasketConfirmActivitySubcomponent.Factory get() {
          return new BasketConfirmActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Purchased-cache activity factory. It is independent of the purchased fragments wired lower
      // down, which each have their own provider.
      this.purchasedCacheActivitySubcomponentFactoryProvider = new Provider<PurchasedCacheActivityModule_PurchasedCacheActivity.PurchasedCacheActivitySubcomponent.Factory>() {
        @Override
        public PurchasedCacheActivityModule_PurchasedCacheActivity.PurchasedCacheActivitySubcomponent.Factory get() {
          return new PurchasedCacheActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Resume-login activity factory. It takes the same single argument as every other factory
      // here, so it has no access to the initialize parameters except through appComponentImpl.
      this.resumeLoginActivitySubcomponentFactoryProvider = new Provider<ResumeLoginActivityModule_ResumeLoginActivity.ResumeLoginActivitySubcomponent.Factory>() {
        @Override
        public ResumeLoginActivityModule_ResumeLoginActivity.ResumeLoginActivitySubcomponent.Factory get() {
          return new ResumeLoginActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // First fragment provider assignment. Fragment factories are built the same way as activity
      // ones, with the component passed in and nothing cached.
      this.contentsListFragmentSubcomponentFactoryProvider = new Provider<ContentsListFragmentModule_ContentsListFragment.ContentsListFragmentSubcomponent.Factory>() {
        @Override
        public ContentsListFragmentModule_ContentsListFragment.ContentsListFragmentSubcomponent.Factory get() {
          return new ContentsListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Ranking fragment factory. It is distinct from
      // storeMonthlyRankingListSubcomponentFactoryProvider, which builds a different subcomponent
      // for the monthly ranking list.
      this.rankingFragmentSubcomponentFactoryProvider = new Provider<RankingFragmentModule_RankingFragment.RankingFragmentSubcomponent.Factory>() {
        @Override
        public RankingFragmentModule_RankingFragment.RankingFragmentSubcomponent.Factory get() {
          return new RankingFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.monthlySearchListFragmentImplSubcomponentFactoryProvider = new Provider<MonthlySearchListFragmentImplModule_MonthlySearchListFragmentImpl.MonthlySearchListFragmentImplSubcomponent.Factory>() {
        @Override
        public MonthlySearchListFragmentImplModule_MonthlySearchListFragmentImpl.MonthlySearchListFragmentImplSubcomponent.Factory get() {
          return new MonthlySearchListFragmentImplSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeSearchListFragmentSubcomponentFactoryProvider = new Provider<StoreSearchListFragmentModule_StoreSearchListFragment.StoreSearchListFragmentSubcomponent.Factory>() {
        @Override
        public StoreSearchListFragmentModule_StoreSearchListFragment.StoreSearchListFragmentSubcomponent.Factory get() {
          return new StoreSearchListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Store top fragment factory. Like the rest, it is created lazily in get and never reused
      // between calls.
      this.storeTopR18FragmentSubcomponentFactoryProvider = new Provider<StoreTopR18FragmentModule_StoreTopR18Fragment.StoreTopR18FragmentSubcomponent.Factory>() {
        @Override
        public StoreTopR18FragmentModule_StoreTopR18Fragment.StoreTopR18FragmentSubcomponent.Factory get() {
          return new StoreTopR18FragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.monthlyDetailDialogFragmentSubcomponentFactoryProvider = new Provider<MonthlyDetailDialogFragmentModule_MonthlyDetailDialogFragment.MonthlyDetailDialogFragmentSubcomponent.Factory>() {
        @Override
        public MonthlyDetailDialogFragmentModule_MonthlyDetailDialogFragment.MonthlyDetailDialogFragmentSubcomponent.Factory get() {
          return new MonthlyDetailDialogFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.detailNormalFragmentSubcomponentFactoryProvider = new Provider<DetailNormalFragmentModule_DetailNormalFragment.DetailNormalFragmentSubcomponent.Factory>() {
        @Override
        public DetailNormalFragmentModule_DetailNormalFragment.DetailNormalFragmentSubcomponent.Factory get() {
          return new DetailNormalFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.barcodeSearchListFragmentSubcomponentFactoryProvider = new Provider<BarcodeSearchListFragmentModule_BarcodeSearchListFragment.BarcodeSearchListFragmentSubcomponent.Factory>() {
        @Override
        public BarcodeSearchListFragmentModule_BarcodeSearchListFragment.BarcodeSearchListFragmentSubcomponent.Factory get() {
          return new BarcodeSearchListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // StoreFragment's module is imported from the activity package, but it is wired exactly like
      // the fragment factories. The package the module sits in has no effect on how this provider
      // behaves.
      this.storeFragmentSubcomponentFactoryProvider = new Provider<StoreFragmentModule_StoreFragment.StoreFragmentSubcomponent.Factory>() {
        @Override
        public StoreFragmentModule_StoreFragment.StoreFragmentSubcomponent.Factory get() {
          return new StoreFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Run of store-monthly factories. Each list type (actress, channel, label, maker, premium
      // channel, ranking, series) has its own subcomponent, so adding a list type means adding its
      // own field, provider and factory class rather than reusing one.
      this.storeMonthlyTopSubcomponentFactoryProvider = new Provider<StoreMonthlyTopModule_StoreMonthlyTop.StoreMonthlyTopSubcomponent.Factory>() {
        @Override
        public StoreMonthlyTopModule_StoreMonthlyTop.StoreMonthlyTopSubcomponent.Factory get() {
          return new StoreMonthlyTopSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeMonthlyActressListSubcomponentFactoryProvider = new Provider<StoreMonthlyActressListModule_StoreMonthlyActressList.StoreMonthlyActressListSubcomponent.Factory>() {
        @Override
        public StoreMonthlyActressListModule_StoreMonthlyActressList.StoreMonthlyActressListSubcomponent.Factory get() {
          return new StoreMonthlyActressListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeMonthlyChannelListSubcomponentFactoryProvider = new Provider<StoreMonthlyChannelListModule_StoreMonthlyChannelList.StoreMonthlyChannelListSubcomponent.Factory>() {
        @Override
        public StoreMonthlyChannelListModule_StoreMonthlyChannelList.StoreMonthlyChannelListSubcomponent.Factory get() {
          return new StoreMonthlyChannelListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeMonthlyChannelTopSubcomponentFactoryProvider = new Provider<StoreMonthlyChannelTopModule_StoreMonthlyChannelTop.StoreMonthlyChannelTopSubcomponent.Factory>() {
        @Override
        public StoreMonthlyChannelTopModule_StoreMonthlyChannelTop.StoreMonthlyChannelTopSubcomponent.Factory get() {
          return new StoreMonthlyChannelTopSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeMonthlyLabelListSubcomponentFactoryProvider = new Provider<StoreMonthlyLabelListModule_StoreMonthlyLabelList.StoreMonthlyLabelListSubcomponent.Factory>() {
        @Override
        public StoreMonthlyLabelListModule_StoreMonthlyLabelList.StoreMonthlyLabelListSubcomponent.Factory get() {
          return new StoreMonthlyLabelListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeMonthlyMakerListSubcomponentFactoryProvider = new Provider<StoreMonthlyMakerListModule_StoreMonthlyMakerList.StoreMonthlyMakerListSubcomponent.Factory>() {
        @Override
        public StoreMonthlyMakerListModule_StoreMonthlyMakerList.StoreMonthlyMakerListSubcomponent.Factory get() {
          return new StoreMonthlyMakerListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeMonthlyPremiumChannelListSubcomponentFactoryProvider = new Provider<StoreMonthlyPremiumChannelListModule_StoreMonthlyPremiumChannelList.StoreMonthlyPremiumChannelListSubcomponent.Factory>() {
        @Override
        public StoreMonthlyPremiumChannelListModule_StoreMonthlyPremiumChannelList.StoreMonthlyPremiumChannelListSubcomponent.Factory get() {
          return new StoreMonthlyPremiumChannelListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeMonthlyRankingListSubcomponentFactoryProvider = new Provider<StoreMonthlyRankingListModule_StoreMonthlyRankingList.StoreMonthlyRankingListSubcomponent.Factory>() {
        @Override
        public StoreMonthlyRankingListModule_StoreMonthlyRankingList.StoreMonthlyRankingListSubcomponent.Factory get() {
          return new StoreMonthlyRankingListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeMonthlySeriesListSubcomponentFactoryProvider = new Provider<StoreMonthlySeriesListModule_StoreMonthlySeriesList.StoreMonthlySeriesListSubcomponent.Factory>() {
        @Override
        public StoreMonthlySeriesListModule_StoreMonthlySeriesList.StoreMonthlySeriesListSubcomponent.Factory get() {
          return new StoreMonthlySeriesListSubcomponentFactory(appComponentImpl);
        }
      };
      // Monthly detail fragment factory. It is separate from both the normal detail factory and
      // the monthly detail dialog factory above.
      this.detailMonthlyFragmentSubcomponentFactoryProvider = new Provider<DetailMonthlyFragmentModule_DetailMonthlyFragment.DetailMonthlyFragmentSubcomponent.Factory>() {
        @Override
        public DetailMonthlyFragmentModule_DetailMonthlyFragment.DetailMonthlyFragmentSubcomponent.Factory get() {
          return new DetailMonthlyFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.freeVideoAdultTopFragmentSubcomponentFactoryProvider = new Provider<FreeVideoAdultTopFragmentModule_FreeVideoAdultTopFragment.FreeVideoAdultTopFragmentSubcomponent.Factory>() {
        @Override
        public FreeVideoAdultTopFragmentModule_FreeVideoAdultTopFragment.FreeVideoAdultTopFragmentSubcomponent.Factory get() {
          return new FreeVideoAdultTopFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.freeVideoDetailFragmentSubcomponentFactoryProvider = new Provider<FreeVideoDetailFragmentModule_FreeVideoDetailFragment.FreeVideoDetailFragmentSubcomponent.Factory>() {
        @Override
        public FreeVideoDetailFragmentModule_FreeVideoDetailFragment.FreeVideoDetailFragmentSubcomponent.Factory get() {
          return new FreeVideoDetailFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.freeVideoListFragmentSubcomponentFactoryProvider = new Provider<FreeVideoListFragmentModule_FreeVideoListFragment.FreeVideoListFragmentSubcomponent.Factory>() {
        @Override
        public FreeVideoListFragmentModule_FreeVideoListFragment.FreeVideoListFragmentSubcomponent.Factory get() {
          return new FreeVideoListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Run of monthly fragment factories whose module names end in Impl. Those suffixes are part
      // of the type names and must match the module classes exactly.
      this.dreamChannelFragmentImplSubcomponentFactoryProvider = new Provider<DreamChannelFragmentImplModule_DreamChannelFragmentImpl.DreamChannelFragmentImplSubcomponent.Factory>() {
        @Override
        public DreamChannelFragmentImplModule_DreamChannelFragmentImpl.DreamChannelFragmentImplSubcomponent.Factory get() {
          return new DreamChannelFragmentImplSubcomponentFactory(appComponentImpl);
        }
      };
      this.monthlyBookMarkListFragmentImplSubcomponentFactoryProvider = new Provider<MonthlyBookMarkListFragmentImplModule_MonthlyBookMarkListFragmentImpl.MonthlyBookMarkListFragmentImplSubcomponent.Factory>() {
        @Override
        public MonthlyBookMarkListFragmentImplModule_MonthlyBookMarkListFragmentImpl.MonthlyBookMarkListFragmentImplSubcomponent.Factory get() {
          return new MonthlyBookMarkListFragmentImplSubcomponentFactory(appComponentImpl);
        }
      };
      this.monthlyGeneralMovieListFragmentImplSubcomponentFactoryProvider = new Provider<MonthlyGeneralMovieListFragmentImplModule_MonthlyGeneralMovieListFragmentImpl.MonthlyGeneralMovieListFragmentImplSubcomponent.Factory>() {
        @Override
        public MonthlyGeneralMovieListFragmentImplModule_MonthlyGeneralMovieListFragmentImpl.MonthlyGeneralMovieListFragmentImplSubcomponent.Factory get() {
          return new MonthlyGeneralMovieListFragmentImplSubcomponentFactory(appComponentImpl);
        }
      };
      this.monthlyLiveOnDemandDetailDialogFragmentSubcomponentFactoryProvider = new Provider<MonthlyLiveOnDemandDetailDialogFragmentModule_MonthlyLiveOnDemandDetailDialogFragment.MonthlyLiveOnDemandDetailDialogFragmentSubcomponent.Factory>() {
        @Override
        public MonthlyLiveOnDemandDetailDialogFragmentModule_MonthlyLiveOnDemandDetailDialogFragment.MonthlyLiveOnDemandDetailDialogFragmentSubcomponent.Factory get() {
          return new MonthlyLiveOnDemandDetailDialogFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.monthlyListFragmentImplSubcomponentFactoryProvider = new Provider<MonthlyListFragmentImplModule_MonthlyListFragmentImpl.MonthlyListFragmentImplSubcomponent.Factory>() {
        @Override
        public MonthlyListFragmentImplModule_MonthlyListFragmentImpl.MonthlyListFragmentImplSubcomponent.Factory get() {
          return new MonthlyListFragmentImplSubcomponentFactory(appComponentImpl);
        }
      };
      this.monthlyMovieListFragmentImplSubcomponentFactoryProvider = new Provider<MonthlyMovieListFragmentImplModule_MonthlyMovieListFragmentImpl.MonthlyMovieListFragmentImplSubcomponent.Factory>() {
        @Override
        public MonthlyMovieListFragmentImplModule_MonthlyMovieListFragmentImpl.MonthlyMovieListFragmentImplSubcomponent.Factory get() {
          return new MonthlyMovieListFragmentImplSubcomponentFactory(appComponentImpl);
        }
      };
      // Purchased list and purchased search fragments get separate factories.
      // purchasedFragmentSubcomponentFactoryProvider, assigned further down, is a third,
      // independent one.
      this.purchasedListFragmentSubcomponentFactoryProvider = new Provider<PurchasedListFragmentModule_PurchasedListFragment.PurchasedListFragmentSubcomponent.Factory>() {
        @Override
        public PurchasedListFragmentModule_PurchasedListFragment.PurchasedListFragmentSubcomponent.Factory get() {
          return new PurchasedListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.purchasedSearchFragmentSubcomponentFactoryProvider = new Provider<PurchasedSearchFragmentModule_PurchasedSearchFragment.PurchasedSearchFragmentSubcomponent.Factory>() {
        @Override
        public PurchasedSearchFragmentModule_PurchasedSearchFragment.PurchasedSearchFragmentSubcomponent.Factory get() {
          return new PurchasedSearchFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Run of store-digital list factories. Each one pairs with a module of the same name, and a
      // store-monthly list of the same kind still uses its own provider.
      this.storeDigitalSeriesListSubcomponentFactoryProvider = new Provider<StoreDigitalSeriesListModule_StoreDigitalSeriesList.StoreDigitalSeriesListSubcomponent.Factory>() {
        @Override
        public StoreDigitalSeriesListModule_StoreDigitalSeriesList.StoreDigitalSeriesListSubcomponent.Factory get() {
          return new StoreDigitalSeriesListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeMonthlyDreamChannelSubcomponentFactoryProvider = new Provider<StoreMonthlyDreamChannelModule_StoreMonthlyDreamChannel.StoreMonthlyDreamChannelSubcomponent.Factory>() {
        @Override
        public StoreMonthlyDreamChannelModule_StoreMonthlyDreamChannel.StoreMonthlyDreamChannelSubcomponent.Factory get() {
          return new StoreMonthlyDreamChannelSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeDigitalMakerListSubcomponentFactoryProvider = new Provider<StoreDigitalMakerListModule_StoreDigitalMakerList.StoreDigitalMakerListSubcomponent.Factory>() {
        @Override
        public StoreDigitalMakerListModule_StoreDigitalMakerList.StoreDigitalMakerListSubcomponent.Factory get() {
          return new StoreDigitalMakerListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeDigitalNikkatsuActressListSubcomponentFactoryProvider = new Provider<StoreDigitalNikkatsuActressListModule_StoreDigitalNikkatsuActressList.StoreDigitalNikkatsuActressListSubcomponent.Factory>() {
        @Override
        public StoreDigitalNikkatsuActressListModule_StoreDigitalNikkatsuActressList.StoreDigitalNikkatsuActressListSubcomponent.Factory get() {
          return new StoreDigitalNikkatsuActressListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeDigitalActorListSubcomponentFactoryProvider = new Provider<StoreDigitalActorListModule_StoreDigitalActorList.StoreDigitalActorListSubcomponent.Factory>() {
        @Override
        public StoreDigitalActorListModule_StoreDigitalActorList.StoreDigitalActorListSubcomponent.Factory get() {
          return new StoreDigitalActorListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeDigitalVideoaActressListSubcomponentFactoryProvider = new Provider<StoreDigitalVideoaActressListModule_StoreDigitalVideoaActressList.StoreDigitalVideoaActressListSubcomponent.Factory>() {
        @Override
        public StoreDigitalVideoaActressListModule_StoreDigitalVideoaActressList.StoreDigitalVideoaActressListSubcomponent.Factory get() {
          return new StoreDigitalVideoaActressListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeDigitalVideocActressListSubcomponentFactoryProvider = new Provider<StoreDigitalVideocActressListModule_StoreDigitalVideocActressList.StoreDigitalVideocActressListSubcomponent.Factory>() {
        @Override
        public StoreDigitalVideocActressListModule_StoreDigitalVideocActressList.StoreDigitalVideocActressListSubcomponent.Factory get() {
          return new StoreDigitalVideocActressListSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeDigitalLabelListSubcomponentFactoryProvider = new Provider<StoreDigitalLabelListModule_StoreDigitalLabelList.StoreDigitalLabelListSubcomponent.Factory>() {
        @Override
        public StoreDigitalLabelListModule_StoreDigitalLabelList.StoreDigitalLabelListSubcomponent.Factory get() {
          return new StoreDigitalLabelListSubcomponentFactory(appComponentImpl);
        }
      };
      this.purchasedFragmentSubcomponentFactoryProvider = new Provider<PurchasedFragmentModule_PurchasedFragment.PurchasedFragmentSubcomponent.Factory>() {
        @Override
        public PurchasedFragmentModule_PurchasedFragment.PurchasedFragmentSubcomponent.Factory get() {
          return new PurchasedFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Pull-dialog factory from the notification package. It is wired with the same single
      // component argument as the screen factories.
      this.pullDialogFragmentSubcomponentFactoryProvider = new Provider<PullDialogFragmentModule_PullDialogFragment.PullDialogFragmentSubcomponent.Factory>() {
        @Override
        public PullDialogFragmentModule_PullDialogFragment.PullDialogFragmentSubcomponent.Factory get() {
          return new PullDialogFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.downloadedListFragmentSubcomponentFactoryProvider = new Provider<DownloadedListFragmentModule_DownloadedListFragment.DownloadedListFragmentSubcomponent.Factory>() {
        @Override
        public DownloadedListFragmentModule_DownloadedListFragment.DownloadedListFragmentSubcomponent.Factory get() {
          return new DownloadedListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Preference fragment factory. It pairs with the settings activity factory near the top of
      // this method.
      this.settingPreferenceFragmentSubcomponentFactoryProvider = new Provider<SettingPreferenceFragmentModule_SettingPreferenceFragment.SettingPreferenceFragmentSubcomponent.Factory>() {
        @Override
        public SettingPreferenceFragmentModule_SettingPreferenceFragment.SettingPreferenceFragmentSubcomponent.Factory get() {
          return new SettingPreferenceFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.monthlyFragmentSubcomponentFactoryProvider = new Provider<MonthlyFragmentModule_MonthlyFragment.MonthlyFragmentSubcomponent.Factory>() {
        @Override
        public MonthlyFragmentModule_MonthlyFragment.MonthlyFragmentSubcomponent.Factory get() {
          return new MonthlyFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Service subcomponent factory. A service gets its graph through this provider the same way
      // an activity or fragment does, and only when get is called.
      this.fetchAllPurchasedServiceSubcomponentFactoryProvider = new Provider<FetchAllPurchasedServiceModule_FetchAllPurchasedService.FetchAllPurchasedServiceSubcomponent.Factory>() {
        @Override
        public FetchAllPurchasedServiceModule_FetchAllPurchasedService.FetchAllPurchasedServiceSubcomponent.Factory get() {
          return new FetchAllPurchasedServiceSubcomponentFactory(appComponentImpl);
        }
      };
      // Broadcast receiver factory, the last assignment. Once initialize returns, every provider
      // field set in this method is non-null, and reading them is valid from then on.
      this.openApiConnectErrorReceiverSubcomponentFactoryProvider = new Provider<OpenApiConnectErrorReceiverModule_OpenApiConnectErrorReceiver.OpenApiConnectErrorReceiverSubcomponent.Factory>() {
        @Override
        public OpenApiConnectErrorReceiverModule_OpenApiConnectErrorReceiver.OpenApiConnectErrorReceiverSubcomponent.Factory get() {
          return new OpenApiConnectErrorReceiverSubcomponentFactory(appComponentImpl);
        }
      };
    }

  }
}
