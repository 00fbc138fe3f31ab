/*
 * Builds ErrorLiveData instances that all share the one ErrorHandler given here.
 */
package com.galratix.app.error

class ErrorLiveDataFactory(private val errorHandler: ErrorHandler) {

    fun create() = ErrorLiveData(errorHandler)
}
