/*
 * Builds QualityBindingModel values from content and rate data. create takes the first download
 * rate of the content as its quality. It yields 0 and an empty label when the content is null or
 * stream-only. createList maps each rate to one model, keeping list order.
 */
package com.galratix.app.digital.purchased.ui.dialog.bindingmodel

import com.galratix.app.digital.purchased.domain.DmmContent

object QualityBindingModelFactory {

    fun create(dmmContent: DmmContent?): QualityBindingModel {
        return dmmContent?.let {
            QualityBindingModel(
                getDownloadMaxRate(it),
                getDownloadMaxQualityName(it),
            )
        } ?: QualityBindingModel(0, "")
    }

    fun createList(rateList: List<DmmContent.Rate>): List<QualityBindingModel> {
        return rateList.map {
            QualityBindingModel(it.value.bitrate, it.displayQuality)
        }
    }

    private fun getDownloadMaxRate(dmmContent: DmmContent): Int {
        if (dmmContent.isStreamOnly) {
            return 0
        }
        // first() throws NoSuchElementException when downloadRateList is empty.
        return dmmContent.androidContent.downloadRateList.first().value.bitrate
    }

    private fun getDownloadMaxQualityName(dmmContent: DmmContent): String {
        if (dmmContent.isStreamOnly) {
            return ""
        }
        return dmmContent.androidContent.downloadRateList.first().displayQuality
    }
}
