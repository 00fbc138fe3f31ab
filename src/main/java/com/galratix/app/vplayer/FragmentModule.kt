/*
 * Groups the fragment and dialog-fragment injection modules into one Dagger module, so
 * AppComponent can list a single entry instead of each one. The class declares no bindings of its
 * own. Everything it contributes comes from the modules in its includes list, and those bindings
 * join whatever component includes FragmentModule. Adding a new fragment module here is enough to
 * make its bindings part of the app graph, with no change to AppComponent.
 */
package com.galratix.app.vplayer

import com.galratix.app.vplayer.activity.StoreFragmentModule
import com.galratix.app.vplayer.activity.preference.SettingPreferenceFragmentModule
import com.galratix.app.vplayer.activity.store.StoreMonthlyTopModule
import com.galratix.app.vplayer.fragment.MonthlyDetailDialogFragmentModule
import com.galratix.app.vplayer.fragment.barcode.BarcodeSearchListFragmentModule
import com.galratix.app.vplayer.fragment.detail.DetailMonthlyFragmentModule
import com.galratix.app.vplayer.fragment.detail.DetailNormalFragmentModule
import com.galratix.app.vplayer.fragment.downloaded.DownloadedListFragmentModule
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoAdultTopFragmentModule
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoDetailFragmentModule
import com.galratix.app.vplayer.fragment.freevideo.FreeVideoListFragmentModule
import com.galratix.app.vplayer.fragment.monthly.DreamChannelFragmentImplModule
import com.galratix.app.vplayer.fragment.monthly.MonthlyBookMarkListFragmentImplModule
import com.galratix.app.vplayer.fragment.monthly.MonthlyFragmentModule
import com.galratix.app.vplayer.fragment.monthly.MonthlyGeneralMovieListFragmentImplModule
import com.galratix.app.vplayer.fragment.monthly.MonthlyListFragmentImplModule
import com.galratix.app.vplayer.fragment.monthly.MonthlyLiveOnDemandDetailDialogFragmentModule
import com.galratix.app.vplayer.fragment.monthly.MonthlyMovieListFragmentImplModule
import com.galratix.app.vplayer.fragment.monthly.MonthlySearchListFragmentImplModule
import com.galratix.app.vplayer.fragment.purchased.PurchasedFragmentModule
import com.galratix.app.vplayer.fragment.purchased.PurchasedListFragmentModule
import com.galratix.app.vplayer.fragment.purchased.PurchasedSearchFragmentModule
import com.galratix.app.vplayer.fragment.ranking.RankingFragmentModule
import com.galratix.app.vplayer.fragment.store.ContentsListFragmentModule
import com.galratix.app.vplayer.fragment.store.StoreDigitalActorListModule
import com.galratix.app.vplayer.fragment.store.StoreDigitalLabelListModule
import com.galratix.app.vplayer.fragment.store.StoreDigitalMakerListModule
import com.galratix.app.vplayer.fragment.store.StoreDigitalNikkatsuActressListModule
import com.galratix.app.vplayer.fragment.store.StoreDigitalSeriesListModule
import com.galratix.app.vplayer.fragment.store.StoreDigitalVideoaActressListModule
import com.galratix.app.vplayer.fragment.store.StoreDigitalVideocActressListModule
import com.galratix.app.vplayer.fragment.store.StoreMonthlyActressListModule
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelListModule
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelTopModule
import com.galratix.app.vplayer.fragment.store.StoreMonthlyDreamChannelModule
import com.galratix.app.vplayer.fragment.store.StoreMonthlyLabelListModule
import com.galratix.app.vplayer.fragment.store.StoreMonthlyMakerListModule
import com.galratix.app.vplayer.fragment.store.StoreMonthlyPremiumChannelListModule
import com.galratix.app.vplayer.fragment.store.StoreMonthlyRankingListModule
import com.galratix.app.vplayer.fragment.store.StoreMonthlySeriesListModule
import com.galratix.app.vplayer.fragment.store.StoreSearchListFragmentModule
import com.galratix.app.vplayer.fragment.store.StoreTopR18FragmentModule
import com.galratix.app.vplayer.notification.fragment.PullDialogFragmentModule

import dagger.Module

/**
 * Dagger gathers included modules into a set. A module named more than once here still contributes
 * its bindings a single time; examples are StoreDigitalLabelListModule,
 * MonthlySearchListFragmentImplModule and MonthlyGeneralMovieListFragmentImplModule. Removing one
 * copy changes nothing, but removing every copy drops that module's bindings. The order of this
 * list has no effect on the graph. If two included modules bind the same key, compilation fails
 * with a duplicate-binding error, so each fragment injector must be declared in only one of them.
 * StoreFragmentModule and StoreMonthlyTopModule come from activity packages rather than fragment
 * packages.
 */
@Module(
    includes = [
        ContentsListFragmentModule::class,
        RankingFragmentModule::class,
        MonthlySearchListFragmentImplModule::class,
        StoreSearchListFragmentModule::class,
        StoreTopR18FragmentModule::class,
        MonthlyDetailDialogFragmentModule::class,
        DetailNormalFragmentModule::class,
        BarcodeSearchListFragmentModule::class,
        StoreFragmentModule::class,
        StoreMonthlyTopModule::class,
        StoreMonthlyActressListModule::class,
        StoreMonthlyChannelListModule::class,
        StoreMonthlyChannelTopModule::class,
        StoreMonthlyLabelListModule::class,
        StoreMonthlyMakerListModule::class,
        StoreMonthlyPremiumChannelListModule::class,
        StoreMonthlyRankingListModule::class,
        StoreMonthlySeriesListModule::class,
        DetailMonthlyFragmentModule::class,
        FreeVideoAdultTopFragmentModule::class,
        FreeVideoDetailFragmentModule::class,
        FreeVideoListFragmentModule::class,
        DreamChannelFragmentImplModule::class,
        MonthlyBookMarkListFragmentImplModule::class,
        MonthlyGeneralMovieListFragmentImplModule::class,
        MonthlySearchListFragmentImplModule::class,
        MonthlyLiveOnDemandDetailDialogFragmentModule::class,
        MonthlyGeneralMovieListFragmentImplModule::class,
        MonthlyListFragmentImplModule::class,
        MonthlyMovieListFragmentImplModule::class,
        PurchasedListFragmentModule::class,
        PurchasedSearchFragmentModule::class,
        StoreDigitalSeriesListModule::class,
        StoreMonthlyDreamChannelModule::class,
        StoreDigitalMakerListModule::class,
        StoreDigitalNikkatsuActressListModule::class,
        StoreDigitalActorListModule::class,
        StoreDigitalVideoaActressListModule::class,
        StoreDigitalVideocActressListModule::class,
        StoreDigitalLabelListModule::class,
        PurchasedFragmentModule::class,
        PullDialogFragmentModule::class,
        StoreDigitalLabelListModule::class,
        DownloadedListFragmentModule::class,
        SettingPreferenceFragmentModule::class,
        MonthlyFragmentModule::class
    ]
)
/**
 * The class declares no binding methods, so Dagger never needs an instance of it and only reads
 * its annotation.
 */
class FragmentModule {
}
