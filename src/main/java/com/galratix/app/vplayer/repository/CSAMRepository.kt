/*
 * Contract for suspending fetches of CSAM status and relief information, both returning
 * FetchCSAMInfoResult.
 */
package com.galratix.app.vplayer.repository

import com.galratix.app.digital.api.data.FetchCSAMInfoResult

interface CSAMRepository {
  suspend fun fetchCSAMStatus(): FetchCSAMInfoResult
  suspend fun fetchCSAMRelief(): FetchCSAMInfoResult
}
