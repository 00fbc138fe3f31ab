/*
 * Holds the Gson-parsed response for an archived item, mapping snake_case JSON keys onto its
 * title, product id, shop name, package images and stream info.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

/**
 * playTime alone is declared nullable; every other property has a non-null type.
 */
data class GetMonthlyDetailLodArchiveResponse(
  @SerializedName("status")
  val status: Status,
  @SerializedName("title")
  val title: String,
  @SerializedName("package_image_url")
  val packageImageUrl: String,
  @SerializedName("cast_package_image_url")
  val castPackageImageUrl: String,
  @SerializedName("is_large_package_image")
  val isLargePackageImage: Boolean,
  @SerializedName("product_id")
  val productId: String,
  @SerializedName("play_time")
  val playTime: String?,
  @SerializedName("shop_name")
  val shopName: String,
  @SerializedName("stream_info")
  val streamInfo: StreamInfo
)
