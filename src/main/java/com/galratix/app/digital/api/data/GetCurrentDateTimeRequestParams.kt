/*
 * Singleton request with no fields of its own; it carries only the getCurrentDatetime method name.
 */
package com.galratix.app.digital.api.data

object GetCurrentDateTimeRequestParams : BaseRequestParams("Digital_Util_Date.getCurrentDatetime")
