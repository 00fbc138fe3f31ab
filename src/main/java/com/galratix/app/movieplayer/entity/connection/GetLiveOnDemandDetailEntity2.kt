/*
 * Describes the JSON body of a live on-demand detail response, which Gson fills by reflection
 * while @SerializedName maps snake_case keys onto Kotlin properties. The outer object holds Data,
 * Data holds LiveData under "live_data", and LiveData's two link maps hold Link values. SignedIn
 * sits alongside them, but no field in these classes refers to it. Every class is Serializable
 * with a fixed serialVersionUID, so instances can go through Java serialization.
 */
package com.galratix.app.movieplayer.entity.connection

import com.galratix.app.connection.core.ApiResult
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * data is the only property this class adds to what ApiResult carries.
 */
class GetLiveOnDemandDetailEntity2(val data: GetLiveOnDemandDetailEntity2.Data) :
    ApiResult(), Serializable {

    data class Data(
        @SerializedName("live_data")
        val liveData: LiveData,
    ) : Serializable {
        companion object {
            /**
             * A pinned UID keeps serialized copies readable while the fields stay compatible.
             * Changing it makes older streams fail with InvalidClassException.
             */
            private const val serialVersionUID: Long = 904713812748292931
        }
    }

    /**
     * Dates, weekdays and the start time come in as raw strings, and nothing here parses them.
     */
    data class LiveData(
        val reserve: Boolean,
        val team: String,
        val auth: String,
        @SerializedName("wvx_title")
        val wvxTitle: String,
        @SerializedName("live_date")
        val liveDate: String,
        @SerializedName("live_week")
        val liveWeek: String,
        @SerializedName("start_date")
        val startDate: String,
        @SerializedName("start_week")
        val startWeek: String,
        @SerializedName("start_time")
        val startTime: String,
        @SerializedName("live_end_flag")
        val liveEndFlag: Boolean,
        @SerializedName("link")
        val linkMap: Map<Int, Link>,
        @SerializedName("link2")
        val linkMap2: Map<Int, Link>,
        @SerializedName("is_free")
        val isFree: Boolean,
        @SerializedName("is_free_cam")
        val isFreeCam: Boolean
    ) : Serializable {
        companion object {
            private const val serialVersionUID: Long = 2765301664566673262
        }
    }

    /**
     * Only passportId, packName, beginDate, purchaseExpire and deliveryExpire are nullable. The
     * device and foreign flags are Ints, not Booleans, so they keep whatever number the server
     * sends.
     */
    data class SignedIn(
        val id: Int,
        @SerializedName("member_id")
        val memberId: String,
        val stamp: String,
        @SerializedName("order_entry_id")
        val orderEntryId: Int,
        @SerializedName("service_id")
        val serviceId: Int,
        @SerializedName("paytype")
        val payType: String,
        @SerializedName("payment_id")
        val paymentId: Int,
        val price: Int,
        @SerializedName("expire_date")
        val expireDate: String,
        val status: String,
        @SerializedName("passport_id")
        val passportId: String?,
        @SerializedName("article_id")
        val articleId: String,
        val name: String,
        @SerializedName("pack_name")
        val packName: String?,
        @SerializedName("name_en")
        val nameEn: String,
        @SerializedName("owner_id")
        val ownerId: Int,
        @SerializedName("initial_price")
        val initialPrice: Int,
        @SerializedName("set_initial_price")
        val setInitialPrice: Int,
        @SerializedName("monthly_price")
        val monthlyPrice: Int,
        @SerializedName("begin_date")
        val beginDate: String?,
        @SerializedName("purchase_expire")
        val purchaseExpire: String?,
        @SerializedName("delivery_expire")
        val deliveryExpire: String?,
        @SerializedName("pack_count")
        val packCount: Int,
        @SerializedName("category")
        val category: String,
        val stb: Int,
        @SerializedName("enable_pc_device")
        val enablePcDevice: Int,
        @SerializedName("enable_android_device")
        val enableAndroidDevice: Int,
        @SerializedName("enable_iphone_device")
        val enableIphoneDevice: Int,
        @SerializedName("allow_foreign")
        val allowForeign: Int,
        @SerializedName("order_item_id")
        val orderItemId: Int,
        @SerializedName("item_status")
        val itemStatus: String,
        val date: String
    ) : Serializable {
        companion object {
            private const val serialVersionUID: Long = 5717885730757754031
        }
    }

    /**
     * liveRange is read from the JSON "product_id" key and productId from "pid", so the property
     * names do not match their keys.
     */
    data class Link(
        val shop: String,
        @SerializedName("product_id")
        val liveRange: String,
        @SerializedName("pid")
        val productId: String,
        @SerializedName("back_url")
        val backUrl: String
    ) : Serializable {
        companion object {
            private const val serialVersionUID: Long = -7042600039672742439
        }
    }

    /**
     * The outer class pins its own UID, apart from the ones in its nested classes.
     */
    companion object {
        private const val serialVersionUID: Long = -6519305931208133999
    }
}
