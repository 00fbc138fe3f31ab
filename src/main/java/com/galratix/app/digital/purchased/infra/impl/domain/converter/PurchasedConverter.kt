/*
 * Maps purchase API responses into app models in two ways: a detail response becomes a
 * PurchasedProduct paired with the server clock, and a list response becomes PurchasedContent rows
 * enriched with search data. The detail path reads everything from entity.contents. It hands
 * expiry, live schedule and rate or delivery details to ExpirationConverter, LiveContent.create
 * and DmmContentConverter. The list path maps each entry on its own, looking up search words and
 * actors by content id and deriving streaming and download availability from per-device flags. The
 * object keeps no state between calls.
 */
package com.galratix.app.digital.purchased.infra.impl.domain.converter

import com.galratix.app.digital.domain.ContentId
import com.galratix.app.digital.domain.ProductId
import com.galratix.app.digital.purchased.domain.ContentType
import com.galratix.app.digital.purchased.domain.FavoriteProduct
import com.galratix.app.digital.purchased.domain.LiveContent
import com.galratix.app.digital.purchased.domain.MyLibraryId
import com.galratix.app.digital.purchased.domain.PurchasedProduct
import com.galratix.app.digital.purchased.domain.RecordingTime
import com.galratix.app.domain.ServerTime
import com.galratix.app.movieplayer.data.room.purchased.PurchasedContent
import com.galratix.app.movieplayer.entity.connection.GetListEntity
import com.galratix.app.movieplayer.entity.connection.GetListEntityContents
import com.galratix.app.movieplayer.entity.connection.GetPurchasedDetailEntity
import com.galratix.app.movieplayer.entity.connection.purchase.GetSearchDataEntity
import com.galratix.app.common.DmmDate
import kotlin.jvm.JvmStatic

object PurchasedConverter {

    /**
     * 購入商品詳細のデータから購入商品とサーバー時刻を作成します
     * 一部の値は決め打ちで作成しています
     */
    @JvmStatic
    fun convertToDomainModel(entity: GetPurchasedDetailEntity, myLibraryId: MyLibraryId, favoriteProduct: FavoriteProduct): Pair<PurchasedProduct, ServerTime> {
        val relatedContents = entity.contents
        // isStageLive is true only when both the live flag and the stage-live flag are set.
        // contentType must equal "live" exactly to choose ContentType.Live; any other value gives
        // Video. Null schedule strings are passed to LiveContent.create as empty strings.
        val product = PurchasedProduct(
                myLibraryId = myLibraryId,
                productId = ProductId(relatedContents.productId),
                parentProductId = relatedContents.parentProductId?.let { ProductId(it) },
                title = relatedContents.title,
                packageUrl = relatedContents.packageImageUrl,
                largePackageUrl = relatedContents.largePackageImageUrl,
                shopName = relatedContents.shopName,
                contentId = ContentId(relatedContents.contentId),
                isPack = relatedContents.isStreamPack,
                isStageLive = relatedContents.isLiveContent && relatedContents.isStageLiveContentFlag,
                isStreamPast = relatedContents.pastStFlag,
                isDownloadPast = relatedContents.pastDlFlag,
                recodingTime = RecordingTime(relatedContents.playTime),
                expiration = ExpirationConverter.convertExpire(entity),
                favorite = favoriteProduct,
                liveContent = LiveContent.create(
                        if (relatedContents.contentType == "live") ContentType.Live else ContentType.Video,
                        relatedContents.playBegin ?: "",
                        relatedContents.liveBegin ?: "",
                        relatedContents.end ?: "",
                        relatedContents.liveEnd ?: ""
                ),
                dmmContent = DmmContentConverter.convert(
                        relatedContents.ratePattern,
                        relatedContents.deliveryContentInfo,
                        relatedContents.streamProductId
                )
        )
        // The server clock comes from the same contents block as the product and is returned as
        // the pair's second element.
        val serverTime = ServerTime(DmmDate.convertDate(relatedContents.currentTime))
        return Pair(product, serverTime)
    }

