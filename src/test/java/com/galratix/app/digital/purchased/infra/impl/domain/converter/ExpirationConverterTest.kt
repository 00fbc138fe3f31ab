package com.galratix.app.digital.purchased.infra.impl.domain.converter

import com.galratix.app.common.DmmDate
import com.galratix.app.digital.purchased.domain.Expiration
import com.galratix.app.movieplayer.entity.connection.GetPurchasedDetailEntity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Expiry rules of a purchased title as the detail API gives them: a day expiry runs to the end of
 * that day, "999" means no expiry while the item does not end before 2038, a download without a
 * licence period is unlimited, "0" shows nothing, the 2038 date is unlimited, and a shop of the
 * idol groups keeps its own download expiry.
 */
@RunWith(RobolectricTestRunner::class)
class ExpirationConverterTest {

    private fun detail(vararg fields: Pair<String, String>, shop: String = "videoa", pattern: String = """{"ST":{"st":{}},"DL":{"dl":{}}}"""): GetPurchasedDetailEntity {
        val extra = fields.joinToString("") { (k, v) -> ""","$k":"$v"""" }
        val json = """{"event":true,"data":{"content_id":"nwp00001","product_id":"nwp00001","shop_name":"$shop",
            "content_type":"2d","trans_type":"download","current_time":"2026-01-10 12:00:00",
            "purchase_date":"2026-01-01 09:00:00","rate_pattern":{"android_pattern":$pattern}$extra}}"""
        return Gson().fromJson(json, GetPurchasedDetailEntity::class.java)
    }

    private fun limited(date: String) = Expiration.Limited(DmmDate.convertDate(date))

    @Test
    fun expiriesOfStreamingAndDownload() {
        val set = ExpirationConverter.convertExpire(detail(
            "stream_expire" to "30", "expire" to "2026-02-01 10:00:00", "end" to "2038-01-01 10:00:00"))
        assertEquals(limited("2026-02-01 23:59:59"), set.streamingExpire)
        // Not an idol shop and no licence period: the download never expires.
        assertEquals(Expiration.Unlimited, set.downloadExpire)
        assertEquals(Expiration.Unlimited, set.licenseExpire)

        val ending = ExpirationConverter.convertExpire(detail(
            "stream_expire" to "0", "expire" to "2026-02-01 10:00:00", "end" to "2026-03-01 10:00:00"))
        assertNull(ending.streamingExpire)
        // "999" but the item itself ends after the expire day: it ends with the item.
        assertEquals(limited("2026-03-01 10:00:00"), ending.downloadExpire)

        val unlimited = ExpirationConverter.convertExpire(detail("stream_expire" to "30", "expire" to "2038-01-01"))
        assertEquals(Expiration.Unlimited, unlimited.streamingExpire)
    }

    @Test
    fun idolShopsAndLicencePeriods() {
        val idol = ExpirationConverter.convertExpire(detail(
            "download_expire" to "7", "expire" to "2026-01-17 10:00:00", shop = "gakb48"))
        assertEquals(limited("2026-01-17 23:59:59"), idol.downloadExpire)
        assertNull(idol.streamingExpire)

        // A licence of 30 days counts from the later of purchase and release.
        val licence = ExpirationConverter.convertExpire(detail(
            "license_expire_on_purchase" to "30", "play_begin" to "2026-01-05 00:00:00",
            "expire" to "2026-12-31 10:00:00", pattern = """{"DL":{"dl":{}}}"""))
        assertEquals(limited("2026-02-04 23:59:59"), licence.licenseExpire)
    }
}
