package com.galratix.app.vplayer;
import com.galratix.app.vplayer.activity.StoreFragmentModule_StoreFragment;
import com.galratix.app.vplayer.activity.store.StoreMonthlyTopModule_StoreMonthlyTop;
import com.galratix.app.vplayer.fragment.MonthlyDetailDialogFragment;
import com.galratix.app.vplayer.fragment.MonthlyDetailDialogFragmentModule_MonthlyDetailDialogFragment;
import com.galratix.app.vplayer.fragment.barcode.BarcodeSearchListFragment;
import com.galratix.app.vplayer.fragment.barcode.BarcodeSearchListFragmentModule_BarcodeSearchListFragment;
import com.galratix.app.vplayer.fragment.detail.DetailMonthlyFragment;
import com.galratix.app.vplayer.fragment.detail.DetailMonthlyFragmentModule_DetailMonthlyFragment;
import com.galratix.app.vplayer.fragment.detail.DetailNormalFragment;
import com.galratix.app.vplayer.fragment.detail.DetailNormalFragmentModule_DetailNormalFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoAdultTopFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoAdultTopFragmentModule_FreeVideoAdultTopFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoDetailFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoDetailFragmentModule_FreeVideoDetailFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoListFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoListFragmentModule_FreeVideoListFragment;
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoListFragment_MembersInjector;
import com.galratix.app.vplayer.fragment.monthly.MonthlySearchListFragmentImpl;
import com.galratix.app.vplayer.fragment.monthly.MonthlySearchListFragmentImplModule_MonthlySearchListFragmentImpl;
import com.galratix.app.vplayer.fragment.ranking.RankingFragment;
import com.galratix.app.vplayer.fragment.ranking.RankingFragmentModule_RankingFragment;
import com.galratix.app.vplayer.fragment.store.ContentsListFragment;
import com.galratix.app.vplayer.fragment.store.ContentsListFragmentModule_ContentsListFragment;
import com.galratix.app.vplayer.fragment.store.StoreFragment;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyActressList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyActressListModule_StoreMonthlyActressList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelListModule_StoreMonthlyChannelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelTop;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelTopModule_StoreMonthlyChannelTop;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyLabelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyLabelListModule_StoreMonthlyLabelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyMakerList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyMakerListModule_StoreMonthlyMakerList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyPremiumChannelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyPremiumChannelListModule_StoreMonthlyPremiumChannelList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyRankingList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyRankingListModule_StoreMonthlyRankingList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlySeriesList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlySeriesListModule_StoreMonthlySeriesList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyTop;
import com.galratix.app.vplayer.fragment.store.StoreSearchListFragment;
import com.galratix.app.vplayer.fragment.store.StoreSearchListFragmentModule_StoreSearchListFragment;
import com.galratix.app.vplayer.fragment.store.StoreTopR18Fragment;
import com.galratix.app.vplayer.fragment.store.StoreTopR18FragmentModule_StoreTopR18Fragment;
import dagger.internal.Preconditions;

/**
 * Holds one subcomponent factory per fragment type. Every factory keeps the same app component, so
 * all fragment subcomponents resolve app-level bindings from one parent.
 */
public final class DaggerAppComponent {

    /**
     * Builds subcomponents for BarcodeSearchListFragment. The constructor is private, so only code
     * in this class can make the factory and hand it the parent component.
     */
    private static final class BarcodeSearchListFragmentSubcomponentFactory implements BarcodeSearchListFragmentModule_BarcodeSearchListFragment.BarcodeSearchListFragmentSubcomponent.Factory {
        /**
         * Final and shared by every subcomponent this factory creates. Replacing it per call would
         * split bindings across parents.
         */
        private final AppComponentImpl appComponentImpl;