    /**
     * Produces one PurchasedContent per list entry, in list order, so an empty list gives an empty
     * result. The search response is consulted separately for each entry.
     */
    fun convertToPurchasedContent(
            listEntity: GetListEntity,
            searchDataEntity: GetSearchDataEntity
    ): List<PurchasedContent> {
        return listEntity.data.list.map { getListEntityContent ->
            PurchasedContent(getListEntityContent.contents.mylibraryId).apply {
                // These values are copied through unchanged, with no null handling or conversion.
                setPurchaseDate(getListEntityContent.contents.purchaseDate)
                setProductId(getListEntityContent.contents.productId)
                setShopName(getListEntityContent.contents.shopName)
                setExpire(getListEntityContent.contents.expire)
                setReserveFlag(getListEntityContent.contents.reserveFlag)
                setBegin(getListEntityContent.contents.begin)
                setTransType(getListEntityContent.contents.transType)
                setContentType(getListEntityContent.contents.contentType)
                setPlayBegin(getListEntityContent.contents.playBegin)
                setEnd(getListEntityContent.contents.end)
                setTitle(getListEntityContent.contents.title)
                setContentId(getListEntityContent.contents.contentId)
                setPackageImageUrl(getListEntityContent.contents.packageImageUrl)
                setApproxReleaseDate(getListEntityContent.contents.approxReleaseDate)
                setLiveBegin(getListEntityContent.contents.liveBegin)
                setLiveEnd(getListEntityContent.contents.liveEnd)
                setDownloadExpire(getListEntityContent.contents.downloadExpire)
                setStreamExpire(getListEntityContent.contents.streamExpire)
                setLicenseExpireDate(getListEntityContent.contents.licenceExpireDate)
                setLicenseExpireOnPurchase(getListEntityContent.contents.licenseExpireOnPurchase)
                // contentsに項目が来ないときがあるのでnullCheckが必要
                setMarking(getListEntityContent.contents.marking != null &&
                           getListEntityContent.contents.marking == "1")
                setParentProductId(getListEntityContent.contents.parentProductId)
                setGrade(getListEntityContent.contents.getGrade())
                setStreamPack(getListEntityContent.contents.isStreamPack)
                setDeliveryBegin(getListEntityContent.contents.deliveryBegin)
                setStageLiveContentFlag(getListEntityContent.contents.isStageLiveContent)
                setVmExpireDate(getListEntityContent.contents.vmExpireDate)
                setVmUnlimitedDelivery(getListEntityContent.contents.vmUnlimitedDelivery)
                // A null ratePattern gives false here and on the next line, as does a false or
                // null spHddl or spHdst.
                setHDDL(getListEntityContent.contents.ratePattern?.spHddl == true)
                setHDST(getListEntityContent.contents.ratePattern?.spHdst == true)
                // The deliveryInfo null check comes first so the short-circuiting && never
                // dereferences it when absent. High quality is only considered when contentType is
                // exactly "vr".
                setVRHQ(
                        getListEntityContent.contents.deliveryInfo != null &&
                        getListEntityContent.contents.contentType == "vr" &&
                        getListEntityContent.contents.deliveryInfo.androidVr.highQuality
                )
                // A null anywhere along the deviceDelivery, chromecast4k chain yields false.
                setIs4k(getListEntityContent.contents.deviceDelivery?.chromecast4k?.is4k == true)
                // contentId here is read from the PurchasedContent receiver, so this lookup and
                // the actors lookup below rely on setContentId having already run above.
                setWords(getConcatenatedWordsWith(contentId, searchDataEntity))
                setActors(getActorsWith(contentId, searchDataEntity))
                setIsAdult(getListEntityContent.contents.isAdult)
                // getTransTypeFlag is evaluated once for each flag; it only reads the entry, so
                // both calls see the same pair.
                setIsStreaming(getTransTypeFlag(getListEntityContent).first)
                setIsDownload(getTransTypeFlag(getListEntityContent).second)
                setExpireScreenView(getListEntityContent.contents.expireScreenView)
            }
        }
    }

    // contentIdに対応するkeyword、rubyの文字列を連結した値を返す
    private fun getConcatenatedWordsWith(contentId: String, searchDataEntity: GetSearchDataEntity): String {
        // For each attribute, name and then ruby are appended, each followed by a space, and nulls
        // are skipped. For example, attributes (name "A", ruby "a") and (name "B", ruby null)
        // build "A a B ", which is trimmed of leading and trailing characters up to ' ' to give "A
        // a B". With no matching search data the result is "".
        return findTargetSearchDataWith(contentId, searchDataEntity)?.let { searchData ->
            StringBuilder().apply {
                searchData.contentAttributes.forEach { attribute ->
                    attribute.name?.let {
                        append(it)
                        append(" ")
                    }
                    attribute.ruby?.let {
                        append(it)
                        append(" ")
                    }
                }
            }.toString().trim { it <= ' ' }
        } ?: ""
    }

    // contentIdに対応する連結した出演者のnameの文字列を返す
    private fun getActorsWith(contentId: String, searchDataEntity: GetSearchDataEntity): String {
        // Actors are joined with single spaces and trimmed, so ["X", "Y"] gives "X Y". No matching
        // search data or no actors gives "".
        return findTargetSearchDataWith(contentId, searchDataEntity)?.let { searchData ->
            StringBuilder().apply {
                searchData.actors.forEach { actor ->
                    append(actor)
                    append(" ")
                }
            }.toString().trim { it <= ' ' }
        } ?: ""
    }

    private fun findTargetSearchDataWith(contentId: String, searchDataEntity: GetSearchDataEntity): GetSearchDataEntity.SearchData? {
        // Only the first entry whose contentId matches is used, so later duplicates are ignored.
        // Null is returned when nothing matches.
        return searchDataEntity.data.searchDataList.find { searchData -> searchData.contentId == contentId }
    }

    /**
     * Returns (streaming, download). Both stay false when deviceFlag is null or none of the
     * branches below applies.
     */
    private fun getTransTypeFlag(getListEntityContent: GetListEntityContents): Pair<Boolean, Boolean> {
        var st = false
        var dl = false
        val deviceFlag = getListEntityContent.contents.deviceFlag
        if (deviceFlag != null) {
            val androidDrm = deviceFlag.androidDrm
            val android = deviceFlag.android
            // VR content takes precedence: androidVr sets both flags even when androidDrm or
            // android data is present. Otherwise androidDrm wins over android.
            if (getListEntityContent.contents.contentType == "vr") {
                st = deviceFlag.androidVr
                dl = deviceFlag.androidVr
            } else if (androidDrm != null) {
                st = androidDrm.stFlag
                dl = androidDrm.dlFrag
            } else if (android != null) {
                st = android.stFlag
                dl = android.dlFrag
            }
        }
        return Pair(st, dl)
    }
}
