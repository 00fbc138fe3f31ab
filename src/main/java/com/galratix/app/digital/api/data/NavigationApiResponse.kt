package com.galratix.app.digital.api.data

/**
 * ナビゲーションの結果を格納
 *
 * @param T ナビゲーション先のレスポンス型
 */
sealed class NavigationApiResponse<T> {
    /**
     * 結果を格納
     *
     * @property data API のレスポンス結果
     */
    data class Success<T>(val data: T) : NavigationApiResponse<T>()

    /**
     * エラー結果を格納
     *
     * @property message エラーメッセージ
     */
    data class Failure<T>(val message: String) : NavigationApiResponse<T>()
}
