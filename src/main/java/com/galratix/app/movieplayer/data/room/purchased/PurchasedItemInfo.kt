/*
 * Maps one purchased-library search record from the API response into a Room row, and keeps enough
 * flattened data for the list screens to filter and search it locally. The secondary constructor
 * copies the response fields one to one. It derives the adult and VR flags from the floor and
 * content type strings and starts every row as not hidden. It also calls the private companion
 * helper to build a single search_words string from the title and from each attached person,
 * series, genre, maker and label. The DAO's LIKE queries match against that string.
 */
package com.galratix.app.movieplayer.data.room.purchased

import android.text.TextUtils
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galratix.app.digital.api.data.PurchasedListAllResponse

/**
 * Each purchased library entry becomes one row, keyed by my_library_id; inserting a second row
 * with the same key fails under the DAO's ABORT conflict strategy.
 */
@Entity(
    tableName = "purchased_item_info"
)
data class PurchasedItemInfo(
    @PrimaryKey @ColumnInfo(name = "my_library_id") val mylibraryId: Int,
    @ColumnInfo(name = "content_id") var contentId: String,
    @ColumnInfo(name = "product_id") var productId: String,
    @ColumnInfo(name = "floor") var floor: String,
    @ColumnInfo(name = "title") var title: String,
    @ColumnInfo(name = "purchased_date") var purchasedDate: String,
    @ColumnInfo(name = "delivery_begin") var deliveryBegin: String?,
    @ColumnInfo(name = "basket_period") var basketPeriod: String?,
    @ColumnInfo(name = "streaming_expire") var streamingExpire: String?,
    @ColumnInfo(name = "download_expire") var downloadExpire: String?,
    @ColumnInfo(name = "expire") var expire: String?,
    @ColumnInfo(name = "live_begin") var liveBegin: String?,
    @ColumnInfo(name = "package_image_url") var packageImageUrl: String,
    @ColumnInfo(name = "is_marking") var isMarking: Boolean,
    @ColumnInfo(name = "quality_name") var qualityName: String,
    @ColumnInfo(name = "content_type") var contentType: String,
    @ColumnInfo(name = "is_adult") var isAdult: Boolean,
    @ColumnInfo(name = "is_vr") var isVr: Boolean,
    @ColumnInfo(name = "is_hidden") var isHidden: Boolean,
    @ColumnInfo(name = "search_words") var searchWords: String
) {
    /**
     * The helper is private, so rows built through the response constructor below are the only
     * ones in this class that get their search words from it.
     */
    companion object {

        // Builds the space-separated text that word search matches against
        private fun getSearchWords(info: PurchasedListAllResponse.PurchaseItemSearchInfo): String {
            // Tokens are appended in a fixed order: title, title ruby, then actors, actresses,
            // histrions and members, then series, genres, maker and label, each giving name then
            // ruby.
            val builder = StringBuilder()
            val title = info.title
            val titleRuby = info.titleRuby
            // A name equal to "----" is skipped, but the matching ruby field gets only the empty
            // check, so a ruby is still added when its name was dropped.
            if (!TextUtils.isEmpty(title) && "----" != title) {
                builder.append(title)
                builder.append(' ')
            }
            if (!TextUtils.isEmpty(titleRuby)) {
                builder.append(titleRuby)
                builder.append(' ')
            }
            // The list fields are iterated directly without null checks, so each must be non-null
            // in the response type; an empty list just adds nothing.
            for (actor in info.actor) {
                val name = actor.name
                val ruby = actor.ruby
                if (!TextUtils.isEmpty(name) && "----" != name) {
                    builder.append(name)
                    builder.append(' ')
                }
                if (!TextUtils.isEmpty(ruby)) {
                    builder.append(ruby)
                    builder.append(' ')
                }
            }
            for (actress in info.actress) {
                val name = actress.name
                val ruby = actress.ruby
                if (!TextUtils.isEmpty(name) && "----" != name) {
                    builder.append(name)
                    builder.append(' ')
                }
                if (!TextUtils.isEmpty(ruby)) {
                    builder.append(ruby)
                    builder.append(' ')
                }
            }
            for (histrion in info.histrion) {
                val name = histrion.name
                val ruby = histrion.ruby
                if (!TextUtils.isEmpty(name) && "----" != name) {
                    builder.append(name)
                    builder.append(' ')
                }
                if (!TextUtils.isEmpty(ruby)) {
                    builder.append(ruby)
                    builder.append(' ')
                }
            }
            for (member in info.member) {
                val name = member.name
                val ruby = member.ruby
                if (!TextUtils.isEmpty(name) && "----" != name) {
                    builder.append(name)
                    builder.append(' ')
                }
                if (!TextUtils.isEmpty(ruby)) {
                    builder.append(ruby)
                    builder.append(' ')
                }
            }
            // Series, maker and label are single optional objects rather than lists, so each is
            // null-checked and contributes at most one name and one ruby.
            val series = info.series
            if (series != null) {
                val name = series.name
                val ruby = series.ruby
                if (!TextUtils.isEmpty(name) && "----" != name) {
                    builder.append(name)
                    builder.append(' ')
                }
                if (!TextUtils.isEmpty(ruby)) {
                    builder.append(ruby)
                    builder.append(' ')
                }
            }
            // Genres add a third token, categoryName, which gets only the empty check and no
            // "----" filter.
            for (genre in info.genre) {
                val name = genre.name
                val ruby = genre.ruby
                val categoryName = genre.categoryName
                if (!TextUtils.isEmpty(name) && "----" != name) {
                    builder.append(name)
                    builder.append(' ')
                }
                if (!TextUtils.isEmpty(ruby)) {
                    builder.append(ruby)
                    builder.append(' ')
                }
                if (!TextUtils.isEmpty(categoryName)) {
                    builder.append(categoryName)
                    builder.append(' ')
                }
            }
            val maker = info.maker
            if (maker != null) {
                val name = maker.name
                val ruby = maker.ruby
                if (!TextUtils.isEmpty(name) && "----" != name) {
                    builder.append(name)
                    builder.append(' ')
                }
                if (!TextUtils.isEmpty(ruby)) {
                    builder.append(ruby)
                    builder.append(' ')
                }
            }
            val label = info.label
            if (label != null) {
                val name = label.name
                val ruby = label.ruby
                if (!TextUtils.isEmpty(name) && "----" != name) {
                    builder.append(name)
                    builder.append(' ')
                }
                if (!TextUtils.isEmpty(ruby)) {
                    builder.append(ruby)
                    builder.append(' ')
                }
            }
            // Every token is followed by a space, so at most one trailing space remains to trim.
            // For example, title "A", an empty title ruby and one actor named "B" build "A B " and
            // return "A B"; if nothing was appended, the result is "".
            if (builder.isNotEmpty() && builder[builder.length - 1] == ' ') {
                builder.deleteCharAt(builder.length - 1)
            }
            return builder.toString()
        }
    }

    /**
     * isAdult is true only when floor is exactly one of the four listed strings; the match is
     * case-sensitive. isVr is true only when contentType equals "vr". isHidden always starts
     * false, so a row only becomes hidden through a later update.
     */
    constructor(response: PurchasedListAllResponse.PurchaseItemSearchInfo) : this(
        response.mylibraryId,
        response.contentId,
        response.productId,
        response.floor,
        response.title,
        response.purchasedDate,
        response.deliveryBegin,
        response.basketPeriod,
        response.streamingExpire,
        response.downloadExpire,
        response.expire,
        response.liveBegin,
        response.packageImageUrl,
        response.isMarking,
        response.qualityName,
        response.contentType,
        response.floor == "videoa" || response.floor == "videoc"
                || response.floor == "anime" || response.floor == "nikkatsu",
        response.contentType == "vr",
        false,
        getSearchWords(response),
    )
}
