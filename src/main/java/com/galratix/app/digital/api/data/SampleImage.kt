/*
 * Holds the two sample image URLs that Gson reads from snake_case JSON keys.
 */
package com.galratix.app.digital.api.data

import com.google.gson.annotations.SerializedName

data class SampleImage(
    @SerializedName("large_sample_image_url")
    val largeSampleImageUrl: String?,
    @SerializedName("sample_image_url")
    val sampleImageUrl: String
)
