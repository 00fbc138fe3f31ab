/*
 * Plain holder for four boolean CSAM flags, with no JSON name mappings.
 */
package com.galratix.app.digital.api.data

data class CSAMInfo(
    val foreignFlag: Boolean,
    val isCSAMCountry: Boolean,
    val isCSAMBanRemediedUser: Boolean,
    val fetchComplete: Boolean
)