        private BarcodeSearchListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public BarcodeSearchListFragmentModule_BarcodeSearchListFragment.BarcodeSearchListFragmentSubcomponent create(BarcodeSearchListFragment instance) {
            // Preconditions.checkNotNull throws NullPointerException for a null fragment. A bad
            // call therefore fails here, before any subcomponent is built, and not later during
            // injection.
            Preconditions.checkNotNull(instance);
            // A new subcomponent is made on every call and nothing is cached. Two calls for the
            // same fragment give two separate subcomponents.
            return new BarcodeSearchListFragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * Builds subcomponents for ContentsListFragment. It follows the same null check, then the
     * new-instance pattern as the barcode factory.
     */
    private static final class ContentsListFragmentSubcomponentFactory implements ContentsListFragmentModule_ContentsListFragment.ContentsListFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ContentsListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ContentsListFragmentModule_ContentsListFragment.ContentsListFragmentSubcomponent create(ContentsListFragment instance) {
            Preconditions.checkNotNull(instance);
            return new ContentsListFragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * Builds subcomponents for DetailMonthlyFragment, tied to the shared app component.
     */
    private static final class DetailMonthlyFragmentSubcomponentFactory implements DetailMonthlyFragmentModule_DetailMonthlyFragment.DetailMonthlyFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private DetailMonthlyFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public DetailMonthlyFragmentModule_DetailMonthlyFragment.DetailMonthlyFragmentSubcomponent create(DetailMonthlyFragment instance) {
            Preconditions.checkNotNull(instance);
            return new DetailMonthlyFragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * Builds subcomponents for DetailNormalFragment, tied to the shared app component.
     */
    private static final class DetailNormalFragmentSubcomponentFactory implements DetailNormalFragmentModule_DetailNormalFragment.DetailNormalFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private DetailNormalFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public DetailNormalFragmentModule_DetailNormalFragment.DetailNormalFragmentSubcomponent create(DetailNormalFragment instance) {
            Preconditions.checkNotNull(instance);
            return new DetailNormalFragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * Builds subcomponents for FreeVideoAdultTopFragment, tied to the shared app component.
     */
    private static final class FreeVideoAdultTopFragmentSubcomponentFactory implements FreeVideoAdultTopFragmentModule_FreeVideoAdultTopFragment.FreeVideoAdultTopFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private FreeVideoAdultTopFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FreeVideoAdultTopFragmentModule_FreeVideoAdultTopFragment.FreeVideoAdultTopFragmentSubcomponent create(FreeVideoAdultTopFragment instance) {
            Preconditions.checkNotNull(instance);
            return new FreeVideoAdultTopFragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * Builds subcomponents for FreeVideoDetailFragment, tied to the shared app component.
     */
    private static final class FreeVideoDetailFragmentSubcomponentFactory implements FreeVideoDetailFragmentModule_FreeVideoDetailFragment.FreeVideoDetailFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private FreeVideoDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FreeVideoDetailFragmentModule_FreeVideoDetailFragment.FreeVideoDetailFragmentSubcomponent create(FreeVideoDetailFragment instance) {
            Preconditions.checkNotNull(instance);
            return new FreeVideoDetailFragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * Subcomponent for one FreeVideoListFragment. It owns no bindings of its own and borrows
     * everything it injects from the app component.
     */
    private static final class FreeVideoListFragmentSubcomponentImpl implements FreeVideoListFragmentModule_FreeVideoListFragment.FreeVideoListFragmentSubcomponent {
        private final FreeVideoListFragmentSubcomponentImpl freeVideoListFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * Only the parent component is stored. The fragment to fill in is passed again to inject.
         */
        private FreeVideoListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, FreeVideoListFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(FreeVideoListFragment fragment) {
            // Injection writes into the given fragment rather than producing a new one. It has to
            // be called on the live fragment instance that will use the service.
            injectFreeVideoListFragment(fragment);
        }

        /**
         * Returns the same object it was given. inject ignores the result because the fragment is
         * changed in place.
         */
        private FreeVideoListFragment injectFreeVideoListFragment(FreeVideoListFragment instance) {
            // The service is asked for from the app component at injection time, so the fragment
            // receives whatever instance that binding hands out. This is the only member this
            // subcomponent sets on the fragment.
            FreeVideoListFragment_MembersInjector.injectUserSecretsHostService(instance, appComponentImpl.userSecretsHostService());
            return instance;
        }
    }

    /**
     * Factory for the FreeVideoListFragment subcomponent above. It is the only path in this class
     * that constructs that subcomponent.
     */
    private static final class FreeVideoListFragmentSubcomponentFactory implements FreeVideoListFragmentModule_FreeVideoListFragment.FreeVideoListFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private FreeVideoListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FreeVideoListFragmentModule_FreeVideoListFragment.FreeVideoListFragmentSubcomponent create(FreeVideoListFragment instance) {
            // A null fragment is rejected here before the subcomponent constructor runs.
            Preconditions.checkNotNull(instance);
            return new FreeVideoListFragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * Builds subcomponents for MonthlyDetailDialogFragment, tied to the shared app component.
     */
    private static final class MonthlyDetailDialogFragmentSubcomponentFactory implements MonthlyDetailDialogFragmentModule_MonthlyDetailDialogFragment.MonthlyDetailDialogFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private MonthlyDetailDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public MonthlyDetailDialogFragmentModule_MonthlyDetailDialogFragment.MonthlyDetailDialogFragmentSubcomponent create(MonthlyDetailDialogFragment instance) {
            Preconditions.checkNotNull(instance);
            return new MonthlyDetailDialogFragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * Builds subcomponents for MonthlySearchListFragmentImpl, tied to the shared app component.
     */
    private static final class MonthlySearchListFragmentImplSubcomponentFactory implements MonthlySearchListFragmentImplModule_MonthlySearchListFragmentImpl.MonthlySearchListFragmentImplSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private MonthlySearchListFragmentImplSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public MonthlySearchListFragmentImplModule_MonthlySearchListFragmentImpl.MonthlySearchListFragmentImplSubcomponent create(MonthlySearchListFragmentImpl instance) {
            Preconditions.checkNotNull(instance);
            return new MonthlySearchListFragmentImplSubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * Builds subcomponents for RankingFragment, tied to the shared app component.
     */
    private static final class RankingFragmentSubcomponentFactory implements RankingFragmentModule_RankingFragment.RankingFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private RankingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public RankingFragmentModule_RankingFragment.RankingFragmentSubcomponent create(RankingFragment instance) {
            Preconditions.checkNotNull(instance);
            return new RankingFragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * Builds subcomponents for StoreFragment. Its module type is imported from the activity
     * package while the fragment lives in fragment.store.
     */
    private static final class StoreFragmentSubcomponentFactory implements StoreFragmentModule_StoreFragment.StoreFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreFragmentModule_StoreFragment.StoreFragmentSubcomponent create(StoreFragment instance) {
            Preconditions.checkNotNull(instance);
            return new StoreFragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * Builds subcomponents for StoreMonthlyActressList, tied to the shared app component.
     */
    private static final class StoreMonthlyActressListSubcomponentFactory implements StoreMonthlyActressListModule_StoreMonthlyActressList.StoreMonthlyActressListSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreMonthlyActressListSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreMonthlyActressListModule_StoreMonthlyActressList.StoreMonthlyActressListSubcomponent create(StoreMonthlyActressList instance) {
            Preconditions.checkNotNull(instance);
            return new StoreMonthlyActressListSubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * Builds subcomponents for StoreMonthlyChannelList, tied to the shared app component.
     */
    private static final class StoreMonthlyChannelListSubcomponentFactory implements StoreMonthlyChannelListModule_StoreMonthlyChannelList.StoreMonthlyChannelListSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreMonthlyChannelListSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreMonthlyChannelListModule_StoreMonthlyChannelList.StoreMonthlyChannelListSubcomponent create(StoreMonthlyChannelList instance) {
            Preconditions.checkNotNull(instance);
            return new StoreMonthlyChannelListSubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * Builds subcomponents for StoreMonthlyChannelTop, tied to the shared app component.
     */
    private static final class StoreMonthlyChannelTopSubcomponentFactory implements StoreMonthlyChannelTopModule_StoreMonthlyChannelTop.StoreMonthlyChannelTopSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreMonthlyChannelTopSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreMonthlyChannelTopModule_StoreMonthlyChannelTop.StoreMonthlyChannelTopSubcomponent create(StoreMonthlyChannelTop instance) {
            Preconditions.checkNotNull(instance);
            return new StoreMonthlyChannelTopSubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * Builds subcomponents for StoreMonthlyLabelList, tied to the shared app component.
     */
    private static final class StoreMonthlyLabelListSubcomponentFactory implements StoreMonthlyLabelListModule_StoreMonthlyLabelList.StoreMonthlyLabelListSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreMonthlyLabelListSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreMonthlyLabelListModule_StoreMonthlyLabelList.StoreMonthlyLabelListSubcomponent create(StoreMonthlyLabelList instance) {
            Preconditions.checkNotNull(instance);
            return new StoreMonthlyLabelListSubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * Builds subcomponents for StoreMonthlyMakerList, tied to the shared app component.
     */
    private static final class StoreMonthlyMakerListSubcomponentFactory implements StoreMonthlyMakerListModule_StoreMonthlyMakerList.StoreMonthlyMakerListSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreMonthlyMakerListSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreMonthlyMakerListModule_StoreMonthlyMakerList.StoreMonthlyMakerListSubcomponent create(StoreMonthlyMakerList instance) {
            Preconditions.checkNotNull(instance);
            return new StoreMonthlyMakerListSubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * Builds subcomponents for StoreMonthlyPremiumChannelList, tied to the shared app component.
     */
    private static final class StoreMonthlyPremiumChannelListSubcomponentFactory implements StoreMonthlyPremiumChannelListModule_StoreMonthlyPremiumChannelList.StoreMonthlyPremiumChannelListSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreMonthlyPremiumChannelListSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreMonthlyPremiumChannelListModule_StoreMonthlyPremiumChannelList.StoreMonthlyPremiumChannelListSubcomponent create(StoreMonthlyPremiumChannelList instance) {
            Preconditions.checkNotNull(instance);
            return new StoreMonthlyPremiumChannelListSubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * Builds subcomponents for StoreMonthlyRankingList, tied to the shared app component.
     */
    private static final class StoreMonthlyRankingListSubcomponentFactory implements StoreMonthlyRankingListModule_StoreMonthlyRankingList.StoreMonthlyRankingListSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreMonthlyRankingListSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreMonthlyRankingListModule_StoreMonthlyRankingList.StoreMonthlyRankingListSubcomponent create(StoreMonthlyRankingList instance) {
            Preconditions.checkNotNull(instance);
            return new StoreMonthlyRankingListSubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * Builds subcomponents for StoreMonthlySeriesList, tied to the shared app component.
     */
    private static final class StoreMonthlySeriesListSubcomponentFactory implements StoreMonthlySeriesListModule_StoreMonthlySeriesList.StoreMonthlySeriesListSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreMonthlySeriesListSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreMonthlySeriesListModule_StoreMonthlySeriesList.StoreMonthlySeriesListSubcomponent create(StoreMonthlySeriesList instance) {
            Preconditions.checkNotNull(instance);
            return new StoreMonthlySeriesListSubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * Builds subcomponents for StoreMonthlyTop. Like StoreFragment, its module type comes from an
     * activity package.
     */
    private static final class StoreMonthlyTopSubcomponentFactory implements StoreMonthlyTopModule_StoreMonthlyTop.StoreMonthlyTopSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreMonthlyTopSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreMonthlyTopModule_StoreMonthlyTop.StoreMonthlyTopSubcomponent create(StoreMonthlyTop instance) {
            Preconditions.checkNotNull(instance);
            return new StoreMonthlyTopSubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * Builds subcomponents for StoreSearchListFragment, tied to the shared app component.
     */
    private static final class StoreSearchListFragmentSubcomponentFactory implements StoreSearchListFragmentModule_StoreSearchListFragment.StoreSearchListFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreSearchListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreSearchListFragmentModule_StoreSearchListFragment.StoreSearchListFragmentSubcomponent create(StoreSearchListFragment instance) {
            Preconditions.checkNotNull(instance);
            return new StoreSearchListFragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }

    /**
     * Builds subcomponents for StoreTopR18Fragment, tied to the shared app component.
     */
    private static final class StoreTopR18FragmentSubcomponentFactory implements StoreTopR18FragmentModule_StoreTopR18Fragment.StoreTopR18FragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private StoreTopR18FragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public StoreTopR18FragmentModule_StoreTopR18Fragment.StoreTopR18FragmentSubcomponent create(StoreTopR18Fragment instance) {
            Preconditions.checkNotNull(instance);
            return new StoreTopR18FragmentSubcomponentImpl(appComponentImpl, instance);
        }
    }
}
