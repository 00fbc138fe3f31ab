/*
 * Holds the Gson-parsed response for a live item, with its title, product id, shop name, package
 * image and gate times kept as raw strings, plus stream info that splits cameras into normal and
 * fixed lists.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property from the JSON key in its SerializedName, so stream_info lands in
 * liveStreamInfo.
 */
data class GetMonthlyDetailLiveLodResponse(
  @SerializedName("status")
  val status: Status,
  @SerializedName("title")
  val title: String,
  @SerializedName("product_id")
  val productId: String,
  @SerializedName("package_image_url")
  val packageImageUrl: String,
  @SerializedName("is_large_package_image")
  val isLargePackageImage: Boolean,
  @SerializedName("shop_name")
  val shopName: String,
  @SerializedName("stream_info")
  val liveStreamInfo: LiveStreamInfo,
  @SerializedName("distribution_text")
  val distributionText: String,
  @SerializedName("gate_open")
  val gateOpen: String,
  @SerializedName("gate_close")
  val gateClose: String
) {
  /**
   * Both lists share the Camera element type.
   */
  data class LiveStreamInfo(
    @SerializedName("normal_camera")
    val normalCameras: List<Camera>,
    @SerializedName("fixed_camera")
    val fixedCameras: List<Camera>
  )

  data class Camera(
    @SerializedName("stream_product_id")
    val streamProductId: String,
    @SerializedName("quality")
    val quality: Int
  )
}
