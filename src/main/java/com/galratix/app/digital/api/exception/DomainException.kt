package com.galratix.app.digital.api.exception

import com.galratix.app.digital.api.ErrorCode

/**
 * Domain関連エラー（バリデーションエラーなど）
 */
class DomainException(
        val errorCode: ErrorCode
) : Exception()
