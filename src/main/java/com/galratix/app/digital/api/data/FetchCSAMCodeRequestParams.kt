package com.galratix.app.digital.api.data

/**
 * CSAMコードを取得するためのリクエストパラメータ
 */
object FetchCSAMCodeRequestParams : BaseRequestParams(method = "Digital_Api_Csam.checkCsam")
