package com.galratix.app.movieplayer.data.room.purchased

import androidx.test.core.app.ApplicationProvider
import com.galratix.app.digital.api.data.PurchasedListAllResponse
import com.galratix.app.movieplayer.data.repository.purchased.PurchasedContentConverter
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A page of the purchased list, converted as FetchAllPurchasedService stores it, is read back through the DAOs. */
@RunWith(RobolectricTestRunner::class)
class PurchasedDatabaseTest {

    private fun item(id: Int, date: String, adult: Boolean) = """{"product_id": "p$id", "content_id": "c$id",
        "mylibrary_id": $id, "title": "Title $id", "purchased_date": "$date", "expire": "2099-01-01 00:00:00",
        "package_image_url": "", "is_marking": false, "quality_name": "HD", "content_type": "2d",
        "floor": "${if (adult) "videoa" else "gvod"}",
        "actor": [], "actress": [{"id": 7, "name": "Actress", "ruby": "あくとれす", "category_name": null}],
        "histrion": [], "member": [], "genre": [], "series": null, "maker": null, "label": null}"""

    @Test
    fun pageIsStoredAndReadBack() = runBlocking(Dispatchers.IO) {
        val page = Gson().fromJson(
            """{"status": {"code": 200, "timestamp": "", "version": ""}, "content_total": 3,
               "list": [${item(11, "2024-01-01 10:00:00", false)}, ${item(12, "2024-03-01 10:00:00", true)},
               ${item(13, "2024-02-01 10:00:00", false)}]}""",
            PurchasedListAllResponse::class.java
        )
        val db = PurchasedDatabase.getInstance(ApplicationProvider.getApplicationContext())
        db.purchasedItemInfoDao().insertAll(PurchasedContentConverter.convertToPurchasedContent(page))
        db.purchasedSearchInfoDao().insertAll(PurchasedContentConverter.convertToPurchasedSearchInfo(page))

        val dao = db.purchasedItemInfoDao()
        // The next page starts after the highest stored MyLibrary id.
        assertEquals(13, dao.fetchLatestMyLibraryId())
        assertEquals(3, dao.countAll())
        // Pages of one floor count from 1, newest MyLibrary id first; adult rows are hidden when asked.
        assertEquals(listOf(13), dao.fetchAllByPageSortByDesc(1, 1, "gvod", false, false, false).map { it.mylibraryId })
        assertEquals(listOf(11), dao.fetchAllByPageSortByDesc(2, 1, "gvod", false, false, false).map { it.mylibraryId })
        assertEquals(listOf(12), dao.fetchAllByPageSortByDesc(1, 10, "videoa", false, false, false).map { it.mylibraryId })
        assertEquals(emptyList<Int>(), dao.fetchAllByPageSortByDesc(1, 10, "videoa", true, false, false).map { it.mylibraryId })
        // Each page's actresses are stored for the search list (one row per floor and type),
        // indexed by the first letter of the reading.
        val actresses = db.purchasedSearchViewItemDao().fetchBySearchList(true, false, false)
        assertEquals(listOf("actress" to "あ"), actresses.map { it.searchType to it.initial })
    }
}
