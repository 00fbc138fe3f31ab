package com.galratix.app.digital.api.data

import com.galratix.app.connection.core.ApiResult
import java.io.Serializable

/**
 * Lod_Api_Detail.getDetail のレスポンス。結果の成否だけを ApiResult として読む。
 */
class LodGetDetailResponse : ApiResult(), Serializable
